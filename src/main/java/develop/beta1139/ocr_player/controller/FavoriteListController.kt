/*
 * Builds the rows of the favorites list for an Epoxy RecyclerView, one model per stored favorite
 * item. Each row gets the hosting fragment and its item, and uses the item's mId as its Epoxy id.
 * A null list adds no models, so the list shows empty.
 */
package develop.beta1139.ocr_player.controller

import android.graphics.Color
import com.airbnb.epoxy.TypedEpoxyController
import develop.beta1139.ocr_player.FavoriteListItemModel
import develop.beta1139.ocr_player.storage.FavoriteItemNotRealm
import develop.beta1139.ocr_player.view.favorite.FavoriteFragment

class FavoriteListController(val fragment: FavoriteFragment):
        TypedEpoxyController<List<FavoriteItemNotRealm>>()
{
    override fun buildModels(list: List<FavoriteItemNotRealm>?)
    {
        // Alternate the row background between light grey and white
        list?.forEachIndexed{i, item ->
            if(i%2 == 1)
                FavoriteListItemModel()
                        .setBackgroundColor(Color.argb(238, 238, 238, 238))
                        .setFragment(fragment)
                        .setListItem(item)
                        .id(item.mId)
                        .addTo(this)
            else
                FavoriteListItemModel()
                        .setBackgroundColor(Color.argb(255, 255, 255, 255))
                        .setFragment(fragment)
                        .setListItem(item)
                        .id(item.mId)
                        .addTo(this)
        }
    }
}
