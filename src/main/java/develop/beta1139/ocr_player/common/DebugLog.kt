package develop.beta1139.ocr_player.common

/**
 * Nothing reaches logcat, but callers still pay for building interpolated message strings.
 */
object DebugLog {
    private val TAG: String = "dbg"

    // Messages are discarded.
    fun log(text: String) {
    }
}
