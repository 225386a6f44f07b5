/*
 * Builds striped Epoxy rows for the popular list. Each row gets the fragment, its music entry, and
 * mId as its Epoxy id. It also gets a favorite flag, looked up in the favorite DAO by the entry's
 * mId as a string.
 */
package develop.beta1139.ocr_player.controller

import android.graphics.Color
import com.airbnb.epoxy.TypedEpoxyController
import develop.beta1139.ocr_player.PopularListItemModel
import develop.beta1139.ocr_player.common.getOcrRadioApplication
import develop.beta1139.ocr_player.storage.OcrMusicInfo
import develop.beta1139.ocr_player.view.favorite.PopularFragment

class PopularListController(val fragment: PopularFragment):
        TypedEpoxyController<List<OcrMusicInfo>>()
{
    override fun buildModels(list: List<OcrMusicInfo>?)
    {
        // Fetched once per build and reused for every row; the !! throws if the application's
        // audio service is null.
        val favoriteDao = fragment.activity.getOcrRadioApplication().audioService!!.mFavoriteDao
        // Alternate the row background between light grey and white
        list?.forEachIndexed{i, item ->
            if(i%2 == 1)
                PopularListItemModel()
                        .setBackgroundColor(Color.argb(238, 238, 238, 238))
                        .setFragment(fragment)
                        .setListItem(item)
                        .setFavorite(favoriteDao.isContain(item.mId.toString()))
                        .id(item.mId)
                        .addTo(this)
            else
                PopularListItemModel()
                        .setBackgroundColor(Color.argb(255, 255, 255, 255))
                        .setFragment(fragment)
                        .setListItem(item)
                        .setFavorite(favoriteDao.isContain(item.mId.toString()))
                        .id(item.mId)
                        .addTo(this)
        }
    }
}
