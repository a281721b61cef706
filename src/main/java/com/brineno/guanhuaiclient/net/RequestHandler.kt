package com.brineno.guanhuaiclient.net

import android.app.Application
import com.hjq.http.config.IRequestHandler

/** The app's EasyHttp request handler; nothing calls its members. */
class RequestHandler(application: Application) : IRequestHandler
