/*
 * Gives each ranking entry a displayed rank and builds one Epoxy row per entry, with a favorite
 * flag from the favorite DAO. Only adjacent equal like counts share a rank, so the ranks are
 * correct only when the input already arrives ordered by like count.
 */
package develop.beta1139.ocr_player.controller

import com.airbnb.epoxy.TypedEpoxyController
import develop.beta1139.ocr_player.RankingListItemModel
import develop.beta1139.ocr_player.common.getOcrRadioApplication
import develop.beta1139.ocr_player.storage.OcrMusicInfoWithLikeCount
import develop.beta1139.ocr_player.view.favorite.RankingFragment

class RankingListController(val fragment: RankingFragment):
        TypedEpoxyController<List<OcrMusicInfoWithLikeCount>>()
{
    override fun buildModels(data: List<OcrMusicInfoWithLikeCount>)
    {
        val favoriteDao = fragment.activity.getOcrRadioApplication().audioService!!.mFavoriteDao
        // Ranks are dense: like counts 10, 10 and 7 give ranks 1, 1 and 2, not 1, 1 and 3.
        var rank = 0
        var previousLikeCount = -1
        // Items with the same like count share the same rank
        data.forEach{item ->
            if(previousLikeCount != item.mLikeCount)
            {
                rank++
            }
            previousLikeCount = item.mLikeCount
            RankingListItemModel()
                    .setFragment(fragment)
                    .setListItem(item)
                    .setFavorite(favoriteDao.isContain(item.mId.toString()))
                    .setRanking(rank.toString())
                    .id(item.mId)
                    .addTo(this)
        }
    }
}
