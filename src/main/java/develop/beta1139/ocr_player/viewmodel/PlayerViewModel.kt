/*
 * Receives every action, from the dispatcher's stream and from EventBus posts, and routes it
 * through one when in onAction. Handlers change the bound AudioService (current items, lists,
 * repeat modes, play state) and drive its per-source player controllers. They also write the
 * observable fields of the six Player holders that the layouts bind. Lists and notices leave
 * through Rx subjects. The service is looked up on each use and may be missing before binding, so
 * most handlers do nothing without it. stop() must be called to leave EventBus and end the
 * subscriptions.
 */
package develop.beta1139.ocr_player.viewmodel

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import develop.beta1139.ocr_player.common.AppUtils
import develop.beta1139.ocr_player.common.OcrRadioApplication
import develop.beta1139.ocr_player.common.putIntPref
import develop.beta1139.ocr_player.event.AudioServiceEvent
import develop.beta1139.ocr_player.event.DownloadServiceEvent
import develop.beta1139.ocr_player.player.PlayerController
import develop.beta1139.ocr_player.player.PlayerController.PlayerType
import develop.beta1139.ocr_player.service.AudioService
import develop.beta1139.ocr_player.service.AudioService.PlayState
import develop.beta1139.ocr_player.service.AudioService.RepeatMode
import develop.beta1139.ocr_player.service.AudioService.SourceType
import develop.beta1139.ocr_player.service.ExoPlayerControllerEvent
import develop.beta1139.ocr_player.storage.FavoriteItem
import develop.beta1139.ocr_player.storage.FavoriteItemDao
import develop.beta1139.ocr_player.storage.FavoriteItemNotRealm
import develop.beta1139.ocr_player.storage.FavoriteListItem
import develop.beta1139.ocr_player.storage.FirebaseDao
import develop.beta1139.ocr_player.storage.OcrMusicInfo
import develop.beta1139.ocr_player.storage.OcrMusicInfoWithLikeCount
import develop.beta1139.ocr_player.viewmodel.Action.ActionType
import develop.beta1139.ocr_radio.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The store: applies every action from the dispatcher and the Actions that the service, the players
 * and the download service post on EventBus, drives AudioService, and holds the state the views
 * read. Each source has its own Player state; its current item and repeat mode are the service's
 * observables.
 */
class PlayerViewModel(private val context: Context, dispatcher: ActionDispatcher) : BaseObservable() {

    enum class LoadState { Loading, Success, Error }

    /**
     * The item and repeat mode are read through lambdas each time. They follow the service even
     * when it binds after this object is built, and give null while it is missing.
     */
    class Player<T>(private val itemOf: () -> ObservableField<T>?,
                    private val repeatOf: () -> ObservableField<RepeatMode>?) {
        fun getItem() = itemOf()
        fun getRepeatMode() = repeatOf()
        val progress = ObservableInt()
        val maxProgress = ObservableInt()
        val secondaryProgress = ObservableInt()
        // position and duration as mm:ss
        val title = ObservableField<String>("00:00")
        val subtitle = ObservableField<String>("00:00")
        val subtitleVisibility = ObservableField<Int>(View.INVISIBLE)
        // play or pause icon
        val icon = ObservableField<Drawable>()
        val loadingVisibility = ObservableField<Int>(View.GONE)
        val ready = ObservableBoolean()
        val local = ObservableBoolean()
        val panelVisibility = ObservableField<Int>(View.GONE)
        val loadState = ObservableField<LoadState>(LoadState.Loading)
        val emptyVisibility = ObservableField<Int>(View.GONE)
        /**
         * Not observable; the bindings see it only after refreshed reports a property change.
         */
        var isRefreshing = false
        /**
         * True while the user drags the seek bar; showPosition leaves the bar alone meanwhile.
         */
        var seeking = false
    }

    /**
     * Read on every access and never cached, so it is null before the service is bound and after
     * MainActivity clears it on disconnect.
     */
    private val service: AudioService? get() = (context.applicationContext as OcrRadioApplication).audioService
    val live = Player({ service?.liveMusic }, { service?.liveState })
    val favorite = Player({ service?.favoriteItem }, { service?.favoriteState })
    val latest = Player({ service?.latestItem }, { service?.latestState })
    val ranking = Player({ service?.rankingItem }, { service?.rankingState })
    val popular = Player({ service?.popularItem }, { service?.popularState })
    /**
     * Search has no repeat mode on the service, so its repeat field is always null.
     */
    val search = Player({ service?.searchItem }, { null })
    val keyboardVisible = ObservableBoolean()
    val emptyList = ObservableBoolean()

    val favorites = FavoriteItemDao(context)
    /**
     * Word codes for toasts: add, del, loaded, upload, download and failed.
     */
    private val commands = PublishSubject.create<String>()
    /**
     * Behaviour subjects replay their latest list to a new subscriber; publish subjects pass only
     * later signals.
     */
    private val latestSubject = BehaviorSubject.create<List<OcrMusicInfo>>()
    private val serverSubject = PublishSubject.create<Int>()
    private val rankingSubject = BehaviorSubject.create<List<OcrMusicInfoWithLikeCount>>()
    private val rankingUpdatedSubject = PublishSubject.create<Unit>()
    private val popularSubject = BehaviorSubject.create<List<OcrMusicInfo>>()
    private val favoriteChangedSubject = PublishSubject.create<Unit>()
    val rankingList: Observable<List<OcrMusicInfoWithLikeCount>> = rankingSubject.hide()
    val rankingUpdated: Observable<Unit> = rankingUpdatedSubject.hide()
    val popularList: Observable<List<OcrMusicInfo>> = popularSubject.hide()
    val favoriteChanged: Observable<Unit> = favoriteChangedSubject.hide()
    private val disposables = CompositeDisposable()
    /**
     * Player types that already have a slow-tick subscription; Set.add returns false for a repeat,
     * so each type subscribes once.
     */
    private val ticking = mutableSetOf<PlayerType>()
    /**
     * Shared by the first ranking load, refreshes and like-count updates, so each path orders the
     * list the same way.
     */
    private val rankingOrder = MusicTitleThenComparator(GameTitleThenComparator(LikeCountDescComparator<OcrMusicInfoWithLikeCount>()))

    init {
        // Subscribed before registering on EventBus; both routes end in onAction.
        disposables.add(dispatcher.observeActions().subscribe { onAction(it) })
        EventBus.getDefault().register(this)
        // Every player starts with the play icon until stateChanged reports otherwise.
        listOf(live, favorite, latest, ranking, popular, search).forEach {
            it.icon.set(ContextCompat.getDrawable(context, R.drawable.ic_play_arrow_black_48dp))
        }
    }

    /** The command words that the application shows as toasts. */
    fun getToastCommands(): Observable<String> = commands.hide()

    fun getLatestList(): Observable<List<OcrMusicInfo>> = latestSubject.hide()

    fun getServerChanged(): Observable<Int> = serverSubject.hide()

    fun initialize() {
        emptyList.set(false)
        keyboardVisible.set(false)
    }

    fun stop() {
        // After this, no actions arrive by either route; a disposed CompositeDisposable also
        // disposes anything added to it later.
        EventBus.getDefault().unregister(this)
        disposables.dispose()
    }

    @Subscribe
    fun onEvent(action: Action) = onAction(action)

    private fun onAction(action: Action) {
        // The service is read once, so every branch of one action sees the same instance.
        val s = service
        // Each branch casts the payload to the type it expects; a wrong type throws
        // ClassCastException.
        val value = action.payload
        when (action.mKey) {
            ActionType.FETCH_LIVE_INFO -> setLive(value as OcrMusicInfo)
            ActionType.FETCH_LIVE_INFO_AND_PLAY -> {
                setLive(value as OcrMusicInfo)
                play(SourceType.LIVE, true)
            }
            // The service has already started playing; only the load state and play state are
            // updated.
            ActionType.FETCH_LIVE_INFO_AND_PLAY_BY_SERVICE -> {
                live.loadState.set(LoadState.Success)
                playing(SourceType.LIVE)
            }
            ActionType.LIVE_LOAD_ERROR -> live.loadState.set(LoadState.Error)
            ActionType.PLAY_LIVE -> play(SourceType.LIVE, false)
            ActionType.PLAY_FAV -> play(SourceType.FAVORITE, false)
            ActionType.PLAY_LATEST -> play(SourceType.LATEST, false)
            ActionType.PLAY_RANKING -> play(SourceType.RANKING, false)
            ActionType.PLAY_POPULAR -> play(SourceType.POPULAR, false)
            ActionType.PLAY_SEARCH -> play(SourceType.SEARCH, false)
            ActionType.STOP_LIVE -> stop(SourceType.LIVE)
            ActionType.STOP_FAV -> stop(SourceType.FAVORITE)
            ActionType.STOP_LATEST -> stop(SourceType.LATEST)
            ActionType.STOP_RANKING -> stop(SourceType.RANKING)
            ActionType.STOP_POPULAR -> stop(SourceType.POPULAR)
            ActionType.STOP_SEARCH -> stop(SourceType.SEARCH)
            ActionType.RESET_SEARCH -> {
                // The player is paused, the item cleared and the panel hidden, leaving search with
                // nothing to resume.
                stop(SourceType.SEARCH)
                s?.searchItem?.set(null)
                search.panelVisibility.set(View.GONE)
            }
            ActionType.SKIP_FAV -> skip(SourceType.FAVORITE, false)
            ActionType.SKIP_LATEST -> skip(SourceType.LATEST, false)
            ActionType.SKIP_RANKING -> skip(SourceType.RANKING, false)
            ActionType.SKIP_POPULAR -> skip(SourceType.POPULAR, false)
            ActionType.SKIP_FAV_AND_PLAY -> skip(SourceType.FAVORITE, true)
            ActionType.SKIP_LATEST_AND_PLAY -> skip(SourceType.LATEST, true)
            ActionType.SKIP_RANKING_AND_PLAY -> skip(SourceType.RANKING, true)
            ActionType.SKIP_POPULAR_AND_PLAY -> skip(SourceType.POPULAR, true)
            // A list tap first makes the tapped item current, then plays it from its start.
            ActionType.PLAY_FAV_FROM_LIST_ITEM -> {
                s?.favoriteItem?.set(value as FavoriteItemNotRealm)
                play(SourceType.FAVORITE, true)
            }
            ActionType.PLAY_LATEST_FROM_LIST_ITEM -> {
                s?.latestItem?.set(value as FavoriteItemNotRealm)
                play(SourceType.LATEST, true)
            }
            ActionType.PLAY_RANKING_FROM_LIST_ITEM -> {
                s?.rankingItem?.set(value as OcrMusicInfoWithLikeCount)
                play(SourceType.RANKING, true)
            }
            ActionType.PLAY_POPULAR_FROM_LIST_ITEM -> {
                s?.popularItem?.set(value as FavoriteItemNotRealm)
                play(SourceType.POPULAR, true)
            }
            ActionType.PLAY_SEARCH_FROM_LIST_ITEM -> {
                s?.searchItem?.set(value as OcrMusicInfo)
                play(SourceType.SEARCH, true)
            }
            // Acts on whichever source the service is playing, not on a tab.
            ActionType.PLAY_FROM_START -> s?.let { controller(it, it.sourceType)?.seekTo(0) }
            // Runs only while no favourite is current, so a chosen favourite is kept. The first
            // sorted favourite becomes current, and the panel shows only if there is one.
            ActionType.INIT_FAVORITE_PLAYER -> if (s != null && s.favoriteItem.get() == null) {
                s.favoriteItem.set(favorites.sort().firstOrNull())
                if (s.favoriteItem.get() != null) favorite.panelVisibility.set(View.VISIBLE)
                loaded(favorite, favorites.count() == 0)
            }
            // Toggles by membership: a live item already stored is removed, any other is added.
            ActionType.LIVE_FAVORITE_ICON_CLICK -> s?.liveMusic?.get()?.let {
                val item = AppUtils.toFavoriteItem(it)
                if (favorites.isContain(item)) removeFavorite(item) else addFavorite(item)
            }
            ActionType.ADD_FAVORITE_ITEM -> addFavorite(value as FavoriteItemNotRealm)
            ActionType.REMOVE_FAVORITE_ICON_CLICK -> removeFavorite(value as FavoriteItemNotRealm)
            ActionType.DELETE_ALL_FAVORITE -> {
                favorites.deleteAll()
                favoritesChanged("del")
            }
            ActionType.LOADED_FAVORITE_DATA -> favoritesChanged("loaded")
            ActionType.UPLOAD_FAVORITE_LIST -> {
                // The list is stamped with the current time in milliseconds and takes a copy of
                // every stored favourite.
                FirebaseDao().writeFavoriteList(FavoriteListItem(value as String,
                        System.currentTimeMillis().toString(), ArrayList(favorites.findAll())))
                commands.onNext("upload")
            }
            ActionType.DOWNLOAD_FAVORITE_LIST -> {
                // A downloaded list with no entries loads as empty.
                favorites.loadFavoriteList((value as FavoriteListItem).list ?: emptyList<FavoriteItem>())
                favoritesChanged("loaded")
            }
            ActionType.UPDATE_SERVER -> {
                val serverId = value as Int
                context.putIntPref("selected_server_id", serverId)
                // Applies the server to each source's controller; NONE has no controller and is
                // skipped.
                s?.let { SourceType.values().forEach { type -> controller(s, type)?.setServerId(serverId) } }
                serverSubject.onNext(serverId)
            }
            ActionType.FETCH_OCR_LATEST_INFO -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<OcrMusicInfo>
                s?.latestList = list
                // Keeps the highest id for the id dialog: ids 3401, 3420 and 3415 store 3420. An
                // empty list leaves the old value.
                list.maxByOrNull { it.mId }?.let { context.putIntPref("latest_music_id_key", it.mId) }
                loaded(latest, list.isEmpty())
                latestSubject.onNext(list)
            }
            ActionType.LATEST_LOAD_ERROR -> latest.loadState.set(LoadState.Error)
            ActionType.FETCH_OCR_RANKING_INFO, ActionType.UPDATE_RANKING_DATA -> {
                @Suppress("UNCHECKED_CAST")
                val list = (value as List<OcrMusicInfoWithLikeCount>).sortedWith(rankingOrder)
                s?.rankingList = list
                loaded(ranking, list.isEmpty())
                // Ends any pull to refresh, even on the first load when none was running.
                refreshed(ranking, 9)
                // The first load is pushed as a list. A refresh is only signalled through
                // rankingUpdated, with the new list held on the service.
                if (action.mKey == ActionType.FETCH_OCR_RANKING_INFO) rankingSubject.onNext(list) else rankingUpdatedSubject.onNext(Unit)
            }
            ActionType.RANKING_LOAD_ERROR -> ranking.loadState.set(LoadState.Error)
            ActionType.UPDATE_RANKING_DATA_FAIL -> {
                // A failed refresh still ends the refreshing state and toasts failed.
                refreshed(ranking, 9)
                commands.onNext("failed")
            }
            ActionType.INIT_POPULAR_INFO, ActionType.UPDATE_POPULAR_DATA -> {
                // Each remix once, the one most added as a favourite first
                @Suppress("UNCHECKED_CAST")
                val counted = (value as List<FavoriteItem>).groupBy { it.mId }.values
                        .sortedByDescending { it.size }.map { it.first() }
                // For example, favourites with ids A, B, A, C, A, B group into A three times, B
                // twice and C once, giving A, B, C. sortedByDescending is stable, so equal counts
                // keep their first-seen order.
                s?.popularList = counted
                loaded(popular, counted.isEmpty())
                refreshed(popular, 8)
                // Rows are rebuilt as OcrMusicInfo with an empty posted date and the current
                // favourite flag; every field used must be non-null, or the !! throws.
                popularSubject.onNext(counted.map {
                    OcrMusicInfo(it.mId!!.toInt(), "", it.mMusicUrl!!, it.mImageUrl!!, it.mGameTitle!!,
                            it.mMusicTitle!!, favorites.isContain(it.mId!!), it.mCreator!!)
                })
            }
            ActionType.POPULAR_LOAD_ERROR -> popular.loadState.set(LoadState.Error)
            ActionType.UPDATE_POPULAR_DATA_FAIL -> {
                refreshed(popular, 8)
                commands.onNext("failed")
            }
            // The payload is a Pair of id and new count. Matching entries are replaced by copies
            // and the list is re-sorted. The current ranking item is replaced too, so its view
            // shows the new count.
            ActionType.UPDATE_LIKE_COUNT -> if (s != null) {
                val (id, count) = value as Pair<*, *>
                s.rankingList = s.rankingList.map { if (it.mId == id) it.copy(mLikeCount = count as Int) else it }.sortedWith(rankingOrder)
                s.rankingItem.get()?.let { if (it.mId == id) s.rankingItem.set(it.copy(mLikeCount = count as Int)) }
                rankingUpdatedSubject.onNext(Unit)
            }
            ActionType.SELECT_REPEAT_ONE_LIVE -> s?.liveState?.set(RepeatMode.ONE)
            ActionType.SELECT_REPEAT_LIVE -> s?.liveState?.set(RepeatMode.ALL)
            ActionType.SELECT_REPEAT_ONE_FAV -> s?.favoriteState?.set(RepeatMode.ONE)
            ActionType.SELECT_REPEAT_FAV -> s?.favoriteState?.set(RepeatMode.ALL)
            ActionType.SELECT_REPEAT_ONE_LATEST -> s?.latestState?.set(RepeatMode.ONE)
            ActionType.SELECT_REPEAT_LATEST -> s?.latestState?.set(RepeatMode.ALL)
            ActionType.SELECT_REPEAT_ONE_RANKING -> s?.rankingState?.set(RepeatMode.ONE)
            ActionType.SELECT_REPEAT_RANKING -> s?.rankingState?.set(RepeatMode.ALL)
            ActionType.SELECT_REPEAT_ONE_POPULAR -> s?.popularState?.set(RepeatMode.ONE)
            ActionType.SELECT_REPEAT_POPULAR -> s?.popularState?.set(RepeatMode.ALL)
            // A drag has started: ticks stop moving this bar until the drag ends.
            ActionType.LIVE_START_TRACKING_TOUCH -> live.seeking = true
            ActionType.FAV_START_TRACKING_TOUCH -> favorite.seeking = true
            ActionType.LATEST_START_TRACKING_TOUCH -> latest.seeking = true
            ActionType.RANKING_START_TRACKING_TOUCH -> ranking.seeking = true
            ActionType.POPULAR_START_TRACKING_TOUCH -> popular.seeking = true
            ActionType.SEARCH_START_TRACKING_TOUCH -> search.seeking = true
            // While dragging, only the bar and the position text follow the thumb; nothing seeks
            // yet.
            ActionType.LIVE_PROGRESS_CHANGED -> seekBar(live, value as Int)
            ActionType.FAV_PROGRESS_CHANGED -> seekBar(favorite, value as Int)
            ActionType.LATEST_PROGRESS_CHANGED -> seekBar(latest, value as Int)
            ActionType.RANKING_PROGRESS_CHANGED -> seekBar(ranking, value as Int)
            ActionType.POPULAR_PROGRESS_CHANGED -> seekBar(popular, value as Int)
            ActionType.SEARCH_PROGRESS_CHANGED -> seekBar(search, value as Int)
            // Releasing the thumb seeks to the last dragged position and lets ticks update the bar
            // again.
            ActionType.LIVE_STOP_TRACKING_TOUCH -> seekTo(SourceType.LIVE)
            ActionType.FAV_STOP_TRACKING_TOUCH -> seekTo(SourceType.FAVORITE)
            ActionType.LATEST_STOP_TRACKING_TOUCH -> seekTo(SourceType.LATEST)
            ActionType.RANKING_STOP_TRACKING_TOUCH -> seekTo(SourceType.RANKING)
            ActionType.POPULAR_STOP_TRACKING_TOUCH -> seekTo(SourceType.POPULAR)
            ActionType.SEARCH_STOP_TRACKING_TOUCH -> seekTo(SourceType.SEARCH)
            ActionType.AUDIO_SERVICE_PLAYER_STATE_CHANGED -> stateChanged(value as AudioServiceEvent)
            ActionType.AUDIO_SERVICE_SKIP_FAV_AND_PLAY -> playing(SourceType.FAVORITE)
            ActionType.AUDIO_SERVICE_SKIP_LATEST_AND_PLAY -> playing(SourceType.LATEST)
            ActionType.AUDIO_SERVICE_SKIP_RANKING_AND_PLAY -> playing(SourceType.RANKING)
            ActionType.AUDIO_SERVICE_SKIP_POPULAR_AND_PLAY -> playing(SourceType.POPULAR)
            ActionType.EXOPLAYER_CONTROLLER_CHECKED_LOCAL_FILE -> (value as ExoPlayerControllerEvent).let {
                // Records whether the player found the item stored on the device.
                holder(it.playerType).local.set(it.isLocalFileExist)
            }
            ActionType.DOWNLOAD_SERVICE_COMPLETED -> {
                // Records the finished file name in the cloud, then toasts download.
                FirebaseDao().writeDownloadInfo((value as DownloadServiceEvent).fileName)
                commands.onNext("download")
            }
        }
    }

    private fun setLive(info: OcrMusicInfo) {
        service?.liveMusic?.set(info)
        live.loadState.set(LoadState.Success)
        live.panelVisibility.set(View.VISIBLE)
    }

    /**
     * The URL of the source's current item, or null when it has none or the type is NONE.
     */
    private fun url(s: AudioService, type: SourceType): String? = when (type) {
        SourceType.LIVE -> s.liveMusic.get()?.mMusicUrl
        SourceType.FAVORITE -> s.favoriteItem.get()?.mMusicUrl
        SourceType.LATEST -> s.latestItem.get()?.mMusicUrl
        SourceType.RANKING -> s.rankingItem.get()?.mMusicUrl
        SourceType.POPULAR -> s.popularItem.get()?.mMusicUrl
        SourceType.SEARCH -> s.searchItem.get()?.mMusicUrl
        SourceType.NONE -> null
    }

    private fun controller(s: AudioService, type: SourceType): PlayerController? = when (type) {
        SourceType.LIVE -> s.mLivePlayer
        SourceType.FAVORITE -> s.mFavPlayer
        SourceType.LATEST -> s.mLatestPlayer
        SourceType.RANKING -> s.mRankingPlayer
        SourceType.POPULAR -> s.mPopularPlayer
        SourceType.SEARCH -> s.mSearchPlayer
        SourceType.NONE -> null
    }

    /**
     * Relies on each PlayerType being named as its SourceType plus _PLAYER, so LATEST gives
     * LATEST_PLAYER; valueOf throws IllegalArgumentException for a name with no constant.
     */
    private fun playerType(type: SourceType) = PlayerType.valueOf(type.name + "_PLAYER")

    /**
     * The reverse mapping, so FAVORITE_PLAYER gives FAVORITE.
     */
    private fun sourceType(type: PlayerType) = SourceType.valueOf(type.name.removeSuffix("_PLAYER"))

    private fun holder(type: PlayerType): Player<*> = when (type) {
        PlayerType.LIVE_PLAYER -> live
        PlayerType.FAVORITE_PLAYER -> favorite
        PlayerType.LATEST_PLAYER -> latest
        PlayerType.RANKING_PLAYER -> ranking
        PlayerType.POPULAR_PLAYER -> popular
        PlayerType.SEARCH_PLAYER -> search
    }

    /** Plays the source's current item, from its start or from where it was paused; the others pause. */
    private fun play(type: SourceType, fromStart: Boolean) {
        val s = service ?: return
        val path = url(s, type)
        if (path == null) {
            // with no current item, a list source picks one
            if (type != SourceType.LIVE && type != SourceType.SEARCH) skip(type, true)
            return
        }
        // Every other source pauses first, so this path leaves only one controller playing.
        SourceType.values().filter { it != type }.forEach { controller(s, it)?.pause() }
        controller(s, type)?.setSource(path, !fromStart)
        holder(playerType(type)).panelVisibility.set(View.VISIBLE)
        playing(type)
    }

    private fun playing(type: SourceType) {
        // Play state is set here, before the player reports back; stateChanged then keeps it in
        // step with the player's playWhenReady.
        service?.sourceType = type
        service?.playState = PlayState.PLAY
    }

    private fun stop(type: SourceType) {
        val s = service ?: return
        controller(s, type)?.pause()
        // Pausing a source that is not current leaves the service's play state as it is, since
        // that state belongs to the current source.
        if (s.sourceType == type) s.playState = PlayState.PAUSE
    }

    private fun skip(type: SourceType, andPlay: Boolean) {
        val s = service ?: return
        // Captured before the switch, so the check sees the state the user had before skipping.
        val wasPlaying = s.sourceType == type && s.playState == PlayState.PLAY
        s.switchAndPlay(playerType(type), true)
        holder(playerType(type)).panelVisibility.set(View.VISIBLE)
        // switchAndPlay is always told to play here. Unless the caller asked to play or the source
        // was already playing, the new item is paused again, so a skip while paused advances
        // without sound.
        if (!andPlay && !wasPlaying) stop(type)
    }

    private fun seekBar(player: Player<*>, position: Int) {
        player.progress.set(position)
        player.title.set(PlayerController.formatTime(position.toLong()))
    }

    private fun seekTo(type: SourceType) {
        val player = holder(playerType(type))
        service?.let { controller(it, type)?.seekTo(player.progress.get()) }
        player.seeking = false
    }

    private fun stateChanged(event: AudioServiceEvent) {
        val s = service ?: return
        val type = event.playerType
        val player = holder(type)
        // Shows pause only when the player wants to play and is ready. While buffering with
        // playWhenReady, it shows play with the loading indicator, yet the play state stays PLAY.
        val playing = event.playWhenReady && event.playBackState == ExoPlayer.STATE_READY
        player.icon.set(ContextCompat.getDrawable(context,
                if (playing) R.drawable.ic_pause_black_48dp else R.drawable.ic_play_arrow_black_48dp))
        player.loadingVisibility.set(if (event.playBackState == ExoPlayer.STATE_BUFFERING) View.VISIBLE else View.GONE)
        // Any state but idle counts as ready, buffering and ended included.
        player.ready.set(event.playBackState != ExoPlayer.STATE_IDLE)
        // Only the current source's events change the service's play state.
        if (s.sourceType == sourceType(type)) s.playState = if (event.playWhenReady) PlayState.PLAY else PlayState.PAUSE
        val controller = controller(s, sourceType(type)) ?: return
        // The first event for a type subscribes to its slow ticks; later events only refresh the
        // position once.
        if (ticking.add(type)) disposables.add(controller.getSlowTicks().subscribe { showPosition(player, controller) })
        showPosition(player, controller)
    }

    private fun showPosition(player: Player<*>, controller: PlayerController) {
        // Skipped while dragging, so a tick does not pull the thumb from under the finger.
        if (player.seeking) return
        player.progress.set(controller.getCurrentPosition().toInt())
        player.maxProgress.set(controller.getDuration().toInt())
        player.secondaryProgress.set(controller.getBufferedPosition().toInt())
        player.title.set(controller.getFormattedPosition())
        player.subtitle.set(controller.getFormattedDuration())
        player.subtitleVisibility.set(View.VISIBLE)
    }

    private fun loaded(player: Player<*>, empty: Boolean) {
        player.loadState.set(LoadState.Success)
        // The empty message shows only for an empty list; loadState leaves Loading or Error here.
        player.emptyVisibility.set(if (empty) View.VISIBLE else View.GONE)
    }

    /** The bindings re-read isRefreshing when the view model reports its property id. */
    private fun refreshed(player: Player<*>, propertyId: Int) {
        player.isRefreshing = false
        notifyPropertyChanged(propertyId)
    }

    private fun addFavorite(item: FavoriteItemNotRealm) {
        // Stored locally first, then written to the cloud, then every view is told.
        favorites.add(item)
        FirebaseDao().writeFavorite(item)
        favoritesChanged("add")
    }

    private fun removeFavorite(item: FavoriteItemNotRealm) {
        favorites.del(item)
        favoritesChanged("del")
    }

    private fun favoritesChanged(command: String) {
        // The live item carries its own favourite flag, which its icon shows.
        service?.liveMusic?.get()?.let {
            // A new object is set because ObservableField.set notifies only when the value differs
            // by reference; flagging the same instance would show nothing.
            service?.liveMusic?.set(it.copyWith(favorites.isContain(it.mId.toString())))
        }
        loaded(favorite, favorites.count() == 0)
        // The latest and ranking rows show the flags of the service's lists; ranking items are
        // copied, as a like count update does, since the shown rows' models hold them.
        service?.let { s ->
            s.latestList.forEach { it.mIsFavorite = favorites.isContain(it.mId.toString()) }
            s.rankingList = s.rankingList.map { it.copy(mIsFavorite = favorites.isContain(it.mId.toString())) }
            // Latest entries are flagged in place and the same list is pushed again, while ranking
            // is only signalled.
            latestSubject.onNext(s.latestList)
            rankingUpdatedSubject.onNext(Unit)
        }
        // Sent last, once the latest and ranking data carry the new flags.
        favoriteChangedSubject.onNext(Unit)
        commands.onNext(command)
    }

    /**
     * Copies every field except the favourite flag.
     */
    private fun OcrMusicInfo.copyWith(isFavorite: Boolean) =
            OcrMusicInfo(mId, mPostedDate, mMusicUrl, mImageUrl, mGameTitle, mMusicTitle, isFavorite, mCreator)
}
