/*
 * The splash screen's view for its presenter, adding nothing to IView.
 */
package com.dalrotia.client.ui.splash

import com.dalrotia.client.net.IView

interface SplashView : IView
