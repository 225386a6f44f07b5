/*
 * Adds an extension that sets a CircularTextView's stroke color.
 */
@file:JvmName("CircularTextViewKt")

package develop.beta1139.ocr_player.view.custom

fun CircularTextView.applyStrokeColor(color: Int) {
    circleStrokeColor = color
}
