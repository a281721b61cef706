package com.brineno.guanhuaiclient.entity

/** Posted when a user has signed in. */
class LoginSuccessEvent
