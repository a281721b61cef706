package com.brineno.guanhuaiclient.entity

<<<<<<< HEAD
/** Event: a screen that plays media of its own asks background audio to stop. */
=======
/**
 * EventBus event between the live page and its background audio.
 */
>>>>>>> main
class CloseAudio
