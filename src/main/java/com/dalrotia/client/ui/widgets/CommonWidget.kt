package com.dalrotia.client.ui.widgets

/**
 * Marks the widgets that any list may show, whatever its channel.
 */
interface CommonWidget
