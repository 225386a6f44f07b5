/*
 * Moves a HorizontalScrollView back and forth one step per advance call: it waits at the left,
 * scrolls right a pixel at a time until the position stops changing, waits again, then scrolls
 * back. All progress lives in scrollState and frameCount, so the caller must keep calling advance,
 * for example once per frame, and call reset to return to the left wait.
 */
package develop.beta1139.ocr_player.swipe

import android.widget.HorizontalScrollView

class HorizontalAutoScroller(private val scrollView: HorizontalScrollView) {
    enum class ScrollState {
        LEFT_WAIT,
        MOVE_TO_RIGHT,
        RIGHT_WAIT,
        MOVE_TO_LEFT
    }

    private var scrollState = ScrollState.LEFT_WAIT
    private var frameCount = 0

    /**
     * Also jumps the view to the left edge, so the state and the position agree again.
     */
    fun reset() { scrollState = ScrollState.LEFT_WAIT
        frameCount = 0
        scrollView.scrollX = 0
    }

    // Waits at each end for 30 calls, then moves one pixel per call until the scroll position stops changing
    fun advance() {
        when (scrollState) {
            ScrollState.LEFT_WAIT -> {
                frameCount++
                if (frameCount > 30) {
                    // Cleared here because the move states never touch the counter, so the right
                    // wait can count from zero.
                    frameCount = 0
                    scrollState = ScrollState.MOVE_TO_RIGHT
                }
            }
            ScrollState.MOVE_TO_RIGHT ->
            {
                val prevScrollX: Int = scrollView.scrollX
                scrollView.scrollX += 1
                // HorizontalScrollView clamps scrollX to its scroll range, so an unchanged value
                // means the right end was reached; content no wider than the view switches state
                // on the first step.
                if (prevScrollX == scrollView.scrollX) {

                    scrollState = ScrollState.RIGHT_WAIT
                }
            }
            ScrollState.RIGHT_WAIT ->{
                frameCount++
                if (frameCount > 30) {
                    frameCount = 0
                    scrollState = ScrollState.MOVE_TO_LEFT
                }
            }
            ScrollState.MOVE_TO_LEFT ->{
                val prevScrollX: Int = scrollView.scrollX
                scrollView.scrollX -= 1
                if (prevScrollX == scrollView.scrollX) {
                    scrollState = ScrollState.LEFT_WAIT
                }
            }
        }
    }

}
