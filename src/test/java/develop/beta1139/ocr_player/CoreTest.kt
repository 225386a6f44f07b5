/*
 * Drives the app's core flows through the action creator and MainActivity callbacks, then checks
 * the service's lists, players and notification and the store's load states. Each test first calls
 * startLoaded. It starts MainActivity with AudioService bound and waits until the latest list, the
 * ranking list and a live remix have arrived from the remix server that Host starts. Network
 * answers arrive on other threads, so checks that depend on them go through waitFor, while
 * playback progress and repeat timing are advanced on the main looper with idle. The track handed
 * to a player is read back from the ExoPlayerStub log tag.
 */
package develop.beta1139.ocr_player

import android.Manifest
import android.content.Intent
import android.os.Environment
import develop.beta1139.ocr_player.common.putIntPref
import develop.beta1139.ocr_player.service.AudioService
import develop.beta1139.ocr_player.service.AudioService.PlayState
import develop.beta1139.ocr_player.storage.FavoriteItemNotRealm
import develop.beta1139.ocr_player.storage.FirebaseDao
import develop.beta1139.ocr_player.view.activity.MainActivity
import develop.beta1139.ocr_player.viewmodel.Action
import develop.beta1139.ocr_player.viewmodel.Action.ActionType
import develop.beta1139.ocr_player.viewmodel.PlayerViewModel.LoadState
import develop.beta1139.ocr_radio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The store, the service and its players, driven as the UI drives them: through PlayerPresenter. */
@RunWith(RobolectricTestRunner::class)
class CoreTest : Host() {
    /**
     * Sends an action the way the UI does; actions that carry no payload get the default empty
     * string.
     */
    private fun act(key: ActionType, value: Any = "") = app.mActionCreator.handleAction(key, value)
    private val store get() = app.mStore
    /**
     * Strips the "prepare " prefix from the newest ExoPlayerStub log message, giving the source
     * last handed to a player, or null if that tag has logged nothing yet.
     */
    private fun lastPrepared() = ShadowLog.getLogsForTag("ExoPlayerStub").lastOrNull()?.msg?.removePrefix("prepare ")
    /**
     * Fixture favourite with id "2". aDownloadedFileIsPlayedInsteadOfTheStream writes a local file
     * named after the last segment of this URL, and the repeat and notification tests start
     * playback from it.
     */
    private val favorite = FavoriteItemNotRealm("2", "Echoes of Vael", "Broken Voyage", "",
            "http://ocrmirror.org/files/music/remixes/OCR00002_Echoes_of_Vael_Broken_Voyage.mp3", "Lana Ortiz")

    private lateinit var main: MainActivity

    private fun startLoaded() {
        main = startMain().get()
        // All three conditions are needed because the latest, ranking and live fetches finish
        // independently.
        waitFor("the lists") { service.latestList.isNotEmpty() && service.rankingList.isNotEmpty() && service.liveMusic.get() != null }
    }

    @Test
    fun fetchesGiveTheLatestTheRankingAndARandomRemix() {
        startLoaded()
        // Expects ten latest entries and a ranking whose like counts are all positive and in
        // descending order. Each ranking entry's favourite flag must agree with the store's
        // favourites.
        assertEquals(10, service.latestList.size)
        assertEquals(LoadState.Success, store.latest.loadState.get())
        assertTrue(service.rankingList.all { it.mLikeCount > 0 })
        assertEquals(service.rankingList.sortedByDescending { it.mLikeCount }.map { it.mLikeCount }, service.rankingList.map { it.mLikeCount })
        assertTrue(service.rankingList.all { it.mIsFavorite == store.favorites.isContain(it.mId.toString()) })
        // The wait is on the id because the earlier random remix is still shown until the fetch by
        // id answers.
        act(ActionType.FETCH_LIVE_INFO_BY_ID, "4")
        waitFor("remix 4") { service.liveMusic.get()?.mId == 4 }
        assertEquals("Rain & Ember", service.liveMusic.get()!!.mMusicTitle)
    }

    @Test
    fun liveFetchFailsAfterTenTriesAndRetryFetchesAgain() {
        startLoaded()
        // With the latest id preference at 0, the live fetch has no valid remix to draw and must
        // end in LoadState.Error.
        app.putIntPref("latest_music_id_key", 0)
        act(ActionType.FETCH_LIVE_INFO)
        waitFor("the error") { store.live.loadState.get() == LoadState.Error }
        // A retry draws a random id again, which may be the unknown id 0: then it fails at once.
        app.putIntPref("latest_music_id_key", 40)
        // Collects only the two possible outcomes of a retry, failure or fetch-and-play, so each
        // click can be matched to the answer it produced.
        val answers = mutableListOf<Action.ActionKey>()
        app.mDispatcher.observeActions().map { it.mKey }
                .filter { it == ActionType.LIVE_LOAD_ERROR || it == ActionType.FETCH_LIVE_INFO_AND_PLAY }.subscribe { answers.add(it) }
        // Retries until one succeeds, capped at five answers so repeated failures cannot loop for
        // ever. For example, answers ERROR then PLAY stop after the second click, and the last
        // answer must be the play action.
        do {
            val asked = answers.size
            main.onClickRetry()
            waitFor("an answer") { answers.size > asked }
        } while (answers.last() == ActionType.LIVE_LOAD_ERROR && answers.size < 5)
        assertEquals(ActionType.FETCH_LIVE_INFO_AND_PLAY, answers.last())
        assertEquals(LoadState.Success, store.live.loadState.get())
    }

    @Test
    fun liveFetchAndPlayPlaysTheRemixAndStopPauses() {
        startLoaded()
        act(ActionType.FETCH_LIVE_INFO_AND_PLAY)
        // Waits until the player was prepared with the current live URL, then advances the clock
        // 1.5 s so the store's playback progress becomes positive.
        waitFor("a new remix") { lastPrepared() == service.liveMusic.get()!!.mMusicUrl }
        idle(1500)
        assertEquals(AudioService.SourceType.LIVE, service.sourceType)
        assertEquals(PlayState.PLAY, service.playState)
        assertTrue(store.live.progress.get() > 0)
        // The foreground notification's title is expected to be the live remix's game title.
        assertEquals(service.liveMusic.get()!!.mGameTitle, shadowOf(service).lastForegroundNotification
                .extras.getString("android.title"))
        act(ActionType.STOP_LIVE)
        assertEquals(PlayState.PAUSE, service.playState)
        assertTrue(service.mLivePlayer.isPaused())
    }

    @Test
    fun repeatOneReplaysAndRepeatAllPicksAnother() {
        // Sets the stubbed track length to 10 s, so each idle of 10.5 s runs past one track end;
        // the finally block clears it so later tests get the default length.
        System.setProperty("exoplayer.stub.duration", "10000")
        try {
            startLoaded()
            act(ActionType.PLAY_FAV_FROM_LIST_ITEM, favorite)
            act(ActionType.SELECT_REPEAT_ONE_FAV)
            // After one track end under repeat-one, the same favourite must restart near position
            // 0 and still be playing.
            idle(10500)
            assertEquals(favorite, service.favoriteItem.get())
            assertTrue(service.mFavPlayer.getCurrentPosition() < 1000 && !service.mFavPlayer.isPaused())
            // Under repeat-all the next track end moves to a different favourite, and that item's
            // URL is the one last prepared.
            act(ActionType.SELECT_REPEAT_FAV)
            idle(10500)
            assertNotEquals(favorite, service.favoriteItem.get())
            assertEquals(service.favoriteItem.get()!!.mMusicUrl, lastPrepared())
        } finally {
            System.clearProperty("exoplayer.stub.duration")
        }
    }

    @Test
    fun notificationNextSkipsAndPausePausesAll() {
        // a notification's pause may be the first start of a new service
        Robolectric.buildService(AudioService::class.java).create().get()
                .onStartCommand(Intent(app, AudioService::class.java).putExtra("command", "pause"), 0, 1)
        startLoaded()
        act(ActionType.PLAY_FAV_FROM_LIST_ITEM, favorite)
        idle()
        // Commands are delivered straight to onStartCommand with rising start ids. "next" must
        // move to another favourite and keep playing, and after the looper runs the notification
        // shows the new item.
        service.onStartCommand(Intent(app, AudioService::class.java).putExtra("command", "next"), 0, 2)
        assertNotEquals(favorite, service.favoriteItem.get())
        assertEquals(PlayState.PLAY, service.playState)
        idle()
        assertEquals(service.favoriteItem.get()!!.mGameTitle, shadowOf(service).lastForegroundNotification.extras.getString("android.title"))
        service.onStartCommand(Intent(app, AudioService::class.java).putExtra("command", "pause"), 0, 3)
        assertEquals(PlayState.PAUSE, service.playState)
        // The pause command must leave every player idle, not only the favourite player.
        assertTrue(service.allPlayersIdle())
    }

    @Test
    fun aDownloadedFileIsPlayedInsteadOfTheStream() {
        // With storage permission granted and a file under OCR_Player/remixes named after the
        // fixture URL's last segment, playing that item must prepare the local path instead of the
        // URL.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val file = File(Environment.getExternalStorageDirectory(), "OCR_Player/remixes/OCR00002_Echoes_of_Vael_Broken_Voyage.mp3")
        file.parentFile.mkdirs()
        file.writeText("mp3")
        startLoaded()
        act(ActionType.PLAY_LATEST_FROM_LIST_ITEM, favorite)
        // Checked before idling, so the local source must be chosen synchronously inside
        // handleAction.
        assertEquals(file.absolutePath, lastPrepared())
        idle()
        assertTrue(store.latest.local.get())
    }

    @Test
    fun favouritesAreAddedRemovedAndLimited() {
        startLoaded()
        // Empties the Firebase favourite data before the additions below.
        FirebaseDao.mDatabase.removeValue()
        // New id and URL, so the item is not already among the favourites.
        val item = favorite.copy(mId = "30", mMusicUrl = "http://ocrmirror.org/files/music/remixes/thirty.mp3")
        act(ActionType.ADD_FAVORITE_ITEM, item)
        assertTrue(store.favorites.isContain(item))
        idle()
        assertEquals(app.getString(R.string.added), ShadowToast.getTextOfLatestToast())
        act(ActionType.REMOVE_FAVORITE_ICON_CLICK, item)
        assertFalse(store.favorites.isContain(item))
        // Fills the favourites up to MainActivity.LIMITS with distinct ids and URLs. For example,
        // with 5 stored and a limit of 10 it adds ids 5 to 9. One more add must then be refused,
        // and the refusal toast shown.
        store.favorites.addAll((store.favorites.count() until MainActivity.LIMITS).map { item.copy(mId = "$it", mMusicUrl = "u$it") })
        act(ActionType.ADD_FAVORITE_ITEM, item)
        assertFalse(store.favorites.isContain(item))
        assertEquals(app.getString(R.string.can_not_add_more_favorite_music), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLikeCountUpdateReordersTheRanking() {
        startLoaded()
        val last = service.rankingList.last()
        // Gives the last-ranked entry 999 likes; the ranking must be re-sorted within
        // handleAction, putting that entry first with no looper run.
        act(ActionType.UPDATE_LIKE_COUNT, Pair(last.mId, 999))
        assertEquals(last.mId, service.rankingList.first().mId)
        assertEquals(999, service.rankingList.first().mLikeCount)
    }
}
