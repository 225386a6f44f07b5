/*
 * Converts dp to pixels by display density, truncating: 10.5 dp at density 1.5 gives 15.
 */
package develop.beta1139.ocr_player.swipe

import android.content.Context

object DpConverter {
    fun toPx(context: Context, dp: Number): Int {
        val resources = context.resources
        val metrics = resources.displayMetrics
        val px = dp.toFloat() * metrics.density
        return px.toInt()
    }
}
