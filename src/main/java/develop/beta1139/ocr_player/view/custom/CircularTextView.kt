/*
 * Draws a text view over a filled circle with a ring-shaped border. Each draw paints a disc in the
 * stroke color, then a smaller disc in the solid color inset by circleStrokeWidth, then lets the
 * text view draw its text on top.
 */
package develop.beta1139.ocr_player.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import kotlin.math.max

class CircularTextView : AppCompatTextView {
    var circleStrokeWidth = 0f
    var circleStrokeColor = 0
    var circleSolidColor = 0

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}

    override fun draw(canvas: Canvas) {
        val strokePaint = Paint()
        strokePaint.color = circleStrokeColor
        strokePaint.flags = Paint.ANTI_ALIAS_FLAG

        val solidPaint = Paint()
        solidPaint.color = circleSolidColor
        solidPaint.flags = Paint.ANTI_ALIAS_FLAG

        // The circle's side is the larger view dimension: width 120 and height 80 give viewSize
        // 120 and radius 60, using integer division.
        val viewSize = max(height, width)
        val viewRadius = viewSize / 2

        // Sets the text view's height and width to viewSize, so the next layout pass makes the
        // view square.
        setHeight(viewSize)
        setWidth(viewSize)
        canvas.drawCircle((viewSize / 2).toFloat(), (viewSize / 2).toFloat(), viewRadius.toFloat(), strokePaint)
        // Drawn over the full disc and inset by circleStrokeWidth, leaving only an outer band of
        // the stroke color visible.
        canvas.drawCircle((viewSize / 2).toFloat(), (viewSize / 2).toFloat(), viewRadius - circleStrokeWidth, solidPaint)
        // Called last so the text is painted on top of both circles.
        super.draw(canvas)
    }
}
