/*
 * Logs a Firebase select-content event whose bundle carries the given content type and item name,
 * using the analytics instance obtained from the passed context.
 */
package develop.beta1139.ocr_player.swipe

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    fun logContentSelected(context: Context, contentType: String, itemName: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }
}
