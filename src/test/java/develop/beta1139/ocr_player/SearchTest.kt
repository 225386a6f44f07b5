/*
 * Drives the search screen end to end in Robolectric. openSearch starts the main activity, clicks
 * its search button and builds the activity that click asked for, keeping that screen's data
 * binding in search. type enters a word and waits either for the result list's adapter to be
 * replaced or, when no result is expected, for the store's empty flag. rows reads the bindings of
 * the list children currently laid out. Each test must call openSearch first, because both helpers
 * read search.
 */
package develop.beta1139.ocr_player

import android.databinding.DataBindingUtil
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.TextView
import develop.beta1139.ocr_player.databinding.ActivitySearchBinding
import develop.beta1139.ocr_player.databinding.SearchListItemBinding
import develop.beta1139.ocr_player.service.AudioService.SourceType
import develop.beta1139.ocr_player.view.activity.SearchActivity
import develop.beta1139.ocr_player.view.highlight
import develop.beta1139.ocr_player.viewmodel.Action.ActionType
import develop.beta1139.ocr_radio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The search screen, opened from MainActivity's toolbar, against the remix server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class SearchTest : Host() {
    /**
     * Set only by openSearch; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var search: ActivitySearchBinding

    private fun openSearch() {
        val main = startMain().get()
        main.findViewById<View>(R.id.search_button).performClick()
        // nextStartedActivity is the intent the click recorded; Robolectric does not launch it, so
        // the SearchActivity is built from it here and taken through setup to the resumed state.
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The binding sits on the first child of the content frame, the root the activity's layout
        // inflated; the !! fails the test if that view has no binding.
        search = DataBindingUtil.getBinding(activity.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })!!
    }

    /** Each word that finds something gets a new list controller, and so a new adapter. */
    private fun type(word: String, nothing: Boolean = false) {
        // Kept so that the wait below can tell a fresh adapter from this one by identity.
        val adapter = search.resultList.adapter
        search.searchField.setText(word)
        // An empty result brings no new adapter, so that case waits on emptyList instead; a word
        // that matches nothing needs nothing = true, or this wait never sees a change.
        waitFor("results for $word") { if (nothing) app.mStore.emptyList.get() else search.resultList.adapter !== adapter }
        idle(100)
    }

    /**
     * Only attached children are read, so this is the laid-out part of the list, not the whole
     * adapter; mapNotNull drops any child without a SearchListItemBinding.
     */
    private fun rows() = (0 until search.resultList.childCount)
            .mapNotNull { DataBindingUtil.getBinding<SearchListItemBinding>(search.resultList.getChildAt(it)) }

    @Test
    fun aTypedWordShowsTheMatchesHighlightedAndPagesToTheEnd() {
        openSearch()
        // Before any search the ad container is visible and shows the text Ad.
        assertEquals(View.VISIBLE, search.adViewContainer.visibility)
        assertEquals("Ad", search.adView.text)
        type("rain")
        // With the word rain, a title containing Rain carries exactly one background span over
        // those four letters, so the match ignores case.
        val title = rows().first { it.musicTitleView.text.contains("Rain") }.musicTitleView.text as Spanned
        val span = title.getSpans(0, title.length, BackgroundColorSpan::class.java).single()
        assertEquals("Rain", title.subSequence(title.getSpanStart(span), title.getSpanEnd(span)).toString())
        // highlight is applied straight to a plain TextView to check a word with a bracket: (live
        // in Rain (Live) gives one span over (Live, characters 5 to 10, so the bracket is matched
        // as a plain character.
        val words = TextView(app).apply { text = "Rain (Live)"; highlight("(live") }.text as Spanned
        val bracket = words.getSpans(0, words.length, BackgroundColorSpan::class.java).single()
        assertEquals("(Live", words.subSequence(words.getSpanStart(bracket), words.getSpanEnd(bracket)).toString())
        type("e")
        // Each pass scrolls 50 pixels and waits for the count to change, so a page that never
        // arrives stops the test in waitFor instead of looping; the assertion after the loop
        // checks that loading stops at exactly 37.
        while (search.resultList.adapter.itemCount < 37) {
            val count = search.resultList.adapter.itemCount
            search.resultList.scrollBy(0, 50)
            waitFor("the next page") { search.resultList.adapter.itemCount != count }
        }
        assertEquals(37, search.resultList.adapter.itemCount)
        // A word with no match hides the list rather than showing it empty.
        type("no such remix", nothing = true)
        assertTrue(app.mStore.emptyList.get())
        assertEquals(View.GONE, search.resultList.visibility)
    }

    @Test
    fun playingAnItemStopsTheOtherSourceAndLikesOncePerCooldown() {
        openSearch()
        // The live source is started first so the test can check that playing a search row pauses
        // it.
        app.mActionCreator.handleAction(ActionType.FETCH_LIVE_INFO_AND_PLAY, "")
        waitFor("the radio") { service.sourceType == SourceType.LIVE }
        type("rain")
        val row = rows()[0]
        row.playButton.performClick()
        assertEquals(SourceType.SEARCH, service.sourceType)
        // After the click the source is SEARCH, the live player is paused while the search player
        // is not, and searchItem holds the clicked row's title.
        assertTrue(service.mLivePlayer.isPaused() && !service.mSearchPlayer.isPaused())
        assertEquals(row.musicTitleView.text.toString(), service.searchItem.get()!!.mMusicTitle)
        row.likeButton.performClick()
        // The first like answers with a toast ending in likes; a second click at once shows the
        // please_wait string formatted with 5.
        waitFor("the like") { ShadowToast.getTextOfLatestToast()?.endsWith(" likes") == true }
        row.likeButton.performClick()
        assertEquals(app.getString(R.string.please_wait, 5), ShadowToast.getTextOfLatestToast())
    }
}
