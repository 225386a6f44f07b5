/*
 * Binds the popular-list fragment layout to a PlayerViewModel and a MainActivity. The constructor
 * resolves the views and wires the click and refresh callbacks, the two setters store the layout
 * variables, and executeBindings copies observable values from viewModel.getPopular() into the
 * views. The long mDirtyFlags bit mask, guarded by synchronized(this), is the state they share:
 * setters and the onChange handlers set bits, and executeBindings takes and clears them, then
 * touches only the views whose mask matches. Each observable a block reads is re-registered under
 * its local field id when that block runs, so a later change comes back through onFieldChange to
 * the matching bit. Clicks and pull-to-refresh arrive with a source id and are forwarded to the
 * activity.
 */
package develop.beta1139.ocr_player.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import develop.beta1139.ocr_player.view.ImageLoader;
import develop.beta1139.ocr_player.service.AudioService;
import develop.beta1139.ocr_player.storage.FavoriteItemNotRealm;
import develop.beta1139.ocr_player.view.activity.MainActivity;
import develop.beta1139.ocr_player.viewmodel.PlayerViewModel;
import develop.beta1139.ocr_radio.R;

/**
 * Implements both callback listener interfaces so the OnClickListener and OnRefreshListener
 * objects built in the constructor can call back into this instance, each passing its own fixed
 * source id.
 */
public class FragmentPopularBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnRefreshListener.Listener {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; each id maps to its slot in the bindings
     * array, placed after the tagged slots 0 to 18, so slots 19 to 24 hold these six views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 19);
        sViewsWithIds.put(R.id.upper_divider, 20);
        sViewsWithIds.put(R.id.title_scroll_view, 21);
        sViewsWithIds.put(R.id.music_scroll_view, 22);
        sViewsWithIds.put(R.id.skip_icon_container, 23);
        sViewsWithIds.put(R.id.under_line, 24);
    }

    // views
    public final TextView titleText;
    public final ImageView actionIcon;
    public final TextView subtitleText;
    /**
     * These four views are updated by executeBindings but have no public field, so only this class
     * can reach them.
     */
    private final RelativeLayout rootLayout;
    private final ProgressBar loadingIndicator;
    private final ProgressBar progressBar;
    private final LinearLayout errorContainer;
    public final HorizontalScrollView musicScrollView;
    public final ImageView playPauseButton;
    public final TextView gameTitleText;
    public final TextView musicTitleText;
    public final ImageView coverImage;
    public final LinearLayout emptyContainer;
    public final RecyclerView recyclerView;
    public final ImageView shuffleButton;
    public final ImageView repeatButton;
    public final TextView skipLabel;
    public final SeekBar seekBar;
    public final ImageView skipPreviousButton;
    public final ImageView skipNextButton;
    public final FrameLayout skipIconContainer;
    public final SwipeRefreshLayout swipeRefresh;
    public final HorizontalScrollView titleScrollView;
    public final View underLine;
    public final View upperDivider;
    // variables
    private MainActivity mActivity;
    private PlayerViewModel mViewModel;
    // listeners
    private final View.OnClickListener mPlayPauseButtonClickListener;
    private final View.OnClickListener mSkipNextClickListener;
    private final View.OnClickListener mCoverImageClickListener;
    private final SwipeRefreshLayout.OnRefreshListener mRefreshListener;
    private final View.OnClickListener mSkipPreviousClickListener;
    private final View.OnClickListener mRepeatClickListener;
    private final View.OnClickListener mActionIconClickListener;
    private final View.OnClickListener mShuffleClickListener;
    private final View.OnClickListener mSkipLabelClickListener;
    // values
    private long mDirtyFlags = -1L;

    public FragmentPopularBinding(DataBindingComponent bindingComponent, View root) {
        // 14 equals the count of local field ids, 0 to 13, handled in onFieldChange.
        super(bindingComponent, root, 14);
        // mapBindings walks root and fills 25 slots: the tagged views by their tag index and the
        // six id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[10];
        // Each tagged view has its lookup tag cleared once it is resolved; the id-only slots
        // (recyclerView, musicScrollView, skipIconContainer, titleScrollView, underLine,
        // upperDivider) were found by id, so their tags are left as they are.
        this.titleText.setTag(null);
        this.actionIcon = (ImageView) bindings[15];
        this.actionIcon.setTag(null);
        this.subtitleText = (TextView) bindings[12];
        this.subtitleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingIndicator = (ProgressBar) bindings[13];
        this.loadingIndicator.setTag(null);
        this.progressBar = (ProgressBar) bindings[16];
        this.progressBar.setTag(null);
        this.errorContainer = (LinearLayout) bindings[17];
        this.errorContainer.setTag(null);
        this.musicScrollView = (HorizontalScrollView) bindings[22];
        this.playPauseButton = (ImageView) bindings[6];
        this.playPauseButton.setTag(null);
        this.gameTitleText = (TextView) bindings[4];
        this.gameTitleText.setTag(null);
        this.musicTitleText = (TextView) bindings[5];
        this.musicTitleText.setTag(null);
        this.coverImage = (ImageView) bindings[3];
        this.coverImage.setTag(null);
        this.emptyContainer = (LinearLayout) bindings[2];
        this.emptyContainer.setTag(null);
        this.recyclerView = (RecyclerView) bindings[19];
        this.shuffleButton = (ImageView) bindings[9];
        this.shuffleButton.setTag(null);
        this.repeatButton = (ImageView) bindings[8];
        this.repeatButton.setTag(null);
        this.skipLabel = (TextView) bindings[18];
        this.skipLabel.setTag(null);
        this.seekBar = (SeekBar) bindings[11];
        this.seekBar.setTag(null);
        this.skipPreviousButton = (ImageView) bindings[14];
        this.skipPreviousButton.setTag(null);
        this.skipNextButton = (ImageView) bindings[7];
        this.skipNextButton.setTag(null);
        this.skipIconContainer = (FrameLayout) bindings[23];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        this.titleScrollView = (HorizontalScrollView) bindings[21];
        this.underLine = (View) bindings[24];
        this.upperDivider = (View) bindings[20];

        // Stores this binding on the root view so lookups on root can find it.
        setRootTag(root);
        // listeners
        mPlayPauseButtonClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        mSkipNextClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCoverImageClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        mRefreshListener = new android.databinding.generated.callback.OnRefreshListener(this, 1);
        mSkipPreviousClickListener = new android.databinding.generated.callback.OnClickListener(this, 7);
        mRepeatClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        mActionIconClickListener = new android.databinding.generated.callback.OnClickListener(this, 8);
        mShuffleClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        mSkipLabelClickListener = new android.databinding.generated.callback.OnClickListener(this, 9);
        // Schedules the first pass, in which the full-rebind bit attaches all the click and
        // refresh listeners and reads every view model value.
        invalidateAll();
    }

    // Bit 0x10000 marks a full rebind; the lower bits mark single dirty observables.
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR drops any single bits already pending, which is
            // harmless because 0x10000 alone matches every block mask in executeBindings.
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the activity bit 0x4000, which
            // executeBindings does not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the activity and id 12 is the view model; any other id returns false
        // and leaves both fields as they were. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (1 == variableId) {

            setActivity((MainActivity) variable);
        } else if (12 == variableId) {

            setViewModel((PlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public MainActivity getActivity() {
        return mActivity;
    }

    public PlayerViewModel getViewModel() {
        return mViewModel;
    }

    public void setActivity(MainActivity Activity) {
        // The activity is read only when a click or refresh arrives, so a new value takes effect
        // on the next callback without any view being rebound.
        this.mActivity = Activity;
        synchronized (this) {
            // Only the activity bit is marked, and the rebind mask in executeBindings() skips it, so no view
            // changes as a result.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(PlayerViewModel ViewModel) {
        // Local field 11 is the id that onFieldChange routes to onChangeViewModel. It is
        // passed before mViewModel is assigned.
        updateRegistration(11, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x800 is part of every view-model-dependent mask in executeBindings, so a new
            // view model rereads and re-registers all of its observables; a null view model resets
            // the views to default values.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id n owns dirty bit 1 << n: id 4, the load state, sets 0x10 and id 13
        // sets 0x2000. Returning true tells the base class to schedule a rebind, and an id outside
        // 0 to 13 returns false.
        switch (localFieldId) {
            case 0:
                return onChangePopularProgress((ObservableInt) object, fieldId);
            case 1:
                return onChangeLoadingVisibility((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeEmptyVisibility((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangePopularItem((ObservableField<FavoriteItemNotRealm>) object, fieldId);
            case 4:
                return onChangePopularState((ObservableField<PlayerViewModel.LoadState>) object, fieldId);
            case 5:
                return onChangeCoverImage((ObservableField<Drawable>) object, fieldId);
            case 6:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeMaxProgress((ObservableInt) object, fieldId);
            case 9:
                return onChangeRepeatMode((ObservableField<AudioService.RepeatMode>) object, fieldId);
            case 10:
                return onChangeSubtitleVisibility((ObservableField<Integer>) object, fieldId);
            case 11:
                return onChangeViewModel((PlayerViewModel) object, fieldId);
            case 12:
                return onChangeActionVisible((ObservableBoolean) object, fieldId);
            case 13:
                return onChangeSecondaryProgress((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangePopularProgress(ObservableInt PopularProgress, int fieldId) {
        // Field id 0 means the whole observable changed, which is what ObservableInt.set reports;
        // any other field id is ignored and returns false. The handlers below follow the same rule
        // with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingVisibility(ObservableField<Integer> LoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyVisibility(ObservableField<Integer> EmptyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePopularItem(ObservableField<FavoriteItemNotRealm> PopularItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePopularState(ObservableField<PlayerViewModel.LoadState> PopularState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCoverImage(ObservableField<Drawable> CoverImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMaxProgress(ObservableInt MaxProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRepeatMode(ObservableField<AudioService.RepeatMode> RepeatMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleVisibility(ObservableField<Integer> SubtitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PlayerViewModel ViewModel, int fieldId) {
        // Field 0 means the view model changed as a whole and marks the same bit as setViewModel.
        // Property id 8 marks 0x8000, which only the refreshing mask 0x18800 contains, so just
        // swipeRefresh is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActionVisible(ObservableBoolean ActionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryProgress(ObservableInt SecondaryProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock: a change that arrives during this pass sets a new bit
        // and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the view model or an observable is null: null references, 0
        // and false.
        ObservableInt PopularProgress = null;
        int popularProgress = 0;
        MainActivity activity = mActivity;
        ObservableField<Integer> LoadingVisibility = null;
        int loadingVisibilityGet = 0;
        ObservableField<Integer> EmptyVisibility = null;
        int emptyVisibilityGet = 0;
        PlayerViewModel viewModel = mViewModel;
        ObservableField<FavoriteItemNotRealm> PopularItem = null;
        FavoriteItemNotRealm popularItemGet = null;
        String gameTitle = null;
        String musicTitle = null;
        String imageUrl = null;
        ObservableField<PlayerViewModel.LoadState> PopularState = null;
        PlayerViewModel.LoadState popularStateGet = null;
        int progressBarVisibility = 0;
        int errorContainerVisibility = 0;
        ObservableField<Drawable> CoverImage = null;
        Drawable coverImageGet = null;
        boolean refreshing = false;
        ObservableField<String> Subtitle = null;
        String subtitleGet = null;
        ObservableField<String> Title = null;
        String titleGet = null;
        ObservableInt MaxProgress = null;
        int maxProgress = 0;
        ObservableField<AudioService.RepeatMode> RepeatMode = null;
        AudioService.RepeatMode repeatModeGet = null;
        int shuffleButtonTint = 0;
        int repeatButtonTint = 0;
        ObservableField<Integer> SubtitleVisibility = null;
        int subtitleVisibilityGet = 0;
        ObservableBoolean ActionVisible = null;
        boolean ActionVisibleGet = false;
        int actionIconVisibility = 0;
        ObservableInt SecondaryProgress = null;
        int secondaryProgress = 0;

        // 0x1bfff covers each bit from 0x1 through 0x10000 except 0x4000, so any pending bit other
        // than the activity bit leads into the reads below.
        if ((dirtyFlags & 0x1bfffL) != 0) {


            // Example mask: 0x10810 is full rebind 0x10000 plus view model 0x800 plus load state
            // 0x10, so a load-state change alone (flags 0x10) reruns this block and no other read
            // block.
            if ((dirtyFlags & 0x10810L) != 0) {
                if (viewModel != null) {
                    // read viewModel.PopularState
                    PopularState = viewModel.getPopular().getLoadState();
                }
                // Re-registers local field 4 against the current observable, which may differ from
                // the last pass if the view model changed; passing null drops the old listener.
                updateRegistration(4, PopularState);


                if (PopularState != null) {
                    // read viewModel.PopularState.get()
                    popularStateGet = PopularState.get();
                }
                // Error shows only the error container and Loading only the progress bar; any
                // other state, or a null one, leaves both flags false, so both views become GONE.
                boolean isError = popularStateGet == PlayerViewModel.LoadState.Error;
                boolean isLoading = popularStateGet == PlayerViewModel.LoadState.Loading;
                if ((dirtyFlags & 0x10810L) != 0) {
                    if (isError) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x10810L) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                errorContainerVisibility = isError ? View.VISIBLE : View.GONE;
                progressBarVisibility = isLoading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x10820L) != 0) {
                if (viewModel != null) {
                    // read viewModel.CoverImage
                    CoverImage = viewModel.getPopular().getIcon();
                }
                updateRegistration(5, CoverImage);


                if (CoverImage != null) {
                    // read viewModel.CoverImage.get()
                    coverImageGet = CoverImage.get();
                }
            }
            // isRefreshing is a plain boolean read with no registration, so swipeRefresh follows
            // it only on a full rebind, a new view model or a view model change of property 8 (bit
            // 0x8000).
            if ((dirtyFlags & 0x18800L) != 0 && viewModel != null) {
                refreshing = viewModel.getPopular().isRefreshing();
            }
            if ((dirtyFlags & 0x10840L) != 0) {
                if (viewModel != null) {
                    // read viewModel.Subtitle
                    Subtitle = viewModel.getPopular().getSubtitle();
                }
                updateRegistration(6, Subtitle);


                if (Subtitle != null) {
                    // read viewModel.Subtitle.get()
                    subtitleGet = Subtitle.get();
                }
            }
            if ((dirtyFlags & 0x10880L) != 0) {
                if (viewModel != null) {
                    // read viewModel.Title
                    Title = viewModel.getPopular().getTitle();
                }
                updateRegistration(7, Title);


                if (Title != null) {
                    // read viewModel.Title.get()
                    titleGet = Title.get();
                }
            }
            if ((dirtyFlags & 0x10900L) != 0) {
                if (viewModel != null) {
                    // read viewModel.MaxProgress
                    MaxProgress = viewModel.getPopular().getMaxProgress();
                }
                updateRegistration(8, MaxProgress);


                if (MaxProgress != null) {
                    // read viewModel.MaxProgress.get()
                    maxProgress = MaxProgress.get();
                }
            }
            if ((dirtyFlags & 0x10a00L) != 0) {
                if (viewModel != null) {
                    // read develop.beta1139.ocr_player.service.RepeatMode
                    RepeatMode = viewModel.getPopular().getRepeatMode();
                }
                updateRegistration(9, RepeatMode);


                if (RepeatMode != null) {
                    // read develop.beta1139.ocr_player.service.RepeatMode.get()
                    repeatModeGet = RepeatMode.get();
                }
                // With RepeatMode.ALL the shuffle button takes colorAccent and the repeat button
                // colorGrayText; any other mode, including a null one, swaps the two colors.
                boolean repeatAll = repeatModeGet == AudioService.RepeatMode.ALL;
                if ((dirtyFlags & 0x10a00L) != 0) {
                    if (repeatAll) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    }
                }
                shuffleButtonTint = repeatAll ? getColorFromResource(shuffleButton, R.color.colorAccent) : getColorFromResource(shuffleButton, R.color.colorGrayText);
                repeatButtonTint = repeatAll ? getColorFromResource(repeatButton, R.color.colorGrayText) : getColorFromResource(repeatButton, R.color.colorAccent);
            }
            // If the observable is null, safeUnbox yields 0, which equals View.VISIBLE, so the
            // subtitle is shown when there is no visibility value.
            if ((dirtyFlags & 0x10c00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.SubtitleVisibility
                    SubtitleVisibility = viewModel.getPopular().getSubtitleVisibility();
                }
                updateRegistration(10, SubtitleVisibility);


                // read viewModel.SubtitleVisibility.get()
                subtitleVisibilityGet = android.databinding.DynamicUtil.safeUnbox(SubtitleVisibility != null ? SubtitleVisibility.get() : null);
            }
            // The getReady flag drives the action icon: true makes it VISIBLE, while false or a
            // null observable makes it GONE.
            if ((dirtyFlags & 0x11800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ActionVisible
                    ActionVisible = viewModel.getPopular().getReady();
                }
                updateRegistration(12, ActionVisible);


                if (ActionVisible != null) {
                    // read viewModel.ActionVisible.get()
                    ActionVisibleGet = ActionVisible.get();
                }
                if ((dirtyFlags & 0x11800L) != 0) {
                    if (ActionVisibleGet) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                actionIconVisibility = ActionVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x12800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.SecondaryProgress
                    SecondaryProgress = viewModel.getPopular().getSecondaryProgress();
                }
                updateRegistration(13, SecondaryProgress);


                if (SecondaryProgress != null) {
                    // read viewModel.SecondaryProgress.get()
                    secondaryProgress = SecondaryProgress.get();
                }
            }
            // The seek bar's progress, secondary progress and max each have their own bit (0x1,
            // 0x2000, 0x100), so a change in one leaves the other two untouched.
            if ((dirtyFlags & 0x10801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.PopularProgress
                    PopularProgress = viewModel.getPopular().getProgress();
                }
                updateRegistration(0, PopularProgress);


                if (PopularProgress != null) {
                    // read viewModel.PopularProgress.get()
                    popularProgress = PopularProgress.get();
                }
            }
            // As with the subtitle, a null loading or empty observable unboxes to 0, so that
            // indicator or container becomes visible.
            if ((dirtyFlags & 0x10802L) != 0) {
                if (viewModel != null) {
                    // read viewModel.LoadingVisibility
                    LoadingVisibility = viewModel.getPopular().getLoadingVisibility();
                }
                updateRegistration(1, LoadingVisibility);


                // read viewModel.LoadingVisibility.get()
                loadingVisibilityGet = android.databinding.DynamicUtil.safeUnbox(LoadingVisibility != null ? LoadingVisibility.get() : null);
            }
            if ((dirtyFlags & 0x10804L) != 0) {
                if (viewModel != null) {
                    // read viewModel.EmptyVisibility
                    EmptyVisibility = viewModel.getPopular().getEmptyVisibility();
                }
                updateRegistration(2, EmptyVisibility);


                // read viewModel.EmptyVisibility.get()
                emptyVisibilityGet = android.databinding.DynamicUtil.safeUnbox(EmptyVisibility != null ? EmptyVisibility.get() : null);
            }
            if ((dirtyFlags & 0x10808L) != 0) {
                if (viewModel != null) {
                    // read viewModel.PopularItem
                    PopularItem = viewModel.getPopular().getItem();
                }
                updateRegistration(3, PopularItem);


                if (PopularItem != null) {
                    // read viewModel.PopularItem.get()
                    popularItemGet = PopularItem.get();
                }
                // A null item leaves gameTitle, musicTitle and imageUrl null, and those nulls are
                // still passed to the text views and to ImageLoader below.
                if (popularItemGet != null) {
                    gameTitle = popularItemGet.getMGameTitle();
                    imageUrl = popularItemGet.getMImageUrl();
                    musicTitle = popularItemGet.getMMusicTitle();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10810L) != 0) {
            // The view updates reuse the masks of the reads above, so a view is set only when the
            // value it shows was recomputed in this pass.
            this.progressBar.setVisibility(progressBarVisibility);
            this.errorContainer.setVisibility(errorContainerVisibility);
        }
        if ((dirtyFlags & 0x10820L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playPauseButton, coverImageGet);
        }
        if ((dirtyFlags & 0x10880L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
        if ((dirtyFlags & 0x10840L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleGet);
        }
        // The listener objects never change, so they are attached only on the full-rebind bit,
        // meaning the first pass or a pass after invalidateAll.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.actionIcon.setOnClickListener(mActionIconClickListener);
            this.playPauseButton.setOnClickListener(mPlayPauseButtonClickListener);
            this.coverImage.setOnClickListener(mCoverImageClickListener);
            this.shuffleButton.setOnClickListener(mShuffleClickListener);
            this.repeatButton.setOnClickListener(mRepeatClickListener);
            this.skipLabel.setOnClickListener(mSkipLabelClickListener);
            this.skipPreviousButton.setOnClickListener(mSkipPreviousClickListener);
            this.skipNextButton.setOnClickListener(mSkipNextClickListener);
            this.swipeRefresh.setOnRefreshListener(mRefreshListener);
        }
        if ((dirtyFlags & 0x11800L) != 0) {
            this.actionIcon.setVisibility(actionIconVisibility);
        }
        if ((dirtyFlags & 0x10c00L) != 0) {
            this.subtitleText.setVisibility(subtitleVisibilityGet);
        }
        if ((dirtyFlags & 0x10802L) != 0) {
            this.loadingIndicator.setVisibility(loadingVisibilityGet);
        }
        if ((dirtyFlags & 0x10808L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gameTitleText, gameTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.musicTitleText, musicTitle);
            ImageLoader.loadImage(this.coverImage, imageUrl);
        }
        if ((dirtyFlags & 0x10804L) != 0) {
            this.emptyContainer.setVisibility(emptyVisibilityGet);
        }
        // image tints are only applied on API 21 and above
        if ((dirtyFlags & 0x10a00L) != 0 && getBuildSdkInt() >= 21) {
            this.shuffleButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(shuffleButtonTint));
            this.repeatButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(repeatButtonTint));
        }
        // The progress value is handed to SeekBarBindingAdapter, while the secondary progress and
        // max are set directly on the SeekBar below.
        if ((dirtyFlags & 0x10801L) != 0) {
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, popularProgress);
        }
        if ((dirtyFlags & 0x12800L) != 0) {
            this.seekBar.setSecondaryProgress(secondaryProgress);
        }
        if ((dirtyFlags & 0x10900L) != 0) {
            this.seekBar.setMax(maxProgress);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int mSourceId, View mCard) {
        // A null activity turns any click into a no-op. Only the cover image case forwards the
        // clicked view.
        switch (mSourceId) {
            case 9: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickSkipNext();
                }
                break;
            }
            // Source 8 is the action icon, whose visibility follows the view model's getReady
            // flag.
            case 8: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickAction();
                }
                break;
            }
            // Source 6 is the shuffle button and source 5 below is the repeat button, both tinted
            // by the repeat mode in executeBindings.
            case 6: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickShuffle();
                }
                break;
            }
            case 5: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickRepeat();
                }
                break;
            }
            // Source 4 is the skip-next button.
            case 4: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickSkipNext();
                }
                break;
            }
            // Source 3 is the play/pause button, which forwards to onClickIcon.
            case 3: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickIcon();
                }
                break;
            }
            // Source 7 is the skip-previous button.
            case 7: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickSkipPrevious();
                }
                break;
            }
            case 2: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickImage(mCard);
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int mSourceId) {
        // mSourceId is not checked because the refresh listener with id 1 is the only one that
        // calls this method.
        MainActivity activity = mActivity;
        if (activity != null) {
            activity.refresh();
        }
    }

    public static FragmentPopularBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other tag, or none, throws a
        // RuntimeException that includes the tag that was found.
        if (!"layout/fragment_popular_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPopularBinding(bindingComponent, view);
    }
}
