/*
 * Shows the popular-tracks list and its player controls, and feeds user actions into the
 * application's action creator. The view is built in onCreateView, which feeds store emissions
 * (the popular list and favorite changes) into the list controller. It drives the two text
 * scrollers from the popular player's tick and source-change streams. The list callbacks, the seek
 * bar and the like request all dispatch through mActionCreator. Every subscription shares one
 * CompositeDisposable that onDestroyView clears. The later setup steps assume the application's
 * audioService exists, so when it is null the activity is finished and none of them run.
 */
package develop.beta1139.ocr_player.view.favorite

import android.databinding.DataBindingUtil
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.support.customtabs.CustomTabsIntent
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import develop.beta1139.ocr_radio.R
import develop.beta1139.ocr_player.common.AppUtils
import develop.beta1139.ocr_player.common.getOcrRadioApplication
import develop.beta1139.ocr_player.common.showToast
import develop.beta1139.ocr_player.controller.PopularListController
import develop.beta1139.ocr_player.databinding.FragmentPopularBinding
import develop.beta1139.ocr_player.network.LikeAPI
import develop.beta1139.ocr_player.service.AudioService
import develop.beta1139.ocr_player.service.Debouncer
import develop.beta1139.ocr_player.service.ImagePreviewDialog
import develop.beta1139.ocr_player.storage.OcrMusicInfo
import develop.beta1139.ocr_player.swipe.HorizontalAutoScroller
import develop.beta1139.ocr_player.swipe.ScrollToTopObserver
import develop.beta1139.ocr_player.view.activity.MainActivity
import develop.beta1139.ocr_player.viewmodel.Action
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class PopularFragment : Fragment() {

    private lateinit var mBinding: FragmentPopularBinding
    private lateinit var titleTextScroller: HorizontalAutoScroller
    private lateinit var musicTextScroller: HorizontalAutoScroller
    /**
     * Holds the store and player subscriptions made in onCreateView and any pending like requests.
     * Because it is only cleared, never disposed, it still accepts new subscriptions when the view
     * is recreated.
     */
    private val disposables = CompositeDisposable()

    /**
     * Built on first access from this fragment and kept for the fragment's lifetime, so the same
     * controller and adapter survive view recreation.
     */
    private val controller: PopularListController by lazy {
        PopularListController( this )
    }

    override fun onCreateView( inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle? ): View? {
        mBinding = DataBindingUtil.inflate( inflater, R.layout.fragment_popular, container, false )

        val app = activity.getOcrRadioApplication()
        // On this early return the scrollers, adapter, subscriptions and seek bar listener are
        // never set up, and the lateinit scrollers stay uninitialized.
        if (app.audioService == null) {
            // No audio service available: let the activity restart itself
            (activity as MainActivity).setRestartOnDestroy(true)
            activity.finish()
            return mBinding.root
        }
        // The divider and layout manager are installed before the adapter is attached below.
        configureRecyclerView()

        mBinding.viewModel = activity.getOcrRadioApplication().mStore
        mBinding.activity = activity as MainActivity
        titleTextScroller = HorizontalAutoScroller( mBinding.titleScrollView )
        musicTextScroller = HorizontalAutoScroller( mBinding.musicScrollView )
        mBinding.recyclerView.adapter = controller.adapter
        // Registers an observer, built from the recycler view, on the adapter's data changes.
        mBinding.recyclerView.adapter.registerAdapterDataObserver(
            ScrollToTopObserver( mBinding.recyclerView )
        )

        disposables.add(
            activity.getOcrRadioApplication().mStore.popularList.subscribe {
                it.let {
                    controller.setData( it )
                }
            }
        )
        disposables.add(
            activity.getOcrRadioApplication().mStore.favoriteChanged.subscribe { _ ->
                // Refresh the favorite flag of every shown item
                val dao = activity.getOcrRadioApplication().audioService!!.mFavoriteDao
                // The loop mutates the current items in place, looking up each one in the favorite
                // DAO. The same list is then handed back to setData to refresh the rows. If
                // currentData is null the loop is skipped and null is passed on.
                controller.currentData?.forEachIndexed { index, originalInfo ->
                    val fav = AppUtils.toFavoriteItem( originalInfo )
                    controller.currentData?.get(index)?.mIsFavorite = dao.isContain( fav )
                }
                controller.setData( controller.currentData )
            }
        )
        disposables.add(
            activity.getOcrRadioApplication().audioService!!
                .mPopularPlayer.getFastTicks().subscribe {
                    val progress = activity.getOcrRadioApplication().audioService!!.mPopularPlayer.getCurrentPosition()
                    // Scrolling advances only once the player position is past zero, so the text
                    // stays still until playback has actually begun.
                    if(progress > 0){
                        titleTextScroller.advance()
                        musicTextScroller.advance()
                    }
                }
        )
        disposables.add(
            activity.getOcrRadioApplication().audioService!!.mPopularPlayer.getSourceChanged().subscribe {
                // A new source puts both scrollers back to their starting offset, so a new title
                // starts scrolling from its beginning.
                titleTextScroller.reset()
                musicTextScroller.reset()
            }
        )
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(bar: SeekBar?) {
                activity.getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.POPULAR_START_TRACKING_TOUCH, "")
            }
            override fun onStopTrackingTouch(bar: SeekBar?) {
                activity.getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.POPULAR_STOP_TRACKING_TOUCH, "")
            }
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress updates set from code arrive with fromUser false, so only the user's
                // drags dispatch POPULAR_PROGRESS_CHANGED.
                if (fromUser) {
                    activity.getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.POPULAR_PROGRESS_CHANGED, progress)
                }
            }
        })
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses clear() rather than dispose(), which cancels all current subscriptions but leaves
        // the container reusable for the next onCreateView.
        if( disposables.isDisposed.not() )  disposables.clear()
    }

    private fun configureRecyclerView() {
        mBinding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                mBinding.recyclerView.context,
                LinearLayoutManager( activity ).orientation
            ).apply {
                setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider ) )
            }
        )
        mBinding.recyclerView.layoutManager = LinearLayoutManager( activity )
    }

    fun playItem(ocrMusicInfo: OcrMusicInfo) {
        val fav = AppUtils.toFavoriteItem( ocrMusicInfo )
        // Stops whichever other source is active before the popular play action is dispatched. Any
        // other source type falls to the empty branch and sends no stop action.
        when( activity.getOcrRadioApplication().audioService!!.sourceType ) {
            AudioService.SourceType.LIVE ->
                activity.getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.STOP_LIVE, fav )
            AudioService.SourceType.FAVORITE ->
                activity.getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.STOP_FAV, fav )
            AudioService.SourceType.LATEST ->
                activity.getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.STOP_LATEST, fav )
            AudioService.SourceType.RANKING ->
                activity.getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.STOP_RANKING, fav )
            else -> {}
        }
        activity.getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.PLAY_POPULAR_FROM_LIST_ITEM, fav )
    }

    fun toggleFavorite(ocrMusicInfo: OcrMusicInfo) {
        val fav = AppUtils.toFavoriteItem( ocrMusicInfo )
        val dao = activity.getOcrRadioApplication().audioService!!.mFavoriteDao
        // Whether the item is already in the DAO decides the action. Present items dispatch a
        // removal, and absent ones dispatch an add.
        if ( dao.isContain( fav ) ) {
            activity.getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.REMOVE_FAVORITE_ICON_CLICK, fav )
        } else {
            activity.getOcrRadioApplication().mActionCreator.handleAction(Action.ActionType.ADD_FAVORITE_ITEM, fav )
        }
    }

    fun openRemixPage(ocrMusicInfo: OcrMusicInfo) {
        val fav = AppUtils.toFavoriteItem( ocrMusicInfo )
        val customTabsIntent = CustomTabsIntent.Builder()
            .setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_arrow_back_black_24dp))
            .setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            .addDefaultShareMenuItem()
            .build()
        // The id is zero-padded to five digits, so an id of 42 gives the suffix OCR00042. Longer
        // ids are not truncated, so 123456 stays six digits.
        val paddedId = String.format(Locale.US, "%05d", fav.mId.toInt())
        val url = "https://ocremix.org/remix/OCR${paddedId}"
        customTabsIntent.launchUrl(activity, Uri.parse(url))
    }

    fun likeItem(songId: Int) {
        // When the cooldown is over it is reset before the request is sent, so further taps are
        // refused until it runs out again. Otherwise a toast shows the remaining seconds.
        if(Debouncer.isCooldownOver()) {
            Debouncer.reset()
            // The request runs on the io scheduler and its result is handled on the main thread.
            // It is added to disposables, so clearing them in onDestroyView drops a pending
            // result.
            disposables.add(LikeAPI().postLike(songId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { newLike ->
                        val text = "$newLike${getString(R.string.times_liked)}"
                        // Builds the text by putting the returned count straight before the
                        // times_liked string, then dispatches UPDATE_LIKE_COUNT with the song id
                        // and new count as a Pair.
                        activity.showToast(text)
                        activity.getOcrRadioApplication().mActionCreator.handleAction(
                            Action.ActionType.UPDATE_LIKE_COUNT,
                            Pair(songId, newLike)
                        )
                    },
                    {
                        // Any error from the request only shows the network_error toast, and the
                        // stored like count is left unchanged.
                        val text = getString(R.string.network_error)
                        activity.showToast(text)
                    }
                ))
        } else {
            val remain = Debouncer.getRemainingSeconds().toInt()
            // The remaining time is converted to Int as the argument for the please_wait format
            // string.
            val text = getString(R.string.please_wait, remain)
            activity.showToast(text)
        }
    }

    fun showPopup(view: View) {
        ImagePreviewDialog.showEnlarged(view, activity)
    }

    companion object {
        /**
         * Creates the fragment without arguments, since it reads all its data from the
         * application's store.
         */
        fun newInstance(): PopularFragment {
            return PopularFragment()
        }
    }
}
