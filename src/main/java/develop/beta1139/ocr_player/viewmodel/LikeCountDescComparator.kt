/*
 * Swaps the arguments: counts 5 and 3 compare negative, so 5 sorts first.
 */
package develop.beta1139.ocr_player.viewmodel

import develop.beta1139.ocr_player.storage.OcrMusicInfoWithLikeCount

// Orders by like count, highest first
class LikeCountDescComparator<T>: Comparator<T>
{
    override fun compare(game1: T, game2: T): Int =
            compareValues((game2 as OcrMusicInfoWithLikeCount).mLikeCount, (game1 as OcrMusicInfoWithLikeCount).mLikeCount)
}
