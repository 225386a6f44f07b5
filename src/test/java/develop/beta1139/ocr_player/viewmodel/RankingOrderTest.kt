/*
 * Checks the ranking comparator chain: LikeCountDescComparator puts higher counts first, and the
 * wrappers break ties by game title and then by music title. The 9-like item comes first, then the
 * three with 3 likes, game A before B and, within A, b before y, giving ids 4, 3, 2, 1.
 */
package develop.beta1139.ocr_player.viewmodel

import develop.beta1139.ocr_player.storage.OcrMusicInfoWithLikeCount
import org.junit.Assert.assertEquals
import org.junit.Test

class RankingOrderTest {
    @Test
    fun likesDescendingThenGameThenMusicTitle() {
        val order = MusicTitleThenComparator(GameTitleThenComparator(LikeCountDescComparator<OcrMusicInfoWithLikeCount>()))
        val list = listOf(
                OcrMusicInfoWithLikeCount(mId = 1, mGameTitle = "B", mMusicTitle = "x", mLikeCount = 3),
                OcrMusicInfoWithLikeCount(mId = 2, mGameTitle = "A", mMusicTitle = "y", mLikeCount = 3),
                OcrMusicInfoWithLikeCount(mId = 3, mGameTitle = "A", mMusicTitle = "b", mLikeCount = 3),
                OcrMusicInfoWithLikeCount(mId = 4, mGameTitle = "Z", mMusicTitle = "z", mLikeCount = 9))
        assertEquals(listOf(4, 3, 2, 1), list.sortedWith(order).map { it.mId })
    }
}
