/*
 * Wraps one ExoPlayer instance that plays a track from its downloaded copy on external storage if
 * one exists, or otherwise from a remote URL rewritten for the selected mirror. play prepares a
 * source but leaves it paused at the remembered start position. setSource prepares or reuses a
 * source, always asks for playback, and emits on sourceChanged whenever it re-prepares. Two Rx
 * intervals started in init drive the slow (500 ms) and fast (100 ms) tick streams, which emit
 * only while the player is in STATE_READY. pause, play, setSource, release and the ENDED handler
 * all share startPosition, which is how a paused track resumes where it stopped.
 */
package develop.beta1139.ocr_player.player

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import develop.beta1139.ocr_player.common.DebugLog
import develop.beta1139.ocr_player.common.getIntPref
import develop.beta1139.ocr_player.service.DownloadService
import develop.beta1139.ocr_player.service.ExoPlayerControllerEvent
import develop.beta1139.ocr_player.viewmodel.Action
import develop.beta1139.ocr_player.viewmodel.Action.ActionType
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Registers itself as a listener on its own player and forwards every state change to callback,
 * tagged with playerType so one callback can serve several controllers.
 */
class PlayerController(
        private val playerType: PlayerType,
        private val context: Context,
        private val callback: PlayerCallback) : ExoPlayer.EventListener {

    /**
     * Stays null until play or setSource first creates it, and release sets it back to null; every
     * access uses safe calls, so the getters return 0 or "00:00" when there is no player.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * The same meter is shared by the adaptive track selection and the data source factory below.
     */
    private val bandwidthMeter = DefaultBandwidthMeter()
    private val trackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
    private val trackSelector = DefaultTrackSelector(trackSelectionFactory)
    /**
     * The user agent is built with an empty application name.
     */
    private val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, ""), bandwidthMeter)
    private val extractorsFactory = DefaultExtractorsFactory()
    /**
     * Position in milliseconds that play seeks to; pause sets it, and a new path, the ENDED state
     * and release zero it.
     */
    private var startPosition: Long = 0
    /**
     * Holds the resolved path, not the argument, so the same orgPath counts as a different source
     * when it resolves differently, for example once a local copy appears or the server id
     * changes.
     */
    private var currentPath: String = ""
    /**
     * Each subject is exposed only through hide(), so callers can subscribe but cannot emit.
     */
    private val slowTickSubject = PublishSubject.create<Unit>()
    private val slowTicks = slowTickSubject.hide()
    private val fastTickSubject = PublishSubject.create<Unit>()
    private val fastTicks = fastTickSubject.hide()
    private val sourceChangedSubject = PublishSubject.create<Unit>()
    private val sourceChanged = sourceChangedSubject.hide()
    private val disposables = CompositeDisposable()
    /**
     * Read once from preferences at construction, defaulting to 0, which leaves URLs unchanged;
     * after that it changes only through setServerId.
     */
    private var serverId: Int = context.getIntPref("selected_server_id", 0)

    enum class PlayerType {
        LIVE_PLAYER,
        FAVORITE_PLAYER,
        LATEST_PLAYER,
        RANKING_PLAYER,
        POPULAR_PLAYER,
        SEARCH_PLAYER
    }

    init {
        // The timers run from construction whether or not a player exists and are observed on the
        // main thread, so the tick methods read the player on that thread.
        val slowTicksDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ tickSlow() })
        disposables.add(slowTicksDisposable)

        val fastTicksDisposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ tickFast() })
        disposables.add(fastTicksDisposable)
    }

    fun getSlowTicks(): Observable<Unit> {
        return slowTicks
    }

    fun getFastTicks(): Observable<Unit> {
        return fastTicks
    }

    fun getSourceChanged(): Observable<Unit> {
        return sourceChanged
    }

    fun setServerId(serverId: Int) {
        this.serverId = serverId
    }

    // Ticks are forwarded only while the player is ready
    private fun tickFast() {
        if (player != null) {
            if (player?.playbackState == ExoPlayer.STATE_READY) {
                fastTickSubject.onNext(Unit)
            }
        }
    }

    private fun tickSlow() {
        if (player != null) {
            if (player?.playbackState == ExoPlayer.STATE_READY) {
                slowTickSubject.onNext(Unit)
            }
        }
    }

    fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0
    }

    fun getBufferedPosition(): Long {
        return player?.bufferedPosition ?: 0
    }

    fun getDuration(): Long {
        return player?.duration ?: 0
    }

    /**
     * Example: 125000 ms gives 125 s, minutes 2 and seconds 5, so "02:05"; minutes are not wrapped
     * at 60, so 3725000 gives "62:05". A position of 0 or below returns "00:00".
     */
    fun getFormattedPosition(): String {
        if (player != null && player?.playbackState == ExoPlayer.STATE_READY) {
            if ((player?.currentPosition ?: 0L) > 0) {
                val position = player?.currentPosition ?: 0L
                val minutes = "%02d".format(position / 1000 / 60)
                val seconds = "%02d".format(position / 1000 % 60)
                return "$minutes:$seconds"
            }
        }
        return "00:00"
    }

    // Switches the default host to the mirror selected by the user
    fun resolveMirror(path: String): String {
        // Any id other than 1 or 2 returns the path unchanged; replace swaps every occurrence of
        // the default host string.
        if (serverId == 1) {
            return path.replace("http://ocrmirror.org", "http://ocr.blueblue.fr")
        } else if (serverId == 2) {
            return path.replace("http://ocrmirror.org", "http://iterations.org")
        }
        return path
    }

    fun hasPlayer(): Boolean {
        return player != null
    }

    // Idle unless a prepared player is set to play
    fun isIdle(): Boolean {
        // isPaused is true when there is no player, so isIdle is also true before the first play
        // and after release.
        return isPaused() || player?.playbackState == ExoPlayer.STATE_IDLE
    }

    /**
     * Only the last "/" segment of the URL is used as the file name, so "…/album/track.mp3" is
     * looked up as "track.mp3" in the remixes directory.
     */
    private fun isLocalFileAvailable(path: String): Boolean {
        val saveName = path.split("/").last()
        val file = File(Environment.getExternalStorageDirectory(), "${DownloadService.getRemixesDirectory()}/$saveName")
        var isAvailable = false
        // On Android M and later, a file that exists still counts as absent without the storage
        // permission, and the track then streams remotely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                isAvailable = file.exists()
            }
        } else {
            isAvailable = file.exists()
        }
        return isAvailable
    }

    private fun getLocalFilePath(path: String): String {
        val saveName = path.split("/").last()
        return File(Environment.getExternalStorageDirectory(), "${DownloadService.getRemixesDirectory()}/$saveName").absolutePath
    }

    /**
     * Prepares without starting playback. The saved startPosition is kept only when the resolved
     * path matches the previous one, which lets a paused track resume after play is called again.
     */
    fun play(orgPath: String) {
        val path = resolvePath(orgPath)
        DebugLog.log("path: $path")
        val source = ExtractorMediaSource(Uri.parse(path), dataSourceFactory, extractorsFactory, null, null)
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(context, trackSelector)
            startPosition = 0
        } else if (path != currentPath) {
            startPosition = 0
        }
        currentPath = path
        player?.prepare(source)
        player?.playWhenReady = false
        // The listener is added on every call, not only when the player is created.
        player?.addListener(this)
        player?.seekTo(startPosition)
    }

    /**
     * Every resolution posts an EventBus action telling subscribers, for this playerType, whether
     * the local copy was chosen.
     */
    private fun resolvePath(path: String): String {
        return if (isLocalFileAvailable(path)) {
            DebugLog.log("isLocal")
            EventBus.getDefault().post(Action(ActionType.EXOPLAYER_CONTROLLER_CHECKED_LOCAL_FILE,
                    ExoPlayerControllerEvent(playerType, true)))
            getLocalFilePath(path)
        } else {
            DebugLog.log("isRemote")
            EventBus.getDefault().post(Action(ActionType.EXOPLAYER_CONTROLLER_CHECKED_LOCAL_FILE,
                    ExoPlayerControllerEvent(playerType, false)))
            resolveMirror(path)
        }
    }

    /**
     * With an existing player and the same resolved path, a true keepPosition keeps the current
     * source and position and emits no source change. A false keepPosition re-prepares from 0. Every
     * branch ends with playback requested.
     */
    fun setSource(orgPath: String, keepPosition: Boolean, reset: Boolean = false) {
        val path = resolvePath(orgPath)
        DebugLog.log("path: $path")
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(context, trackSelector)
            val source = ExtractorMediaSource(Uri.parse(path), dataSourceFactory, extractorsFactory, null, null)
            currentPath = path
            player?.prepare(source)
            startPosition = 0
            player?.seekTo(startPosition)
            // Subscribers to sourceChanged learn that a fresh source was prepared; the
            // keep-position branch skips this emission.
            sourceChangedSubject.onNext(Unit)
        } else if (path == currentPath) {
            if (!keepPosition) {
                val source = ExtractorMediaSource(Uri.parse(path), dataSourceFactory, extractorsFactory, null, null)
                player?.prepare(source)
                startPosition = 0
                player?.seekTo(startPosition)
                sourceChangedSubject.onNext(Unit)
            }
        } else {
            currentPath = path
            val source = ExtractorMediaSource(Uri.parse(path), dataSourceFactory, extractorsFactory, null, null)
            player?.prepare(source)
            startPosition = 0
            player?.seekTo(startPosition)
            sourceChangedSubject.onNext(Unit)
        }
        // reset forces a seek to 0 even when keepPosition kept the current source.
        if (reset) {
            startPosition = 0
            player?.seekTo(startPosition)
        }
        player?.playWhenReady = true
        player?.addListener(this)
    }

    /**
     * progress is taken as milliseconds, matching the values getCurrentPosition and getDuration
     * report.
     */
    fun seekTo(progress: Int) {
        DebugLog.log("progress: $progress")
        player?.seekTo(progress.toLong())
    }

    /**
     * Same formatting as getFormattedPosition, but for duration; for example, 61000 ms gives
     * "01:01".
     */
    fun getFormattedDuration(): String {
        if (player != null && player?.playbackState == ExoPlayer.STATE_READY) {
            if ((player?.duration ?: 0L) > 0) {
                val duration = player?.duration ?: 0L
                val minutes = "%02d".format(duration / 1000 / 60)
                val seconds = "%02d".format(duration / 1000 % 60)
                return "$minutes:$seconds"
            }
        }
        return "00:00"
    }

    /**
     * Saving the position here is what lets a later play of the same resolved path seek back to
     * it.
     */
    fun pause() {
        player?.playWhenReady = false
        startPosition = player?.currentPosition ?: 0
    }

    /**
     * A later play or setSource can create a new player, but the tick timers stay disposed, so
     * slow and fast ticks never emit again from this instance.
     */
    fun release() {
        player?.release()
        player = null
        startPosition = 0

        if (!disposables.isDisposed)
            disposables.dispose()
    }

    /**
     * This reflects only playWhenReady, so a player that is buffering or has ended still counts as
     * not paused when playback is requested.
     */
    fun isPaused(): Boolean {
        var paused = true
        if (player != null) {
            if (player!!.playWhenReady) {
                paused = false
            }
        }
        return paused
    }

    companion object {
        /**
         * Uses the same formula without the STATE_READY check, so the caller must supply a
         * meaningful position in milliseconds.
         */
        fun formatTime(position: Long): String {
            val minutes = "%02d".format(position / 1000 / 60)
            val seconds = "%02d".format(position / 1000 % 60)
            return "$minutes:$seconds"
        }
    }

    interface PlayerCallback {
        fun onStateChanged(playWhenReady: Boolean, playerType: PlayerType, playbackState: Int)
    }

    /**
     * Resetting on ENDED makes the next play of the same track start from the beginning, not from
     * the last paused position.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            ExoPlayer.STATE_ENDED -> startPosition = 0
        }
        callback.onStateChanged(playWhenReady, playerType, playbackState)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

    /**
     * Errors are only logged and are not passed to callback.
     */
    override fun onPlayerError(error: ExoPlaybackException?) {
        DebugLog.log("error: $error")
    }

    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onPositionDiscontinuity() {}
    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {}
}
