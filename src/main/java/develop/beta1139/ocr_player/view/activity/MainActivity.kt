/*
 * Hosts the tab pager and turns the player controls, the menu and the dialogs into actions for the
 * application's action creator. onCreate starts AudioService and binds to it. The tabs are built
 * and the first fetches dispatched only when the binding arrives, since the click handlers read
 * the bound service. The tab on screen decides which action a control sends: tabSources and key()
 * both index the five tabs by pager position, so their order must match the pager's pages. Fields
 * carry the item waiting for a storage permission and the open alarm dialog between the callbacks
 * that need them.
 */
package develop.beta1139.ocr_player.view.activity

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import develop.beta1139.ocr_player.alarm.AlarmListener
import develop.beta1139.ocr_player.alarm.AlarmService
import develop.beta1139.ocr_player.common.AppUtils
import develop.beta1139.ocr_player.common.CommonDialog
import develop.beta1139.ocr_player.common.FavoriteListSelectDialog
import develop.beta1139.ocr_player.common.InputIdDialog
import develop.beta1139.ocr_player.common.ListDialog
import develop.beta1139.ocr_player.common.TitleInputDialog
import develop.beta1139.ocr_player.common.getIntPref
import develop.beta1139.ocr_player.common.getOcrRadioApplication
import develop.beta1139.ocr_player.common.showToast
import develop.beta1139.ocr_player.databinding.AlarmSettingDialogBinding
import develop.beta1139.ocr_player.network.LikeAPI
import develop.beta1139.ocr_player.service.AudioService
import develop.beta1139.ocr_player.service.AudioService.SourceType
import develop.beta1139.ocr_player.service.Debouncer
import develop.beta1139.ocr_player.service.DownloadService
import develop.beta1139.ocr_player.service.ImagePreviewDialog
import develop.beta1139.ocr_player.storage.FavoriteItemNotRealm
import develop.beta1139.ocr_player.view.adapter.TabPagerAdapter
import develop.beta1139.ocr_player.view.custom.FilePickerActivity
import develop.beta1139.ocr_player.viewmodel.Action.ActionType
import develop.beta1139.ocr_radio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The launcher: starts and binds AudioService, shows the five tabs once it is bound, and handles
 * the clicks of the tab on screen and the menu's dialogs.
 */
class MainActivity : AppCompatActivity(), ServiceConnection, ListDialog.ListDialogListener,
        CommonDialog.onDialogButtonClickListener, InputIdDialog.InputIdListener, TitleInputDialog.TitleListener,
        FavoriteListSelectDialog.ItemSelectListener, AppUtils.ServerSelectCallback, AlarmListener,
        FilePickerActivity.FileSelectListener {

    companion object {
        // favourites kept on the device
        const val LIMITS = 100
        // entries kept in the cloud "favorite" and "favoriteList" nodes
        const val maxFavoriteCount = 1000
        const val maxFavoriteListCount = 50
        /**
         * Maps pager position to source: 0 favourites, 1 latest, 2 live, 3 popular, 4 ranking.
         * Every pager.currentItem = 2 below therefore selects the live tab.
         */
        private val tabSources = arrayOf(SourceType.FAVORITE, SourceType.LATEST, SourceType.LIVE, SourceType.POPULAR, SourceType.RANKING)
        /**
         * Ties the permission result back to the download request made from the menu.
         */
        private const val storagePermissionRequestCode = 31

        /** Downloads the stream from the chosen mirror, one download at a time. */
        fun startDownload(activity: MainActivity, url: String) {
            // A second download is refused while one is running, not queued.
            if (DownloadService.isDownloading()) {
                AlertDialog.Builder(activity).setMessage(activity.getString(R.string.cannot_download))
                        .setPositiveButton("Close", null).show()
                return
            }
            // Without a bound service or live player, the original URL is used unchanged.
            val mirrored = activity.getOcrRadioApplication().audioService?.mLivePlayer?.resolveMirror(url) ?: url
            activity.startService(Intent(activity, DownloadService::class.java)
                    .putExtra(DownloadService.getFilePathKey(), mirrored))
        }
    }

    private lateinit var pager: ViewPager
    private var restart = false
    /**
     * The item chosen for download, kept until the storage permission result arrives.
     */
    private var downloadItem: FavoriteItemNotRealm? = null
    private var alarmDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        pager = findViewById(R.id.pager)
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
        findViewById<View>(R.id.search_button).setOnClickListener { startActivity(SearchActivity.newIntent(this)) }
        // Starting the service before binding keeps it running after this activity unbinds in
        // onDestroy; a service that is only bound ends when its last client unbinds.
        val intent = Intent(this, AudioService::class.java)
        startService(intent)
        bindService(intent, this, Context.BIND_AUTO_CREATE)
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // Published on the application before any tab is built, because the tabs and the click
        // handlers read it from there.
        getOcrRadioApplication().audioService = (binder as AudioService.LocalBinder).getService()
        // A reconnection keeps the existing tabs and does not repeat the first fetches.
        if (pager.adapter == null) {
            pager.adapter = TabPagerAdapter(this, supportFragmentManager)
            pager.currentItem = 2
            dispatch(ActionType.INIT_FAVORITE_PLAYER)
            dispatch(ActionType.FETCH_OCR_LATEST_INFO)
            dispatch(ActionType.FETCH_OCR_RANKING_INFO)
            dispatch(ActionType.INIT_POPULAR_INFO)
            // An alarm launch carries key_alarm_launch, so the live fetch also starts playback.
            dispatch(if (intent.getBooleanExtra("key_alarm_launch", false)) ActionType.FETCH_LIVE_INFO_AND_PLAY else ActionType.FETCH_LIVE_INFO)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        getOcrRadioApplication().audioService = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An alarm intent delivered to the running activity switches to the live tab and plays.
        if (intent.getBooleanExtra("key_alarm_launch", false)) {
            pager.currentItem = 2
            dispatch(ActionType.FETCH_LIVE_INFO_AND_PLAY)
        }
    }

    /** A tab that found no bound service finishes the activity; it then starts again. */
    fun setRestartOnDestroy(restart: Boolean) {
        this.restart = restart
    }

    override fun onDestroy() {
        // Unbinding comes first; the restart follows super.onDestroy with a new intent that
        // carries no alarm flag.
        unbindService(this)
        super.onDestroy()
        if (restart) startActivity(Intent(this, MainActivity::class.java))
    }

    /**
     * Every control ends here; the payload defaults to an empty string for actions that need none.
     */
    private fun dispatch(key: ActionType, value: Any = "") = getOcrRadioApplication().mActionCreator.handleAction(key, value)

    /**
     * Callers need the service bound, or the !! throws NullPointerException.
     */
    private val service get() = getOcrRadioApplication().audioService!!

    private val tab get() = tabSources[pager.currentItem]

    /**
     * Arguments arrive in live-first order but are rearranged into pager order; at position 2, for
     * example, the live argument is returned.
     */
    private fun key(live: ActionType, fav: ActionType, latest: ActionType, popular: ActionType, ranking: ActionType) =
            arrayOf(fav, latest, live, popular, ranking)[pager.currentItem]

    /** The item the tab on screen plays, as a favourite. */
    private fun currentItem(): FavoriteItemNotRealm? = when (tab) {
        // Live and ranking items are of other types and are converted to favourites; the other
        // sources already hold favourites.
        SourceType.LIVE -> service.liveMusic.get()?.let { AppUtils.toFavoriteItem(it) }
        SourceType.FAVORITE -> service.favoriteItem.get()
        SourceType.LATEST -> service.latestItem.get()
        SourceType.POPULAR -> service.popularItem.get()
        else -> service.rankingItem.get()?.let { AppUtils.toFavoriteItem(it) }
    }

    fun onClickIcon() {
        // Pauses only when the service is playing this very tab; a tab that is not the current
        // source always gets play.
        if (service.sourceType == tab && service.playState == AudioService.PlayState.PLAY) onClickPause() else onClickPlay()
    }

    fun onClickPlay() {
        // With no live info yet there is nothing to play, so the live tab fetches and plays
        // instead.
        if (tab == SourceType.LIVE && service.liveMusic.get() == null) onClickRetry()
        else dispatch(key(ActionType.PLAY_LIVE, ActionType.PLAY_FAV, ActionType.PLAY_LATEST, ActionType.PLAY_POPULAR, ActionType.PLAY_RANKING))
    }

    fun onClickPause() {
        dispatch(key(ActionType.STOP_LIVE, ActionType.STOP_FAV, ActionType.STOP_LATEST, ActionType.STOP_POPULAR, ActionType.STOP_RANKING))
    }

    fun onClickSkipNext() {
        // The live stream has no list to skip through; its next fetches new live info and plays
        // it.
        dispatch(key(ActionType.FETCH_LIVE_INFO_AND_PLAY, ActionType.SKIP_FAV_AND_PLAY, ActionType.SKIP_LATEST_AND_PLAY,
                ActionType.SKIP_POPULAR_AND_PLAY, ActionType.SKIP_RANKING_AND_PLAY))
    }

    fun onClickSkipPrevious() {
        // Does nothing unless this tab is the current source, because PLAY_FROM_START seeks
        // whichever source the service is playing.
        if (service.sourceType == tab) dispatch(ActionType.PLAY_FROM_START)
    }

    fun onClickRepeat() {
        // Repeat selects RepeatMode.ONE for the tab's source, and shuffle below selects
        // RepeatMode.ALL.
        dispatch(key(ActionType.SELECT_REPEAT_ONE_LIVE, ActionType.SELECT_REPEAT_ONE_FAV, ActionType.SELECT_REPEAT_ONE_LATEST,
                ActionType.SELECT_REPEAT_ONE_POPULAR, ActionType.SELECT_REPEAT_ONE_RANKING))
    }

    fun onClickShuffle() {
        dispatch(key(ActionType.SELECT_REPEAT_LIVE, ActionType.SELECT_REPEAT_FAV, ActionType.SELECT_REPEAT_LATEST,
                ActionType.SELECT_REPEAT_POPULAR, ActionType.SELECT_REPEAT_RANKING))
    }

    fun onClickRetry() {
        dispatch(ActionType.FETCH_LIVE_INFO_AND_PLAY)
    }

    fun refresh() {
        // The favourites tab fetches nothing; it sends the same action that follows a restore.
        dispatch(key(ActionType.FETCH_LIVE_INFO, ActionType.LOADED_FAVORITE_DATA, ActionType.FETCH_OCR_LATEST_INFO,
                ActionType.UPDATE_POPULAR_DATA, ActionType.UPDATE_RANKING_DATA))
    }

    fun onClickFavorite() {
        // A tab with no current item ignores the click.
        val item = currentItem() ?: return
        when {
            // The live tab sends no item, so its toggle is decided where the action is handled;
            // the other tabs decide here and pass the item.
            tab == SourceType.LIVE -> dispatch(ActionType.LIVE_FAVORITE_ICON_CLICK)
            getOcrRadioApplication().mStore.favorites.isContain(item) -> dispatch(ActionType.REMOVE_FAVORITE_ICON_CLICK, item)
            else -> dispatch(ActionType.ADD_FAVORITE_ITEM, item)
        }
    }

    /** Likes the item of the tab on screen, once per cooldown. */
    fun onClickAction() {
        val id = currentItem()?.mId?.toInt() ?: return
        // The cooldown is checked before the request and reset as it is sent, so a failed request
        // still starts a new cooldown.
        if (!Debouncer.isCooldownOver()) {
            showToast(getString(R.string.please_wait, Debouncer.getRemainingSeconds().toInt()))
            return
        }
        Debouncer.reset()
        // The request runs on the io scheduler. LikeCountConsumer gets the result on the main
        // thread, and any error shows the network error toast.
        LikeAPI().postLike(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LikeCountConsumer(id, this), Consumer { showToast(getString(R.string.network_error)) })
    }

    fun onClickImage(view: View) {
        ImagePreviewDialog.showEnlarged(view, this)
    }

    fun onClickMenu() {
        // Branches follow the positions in the menu_items array, so reordering that array changes
        // which branch runs.
        AlertDialog.Builder(this).setItems(R.array.menu_items) { _, which ->
            when (which) {
                0 -> currentItem()?.let {
                    // Remembered for onRequestPermissionsResult, in case the dialog has to ask for
                    // storage permission first.
                    downloadItem = it
                    AppUtils.showDownloadDialog(this, it.mGameTitle, it.mMusicTitle, it.mCreator,
                            DownloadPermissionClickListener(it, this, storagePermissionRequestCode))
                }
                // Archives the favourites under a name built from the current time, down to the
                // second, and toasts the result.
                1 -> showToast(getOcrRadioApplication().mStore.favorites.archive(SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())))
                // Restores from the backup folder; the chosen file comes back through
                // onFileSelected.
                2 -> FilePickerActivity(this, this).showDirectory(
                        File(Environment.getExternalStorageDirectory(), "OCR_Player/backup").absolutePath + "/")
                3 -> ListDialog().show(supportFragmentManager, "list")
                4 -> AppUtils.showServerSelectDialog(this, this)
                5 -> AppUtils.showVersionInfo(this)
                6 -> CommonDialog.newInstance(getString(R.string.really_delete_all_favorite)).show(supportFragmentManager, "delete")
                // Defaults to the live item's id or 1, and to the highest latest id that
                // PlayerViewModel stored, or 3500 if no latest list has loaded yet.
                7 -> InputIdDialog.create(service.liveMusic.get()?.mId ?: 1, getIntPref("latest_music_id_key", 3500))
                        .show(supportFragmentManager, "id")
                8 -> {
                    val binding = AlarmSettingDialogBinding.inflate(layoutInflater)
                    // The layout's handler is this activity, whose onAlarm and onDismiss close
                    // alarmDialog.
                    binding.setAlarmHandler(this)
                    alarmDialog = AlertDialog.Builder(this).setView(binding.root).show()
                }
            }
        }.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val item = downloadItem
        // An empty grant array, as from an interrupted request, gives null and starts nothing.
        if (requestCode == storagePermissionRequestCode && item != null
                && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            startDownload(this, item.mMusicUrl)
        }
    }

    override fun onFileSelected(file: File?) {
        // null means the picker closed without a choice.
        if (file == null) return
        getOcrRadioApplication().mStore.favorites.restore(file)
        dispatch(ActionType.LOADED_FAVORITE_DATA)
    }

    override fun onUploadSelected() {
        TitleInputDialog().show(supportFragmentManager, "title")
    }

    override fun onDownloadSelected() {
        FavoriteListSelectDialog.create().show(supportFragmentManager, "lists")
    }

    override fun onTitleConfirmed(title: String) {
        dispatch(ActionType.UPLOAD_FAVORITE_LIST, title)
    }

    override fun onItemSelected(index: Int) {
        // getOrNull skips an index past the end, and the safe call skips a missing list.
        getOcrRadioApplication().favoriteList?.getOrNull(index)?.let { dispatch(ActionType.DOWNLOAD_FAVORITE_LIST, it) }
    }

    override fun onServerSelected(serverId: Int) {
        dispatch(ActionType.UPDATE_SERVER, serverId)
    }

    override fun onButtonClick() {
        dispatch(ActionType.DELETE_ALL_FAVORITE)
    }

    override fun onInputConfirmed(id: String) {
        // Moves to the live tab first, so the item played by id is the one on screen.
        pager.currentItem = 2
        dispatch(ActionType.FETCH_LIVE_INFO_AND_PLAY_BY_ID, id)
    }

    private fun alarmIntent(): PendingIntent {
        val intent = Intent(this, AlarmService::class.java)
        // Always the same service intent and request code 0, so every call yields a matching
        // PendingIntent. A new alarm therefore replaces the old one, and onDismiss cancels
        // whichever one was set.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // From Android O on, a background app cannot start a plain service, so the alarm starts it
        // as a foreground service.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) PendingIntent.getForegroundService(this, 0, intent, flags)
        else PendingIntent.getService(this, 0, intent, flags)
    }

    /** Starts AlarmService at the time picked, today or tomorrow. */
    override fun onAlarm() {
        alarmDialog?.dismiss()
        val now = Calendar.getInstance()
        TimePickerDialog(this, { _, hour, minute ->
            val time = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                // A time already past moves to tomorrow. At 22:30, picking 07:00 sets 07:00:00
                // tomorrow. Picking the current minute once its first second has passed also lands
                // on tomorrow.
                if (before(now)) add(Calendar.DATE, 1)
            }
            (getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(AlarmManager.RTC_WAKEUP, time.timeInMillis, alarmIntent())
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
    }

    override fun onDismiss() {
        // Closing the settings this way also clears any alarm that is set.
        alarmDialog?.dismiss()
        (getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(alarmIntent())
    }
}
