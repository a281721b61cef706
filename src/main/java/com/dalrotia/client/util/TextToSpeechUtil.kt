package com.dalrotia.client.util

import android.content.Context
import android.speech.tts.TextToSpeech

/**
 * Reads text aloud with the system's speech engine; onInit hears whether the engine started.
 */
class TextToSpeechUtil private constructor(context: Context, onInit: (Boolean) -> Unit) {
    private val engine = TextToSpeech(context) { status -> onInit(status == TextToSpeech.SUCCESS) }

    /** Reads the text aloud, dropping what was still being read. */
    fun speak(text: String) {
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, text)
    }

    companion object {
        fun createInit(context: Context, onInit: (Boolean) -> Unit) = TextToSpeechUtil(context, onInit)
    }
}
