package develop.beta1139.ocr_player.swipe

import android.support.v7.widget.RecyclerView

/**
 * Every override only forwards to the superclass. The exception is onItemRangeInserted, which
 * also scrolls recyclerView to position 0.
 */
class ScrollToTopObserver(private val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        super.onChanged()
    }


    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        // Runs after the superclass call, on every insertion.
        recyclerView.scrollToPosition(0)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        super.onItemRangeChanged(positionStart, itemCount, payload)
    }
}
