/*
 * Starts MainActivity when a broadcast arrives, passing the boolean extra key_alarm_launch as true
 * so that activity can tell how it was opened.
 */
package develop.beta1139.ocr_player.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import develop.beta1139.ocr_player.common.DebugLog
import develop.beta1139.ocr_player.view.activity.MainActivity

class AlarmBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        DebugLog.log("")
        val mIntent = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // NEW_TASK is needed because a receiver's context is not an activity; with a null
            // context nothing is started.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("key_alarm_launch", true)
        }
        context?.startActivity(mIntent)


    }
}
