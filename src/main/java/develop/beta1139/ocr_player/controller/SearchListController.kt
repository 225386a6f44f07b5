package develop.beta1139.ocr_player.controller

import android.graphics.Color
import com.airbnb.epoxy.Typed3EpoxyController
import develop.beta1139.ocr_player.SearchListItemBindingModel
import develop.beta1139.ocr_player.SearchListNextBindingModel
import develop.beta1139.ocr_player.common.getOcrRadioApplication
import develop.beta1139.ocr_player.storage.OcrMusicInfo
import develop.beta1139.ocr_player.view.activity.SearchActivity

/**
 * The three inputs are the results, whether the last page is loaded, and the highlight text.
 */
class SearchListController(val activity: SearchActivity):
        Typed3EpoxyController<List<OcrMusicInfo>, Boolean, String>()
{
    override fun buildModels(list: List<OcrMusicInfo>?, isEnd: Boolean?, highlightText: String?)
    {
        // The audio service must already be set when models are built: the !! throws if
        // audioService is null.
        val favoriteDao = activity.getOcrRadioApplication().audioService!!.mFavoriteDao
        // Alternate the row background between light grey and white
        list?.forEachIndexed { i, item ->
            if (i%2 == 1)
                // Index 0 is white and odd indices are grey. The highlight text is passed
                // through even when it is null.
                SearchListItemBindingModel()
                        .setBackgroundColor(Color.argb(238, 238, 238, 238))
                        .setIsFavorite(item.mIsFavorite)
                        .setActivity(activity)
                        .setOcrInfo(item)
                        .setHighlightText(highlightText)
                        .setIsFavorite(favoriteDao.isContain(item.mId.toString()))
                        .id(item.mId)
                        .addTo(this)
            else
                SearchListItemBindingModel()
                        .setBackgroundColor(Color.argb(255, 255, 255, 255))
                        .setIsFavorite(item.mIsFavorite)
                        .setActivity(activity)
                        .setOcrInfo(item)
                        .setHighlightText(highlightText)
                        .setIsFavorite(favoriteDao.isContain(item.mId.toString()))
                        .id(item.mId)
                        .addTo(this)
        }
        // The trailing "next" row appears only when isEnd is exactly false; null or true adds none.
        // Its fixed id 100000 must not equal any item mId, or two models share an id.
        if(isEnd!=null && !isEnd)
        {
            SearchListNextBindingModel()
                    .id(100000L)
                    .addTo(this)
        }
    }
}
