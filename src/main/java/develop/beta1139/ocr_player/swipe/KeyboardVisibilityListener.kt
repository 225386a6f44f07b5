/*
 * Reports soft keyboard open and close changes. As a global layout listener, it estimates the
 * keyboard height on each layout pass and calls the supplied action only when the Open or Closed
 * state changes. The window and window manager are held weakly, so once either has been collected
 * the height reads as 0 and the state becomes Closed.
 */
package develop.beta1139.ocr_player.swipe

import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager

import java.lang.ref.WeakReference

class KeyboardVisibilityListener(
    window: Window,
    windowManager: WindowManager,
    private val keyboardLayoutChangeAction: (KeyboardState) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Starts as Closed, so layout passes while the keyboard stays hidden never call the action.
     */
    private var keyboardState = KeyboardState.Closed
    val windowRef = WeakReference(window)
    val windowManagerRef = WeakReference(windowManager)

    private inner class KeyboardHeightCalculator : () -> Int {
        override fun invoke(): Int {
            var keyboardHeight = 0
            windowRef.get()?.let { window ->
                windowManagerRef.get()?.let { windowManager ->
                    val contentView = window.findViewById<ViewGroup>(android.R.id.content)
                    val visibleFrame = Rect()
                    contentView.getWindowVisibleDisplayFrame(visibleFrame)
                    // Example: a content bottom of 1800 and a visible frame bottom of 1000 give
                    // 800, which counts as Open.
                    keyboardHeight = contentView.bottom - visibleFrame.bottom
                    // The content view did not shrink, so measure against the whole display
                    if (keyboardHeight <= 0) {
                        val displayRect = Rect()
                        windowManager.defaultDisplay.getRectSize(displayRect)
                        keyboardHeight = displayRect.bottom - visibleFrame.bottom
                    }
                }
            }
            return keyboardHeight
        }
    }

    override fun onGlobalLayout() {
        // A new calculator is made on each pass, and any positive height counts as Open.
        val newKeyboardState = if (KeyboardHeightCalculator()() > 0) {
            KeyboardState.Open
        } else {
            KeyboardState.Closed
        }
        // Repeated passes in the same state are filtered out here, so the action runs once per
        // transition.
        if (keyboardState != newKeyboardState) {
            keyboardState = newKeyboardState
            keyboardLayoutChangeAction(keyboardState)
        }
    }

    enum class KeyboardState {
        Open, Closed
    }
}
