/*
 * Exercises each of MainActivity's five pager pages as a user would and reads the outcome from
 * service and app.mStore. open starts the activity, waits for the service's lists and swipes away
 * and back before handing out the page's data binding; rows reads the bindings of a RecyclerView's
 * attached children. likeThenLeave checks that a like answered after the activity is destroyed
 * reports no RxJava error. Every test starts with open, which also sets main and screen for the
 * later steps.
 */
package develop.beta1139.ocr_player

import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import develop.beta1139.ocr_player.databinding.FavoriteListItemBinding
import develop.beta1139.ocr_player.databinding.FragmentFavoriteBinding
import develop.beta1139.ocr_player.databinding.FragmentLatestBinding
import develop.beta1139.ocr_player.databinding.FragmentLiveBinding
import develop.beta1139.ocr_player.databinding.FragmentPopularBinding
import develop.beta1139.ocr_player.databinding.FragmentRankingBinding
import develop.beta1139.ocr_player.databinding.LatestListItemBinding
import develop.beta1139.ocr_player.databinding.PopularListItemBinding
import develop.beta1139.ocr_player.databinding.RankingListItemBinding
import develop.beta1139.ocr_player.service.AudioService.PlayState
import develop.beta1139.ocr_player.service.AudioService.SourceType
import develop.beta1139.ocr_player.storage.FavoriteItemNotRealm
import develop.beta1139.ocr_player.storage.FirebaseDao
import develop.beta1139.ocr_player.view.activity.MainActivity
import develop.beta1139.ocr_player.view.custom.CircularTextView
import develop.beta1139.ocr_radio.R
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Each tab through MainActivity, as a user taps it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class TabsTest : Host() {
    private lateinit var main: MainActivity
    /**
     * Kept so likeThenLeave can destroy the activity and the favourite test can recreate it.
     */
    private lateinit var screen: ActivityController<MainActivity>

    /** Shows the tab, swipes away until the pager drops its view and back, so the tab works on a view made again. */
    private fun open(tab: Int): ViewDataBinding {
        screen = startMain()
        main = screen.get()
        waitFor("the lists") { service.latestList.isNotEmpty() && service.rankingList.isNotEmpty() && service.liveMusic.get() != null }
        // The detour page is always two or more positions away (tabs 0 and 1 go to 4, tabs 2 to 4
        // go to 0), which lets the pager drop the tab's view before coming back to it.
        for (page in listOf(tab, if (tab < 2) 4 else 0, tab)) {
            // Without smooth scrolling the page changes at once, so a short idle is enough after
            // each move.
            main.findViewById<ViewPager>(R.id.pager).setCurrentItem(page, false)
            idle(100)
        }
        // Same android:switcher tag FragmentPagerAdapter gives each page; the view read here is
        // the one made on the way back.
        val fragment = main.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:$tab")!!
        return DataBindingUtil.getBinding(fragment.view!!)!!
    }

    private fun <T : ViewDataBinding> rows(list: RecyclerView): List<T> {
        idle(100)
        // Every child must carry a binding of type T, or the !! fails the test; only laid-out
        // children are returned.
        return (0 until list.childCount).map { DataBindingUtil.getBinding<T>(list.getChildAt(it))!! }
    }

    /** A like whose answer comes after the screen is gone ends with the screen. */
    private fun likeThenLeave(like: View) {
        // The cooldown is cleared first so the click really sends a like instead of showing the
        // wait toast.
        endLikeCooldown()
        val errors = mutableListOf<Throwable>()
        // RxJava hands errors it cannot deliver, such as one arriving after disposal, to this
        // handler, so collecting them shows whether the late answer hit a screen that is gone.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        like.performClick()
        screen.destroy()
        // A real sleep lets the answer come back off the main thread; idle then runs what was
        // posted to the looper.
        Thread.sleep(500)
        idle()
        // Reset before the assertion so a failure does not leave the handler set for later tests.
        RxJavaPlugins.reset()
        assertEquals(listOf<Throwable>(), errors)
    }

    /**
     * Drawables from the same resource share a ConstantState, so this checks which picture the
     * view shows without comparing pixels.
     */
    private fun shows(picture: Int, view: ImageView) =
            assertEquals(ContextCompat.getDrawable(app, picture)!!.constantState, view.drawable.constantState)

    @Test
    fun allPlaysARandomRemixAndSkipsToAnother() {
        // Page 2 is the live page; its title shows the service's current live remix.
        val tab = open(2) as FragmentLiveBinding
        val first = service.liveMusic.get()!!
        assertEquals(first.mMusicTitle, tab.infoTitle.text)
        tab.iconImage.performClick()
        assertEquals(SourceType.LIVE, service.sourceType)
        assertEquals(PlayState.PLAY, service.playState)
        do {
            // a random remix, which may be the same one again
            val shown = service.liveMusic.get()
            tab.skipNextButton.performClick()
            // Waits by identity because a skip may bring the same remix again; the loop ends only
            // once the id differs from the first.
            waitFor("a remix") { service.liveMusic.get() !== shown }
        } while (service.liveMusic.get()!!.mId == first.mId)
        idle(100)
        assertEquals(service.liveMusic.get()!!.mMusicTitle, tab.infoTitle.text)
        // The listener is driven by hand in the order a drag fires it, and the check allows the
        // position up to 1000 past 60000 for playback after the seek.
        val seek = shadowOf(tab.seekBar).onSeekBarChangeListener
        seek.onStartTrackingTouch(tab.seekBar)
        seek.onProgressChanged(tab.seekBar, 60000, true)
        seek.onStopTrackingTouch(tab.seekBar)
        assertTrue(service.mLivePlayer.getCurrentPosition() in 60000..61000)
        tab.favoriteToggle.performClick()
        // Toggling marks the playing remix as favourite and stores it under its id as a string.
        assertTrue(service.liveMusic.get()!!.mIsFavorite && app.mStore.favorites.isContain(service.liveMusic.get()!!.mId.toString()))
    }

    @Test
    fun favoriteListsTheSeedsAndPlaysOne() {
        val tab = open(0) as FragmentFavoriteBinding
        // Before anything plays, the page's thumbnail shows the play arrow.
        shows(R.drawable.ic_play_arrow_black_48dp, tab.thumbnailView)
        val rows = rows<FavoriteListItemBinding>(tab.recyclerView)
        assertEquals(listOf("Electric Bloom", "Broken Voyage", "Rain & Ember", "Broken Pulse", "Electric Rain"),
                rows.map { it.musicTitleText.text.toString() })
        // Tapping the thumbnail opens a dialog, while tapping the row plays that item as the
        // favourite source.
        rows[0].thumbnailImage.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        rows[1].itemLayout.performClick()
        assertEquals("Broken Voyage", service.favoriteItem.get()!!.mMusicTitle)
        assertEquals(SourceType.FAVORITE, service.sourceType)
        // Removing asks first; only the positive button deletes, leaving 4 rows.
        rows[0].removeButton.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(4, rows<FavoriteListItemBinding>(tab.recyclerView).size)
        rows<FavoriteListItemBinding>(tab.recyclerView)[0].removeButton.performClick()
        idle()
        // a rotation, with the dialog open; as on a device, unbinding calls no onServiceDisconnected
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        // The second remove dialog must survive recreate and still delete once confirmed, so two
        // removals leave the store at 3.
        screen.recreate()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(3, app.mStore.favorites.count())
    }

    @Test
    fun latestShowsTheServersListAndPlaysAnItem() {
        val tab = open(1) as FragmentLatestBinding
        val rows = rows<LatestListItemBinding>(tab.recyclerView)
        // The page lists the service's latestList titles in the same order.
        assertEquals(service.latestList.map { it.mMusicTitle }, rows.map { it.musicTitleView.text.toString() })
        rows[2].root.performClick()
        // Clicking the third row makes that entry latestItem, compared by URL.
        assertEquals(service.latestList[2].mMusicUrl, service.latestItem.get()!!.mMusicUrl)
        assertEquals(SourceType.LATEST, service.sourceType)
    }

    @Test
    fun rankingShowsSharedRanksOnTiesAndPlaysAnItem() {
        val tab = open(4) as FragmentRankingBinding
        val rows = rows<RankingListItemBinding>(tab.rankingList)
        val likes = service.rankingList.map { it.mLikeCount }
        // Dense rank: entry i's rank is the number of distinct like counts among the first i+1
        // entries, so likes 9, 7, 7, 4 give ranks 1, 2, 2, 3.
        val expected = likes.indices.map { i -> likes.take(i + 1).distinct().size.toString() }
        // Makes sure the server data has a tie; without one the next check says nothing about
        // shared ranks.
        assertTrue(expected.distinct().size < expected.size)
        // Each row holds exactly one CircularTextView, which carries the rank.
        assertEquals(expected, rows.map { views(it.root).filterIsInstance<CircularTextView>().single().text.toString() })
        rows[0].favoriteButton.performClick()
        // The icon is checked on a fresh read of the list rather than on the old row binding.
        shows(R.drawable.ic_favorite_black_24dp, rows<RankingListItemBinding>(tab.rankingList)[0].favoriteButton)
        rows[0].root.performClick()
        assertEquals(service.rankingList[0], service.rankingItem.get())
        assertEquals(SourceType.RANKING, service.sourceType)
        likeThenLeave(rows[0].moreButton)
    }

    @Test
    fun popularCountsTheCloudFavouritesPerRemixAndRefreshes() {
        // The cloud favourites are cleared so that only the writes below count.
        FirebaseDao.mDatabase.removeValue()
        val a = FavoriteItemNotRealm("11", "Game A", "Song A", "", "http://ocrmirror.org/a.mp3", "x")
        val b = a.copy(mId = "12", mMusicTitle = "Song B", mMusicUrl = "http://ocrmirror.org/b.mp3")
        // b and a are written once each, and with this tie the page shows Song B before Song A.
        listOf(b, a).forEach { FirebaseDao().writeFavorite(it) }
        val tab = open(3) as FragmentPopularBinding
        assertEquals(listOf("Song B", "Song A"), rows<PopularListItemBinding>(tab.recyclerView).map { it.musicTitleView.text.toString() })
        val c = a.copy(mId = "13", mMusicTitle = "Song C", mMusicUrl = "http://ocrmirror.org/c.mp3")
        // a now has three writes and b and c one each, so after the refresh A leads and the tied B
        // comes before C.
        listOf(a, c, a).forEach { FirebaseDao().writeFavorite(it) }
        // Calls the binding's refresh callback directly, as a pull on the list would.
        tab._internalCallbackOnRefresh(1)
        assertEquals(listOf("Song A", "Song B", "Song C"), rows<PopularListItemBinding>(tab.recyclerView).map { it.musicTitleView.text.toString() })
        // Skip-next on this page plays one of the listed songs through the popular player.
        tab.skipNextButton.performClick()
        assertEquals(SourceType.POPULAR, service.sourceType)
        assertTrue(service.popularItem.get()!!.mMusicTitle.startsWith("Song") && !service.mPopularPlayer.isPaused())
        likeThenLeave(rows<PopularListItemBinding>(tab.recyclerView)[0].moreButton)
    }

    @Test
    fun aRowTogglesTheFavouriteAndLikesOncePerCooldown() {
        val tab = open(1) as FragmentLatestBinding
        val row = rows<LatestListItemBinding>(tab.recyclerView)[0]
        // Two clicks add and then remove the row's remix from the store, and the icon follows each
        // time.
        row.favoriteButton.performClick()
        assertTrue(app.mStore.favorites.isContain(service.latestList[0].mId.toString()))
        shows(R.drawable.ic_favorite_black_24dp, rows<LatestListItemBinding>(tab.recyclerView)[0].favoriteButton)
        row.favoriteButton.performClick()
        assertFalse(app.mStore.favorites.isContain(service.latestList[0].mId.toString()))
        shows(R.drawable.ic_favorite_border_black_24dp, rows<LatestListItemBinding>(tab.recyclerView)[0].favoriteButton)
        // The more button sends the like on these rows; the second click falls inside the
        // cooldown.
        row.moreButton.performClick()
        waitFor("the like") { ShadowToast.getTextOfLatestToast()?.endsWith(" likes") == true }
        row.moreButton.performClick()
        assertEquals(app.getString(R.string.please_wait, 5), ShadowToast.getTextOfLatestToast())
        // The cooldown is cleared inside likeThenLeave, so this third like is really sent and
        // answers after the screen is destroyed.
        likeThenLeave(row.moreButton)
    }

    /**
     * Unlike rows, this collects the view itself and its whole subtree, shown or not.
     */
    private fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
