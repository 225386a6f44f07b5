/*
 * Wraps another comparator and breaks its ties by mGameTitle. Values that tie must be
 * OcrMusicInfoWithLikeCount, or the cast throws.
 */
package develop.beta1139.ocr_player.viewmodel

import develop.beta1139.ocr_player.storage.OcrMusicInfoWithLikeCount

class GameTitleThenComparator<T>(
        private val comparator: Comparator<T>) : Comparator<T>
{
    override fun compare(game1: T, game2: T): Int
    {
        val cmp = comparator.compare(game1, game2)
        return if(cmp == 0) {
            compareValues((game1 as OcrMusicInfoWithLikeCount).mGameTitle, (game2 as OcrMusicInfoWithLikeCount).mGameTitle)
        }
        else
        {
            cmp
        }
    }
}
