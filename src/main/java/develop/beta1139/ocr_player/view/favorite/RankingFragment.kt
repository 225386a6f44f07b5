/*
 * Shows the ranking list and the controls of the ranking player. It binds the layout to the
 * application's store and feeds the list adapter from the store's ranking streams. It drives two
 * auto-scrolling text views from the ranking player's tick and source-change streams. List item,
 * favorite, like and seek bar events become actions sent to the application's action creator.
 * Every subscription goes into one CompositeDisposable, which is cleared when the view is
 * destroyed.
 */
package develop.beta1139.ocr_player.view.favorite

import android.databinding.DataBindingUtil
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.support.customtabs.CustomTabsIntent
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import develop.beta1139.ocr_player.common.AppUtils
import develop.beta1139.ocr_player.common.getOcrRadioApplication
import develop.beta1139.ocr_player.common.showToast
import develop.beta1139.ocr_player.controller.RankingListController
import develop.beta1139.ocr_player.databinding.FragmentRankingBinding
import develop.beta1139.ocr_player.network.LikeAPI
import develop.beta1139.ocr_player.service.AudioService
import develop.beta1139.ocr_player.service.Debouncer
import develop.beta1139.ocr_player.service.ImagePreviewDialog
import develop.beta1139.ocr_player.storage.OcrMusicInfoWithLikeCount
import develop.beta1139.ocr_player.swipe.HorizontalAutoScroller
import develop.beta1139.ocr_player.view.activity.MainActivity
import develop.beta1139.ocr_player.view.decoration.ItemSpacingDecoration
import develop.beta1139.ocr_player.viewmodel.Action.ActionType
import develop.beta1139.ocr_radio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class RankingFragment : Fragment() {

    companion object Factory {
        fun create(): RankingFragment = RankingFragment()
    }

    private lateinit var mBinding: FragmentRankingBinding
    private lateinit var titleTextScroller: HorizontalAutoScroller
    private lateinit var musicTextScroller: HorizontalAutoScroller
    /**
     * Holds every Rx subscription this fragment makes, including the like requests, so that all of
     * them end together in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    /**
     * Built on first access in onCreateView, so the same controller and adapter are reused if the
     * view is created again.
     */
    private val controller by lazy { RankingListController(this) }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ranking, container, false)
        // Without a running audio service nothing can be wired, so the activity is told to restart
        // when it is destroyed and is then finished.
        if (activity.getOcrRadioApplication().audioService == null) {
            (activity as MainActivity).setRestartOnDestroy(true)
            activity.finish()
            // Returns the bare inflated layout, so no store binding, scroller or subscription is
            // set up on this path.
            return mBinding.root
        }

        initRecyclerView()
        mBinding.viewModel = activity.getOcrRadioApplication().mStore
        mBinding.activity = activity as MainActivity

        titleTextScroller = HorizontalAutoScroller(mBinding.titleScrollView)
        musicTextScroller = HorizontalAutoScroller(mBinding.musicScrollView)

        mBinding.rankingList.adapter = controller.adapter

        disposables.add(activity.getOcrRadioApplication().mStore.rankingList.subscribe( {
            controller.setData(it)
        }))

        // This handler ignores the event's value and reloads the list from the audio service. The
        // adapter check skips the reload if the list has no adapter yet.
        disposables.add(activity.getOcrRadioApplication().mStore.rankingUpdated
            .subscribe( { _ ->
                if (mBinding.rankingList.adapter != null) {
                    controller.setData(activity.getOcrRadioApplication().audioService!!.rankingList)
                }
            }
            )
        )

        disposables.add(activity.getOcrRadioApplication().audioService!!.mRankingPlayer
            .getFastTicks().subscribe {
                // Scrolls the title and music texts only after playback has moved past position 0,
                // so they stay still while a track is loading or waiting to start.
                if (activity.getOcrRadioApplication().audioService!!.mRankingPlayer.getCurrentPosition() > 0) {
                    titleTextScroller.advance()
                    musicTextScroller.advance()
                }
            })

        disposables.add(activity.getOcrRadioApplication().audioService!!.mRankingPlayer
            .getSourceChanged().subscribe {
                // On a new source, both texts scroll back to the start, so each track's title
                // begins from its first character.
                titleTextScroller.reset()
                musicTextScroller.reset()
            })

        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user become actions. Progress set by code, such as playback
                // updates, is not sent back as a seek.
                if (fromUser) {
                    activity.getOcrRadioApplication().mActionCreator.handleAction(
                        ActionType.RANKING_PROGRESS_CHANGED, progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                activity.getOcrRadioApplication().mActionCreator.handleAction(
                    ActionType.RANKING_START_TRACKING_TOUCH, "")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                activity.getOcrRadioApplication().mActionCreator.handleAction(
                    ActionType.RANKING_STOP_TRACKING_TOUCH, "")
            }

        })

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // clear() rather than dispose() leaves the container usable, so the next onCreateView on
        // the same fragment can add new subscriptions.
        if (!disposables.isDisposed) {
            disposables.clear()
        }
    }

    fun initRecyclerView() {
        mBinding.rankingList.addItemDecoration(ItemSpacingDecoration(activity))
        mBinding.rankingList.layoutManager = LinearLayoutManager(activity)
    }

    fun playFromListItem(ocrMusicInfo: OcrMusicInfoWithLikeCount) {
        val favItem = AppUtils.toFavoriteItem(ocrMusicInfo)

        // The source that is playing now is stopped before the ranking track starts. Any source
        // type not listed here, the ranking source among them, gets no stop action.
        when (activity.getOcrRadioApplication().audioService!!.sourceType) {
            AudioService.SourceType.LIVE -> {
                activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.STOP_LIVE, favItem)
            }
            AudioService.SourceType.FAVORITE -> {
                activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.STOP_FAV, favItem)
            }
            AudioService.SourceType.POPULAR -> {
                activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.STOP_POPULAR, favItem)
            }
            AudioService.SourceType.LATEST -> {
                activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.STOP_LATEST, favItem)
            }
            else -> {}
        }

        activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.PLAY_RANKING_FROM_LIST_ITEM, ocrMusicInfo)
    }

    fun toggleFavorite(ocrMusicInfo: OcrMusicInfoWithLikeCount) {
        val favItem = AppUtils.toFavoriteItem(ocrMusicInfo)
        // The item counts as a favorite if the store's favorites contain it. In that case the
        // click removes it, and otherwise it adds it.
        if (activity.getOcrRadioApplication().mStore.favorites.isContain(favItem)) {
            activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.REMOVE_FAVORITE_ICON_CLICK, favItem)
        } else {
            activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.ADD_FAVORITE_ITEM, favItem)
        }
    }

    fun likeMusic(musicId: Int) {
        // Likes are rate-limited. During the cooldown, a toast shows the remaining seconds cut
        // down to a whole number, for example 2.7 becomes 2.
        if (!Debouncer.isCooldownOver()) {
            activity.showToast(getString(R.string.please_wait, Debouncer.getRemainingSeconds().toInt()))
        } else {
            // The cooldown restarts before the request is sent, so a request that fails still uses
            // up the cooldown.
            Debouncer.reset()
            // The network call runs on the IO scheduler, and its result is handled on the main
            // thread, where the toasts and actions have to run.
            disposables.add(LikeAPI().postLike(musicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        activity.showToast(it.toString() + getString(R.string.times_liked))
                        // Sends the music id with the like count the server returned, so the store
                        // can update that single entry.
                        activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.UPDATE_LIKE_COUNT, Pair(musicId, it))
                    },
                    {
                        activity.showToast(getString(R.string.network_error))
                    }
                ))
        }
    }

    fun shareMusic(ocrMusicInfo: OcrMusicInfoWithLikeCount) {
        val favItem = AppUtils.toFavoriteItem(ocrMusicInfo)
        // Pads the id with zeros to five digits, for example 42 becomes "00042" and the link ends
        // in OCR00042. Ids longer than five digits are kept as they are.
        val musicId = String.format(Locale.US, "%05d", favItem.mId.toInt())
        val builder = CustomTabsIntent.Builder()
            .setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_arrow_back_black_24dp))
            .setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            .addDefaultShareMenuItem()

        val customTabsIntent = builder.build()
        val url = "https://ocremix.org/remix/OCR$musicId"
        customTabsIntent.launchUrl(activity, Uri.parse(url))
    }

    fun onViewClicked(view: View) {
        // Hands the clicked view to the image preview dialog, which shows it enlarged.
        ImagePreviewDialog.showEnlarged(view, activity)
    }
}
