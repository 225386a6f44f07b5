/*
 * Runs background playback for six music sources (live, favorite, latest, ranking, popular,
 * search), with one PlayerController per source. Each controller reports its state changes to
 * onStateChanged. When playback is ready, that method posts a foreground notification with pause
 * and next actions. When playback is paused it drops foreground, and when a track ends it hands
 * over to switchAndPlay. switchAndPlay either replays the current URL or picks a different random
 * entry from the source's list, depending on that source's RepeatMode. Live tracks are fetched by
 * random id through RemixAPI and retried on failure. Notification actions come back as start
 * intents with a "command" extra, and every change is posted on EventBus as an Action. The players
 * are lateinit and are built only in onStartCommand, so the service must be started before bound
 * clients touch them.
 */
package develop.beta1139.ocr_player.service

import android.databinding.ObservableField
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.v4.app.NotificationCompat
import com.google.android.exoplayer2.ExoPlayer
import develop.beta1139.ocr_player.event.AudioServiceEvent
import develop.beta1139.ocr_player.common.AppUtils
import develop.beta1139.ocr_player.common.DebugLog
import develop.beta1139.ocr_player.common.getIntPref
import develop.beta1139.ocr_player.network.RemixAPI
import develop.beta1139.ocr_player.player.PlayerController
import develop.beta1139.ocr_player.storage.FavoriteItem
import develop.beta1139.ocr_player.storage.FavoriteItemDao
import develop.beta1139.ocr_player.storage.FavoriteItemNotRealm
import develop.beta1139.ocr_player.storage.OcrMusicInfo
import develop.beta1139.ocr_player.storage.OcrMusicInfoWithLikeCount
import develop.beta1139.ocr_player.storage.RemixResultOcrInfo
import develop.beta1139.ocr_player.view.activity.MainActivity
import develop.beta1139.ocr_player.viewmodel.Action
import develop.beta1139.ocr_radio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Acts as both the bound service and the single callback shared by all six controllers, so one
 * instance owns every player and the track chosen for each source.
 */
class AudioService : Service(), PlayerController.PlayerCallback {

    /**
     * PlayState is held in playState; nothing here changes it from PAUSE.
     */
    enum class PlayState {
        PLAY,
        PAUSE
    }
    enum class SourceType {
        NONE,
        LIVE,
        FAVORITE,
        LATEST,
        POPULAR,
        RANKING,
        SEARCH
    }
    /**
     * ONE makes switchAndPlay reload the current URL of a source, while ALL makes it move to
     * another track; a skip overrides ONE.
     */
    enum class RepeatMode {
        ONE,
        ALL
    }

    /**
     * Hands bound clients the service instance itself, so they read the observable fields and call
     * switchAndPlay directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): AudioService = this@AudioService
    }

    /**
     * Each controller is assigned once in onStartCommand. Reading one before the first start
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mLivePlayer: PlayerController
    lateinit var mFavPlayer: PlayerController
    lateinit var mLatestPlayer: PlayerController
    lateinit var mRankingPlayer: PlayerController
    lateinit var mPopularPlayer: PlayerController
    lateinit var mSearchPlayer: PlayerController

    /**
     * Counts live bindings: onBind and onRebind add one, and onUnbind removes one. When it is zero
     * and playback pauses, the service stops itself.
     */
    private var bindCounter = 0
    /**
     * Counts consecutive failed fetches in loadLatestMusic. A success resets it to zero.
     */
    private var retryCount = 0
    /**
     * Besides serving as the context for the players and PendingIntents, its null value tells
     * onStartCommand the players are not built yet.
     */
    private var appContext: Context? = null
    val mFavoriteDao: FavoriteItemDao by lazy {
        FavoriteItemDao(applicationContext)
    }
    /**
     * Opens MainActivity when the notification body is tapped. FLAG_UPDATE_CURRENT reuses any
     * existing PendingIntent with requestCode 78.
     */
    val pendingIntent: PendingIntent by lazy {
        val notificationIntent = Intent(this, MainActivity::class.java)
        PendingIntent.getActivity(this, requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    var playState: PlayState = PlayState.PAUSE
    var sourceType: SourceType = SourceType.NONE
    /**
     * Current live track, set by loadLatestMusic and read for the notification title and for ONE
     * repeats.
     */
    val liveMusic = ObservableField<OcrMusicInfo>(null)
    val liveState = ObservableField<RepeatMode>(RepeatMode.ALL)
    val favoriteItem = ObservableField<FavoriteItemNotRealm>(null)
    val favoriteState = ObservableField<RepeatMode>(RepeatMode.ALL)
    val latestItem = ObservableField<FavoriteItemNotRealm>(null)
    val latestState = ObservableField<RepeatMode>(RepeatMode.ALL)
    /**
     * Pool for random LATEST picks, assigned from outside. When it is empty, switchAndPlay keeps
     * latestItem as it is.
     */
    var latestList: List<OcrMusicInfo> = ArrayList()
    val rankingItem = ObservableField<OcrMusicInfoWithLikeCount>(null)
    val rankingState = ObservableField<RepeatMode>(RepeatMode.ALL)
    var rankingList: List<OcrMusicInfoWithLikeCount> = ArrayList()
    val popularItem = ObservableField<FavoriteItemNotRealm>(null)
    val popularState = ObservableField<RepeatMode>(RepeatMode.ALL)
    var popularList: List<FavoriteItem> = ArrayList()
    val searchItem = ObservableField<OcrMusicInfo>(null)

    /**
     * A fixed id makes each startForeground call replace the same notification rather than add
     * another.
     */
    private val notificationId = 12345
    private val requestCode = 78
    /**
     * Shared by the notification channel and the builder; the two must match for the notification
     * to show on Android O and later.
     */
    private val channelId = "remix_player"
    private val binder = LocalBinder()

    override fun onCreate() {
        DebugLog.log("")
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        DebugLog.log("")
        // The players are created once. A non-null appContext marks them as built, and later
        // starts reuse them. They are built before a command, which may be the first start.
        if (appContext == null) {
            appContext = applicationContext
            mLivePlayer = PlayerController(PlayerController.PlayerType.LIVE_PLAYER, appContext!!, this)
            mFavPlayer = PlayerController(PlayerController.PlayerType.FAVORITE_PLAYER, appContext!!, this)
            mLatestPlayer = PlayerController(PlayerController.PlayerType.LATEST_PLAYER, appContext!!, this)
            mRankingPlayer = PlayerController(PlayerController.PlayerType.RANKING_PLAYER, appContext!!, this)
            mPopularPlayer = PlayerController(PlayerController.PlayerType.POPULAR_PLAYER, appContext!!, this)
            mSearchPlayer = PlayerController(PlayerController.PlayerType.SEARCH_PLAYER, appContext!!, this)
        }
        // The command comes from the notification action intents. A null intent or any other value
        // skips both branches.
        val commandText = intent?.getStringExtra("command")
        // The STOP_* events let listeners update their UI before the live, favorite, latest,
        // ranking and popular players are paused.
        if (commandText == "pause") {
            EventBus.getDefault().post(Action(Action.ActionType.STOP_LIVE, null))
            EventBus.getDefault().post(Action(Action.ActionType.STOP_FAV, null))
            EventBus.getDefault().post(Action(Action.ActionType.STOP_LATEST, null))
            EventBus.getDefault().post(Action(Action.ActionType.STOP_RANKING, null))
            EventBus.getDefault().post(Action(Action.ActionType.STOP_POPULAR, null))
            mLivePlayer.pause()
            mFavPlayer.pause()
            mLatestPlayer.pause()
            mRankingPlayer.pause()
            mPopularPlayer.pause()
        } else if (commandText == "next") {

            // Only the first non-idle player in this order is skipped. If the favorite and latest
            // players are both non-idle, only the favorite one advances; if all are idle, nothing
            // happens.
            when {
                !mLivePlayer.isIdle()        ->   switchAndPlay(PlayerController.PlayerType.LIVE_PLAYER, true)
                !mFavPlayer.isIdle()         ->   switchAndPlay(PlayerController.PlayerType.FAVORITE_PLAYER, true)
                !mLatestPlayer.isIdle()      ->   switchAndPlay(PlayerController.PlayerType.LATEST_PLAYER, true)
                !mRankingPlayer.isIdle()     ->   switchAndPlay(PlayerController.PlayerType.RANKING_PLAYER, true)
                !mPopularPlayer.isIdle()     ->   switchAndPlay(PlayerController.PlayerType.POPULAR_PLAYER, true)
            }
        }

        // After a kill, the system recreates the service with a null intent. That intent carries
        // no command, so only the player setup above runs.
        return START_STICKY
    }

    /**
     * The same binder is returned for every binding, and each call is counted.
     */
    override fun onBind(intent: Intent?): IBinder {
        bindCounter++
        DebugLog.log("bindCounter: $bindCounter")
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        bindCounter--
        DebugLog.log("bindCounter: $bindCounter")
        // Returning true asks the system to call onRebind, not onBind, when clients bind again
        // after all have unbound, which keeps bindCounter balanced.
        return true
    }

    override fun onRebind(intent: Intent?) {
        bindCounter++
        DebugLog.log("bindCounter: $bindCounter")
        super.onRebind(intent)
    }


    override fun onDestroy() {
        DebugLog.log("stopForeground")
        // Passing true also removes the playback notification.
        stopForeground(true)
        super.onDestroy()
        // The players are released after super.onDestroy, once foreground has been dropped.
        mLivePlayer.release()
        mFavPlayer.release()
        mLatestPlayer.release()
        mRankingPlayer.release()
        mPopularPlayer.release()
        mSearchPlayer.release()
    }

    /**
     * Every controller calls this with its own playerType, so the same notification and ENDED
     * logic serves all sources. playBackState is matched against ExoPlayer's STATE_* constants.
     */
    override fun onStateChanged(playWhenReady: Boolean, playerType: PlayerController.PlayerType, playBackState: Int) {
        DebugLog.log("playWhenReady: $playWhenReady, palyBackState: $playBackState")
        when (playBackState) {
            ExoPlayer.STATE_IDLE -> {
                DebugLog.log("stopForeground")
                stopForeground(true)
            }
            ExoPlayer.STATE_READY -> {
                if (playWhenReady) {
                    // These start as "" but become null when the source's field holds no track,
                    // which gives a notification with no title or text.
                    var gameTitle: String? = ""
                    var musicTitle: String? = ""
                    when (playerType) {
                        PlayerController.PlayerType.LIVE_PLAYER -> {
                            gameTitle = liveMusic.get()?.mGameTitle
                            musicTitle = liveMusic.get()?.mMusicTitle
                        }
                        PlayerController.PlayerType.FAVORITE_PLAYER -> {
                            gameTitle = favoriteItem.get()?.mGameTitle
                            musicTitle = favoriteItem.get()?.mMusicTitle
                        }
                        PlayerController.PlayerType.LATEST_PLAYER -> {
                            gameTitle = latestItem.get()?.mGameTitle
                            musicTitle = latestItem.get()?.mMusicTitle
                        }
                        PlayerController.PlayerType.RANKING_PLAYER -> {
                            gameTitle = rankingItem.get()?.mGameTitle
                            musicTitle = rankingItem.get()?.mMusicTitle
                        }
                        PlayerController.PlayerType.POPULAR_PLAYER -> {
                            gameTitle = popularItem.get()?.mGameTitle
                            musicTitle = popularItem.get()?.mMusicTitle
                        }
                        PlayerController.PlayerType.SEARCH_PLAYER -> {
                            gameTitle = searchItem.get()?.mGameTitle
                            musicTitle = searchItem.get()?.mMusicTitle
                        }
                    }
                    val pause = "pause"
                    val pauseIntent = Intent(appContext, AudioService::class.java)
                    pauseIntent.putExtra("command", "pause")
                    // The pause and next intents target the same service and differ only in
                    // extras. PendingIntent matching ignores extras, so the distinct request codes
                    // 579 and 679 keep them from overwriting each other.
                    val pausePendingIntent:PendingIntent = PendingIntent.getService(appContext, 579,
                            pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT)

                    val skip = "next"
                    val skipIntent = Intent(appContext, AudioService::class.java)
                    skipIntent.putExtra("command", "next")
                    val skipPendingIntent:PendingIntent = PendingIntent.getService(appContext, 679,
                            skipIntent, PendingIntent.FLAG_UPDATE_CURRENT)

                    // Channels exist only from Android O. Creating a channel that already exists
                    // with the same values does nothing, so repeating this on each ready state is
                    // harmless.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val notificationManager:NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.createNotificationChannel(buildNotificationChannel())
                    }
                    val notification:Notification = NotificationCompat.Builder(this, channelId)
                            .setContentTitle(gameTitle)
                            .setContentText(musicTitle)
                            .setSmallIcon(R.drawable.ic_stat_name)
                            .setContentIntent(pendingIntent)
                            .addAction(R.drawable.ic_pause_black_48dp, pause, pausePendingIntent)
                            .addAction(R.drawable.ic_skip_next_black_48dp, skip, skipPendingIntent)
                            .build()
                    // This assignment replaces every flag the builder set, leaving only
                    // FLAG_ONGOING_EVENT.
                    notification.flags = Notification.FLAG_ONGOING_EVENT
                    // Search playback builds the notification but never posts it or enters the
                    // foreground.
                    if (playerType != PlayerController.PlayerType.SEARCH_PLAYER) {
                        DebugLog.log("startForeground")
                        startForeground(notificationId, notification)
                    }
                } else {
                    // READY with playWhenReady false means paused. The service leaves the
                    // foreground, and with no bound client it stops itself, since START_STICKY
                    // would otherwise keep it alive.
                    DebugLog.log("stopForeground")
                    stopForeground(true)
                    if (bindCounter == 0) {
                        DebugLog.log("stopService")
                        stopService(Intent(applicationContext, AudioService::class.java))
                    }
                }
            }
            ExoPlayer.STATE_ENDED -> {
                // skip is false here, so the source's RepeatMode decides between replaying the
                // track and advancing.
                switchAndPlay(playerType)
            }
        }
        // Posted for every state, including ones this method ignores, after the handling above has
        // run.
        EventBus.getDefault().post(Action(Action.ActionType.AUDIO_SERVICE_PLAYER_STATE_CHANGED, AudioServiceEvent(playWhenReady, playerType, playBackState)))
    }

    private fun buildNotificationChannel(): NotificationChannel {
        val name :String = "Remix Player Channel"
        // Low importance gives the channel no sound. VISIBILITY_PUBLIC shows the full titles on
        // the lock screen.
        val importance :Int = NotificationManager.IMPORTANCE_LOW
        val channel = NotificationChannel(channelId, name, importance)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        channel.setShowBadge(true)
        return channel
    }

    /**
     * With skip true, the next track is chosen whatever the RepeatMode. Without it, ONE replays
     * through the three-argument setSource and ALL advances. Every advance pauses the other
     * players first and then posts a SKIP or FETCH action.
     */
    fun switchAndPlay(playerType: PlayerController.PlayerType, skip: Boolean = false) {
        when (playerType) {
            PlayerController.PlayerType.LIVE_PLAYER -> {
                // For live playback, advancing means fetching a new random remix. The player
                // starts only in the async callback of loadLatestMusic, not here.
                if (liveState.get() == RepeatMode.ALL || skip) {
                    loadLatestMusic()
                } else {
                    mLivePlayer.setSource(liveMusic.get()?.mMusicUrl ?: "", true, true)
                }
            }
            PlayerController.PlayerType.FAVORITE_PLAYER -> {
                if (favoriteState.get() == RepeatMode.ALL || skip) {
                    // The draw repeats until its URL differs from the current one. For example,
                    // with three items and the current track at index 1, a draw of 1 is redrawn
                    // until it gives 0 or 2. A single item is taken as it is.
                    val list = mFavoriteDao.sort()
                    // With an empty list favoriteItem is unchanged, so the current URL, or "" if
                    // there is none, is loaded again.
                    if (list.isNotEmpty()) {
                        if (list.size != 1) {
                            var way = AppUtils.nextRandom(list.size)
                            while (favoriteItem.get()?.mMusicUrl == list[way].mMusicUrl) {
                                way = AppUtils.nextRandom(list.size)
                            }
                            favoriteItem.set(list[way])
                        } else {
                            favoriteItem.set(list[0])
                        }
                    }
                    mLivePlayer.pause()                    // 确保别的player都在暂停状态
                    mLatestPlayer.pause()
                    mRankingPlayer.pause()
                    mPopularPlayer.pause()
                    mSearchPlayer.pause()
                    mFavPlayer.setSource(favoriteItem.get()?.mMusicUrl ?: "", false)

                    // Listeners learn that the service, not the UI, changed the favorite track.
                    EventBus.getDefault().post(Action(Action.ActionType.AUDIO_SERVICE_SKIP_FAV_AND_PLAY, null))
                } else {
                    mFavPlayer.setSource(favoriteItem.get()?.mMusicUrl ?: "", true, true)
                }
            }
            PlayerController.PlayerType.LATEST_PLAYER -> {
                if (latestState.get() == RepeatMode.ALL || skip) {
                    val list = latestList
                    if (list.isNotEmpty()) {
                        if (list.size != 1) {
                            var way = AppUtils.nextRandom(list.size)
                            while (latestItem.get()?.mMusicUrl == list[way].mMusicUrl) {
                                way = AppUtils.nextRandom(list.size)
                            }
                            // latestItem holds FavoriteItemNotRealm, so each OcrMusicInfo is
                            // converted through AppUtils.toFavoriteItem before it is stored.
                            latestItem.set(AppUtils.toFavoriteItem(list[way]))
                        } else {
                            latestItem.set(AppUtils.toFavoriteItem(list[0]))
                        }
                    }
                    mLivePlayer.pause()
                    mFavPlayer.pause()
                    mPopularPlayer.pause()
                    mSearchPlayer.pause()
                    mRankingPlayer.pause()
                    mLatestPlayer.setSource(latestItem.get()?.mMusicUrl ?: "", false)

                    EventBus.getDefault().post(Action(Action.ActionType.AUDIO_SERVICE_SKIP_LATEST_AND_PLAY, null))
                } else {
                    mLatestPlayer.setSource(latestItem.get()?.mMusicUrl ?: "", true, true)
                }
            }
            PlayerController.PlayerType.RANKING_PLAYER -> {
                if (rankingState.get() == RepeatMode.ALL || skip) {
                    // Same random pick as the favorite branch, except ranking entries are stored
                    // as they are, with no conversion.
                    val list = rankingList
                    if (list.isNotEmpty()) {
                        if (list.size != 1) {
                            var way = AppUtils.nextRandom(list.size)
                            while (rankingItem.get()?.mMusicUrl == list[way].mMusicUrl) {
                                way = AppUtils.nextRandom(list.size)
                            }
                            rankingItem.set(list[way])
                        } else {
                            rankingItem.set(list[0])
                        }
                    }
                    mLivePlayer.pause()
                    mFavPlayer.pause()
                    mPopularPlayer.pause()
                    mSearchPlayer.pause()
                    mLatestPlayer.pause()
                    mRankingPlayer.setSource(rankingItem.get()?.mMusicUrl ?: "", false)

                    EventBus.getDefault().post(Action(Action.ActionType.AUDIO_SERVICE_SKIP_RANKING_AND_PLAY, null))
                } else {
                    mRankingPlayer.setSource(rankingItem.get()?.mMusicUrl ?: "", true, true)
                }
            }
            PlayerController.PlayerType.POPULAR_PLAYER -> {
                if (popularState.get() == RepeatMode.ALL || skip) {
                    val list = popularList
                    if (list.isNotEmpty()) {
                        if (list.size != 1) {
                            var way = AppUtils.nextRandom(list.size)
                            while (popularItem.get()?.mMusicUrl == list[way].mMusicUrl) {
                                way = AppUtils.nextRandom(list.size)
                            }
                            // popularList holds stored FavoriteItem objects, which are converted
                            // to the non-Realm form that popularItem expects.
                            popularItem.set(FavoriteItemNotRealm.realmToNotRealm(list[way]))
                        } else {
                            popularItem.set(FavoriteItemNotRealm.realmToNotRealm(list[0]))
                        }
                    }
                    mLivePlayer.pause()
                    mFavPlayer.pause()
                    mLatestPlayer.pause()
                    mRankingPlayer.pause()
                    mSearchPlayer.pause()
                    mPopularPlayer.setSource(popularItem.get()?.mMusicUrl ?: "", false)

                    EventBus.getDefault().post(Action(Action.ActionType.AUDIO_SERVICE_SKIP_POPULAR_AND_PLAY, null))
                } else {
                    mPopularPlayer.setSource(popularItem.get()?.mMusicUrl ?: "", true, true)
                }
            }
            PlayerController.PlayerType.SEARCH_PLAYER -> {
                // Search playback never advances. On end or skip it is paused and rewound to the
                // start.
                mSearchPlayer.pause()
                mSearchPlayer.seekTo(0)
            }
        }
    }

    /**
     * The search player is not counted, so this can return true while a search track is playing.
     */
    fun allPlayersIdle(): Boolean {
        return mLivePlayer.isIdle() && mFavPlayer.isIdle() && mLatestPlayer.isIdle() &&
               mRankingPlayer.isIdle() && mPopularPlayer.isIdle()
    }


    /**
     * Picks a random remix id: below 5000 when no latest id is saved, or from 0 up to the saved id
     * otherwise. With a saved value of 1200, the bound passed is 1201.
     */
    private fun loadLatestMusic() {

        val oldLatestMusicId = appContext!!.getIntPref("latest_music_id_key", -1)
        DebugLog.log("latestMusicId: $oldLatestMusicId")
        var way = AppUtils.nextRandom(5000)

        if (oldLatestMusicId != -1)  way = AppUtils.nextRandom(oldLatestMusicId + 1)

        // The request runs on the io scheduler, and the result is delivered on the main thread,
        // where the fields and players are updated.
        RemixAPI()
                .getRemix(way)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Consumer<RemixResultOcrInfo> {
                    override fun accept(it: RemixResultOcrInfo) {
                        // A success clears the failure count, so a later error gets a full set of
                        // retries again.
                        retryCount = 0
                        // This FavoriteItem is built only to ask the DAO whether the track is
                        // already a favourite.
                        val favoriteItem = FavoriteItem(it.mId.toString(), it.mGameTitle, it.mMusicTitle, it.mImageUrl, it.mMusicUrl)
                        val contain = mFavoriteDao.isContain(favoriteItem)
                        // "&amp;" is turned back into "&" in the titles and creator. The contain
                        // value records whether the track is already a favourite.
                        liveMusic.set(OcrMusicInfo(
                                it.mId, it.mPostedDate, it.mMusicUrl, it.mImageUrl, it.mGameTitle.replace("&amp;", "&"), it.mMusicTitle.replace("&amp;", "&"), contain, it.mCreator.replace("&amp;", "&")
                        ))
                        val info = liveMusic.get()
                        if (info != null) {
                            // The live player is loaded with the fetched URL before the other
                            // players are paused, and then the event below is posted.
                            mLivePlayer.setSource(info.mMusicUrl, false)
                        }

                        mFavPlayer.pause()
                        mLatestPlayer.pause()
                        mRankingPlayer.pause()
                        mPopularPlayer.pause()
                        mSearchPlayer.pause()
                        // The ObservableField itself is sent, not its current value, so receivers
                        // can read or observe it.
                        EventBus.getDefault().post(Action(Action.ActionType.FETCH_LIVE_INFO_AND_PLAY_BY_SERVICE, liveMusic))

                    }
                }, object: Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        DebugLog.log("e: $e")
                        // The pre-increment allows ten attempts in all, each with a newly drawn
                        // id. After the tenth failure the counter stays at 10, so a failing call
                        // gets no retry until a success resets it.
                        if (++retryCount < 10) {
                            loadLatestMusic()
                        }
                    }
                })
    }

}
