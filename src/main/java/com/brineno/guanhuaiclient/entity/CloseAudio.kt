package com.brineno.guanhuaiclient.entity

/** Event: a screen that plays media of its own asks background audio to stop. */
class CloseAudio
