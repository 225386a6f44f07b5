/*
 * Turns a list of music entries into Epoxy rows for the latest list. Each row is flagged as a
 * favorite when the favorite DAO holds the entry's mId as a string.
 */
package develop.beta1139.ocr_player.controller

import com.airbnb.epoxy.TypedEpoxyController
import develop.beta1139.ocr_player.LatestListItemModel
import develop.beta1139.ocr_player.common.getOcrRadioApplication
import develop.beta1139.ocr_player.storage.OcrMusicInfo
import develop.beta1139.ocr_player.view.favorite.LatestFragment

class LatestListController(val fragment: LatestFragment):
        TypedEpoxyController<List<OcrMusicInfo>>()
{
    override fun buildModels(list: List<OcrMusicInfo>?)
    {
        // Reached through the fragment's activity and the application's audio service; the !!
        // throws on a rebuild while that service is null.
        val favoriteDao = fragment.activity.getOcrRadioApplication().audioService!!.mFavoriteDao
        list?.forEach{item ->
            LatestListItemModel()
                    .setFragment(fragment)
                    .setListItem(item)
                    .setFavorite(favoriteDao.isContain(item.mId.toString()))
                    .id(item.mId)
                    .addTo(this)
        }
    }
}
