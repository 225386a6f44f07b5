/*
 * Calls the app's four API clients directly against the server that Host starts and checks the
 * shape of its answers. Latest and ranking pages carry a pageEnd flag, a remix is fetched by id, a
 * like answers the new count, and search is paged until the flag is set. blockingGet and
 * blockingFirst turn each Single or Observable into a plain value on the test thread.
 */
package develop.beta1139.ocr_player.network

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import develop.beta1139.ocr_player.Host
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's API classes against the remix server replacement (Retrofit needs Android's classes). */
@RunWith(RobolectricTestRunner::class)
class RemixApiTest : Host() {
    @Test
    fun latestPagesEndWithTheFlag() {
        val first = LatestAPI().getLatest(1).blockingGet()
        // Page 1 holds ten items and does not end the list, while page 4 does.
        assertEquals(10, first.ocrInfo.size)
        assertEquals("2017-10-28", first.ocrInfo[0].mPostedDate)
        assertFalse(first.pageEnd[0].mIsEnd)
        val last = LatestAPI().getLatest(4).blockingGet()
        assertTrue(last.pageEnd[0].mIsEnd)
    }

    @Test
    fun rankingIsOrderedByLikesAndPagesEndWithTheFlag() {
        val first = RankingAPI().getRanking(1).blockingGet()
        // toInt turns each like count into a number so the descending check compares values.
        val likes = first.ocrInfo.map { it.mLikeCount.toInt() }
        assertEquals(likes.sortedDescending(), likes)
        assertFalse(first.pageEnd[0].mIsEnd)
        assertTrue(RankingAPI().getRanking(4).blockingGet().pageEnd[0].mIsEnd)
    }

    @Test
    fun remixByIdAndLikeAnswersTheNewCount() {
        val remix = RemixAPI().getRemix(4).blockingFirst()
        // The title comes back with its ampersand still HTML-encoded, and the music URL points at
        // the local server.
        assertEquals("Rain &amp; Ember", remix.mMusicTitle)
        assertTrue(remix.mMusicUrl.startsWith(server.baseUrl()))
        val before = RankingAPI().getRanking(1).blockingGet().ocrInfo.first().let { it.mId to it.mLikeCount.toInt() }
        // Liking the top-ranked remix answers its earlier count plus one.
        assertEquals(before.second + 1, LikeAPI().postLike(before.first).blockingFirst())
    }

    @Test
    fun searchPagesUntilTheEnd() {
        var page = 1
        val titles = mutableListOf<String>()
        do {
            // page++ asks for page 1 first, then 2 and on until pageEnd stops the loop; RAIN still
            // matches rain, since every title is checked ignoring case.
            val result = SearchAPI().search("RAIN", page++).blockingFirst()
            titles += result.ocrInfo.map { it.mMusicTitle + it.mGameTitle }
        } while (!result.pageEnd[0].mIsEnd)
        assertTrue(titles.isNotEmpty())
        assertTrue(titles.all { it.contains("rain", ignoreCase = true) })
    }

    /**
     * An unknown id errors the stream, which blockingFirst rethrows as a RuntimeException.
     */
    @Test(expected = RuntimeException::class)
    fun anUnknownIdFailsTheStream() {
        RemixAPI().getRemix(999).blockingFirst()
    }
}
