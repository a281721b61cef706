package com.brineno.guanhuaiclient.entity

/**
 * Posted on EventBus once a login has stored the user and token.
 */
class LoginSuccessEvent
