/*
 * Shows the live stream's controls and scrolling title and music text, backed by the audio
 * service's live player. Like the latest tab, it finishes the activity for restart when no audio
 * service is bound. Otherwise it binds the store and activity, turns seek bar input into LIVE_*
 * actions, and ties the text scrollers to the live player's ticks and source changes. Those
 * subscriptions are cleared when the view is destroyed.
 */
package develop.beta1139.ocr_player.view.favorite

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import develop.beta1139.ocr_radio.R
import develop.beta1139.ocr_player.common.getOcrRadioApplication
import develop.beta1139.ocr_player.databinding.FragmentLiveBinding
import develop.beta1139.ocr_player.swipe.HorizontalAutoScroller
import develop.beta1139.ocr_player.view.activity.MainActivity
import develop.beta1139.ocr_player.viewmodel.Action.ActionType
import io.reactivex.disposables.CompositeDisposable

class LiveFragment : Fragment() {

    /**
     * Not private, so code outside this class can reach the binding; it is set only once
     * onCreateView has run.
     */
    lateinit var mBinding: FragmentLiveBinding
    private lateinit var titleTextScroller: HorizontalAutoScroller
    private lateinit var musicTextScroller: HorizontalAutoScroller
    private val disposables = CompositeDisposable()

    companion object {
        fun create(): LiveFragment = LiveFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false)

        // With no bound service, only the bare view is returned; the scrollers stay uninitialised
        // and nothing is subscribed.
        if(activity.getOcrRadioApplication().audioService == null) {
            (activity as MainActivity).setRestartOnDestroy(true)
            activity.finish()
            return mBinding.root
        }
        else {
            mBinding.viewModel = activity.getOcrRadioApplication().mStore
            mBinding.activity = activity as MainActivity?
            titleTextScroller = HorizontalAutoScroller(mBinding.titleScroll)
            musicTextScroller = HorizontalAutoScroller(mBinding.musicScroll)
            mBinding.seekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                    // A change made by code reports fromUser as false and is ignored, so only user
                    // drags send LIVE_PROGRESS_CHANGED.
                    when(fromUser) {
                        true -> activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.LIVE_PROGRESS_CHANGED, progress)
                        else -> {}
                    }
                }
                override fun onStartTrackingTouch(p0: SeekBar?) {
                    activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.LIVE_START_TRACKING_TOUCH, "")
                }

                override fun onStopTrackingTouch(p0: SeekBar?) {
                    activity.getOcrRadioApplication().mActionCreator.handleAction(ActionType.LIVE_STOP_TRACKING_TOUCH, "")
                }
            })

            // animate marquee
            disposables.add(activity.getOcrRadioApplication().audioService!!
                .mLivePlayer.getFastTicks()
                .subscribe {
                    // The text only scrolls while the live player's position is above 0, so
                    // nothing moves before playback starts.
                    if(activity.getOcrRadioApplication().audioService!!.mLivePlayer.getCurrentPosition() > 0) {
                        titleTextScroller.advance()
                        musicTextScroller.advance()
                    }
                })
            // Each source change resets both scrollers so new text starts from its beginning.
            disposables.add(activity.getOcrRadioApplication().audioService!!.mLivePlayer.getSourceChanged()
                .subscribe {
                    titleTextScroller.reset()
                    musicTextScroller.reset()
                })

            return mBinding.root
        }
    }

    /**
     * Subscriptions end with the view, and the next view makes its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if(!disposables.isDisposed) disposables.clear()
    }

}
