/*
 * Shows the latest-tracks list together with its own player controls, fed by the app store and the
 * audio service's latest player. When no audio service is bound, onCreateView finishes the
 * activity. Otherwise it binds the store and activity into the layout, attaches the list
 * controller's adapter, and subscribes to list, server-change, tick and source-change streams.
 * Seek bar input and the public per-track methods turn user intent into ActionType actions sent
 * through the app's action creator, with only the like request calling the network itself. Every
 * subscription goes into one CompositeDisposable that is cleared when the view is destroyed.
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
import develop.beta1139.ocr_radio.R
import develop.beta1139.ocr_player.common.AppUtils
import develop.beta1139.ocr_player.common.getOcrRadioApplication
import develop.beta1139.ocr_player.common.showToast
import develop.beta1139.ocr_player.controller.LatestListController
import develop.beta1139.ocr_player.databinding.FragmentLatestBinding
import develop.beta1139.ocr_player.network.LikeAPI
import develop.beta1139.ocr_player.service.AudioService
import develop.beta1139.ocr_player.service.Debouncer
import develop.beta1139.ocr_player.service.ImagePreviewDialog
import develop.beta1139.ocr_player.storage.OcrMusicInfo
import develop.beta1139.ocr_player.swipe.HorizontalAutoScroller
import develop.beta1139.ocr_player.view.activity.MainActivity
import develop.beta1139.ocr_player.view.decoration.ItemSpacingDecoration
import develop.beta1139.ocr_player.viewmodel.Action.ActionType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class LatestFragment : Fragment() {

    private lateinit var mBinding: FragmentLatestBinding
    private lateinit var titleTextScroller: HorizontalAutoScroller
    private lateinit var musicTextScroller: HorizontalAutoScroller
    /**
     * Holds both the view's stream subscriptions and in-flight like requests, so clearing it in
     * onDestroyView also drops a pending like response and its toast.
     */
    private val disposables = CompositeDisposable()
    /**
     * Lazy, so the controller is built only when onCreateView reaches the adapter assignment and
     * is never built on the restart path.
     */
    private val controller by lazy { LatestListController(this) }

    companion object {
        fun create(): LatestFragment = LatestFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_latest, container, false)

        // Without a bound service the activity is finished with restart requested, and only the
        // bare inflated root is returned. Nothing is bound or subscribed on that path, and the
        // code below depends on audioService being non-null.
        if (activity.getOcrRadioApplication().audioService == null) {
            (activity as MainActivity).setRestartOnDestroy(true)
            activity.finish()
            return mBinding.root
        }

        setupRecyclerView()
        // The layout's binding expressions read from the store and call back into the activity
        // through these two variables.
        mBinding.viewModel = activity.getOcrRadioApplication().mStore
        mBinding.activity = (activity as MainActivity)
        titleTextScroller = HorizontalAutoScroller(mBinding.titleScrollView)
        musicTextScroller = HorizontalAutoScroller(mBinding.musicScrollView)
        mBinding.recyclerView.adapter = controller.adapter

        // set controller data
        disposables.add(activity.getOcrRadioApplication().mStore.getLatestList()
            .subscribe { controller.setData(it) })
        // A server change does not carry the new list, so the rows are reloaded from the service's
        // latestList; the adapter check skips this when no adapter is attached.
        disposables.add(activity.getOcrRadioApplication().mStore.getServerChanged()
            .subscribe { _ ->
                if(mBinding.recyclerView.adapter != null) {
                    controller.setData(activity.getOcrRadioApplication().audioService!!.latestList)
                }
            })


        // animate marquee text
        disposables.add(activity.getOcrRadioApplication().audioService!!
            .mLatestPlayer.getFastTicks()
            .subscribe {
                // Ticks arrive even before playback moves, so the text only scrolls once the
                // player position is past 0.
                if(activity.getOcrRadioApplication().audioService!!.mLatestPlayer.getCurrentPosition() > 0) {
                    titleTextScroller.advance()
                    musicTextScroller.advance()
                }
            })
        // A new source restarts both texts from their start so a new title never begins
        // mid-scroll.
        disposables.add(activity.getOcrRadioApplication().audioService!!.mLatestPlayer.getSourceChanged()
            .subscribe {
                titleTextScroller.reset()
                musicTextScroller.reset()
            })

        // set seek bar listener
        mBinding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user are dispatched; progress set by code also fires this
                // callback but sends nothing, so it cannot feed back into the store.
                when(fromUser) {
                    true ->
                        activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.LATEST_PROGRESS_CHANGED, progress)
                    else -> {}
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.LATEST_START_TRACKING_TOUCH, "")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.LATEST_STOP_TRACKING_TOUCH, "")
            }
        })

        return mBinding.root
    }

    private fun setupRecyclerView() {
        mBinding.recyclerView.addItemDecoration(ItemSpacingDecoration(activity))
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but keeps the container usable, so a
        // recreated view can add new ones.
        if(!disposables.isDisposed) disposables.clear()
    }

    /**
     * Stops whichever other source the service reports as playing, then asks for this track to
     * play from the latest list, converted to a favorite item first.
     */
    fun playMusic(ocrMusicInfo: OcrMusicInfo) {
        val favMusic = AppUtils.toFavoriteItem(ocrMusicInfo)
        val service = activity.getOcrRadioApplication().audioService!!
        when(service.sourceType) {
            AudioService.SourceType.LIVE -> activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.STOP_LIVE, favMusic)
            AudioService.SourceType.FAVORITE -> activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.STOP_FAV, favMusic)
            AudioService.SourceType.POPULAR -> activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.STOP_POPULAR, favMusic)
            AudioService.SourceType.RANKING -> activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.STOP_RANKING, favMusic)
            else -> {}
        }
        activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.PLAY_LATEST_FROM_LIST_ITEM, favMusic)
    }

    fun toggleFavorite(ocrMusicInfo: OcrMusicInfo) {
        val favMusic = AppUtils.toFavoriteItem(ocrMusicInfo)
        // Membership in the store's favorites decides the action: a present track is removed, an
        // absent one is added.
        when(activity.getOcrRadioApplication().mStore.favorites.isContain(favMusic)) {
            true -> activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.REMOVE_FAVORITE_ICON_CLICK, favMusic)
            false -> activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.ADD_FAVORITE_ITEM, favMusic)
        }
    }

    /**
     * The like call is rate-limited by Debouncer; on success the returned count is shown and
     * forwarded to the store.
     */
    fun likeMusic(musicId: Int) {
        if (Debouncer.isCooldownOver()) {
            // The cooldown restarts before the request is made, so a failed request still uses up
            // the wait.
            Debouncer.reset()

            disposables.add(LikeAPI()
                .postLike(musicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        activity.showToast(it.toString() + getString(R.string.times_liked))
                        // The Pair carries the track id and the count returned by the server, so
                        // the store can update that row.
                        activity.getOcrRadioApplication().mActionCreator.handleAction(
                            ActionType.UPDATE_LIKE_COUNT, Pair(musicId, it)
                        )
                    },
                    {
                        activity.showToast(getString(R.string.network_error))
                    }
                ))
        }
        else {
            // The remaining wait is passed through toInt to fill the string's integer placeholder.
            val text = getString(R.string.please_wait, Debouncer.getRemainingSeconds().toInt())
            activity.showToast(text)
        }
    }

    /**
     * Opens the track's remix page in a Custom Tab styled with the app's primary color and a
     * back-arrow close button.
     */
    fun openRemixPage(ocrMusicInfo: OcrMusicInfo) {
        val favItem = AppUtils.toFavoriteItem(ocrMusicInfo)
        val customTabsIntent = CustomTabsIntent.Builder()
            .setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_arrow_back_black_24dp))
            .setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            .addDefaultShareMenuItem()
            .build()
        // The id is zero-padded to five digits under Locale.US so the digits stay ASCII on any
        // device locale; for example, an mId of 42 gives 00042.
        customTabsIntent.launchUrl(activity, Uri.parse("https://ocremix.org/remix/OCR" + String.format(Locale.US, "%05d", favItem.mId.toInt())))
    }

    fun showMenu(view: View) {
        ImagePreviewDialog.showEnlarged(view, activity)
    }
}
