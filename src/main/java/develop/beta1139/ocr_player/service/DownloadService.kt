/*
 * Runs one file download as a foreground service, saving it under a remixes folder on external
 * storage and showing progress in a notification. A start intent carries the URL; the service
 * builds a FileDownloadTask, starts it from a background HandlerThread, then polls it every half
 * second from a main-thread handler that redraws the notification. Polling ends on cancel, which
 * stops the service, or on finish, which shows a result notification, posts a completion Action on
 * EventBus and stops the service. A start intent with the cancel command instead cancels the
 * running task.
 */
package develop.beta1139.ocr_player.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.support.v4.app.NotificationCompat
import android.support.v4.app.ServiceCompat
import develop.beta1139.ocr_radio.R
import develop.beta1139.ocr_player.event.DownloadServiceEvent
import develop.beta1139.ocr_player.common.DebugLog
import develop.beta1139.ocr_player.viewmodel.Action
import org.greenrobot.eventbus.EventBus
import java.io.File

class DownloadService : Service() {
    private var context: Context? = null
    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null
    /**
     * Counts binds minus unbinds for logging only; nothing else reads it.
     */
    private var bindCount = 0
    private val notificationId = 2001
    private val uiHandler = Handler()
    private val channelId = "remix_player_download_service"

    lateinit var url: String
    lateinit var fileName: String
    lateinit var fileLoader: FileDownloadTask
    private val binder = LocalBinder()
    lateinit var notificationManager: NotificationManager

    companion object {
        /**
         * Static, so it outlives the service instance; set true when a download starts and false
         * when the poll sees cancel or finish.
         */
        private var downloading = false
        private var filePathKey = "keyFilePath"
        private var remixesDirectory = "OCR_Player/remixes/"

        fun setDownloading(value: Boolean) {
            downloading = value
        }

        fun getFilePathKey(): String {
            return filePathKey
        }

        fun getRemixesDirectory(): String {
            return remixesDirectory
        }

        fun isDownloading(): Boolean {
            return downloading
        }
    }

    inner class LocalBinder : Binder()

    override fun onCreate() {
        DebugLog.log("")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        DebugLog.log("")
        // The notification's cancel button sends this command back to the running service to
        // cancel the task it created earlier.
        if(intent?.getStringExtra("command") == "cancel") {
            fileLoader.cancel(true)
            stopForeground(true)
            stopService(Intent(applicationContext, DownloadService::class.java))
        }else {
            download(intent)
        }
        // Not sticky: if the process is killed, the system does not restart the service with a
        // null intent.
        return Service.START_NOT_STICKY
    }

    private fun download(intent: Intent?) {
        setDownloading(true)

        if (context == null) {
            context = applicationContext
        }

        DebugLog.log("fileName: ${intent?.getStringExtra(getFilePathKey())}")

        url = intent?.getStringExtra(getFilePathKey()) ?: ""
        // The file name is the URL's last path segment, e.g. a/b/track.mp3 gives track.mp3.
        fileName = url.split("/").let{ it[it.size - 1] }
        prepareDownload()
        // execute is called on this thread, so onPreExecute, which opens the network connection,
        // runs here and not on the main thread.
        handlerThread = HandlerThread("downloadHandlerThread")
        handlerThread?.start()
        val handler = Handler(handlerThread?.looper)
        handler.post(DownloadStarter())
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        showNotification(0, 100, fileLoader.isFinished)
        // ProgressHandler is created on the main thread, so polling and notification updates run
        // on the main looper; the first poll fires after 500 ms.
        this.handler = ProgressHandler()
        this.handler?.sendEmptyMessageDelayed(0, 500)

    }

    override fun onBind(intent: Intent?): IBinder {
        bindCount++
        DebugLog.log("bindCounter: $bindCount")
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        bindCount--
        DebugLog.log("bindCounter: $bindCount")
        // Returning true makes the system call onRebind, not onBind, when clients bind again.
        return true
    }

    override fun onRebind(intent: Intent?) {
        bindCount++
        DebugLog.log("bindCounter: $bindCount")
        super.onRebind(intent)
    }

    override fun onDestroy() {
        DebugLog.log("stopForeground")
        stopForeground(true)
        handlerThread?.quitSafely()
        super.onDestroy()
    }

    private fun prepareDownload() {
        val folder = Environment.getExternalStorageDirectory()
        val directory = Companion.getRemixesDirectory()

        // have the object build the directory structure, if needed.
        val myDir = File(folder, directory)
        if(!myDir.exists()) {
            val result = myDir.mkdirs()
            DebugLog.log("result: $result")
        }
        DebugLog.log("myDir: $myDir, mFileName: $fileName, mUrl: $url, isDirectory: ${myDir.isDirectory}")

        val outputFile = File(myDir, fileName)

        fileLoader = FileDownloadTask(url, outputFile)
    }

    private fun showNotification(progress: Int, max: Int, success: Boolean) {
        val cancelIntent = Intent(context, DownloadService::class.java)

        cancelIntent.putExtra("command", "cancel")
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, updating its
        // extras on each redraw.
        val cancelPendingIntent = PendingIntent.getService(
                context,
                779,
                cancelIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Channels are required from Android O; this runs on every redraw with the same channel
        // id.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // The user-visible name of the channel.
            val name = "Download Channel"
            val importance = NotificationManager.IMPORTANCE_LOW

            val mChannel = NotificationChannel(channelId, name, importance)

            // Configure the notification channel.
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.setShowBadge(true);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // Progress equal to max selects the final notification; the finish poll passes 0 and 0 to
        // reach it, and success picks the completed or failed text.
        val notification = if(progress == max) {
            val content = if(success) {
                getString(R.string.completed)
            } else {
                getString(R.string.download_failed)
            }
            NotificationCompat.Builder(this, channelId)
                    .setContentTitle(fileName)
                    .setContentText(content)
                    .setSmallIcon(R.drawable.ic_file_download_white_24px)
                    .setAutoCancel(true)
                    .build()
        }else {
            NotificationCompat.Builder(this, channelId)
                    .setContentTitle(fileName)
                    .setSmallIcon(R.drawable.ic_file_download_white_24px)
                    .setProgress(max, progress, false)
                    .addAction(R.drawable.ic_cancel_black_24px, "cancel", cancelPendingIntent)
                    .build()
        }
        // Each call reposts under the same id, replacing the previous notification and keeping the
        // service in the foreground.
        startForeground(notificationId,  notification)
    }

    inner class ProgressHandler : Handler() {
        override fun handleMessage(msg: Message?) {
            // Cancel is checked first because a cancelled AsyncTask also ends in FINISHED status
            // and would otherwise be reported as finished.
            if (fileLoader.isCancelled) {
                DebugLog.log("load canceled")
                setDownloading(false)
                stopForeground(true)
                stopService(Intent(applicationContext, DownloadService::class.java))
            } else if (fileLoader.status == AsyncTask.Status.FINISHED) {
                DebugLog.log("completed: ${fileLoader.isFinished}")
                setDownloading(false)
                showNotification(0, 0, fileLoader.isFinished)
                EventBus.getDefault().post(
                        Action(
                                Action.ActionType.DOWNLOAD_SERVICE_COMPLETED,
                                DownloadServiceEvent(fileName)
                        )
                )
                // Detached, the result stays shown after the service stops.
                ServiceCompat.stopForeground(this@DownloadService, ServiceCompat.STOP_FOREGROUND_DETACH)
                stopService(Intent(applicationContext, DownloadService::class.java))
            }else {
                showNotification(fileLoader.progress, 100, fileLoader.isFinished)
                // Reschedules itself every 500 ms until one of the branches above stops the
                // service.
                sendEmptyMessageDelayed(0, 500L)
            }
        }
    }

    inner class DownloadStarter : Runnable {
        override fun run() {
            fileLoader.execute()
        }
    }
}
