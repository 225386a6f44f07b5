/*
 * Builds a free-form speech recognition intent and checks whether some activity on the device can
 * handle it.
 */
package develop.beta1139.ocr_player.util

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent

/**
 * Voice input for the search field through the installed speech recogniser.
 */
object VoiceSearchHelper {
    /**
     * False when no installed activity resolves the intent; starting it then would throw
     * ActivityNotFoundException.
     */
    fun isAvailable(context: Context): Boolean =
            context.packageManager.queryIntentActivities(createIntent(), 0).isNotEmpty()

    fun createIntent(): Intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)

    fun requestCode(): Int = 1001
}
