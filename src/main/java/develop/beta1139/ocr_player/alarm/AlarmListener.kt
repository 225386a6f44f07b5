/*
 * Declares two no-argument callbacks that an implementing class supplies for alarm handling.
 */
package develop.beta1139.ocr_player.alarm

interface AlarmListener {
    fun onAlarm()
    fun onDismiss()
}
