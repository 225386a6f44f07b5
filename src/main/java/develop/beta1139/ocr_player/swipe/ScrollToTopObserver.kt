package develop.beta1139.ocr_player.swipe

import android.support.v7.widget.RecyclerView

/**
 * Every override only forwards to the superclass. The exception is b, which also passes 0 to
 * recyclerView.a.
 */
class ScrollToTopObserver(private val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        super.onChanged()
    }


    override fun c(positionStart: Int, itemCount: Int) {
        super.c(positionStart, itemCount)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount)
    }

    override fun b(positionStart: Int, itemCount: Int) {
        super.b(positionStart, itemCount)
        // Runs after the superclass call, on every b notification.
        recyclerView.a(0)
    }

    override fun a(positionStart: Int, itemCount: Int) {
        super.a(positionStart, itemCount)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        super.onItemRangeChanged(positionStart, itemCount, payload)
    }
}
