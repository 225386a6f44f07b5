/*
 * Gathers app-wide helpers in one singleton: modal dialogs for version info, download confirmation
 * and server choice, plus mapping of music records to favorite items, reading a stream into a
 * string, a shared random source and a connectivity check. The server dialog keeps the pending
 * choice in a one-element list. A selection listener rewrites that list on each tap, and a confirm
 * listener reads it. The choice therefore reaches the caller's callback only when OK is pressed.
 */
package develop.beta1139.ocr_player.common

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.support.v7.app.AlertDialog
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView
import develop.beta1139.ocr_player.storage.FavoriteItemNotRealm
import develop.beta1139.ocr_player.storage.OcrMusicInfo
import develop.beta1139.ocr_player.storage.OcrMusicInfoWithLikeCount
import develop.beta1139.ocr_radio.R
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

object AppUtils {
    /**
     * Reads the version name and last-update time from the package manager, formats them into an
     * HTML message and shows it in a non-cancelable dialog. If the package lookup fails, the
     * version name stays empty.
     */
    fun showVersionInfo(context: Context) {
        var date: Date? = null
        var versionName = ""
        // The kk pattern gives the hour of day as 1 to 24, so midnight prints as 24.
        val sdf = SimpleDateFormat("yyyy/MM/dd kk:mm:ss")
        val pm = context.packageManager
        try {
            val pi = pm.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
            versionName = pi.versionName
            date = Date(pi.lastUpdateTime)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        var message = "Version<br>" +
                versionName +
                "<br><br>Last updated<br>" +
                sdf.format(date) +
                "<br><br><a href=\"https://play.google.com/store/apps/details?id=com.example.ocr_radio\">Check update</a>"
        // the not_store variant shows no store link
        if ("store" == "not_store") {
            message = "Version<br>$versionName"
        }

        val dialog = AlertDialog.Builder(context)
                .setTitle("Version info")
                .setCancelable(false)
                .setMessage(Html.fromHtml(message))
                .setPositiveButton("Close", null)
                .create()
        dialog.show()
        // The message TextView only exists after show(), so the link movement method is set here,
        // after showing, to make the anchor in the message tappable.
        val view = dialog.findViewById<TextView>(android.R.id.message)
        if (view != null) {
            view.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Shows the game and music titles on separate lines. OK hands control to the caller's
     * listener, and Cancel only dismisses the dialog.
     */
    fun showDownloadDialog(context: Context,
                           gameTitle: String,
                           musicTitle: String,
                           author: String,
                           listener: DialogInterface.OnClickListener) {
        val dialog = AlertDialog.Builder(context)
                .setTitle("Download")
                .setMessage(Html.fromHtml("<br>$gameTitle<br><br>$musicTitle<br>"))
                .setPositiveButton("OK", listener)
                .setNegativeButton("Cancel", null)
                .create()
        dialog.show()
    }

    /**
     * One Random instance backs nextRandom for every caller.
     */
    private val random: Random = Random()

    interface ServerSelectCallback {
        fun onServerSelected(serverId: Int)
    }

    /**
     * Each tap on a single-choice row replaces the list's only element with the tapped index, so
     * the list always holds exactly one entry.
     */
    private class ServerSelectListener(private val list: ArrayList<Int>) : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, which: Int) {
            list.clear()
            list.add(which)
        }
    }

    private class ServerConfirmListener(private val serverSelectCallback: ServerSelectCallback,
                                        private val list: ArrayList<Int>) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Index 0 holds the last tapped row, or the stored id if no row was tapped.
            serverSelectCallback.onServerSelected(list[0])
        }
    }

    fun showServerSelectDialog(context: Context, serverSelectCallback: ServerSelectCallback) {
        val items = arrayOf<CharSequence>("ocrmirror", "blueblue", "iterations")
        // The stored id preselects a row and must be 0 to 2 to match items. For example, a saved 1
        // checks blueblue. The default is 0.
        val id = context.getIntPref("selected_server_id", 0)
        // This mutable holder is shared by both listeners. Seeding it with id means pressing OK
        // without a tap reports the saved server.
        val list = arrayListOf(id)

        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.server))
        builder.setSingleChoiceItems(items, id, ServerSelectListener(list))
        builder.setPositiveButton("OK", ServerConfirmListener(serverSelectCallback, list))
        builder.setNegativeButton("Cancel", null)
        builder.create().show()
    }

    /**
     * max must be positive, since Random.nextInt rejects zero or negative bounds. The result lies
     * in 0 until max, so max 5 gives 0 to 4.
     */
    fun nextRandom(max: Int): Int {
        return random.nextInt(max)
    }

    /**
     * The numeric id becomes a string in the favorite item, and the other five fields are copied
     * across in the same order.
     */
    fun toFavoriteItem(ocrMusicInfo: OcrMusicInfo): FavoriteItemNotRealm {
        return FavoriteItemNotRealm(ocrMusicInfo.mId.toString(),
                ocrMusicInfo.mGameTitle,
                ocrMusicInfo.mMusicTitle,
                ocrMusicInfo.mImageUrl,
                ocrMusicInfo.mMusicUrl,
                ocrMusicInfo.mCreator)
    }

    /**
     * Same mapping as the overload above, applied to the like-count record type.
     */
    fun toFavoriteItem(ocrMusicInfo: OcrMusicInfoWithLikeCount): FavoriteItemNotRealm {
        return FavoriteItemNotRealm(ocrMusicInfo.mId.toString(),
                ocrMusicInfo.mGameTitle,
                ocrMusicInfo.mMusicTitle,
                ocrMusicInfo.mImageUrl,
                ocrMusicInfo.mMusicUrl,
                ocrMusicInfo.mCreator)
    }

    /**
     * Joins lines without their terminators, so "a\nb" becomes "ab". The reader, and the stream
     * under it, is closed once the loop reaches the end.
     */
    @Throws(IOException::class)
    fun readStream(inputStream: InputStream): String {
        val builder = StringBuilder()
        val br = BufferedReader(InputStreamReader(inputStream))
        var str = br.readLine()
        while(str != null) {
            builder.append(str)
            str = br.readLine()
        }
        br.close()

        return builder.toString()
    }

    /**
     * Returns true only when an active network exists and reports it is connected. If there is no
     * active network, the result is false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.getActiveNetworkInfo()
        return networkInfo != null && networkInfo.isConnected
    }
}
