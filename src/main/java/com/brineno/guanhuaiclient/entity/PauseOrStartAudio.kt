package com.brineno.guanhuaiclient.entity

/**
 * EventBus event between the live page and its background audio.
 */
class PauseOrStartAudio
