/*
 * Tracks a five-second cooldown since the last reset, shared by all callers; before any reset the
 * cooldown counts as over.
 */
package develop.beta1139.ocr_player.service

internal object Debouncer {
    private var lastTimeMillis = 0L

    fun reset() {
        lastTimeMillis = System.currentTimeMillis()
    }

    fun isCooldownOver(): Boolean {
        return System.currentTimeMillis() - lastTimeMillis >= 5000
    }

    fun getRemainingSeconds(): Long {
        return ((5000L - (System.currentTimeMillis() - lastTimeMillis)) / 1000L) + 1
    }

}
