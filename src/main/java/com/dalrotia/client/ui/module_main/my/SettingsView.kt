/*
 * A marker contract; SettingsPresenter reports through callbacks instead.
 */
package com.dalrotia.client.ui.module_main.my

import com.dalrotia.client.net.IView

interface SettingsView : IView
