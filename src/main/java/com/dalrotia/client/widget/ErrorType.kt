package com.dalrotia.client.widget

/**
 * Why a page shows its error state: the request did not get through, or the server refused it.
 */
enum class ErrorType {
    NETWORK, SERVER
}
