/*
 * Adds 10 dp of space on the left, right and bottom of each RecyclerView item, and above the first
 * item only. Adjacent items are therefore separated by a single 10 dp gap instead of a doubled
 * one.
 */
package develop.beta1139.ocr_player.view.decoration

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import develop.beta1139.ocr_player.swipe.DpConverter

class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val horizontalSpacing: Int = DpConverter.toPx(context, 10)
    private val verticalSpacing: Int = DpConverter.toPx(context, 10)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when {
            // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed, so such a
            // view gets no top spacing.
            parent.getChildAdapterPosition(view) == 0 -> {
                outRect.top = verticalSpacing
            }
        }
        outRect.left = horizontalSpacing
        outRect.right = horizontalSpacing
        outRect.bottom = verticalSpacing
    }
}
