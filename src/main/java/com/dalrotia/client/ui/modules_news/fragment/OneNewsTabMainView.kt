/*
 * An IView subtype that adds no members of its own.
 */
package com.dalrotia.client.ui.modules_news.fragment

import com.dalrotia.client.net.IView

interface OneNewsTabMainView : IView
