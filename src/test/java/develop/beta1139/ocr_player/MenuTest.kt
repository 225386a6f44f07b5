/*
 * Exercises MainActivity menu items 0 to 8 and the dialogs they open: download, backup, restore,
 * favourite-list upload and download, server choice, version info, delete all, play by id and
 * alarm. The menu helper opens the menu dialog and clicks one list item. fragmentDialog fetches
 * the AlertDialog that a DialogFragment shows under a tag, and ok presses the positive button and
 * runs the looper. Results are read from the store's favourites, AudioService, the ExoPlayerStub
 * log, Robolectric's toast, notification and alarm shadows, and the Firebase database through
 * cloudChildren.
 */
package develop.beta1139.ocr_player

import android.Manifest
import android.app.AlarmManager
import android.app.Dialog
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Environment
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import develop.beta1139.ocr_player.alarm.AlarmService
import develop.beta1139.ocr_player.common.AppUtils
import develop.beta1139.ocr_player.databinding.AlarmSettingDialogBinding
import develop.beta1139.ocr_player.service.AudioService.SourceType
import develop.beta1139.ocr_player.service.DownloadService
import develop.beta1139.ocr_player.storage.FavoriteItemNotRealm
import develop.beta1139.ocr_player.storage.FirebaseDao
import develop.beta1139.ocr_player.view.activity.MainActivity
import develop.beta1139.ocr_player.viewmodel.Action.ActionType
import develop.beta1139.ocr_radio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The menu's jobs, from MainActivity's menu handler through their dialogs. */
@RunWith(RobolectricTestRunner::class)
class MenuTest : Host() {
    private lateinit var main: MainActivity
    /**
     * Firebase database handle used to clear nodes before a test and to read back what the app
     * wrote.
     */
    private val cloud = com.google.firebase.database.FirebaseDatabase.getInstance()

    private fun start(): MainActivity {
        main = startMain().get()
        waitFor("the lists") { service.latestList.isNotEmpty() && service.liveMusic.get() != null }
        return main
    }

    /** Opens the menu and taps one of its items. */
    private fun menu(item: Int) {
        main.onClickMenu()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Clicks through the adapter's view for that index, so the list's item-click listener runs
        // as it would on a tap.
        list.performItemClick(list.adapter.getView(item, null, list), item, item.toLong())
        idle()
    }

    private fun fragmentDialog(tag: String) = (main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog

    private fun ok(dialog: Dialog) {
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Favourite ids in the store's sorted order, so lists taken before and after an operation
     * compare directly.
     */
    private fun favourites() = app.mStore.favorites.sort().map { it.mId }

    /**
     * Reads a node once and maps each child to its mid, else its fileName, else its title. keys is
     * only set inside the listener, so this relies on the idle call to deliver the answer before
     * returning.
     */
    private fun cloudChildren(node: String): List<String> {
        var keys = listOf<String>()
        cloud.getReference(node).addListenerForSingleValueEvent(object : com.google.firebase.database.ValueEventListener {
            override fun onDataChange(snapshot: com.google.firebase.database.DataSnapshot) {
                // If a child has none of the three fields, the template yields the text "null" for
                // it.
                keys = snapshot.children.map { "${it.child("mid").value ?: it.child("fileName").value ?: it.child("title").value}" }
            }
            override fun onCancelled(error: com.google.firebase.database.DatabaseError) {}
        })
        idle()
        return keys
    }

    @Test
    fun downloadWritesTheFileThatIsThenPlayedAndCancelStopsIt() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        cloud.getReference("userDownload").removeValue()
        start()
        main.findViewById<android.support.v4.view.ViewPager>(R.id.pager).currentItem = 1
        app.mActionCreator.handleAction(ActionType.PLAY_LATEST_FROM_LIST_ITEM, develop.beta1139.ocr_player.common.AppUtils.toFavoriteItem(service.latestList[0]))
        menu(0)
        ok(ShadowDialog.getLatestDialog())
        // Drains the started-service queue up to the first DownloadService intent. That intent
        // must carry the remix URL under the file-path key.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className == DownloadService::class.java.name }
        val name = service.latestList[0].mMusicUrl.substringAfterLast("/")
        assertEquals(service.latestList[0].mMusicUrl, started.getStringExtra(DownloadService.getFilePathKey()))
        // The captured intent is run by hand on a DownloadService built by Robolectric.
        Robolectric.buildService(DownloadService::class.java, started).create().startCommand(0, 1)
        waitFor("the download") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.downloaded) }
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                .any { it.extras.getString("android.text") == app.getString(R.string.completed) })
        // The downloaded file must be 65536 bytes long, and its file name must be the only entry
        // under userDownload.
        assertEquals(65536L, File(Environment.getExternalStorageDirectory(), "OCR_Player/remixes/$name").length())
        assertEquals(listOf(name), cloudChildren("userDownload"))
        // After skipping, replaying the same latest item must prepare the downloaded local path.
        app.mActionCreator.handleAction(ActionType.SKIP_LATEST_AND_PLAY, "")
        app.mActionCreator.handleAction(ActionType.PLAY_LATEST_FROM_LIST_ITEM, develop.beta1139.ocr_player.common.AppUtils.toFavoriteItem(service.latestList[0]))
        assertTrue(ShadowLog.getLogsForTag("ExoPlayerStub").last().msg.endsWith("OCR_Player/remixes/$name"))

        // A second download, of latestList[1], is cancelled by a "cancel" command to the same
        // service controller. A second later no download may be running, and the cloud must still
        // list only the first file.
        val download = Robolectric.buildService(DownloadService::class.java,
                Intent().putExtra(DownloadService.getFilePathKey(), service.latestList[1].mMusicUrl)).create().startCommand(0, 2)
        download.withIntent(Intent().putExtra("command", "cancel")).startCommand(0, 3)
        idle(1000)
        assertFalse(DownloadService.isDownloading())
        assertEquals(listOf(name), cloudChildren("userDownload"))
    }

    @Test
    fun backupThenRestoreGivesTheSameFavourites() {
        start()
        val before = favourites()
        menu(1)
        // Backup reports its file by toast; the restore item's first choice must bring back
        // exactly the favourites deleted below.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(".backup"))
        app.mActionCreator.handleAction(ActionType.DELETE_ALL_FAVORITE, "")
        menu(2)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        idle()
        assertEquals(before, favourites())
    }

    @Test
    fun anUploadedListIsDownloadedBackAndOldListsArePruned() {
        cloud.getReference("favoriteList").removeValue()
        start()
        menu(3)
        // Item 0 of the "list" dialog leads to the upload, which asks for a title. Item 1 later
        // opens the "lists" dialog, whose first entry is downloaded back.
        fragmentDialog("list").listView.let { it.performItemClick(it, 0, 0) }
        idle()
        fragmentDialog("title").findViewById<EditText>(R.id.edit_text)!!.setText("my list")
        ok(fragmentDialog("title"))
        val uploaded = favourites()
        app.mActionCreator.handleAction(ActionType.DELETE_ALL_FAVORITE, "")
        menu(3)
        fragmentDialog("list").listView.let { it.performItemClick(it, 1, 1) }
        idle()
        val lists = fragmentDialog("lists").findViewById<ListView>(R.id.list_view)!!
        lists.adapter.getView(0, null, lists).performClick()
        idle()
        assertEquals(uploaded, favourites())

        // Uploads maxFavoriteListCount + 1 lists named "list 0" upward. The older lists ("my list"
        // and "list 0") must be pruned, leaving "list 1" to "list maxFavoriteListCount".
        repeat(MainActivity.maxFavoriteListCount + 1) { app.mActionCreator.handleAction(ActionType.UPLOAD_FAVORITE_LIST, "list $it") }
        idle()
        assertEquals((1..MainActivity.maxFavoriteListCount).map { "list $it" }, cloudChildren("favoriteList"))
    }

    @Test
    fun duplicateCloudFavouritesAreDropped() {
        cloud.getReference("favorite").removeValue()
        start()
        val item = FavoriteItemNotRealm("21", "g", "m", "", "u", "c")
        // The first item is written twice; the node must hold ids 21 and 22 once each.
        listOf(item, item.copy(mId = "22"), item).forEach { FirebaseDao().writeFavorite(it) }
        idle()
        assertEquals(listOf("21", "22"), cloudChildren("favorite"))
    }

    @Test
    fun theChosenServerRewritesTheStreamHost() {
        start()
        menu(4)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks the third server choice. The favourite's stream URL must then be prepared with its
        // host replaced by that server's host.
        dialog.listView.performItemClick(dialog.listView, 2, 2)
        ok(dialog)
        val favorite = app.mStore.favorites.sort()[0]
        app.mActionCreator.handleAction(ActionType.PLAY_FAV_FROM_LIST_ITEM, favorite)
        assertEquals(favorite.mMusicUrl.replace("http://ocrmirror.org", "http://iterations.org"),
                ShadowLog.getLogsForTag("ExoPlayerStub").last().msg.removePrefix("prepare "))
    }

    @Test
    fun versionInfoShowsTheVersion() {
        start()
        menu(5)
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)!!
        assertTrue(message.text.startsWith("Version\n1.0"))
    }

    @Test
    fun deleteAllEmptiesTheListAfterConfirm() {
        start()
        menu(6)
        assertTrue(favourites().isNotEmpty())
        ok(fragmentDialog("delete"))
        assertTrue(favourites().isEmpty())
        assertEquals(View.VISIBLE, app.mStore.favorite.emptyVisibility.get())
        app.mActionCreator.handleAction(ActionType.ADD_FAVORITE_ITEM, AppUtils.toFavoriteItem(service.latestList[0]))
        assertEquals(View.GONE, app.mStore.favorite.emptyVisibility.get())
    }

    @Test
    fun playByIdPlaysThatRemixAndClampsTheId() {
        start()
        menu(7)
        val id = fragmentDialog("id").findViewById<EditText>(R.id.edit_text)!!
        id.setText("999")
        // The field itself must turn an entry of 999 into 40 before the dialog is confirmed.
        assertEquals("40", id.text.toString())
        id.setText("7")
        ok(fragmentDialog("id"))
        waitFor("remix 7") { service.liveMusic.get()?.mId == 7 }
        assertEquals(SourceType.LIVE, service.sourceType)
    }

    @Test
    fun theAlarmOpensMainActivityAndStartsTheRadio() {
        start()
        menu(8)
        val dialog = ShadowDialog.getLatestDialog()
        // Searches every view under the dialog's decor view for the first one that holds an
        // AlarmSettingDialogBinding.
        val alarm = views(dialog.window!!.decorView).firstNotNullOf { DataBindingUtil.getBinding<AlarmSettingDialogBinding>(it) }
        alarm.label.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the time picker must schedule an alarm; toggling the switch in the reopened
        // dialog must cancel it.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        assertNotNull(alarms.nextScheduledAlarm)
        menu(8)
        views(ShadowDialog.getLatestDialog().window!!.decorView).firstNotNullOf { DataBindingUtil.getBinding<AlarmSettingDialogBinding>(it) }
                .switchToggle.performClick()
        assertNull(alarms.nextScheduledAlarm)
        // Creating AlarmService alone must lead to a MainActivity start that carries
        // key_alarm_launch.
        Robolectric.buildService(AlarmService::class.java).create()
        waitFor("the broadcast to open MainActivity") { shadowOf(app).peekNextStartedActivity()?.hasExtra("key_alarm_launch") == true }
        val launch = shadowOf(app).nextStartedActivity
        assertTrue(launch.getBooleanExtra("key_alarm_launch", false))
        // Pausing first makes the wait below show that the alarm launch itself restarts the live
        // player.
        service.mLivePlayer.pause()
        Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        waitFor("the radio") { service.sourceType == SourceType.LIVE && !service.mLivePlayer.isPaused() }
    }

    /**
     * Returns the view and all its descendants, depth first, each parent before its children.
     */
    private fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
