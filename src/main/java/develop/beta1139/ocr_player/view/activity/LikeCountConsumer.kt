/*
 * Takes a like count from an RxJava stream and shows it as a toast. It then dispatches
 * UPDATE_LIKE_COUNT through the application's action creator, with the item id paired with that
 * count.
 */
package develop.beta1139.ocr_player.view.activity

import develop.beta1139.ocr_player.common.getOcrRadioApplication
import develop.beta1139.ocr_player.common.showToast
import develop.beta1139.ocr_player.viewmodel.Action
import develop.beta1139.ocr_radio.R
import io.reactivex.functions.Consumer

internal class LikeCountConsumer ( private val id: Int, private val activity: MainActivity) : Consumer<Int> {
    override fun accept(likeCount: Int) {
        activity.showToast(likeCount.toString() + activity.getString(R.string.times_liked))
        activity.getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.UPDATE_LIKE_COUNT, Pair(id, likeCount))
    }
}
