package com.brineno.guanhuaiclient.net

import com.hjq.http.config.IRequestInterceptor

/** The app's EasyHttp request interceptor; nothing calls its members. */
class RequestInterceptor : IRequestInterceptor
