/*
 * Started service that does all its work from onCreate. On Android O and later it first makes
 * itself a foreground service. It then starts a worker thread that sends an explicit broadcast
 * with action "AlarmAction" to AlarmBroadcastReceiver and stops the service. Binding is not
 * supported because onBind returns null, and each new service instance sends one broadcast.
 */
package develop.beta1139.ocr_player.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.support.v4.app.NotificationCompat
import develop.beta1139.ocr_player.broadcastreceiver.AlarmBroadcastReceiver
import develop.beta1139.ocr_player.common.DebugLog

class AlarmService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        DebugLog.log("")
        // On O and later a notification channel must exist before a notification can be posted on
        // it, so the low-importance channel is registered before the foreground notification is
        // built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Ocr Player Alarm Service Channel"
            val importance = NotificationManager.IMPORTANCE_LOW
            val channelId = "OCR_PLAYER_ALARM"
            val channel = NotificationChannel(channelId, name, importance)

            val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            service.createNotificationChannel(channel)

            val notification = NotificationCompat.Builder(this, channelId)
                .setContentTitle("Ocr Player")
                .setContentText("Alarm Service")
                .build()

            // 54321 is the notification id; startForeground rejects an id of zero.
            startForeground(54321, notification)
        }

        Thread(null, alarmTask, "AlarmServiceThread").start()
    }

    /**
     * This is initialized in the class body, so it is already set when onCreate hands it to the
     * thread.
     */
    private val alarmTask = Runnable {
        val intent = Intent(
            applicationContext,
            AlarmBroadcastReceiver::class.java
        )
        intent.action = "AlarmAction"
        sendBroadcast(intent)

        // The foreground notification is removed and the service ends only after the broadcast is
        // sent; below O there is no foreground notification to remove.
        stopForeground(true)
        stopSelf()
    }
}
