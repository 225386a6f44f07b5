/*
 * Binds the ranking screen's views to a PlayerViewModel's ranking observables and routes their
 * clicks and swipe-to-refresh to a MainActivity. Each observable is registered under a local id
 * from 0 to 13. When one changes, onFieldChange sets the matching bit in mDirtyFlags and a rebind
 * is requested. executeBindings then takes and zeroes the flags under the object lock, re-reads
 * only the groups whose masks meet the dirty bits, and pushes those values to the views under the
 * same masks. The constructor must assign every listener before invalidateAll, because the first
 * pass is the one that attaches them.
 */
package develop.beta1139.ocr_player.databinding;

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
import develop.beta1139.ocr_player.storage.OcrMusicInfoWithLikeCount;
import develop.beta1139.ocr_player.view.activity.MainActivity;
import develop.beta1139.ocr_player.viewmodel.PlayerViewModel;
import develop.beta1139.ocr_radio.R;

public class FragmentRankingBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnRefreshListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to binding slots 19 to 24, so views that have an id but no binding
     * expression are found by id. These are the six views the constructor never calls setTag(null)
     * on.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Receiver of every click and refresh callback. When it is null, each callback does nothing.
     */
    private MainActivity mActivity;
    /**
     * Source of every displayed value, always read through getRanking(). When it is null, no
     * getter is called and every group computes from a null field, as traced in executeBindings.
     */
    private PlayerViewModel mViewModel;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll() then replaces this with exactly
     * 0x10000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Views exposed for callers. The private view fields are driven only by the bindings below.
     */
    public final TextView titleText;
    public final ImageView skipIcon;
    public final TextView subtitleText;
    private final RelativeLayout rootLayout;
    private final ProgressBar progressBar;
    private final ProgressBar loadingIndicator;
    private final LinearLayout errorContainer;
    public final HorizontalScrollView musicScrollView;
    public final ImageView iconButton;
    public final LinearLayout emptyContainer;
    public final TextView gameTitleText;
    public final TextView musicTitleText;
    public final ImageView coverImage;
    public final RecyclerView rankingList;
    public final ImageView repeatButton;
    public final ImageView shuffleButton;
    public final TextView footerText;
    public final SeekBar seekBar;
    public final ImageView actionIcon;
    public final ImageView nextButton;
    public final FrameLayout skipIconContainer;
    public final SwipeRefreshLayout swipeRefresh;
    public final HorizontalScrollView titleScrollView;
    public final View underLine;
    public final View upperDivider;
    /**
     * There is one listener per clickable view plus one for the swipe layout, each holding this
     * binding. They are created once, so every pass carrying 0x10000 attaches the same instances.
     */
    private final View.OnClickListener skipIconClickListener;
    private final View.OnClickListener footerClickListener;
    private final View.OnClickListener coverClickListener;
    private final View.OnClickListener repeatClickListener;
    private final SwipeRefreshLayout.OnRefreshListener swipeRefreshListener;
    private final View.OnClickListener actionIconClickListener;
    private final View.OnClickListener nextClickListener;
    private final View.OnClickListener shuffleClickListener;
    private final View.OnClickListener iconClickListener;

    static {
        // There are no included layouts, so mapBindings receives null for that table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 19);
        sViewsWithIds.put(R.id.upper_divider, 20);
        sViewsWithIds.put(R.id.title_scroll_view, 21);
        sViewsWithIds.put(R.id.music_scroll_view, 22);
        sViewsWithIds.put(R.id.skip_icon_container, 23);
        sViewsWithIds.put(R.id.under_line, 24);
    }

    public FragmentRankingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the count of local observable ids, 0 through 13, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 14);
        // Fills 25 slots, 0 to 24. Slots 19 to 24 come from sViewsWithIds, and slots 0 to 18 are
        // the views whose tags are cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        // Each setTag(null) clears the tag that placed the view in its slot. Views located by id
        // need no such call.
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.skipIcon = (ImageView) bindings[15];
        this.skipIcon.setTag(null);
        this.subtitleText = (TextView) bindings[12];
        this.subtitleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[13];
        this.progressBar.setTag(null);
        this.loadingIndicator = (ProgressBar) bindings[16];
        this.loadingIndicator.setTag(null);
        this.errorContainer = (LinearLayout) bindings[17];
        this.errorContainer.setTag(null);
        this.musicScrollView = (HorizontalScrollView) bindings[22];
        this.iconButton = (ImageView) bindings[6];
        this.iconButton.setTag(null);
        this.emptyContainer = (LinearLayout) bindings[2];
        this.emptyContainer.setTag(null);
        this.gameTitleText = (TextView) bindings[4];
        this.gameTitleText.setTag(null);
        this.musicTitleText = (TextView) bindings[5];
        this.musicTitleText.setTag(null);
        this.coverImage = (ImageView) bindings[3];
        this.coverImage.setTag(null);
        this.rankingList = (RecyclerView) bindings[19];
        this.repeatButton = (ImageView) bindings[9];
        this.repeatButton.setTag(null);
        this.shuffleButton = (ImageView) bindings[8];
        this.shuffleButton.setTag(null);
        this.footerText = (TextView) bindings[18];
        this.footerText.setTag(null);
        this.seekBar = (SeekBar) bindings[11];
        this.seekBar.setTag(null);
        this.actionIcon = (ImageView) bindings[14];
        this.actionIcon.setTag(null);
        this.nextButton = (ImageView) bindings[7];
        this.nextButton.setTag(null);
        this.skipIconContainer = (FrameLayout) bindings[23];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        this.titleScrollView = (HorizontalScrollView) bindings[21];
        this.underLine = (View) bindings[24];
        this.upperDivider = (View) bindings[20];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // The number given to each listener is the sourceId switched on in the click callback; id
        // 1 is the refresh listener, handled by _internalCallbackOnRefresh.
        this.skipIconClickListener = new android.databinding.generated.callback.OnClickListener(this, 8);
        this.footerClickListener = new android.databinding.generated.callback.OnClickListener(this, 9);
        this.coverClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.repeatClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.swipeRefreshListener = new android.databinding.generated.callback.OnRefreshListener(this, 1);
        this.actionIconClickListener = new android.databinding.generated.callback.OnClickListener(this, 7);
        this.nextClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.shuffleClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.iconClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // The listeners are assigned before this point because the 0x10000 branch of executeBindings() attaches
        // them.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags. Every mask in executeBindings() includes 0x10000, so the next pass
     * recomputes and applies everything.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 65536L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 1 and 12 are accepted. Any other id returns false and stores nothing, and a
        // value of the wrong class throws ClassCastException at the cast.
        boolean variableSet = true;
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

    /**
     * 0x4000 is outside the 0x1bfff gate in executeBindings(), so a new activity recomputes nothing. The click
     * callbacks read mActivity when they fire instead.
     */
    public void setActivity(MainActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(PlayerViewModel viewModel) {
        // Registers the view model itself under local id 8, so its property notifications reach
        // onChangeViewModel through onFieldChange.
        updateRegistration(8, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        // Schedules executeBindings rather than running it at once, so several setter calls in a
        // row are applied in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSecondaryProgress((android.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeProgress((android.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeMusicInfo((android.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeSubtitle((android.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeIcon((android.databinding.ObservableField) object, fieldId);
            case 5:
                return onChangeProgressVisibility((android.databinding.ObservableField) object, fieldId);
            case 6:
                return onChangeLoadState((android.databinding.ObservableField) object, fieldId);
            case 7:
                return onChangeMaxProgress((android.databinding.ObservableInt) object, fieldId);
            case 8:
                return onChangeViewModel((PlayerViewModel) object, fieldId);
            case 9:
                return onChangeTitle((android.databinding.ObservableField) object, fieldId);
            case 10:
                return onChangeCanSkip((android.databinding.ObservableBoolean) object, fieldId);
            case 11:
                return onChangeRepeatMode((android.databinding.ObservableField) object, fieldId);
            case 12:
                return onChangeSubtitleVisibility((android.databinding.ObservableField) object, fieldId);
            case 13:
                return onChangeEmptyVisibility((android.databinding.ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Every field handler has this shape: only fieldId 0, a change to the whole value, sets the
     * bit. Any other fieldId is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeSecondaryProgress(android.databinding.ObservableInt secondaryProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgress(android.databinding.ObservableInt progress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMusicInfo(android.databinding.ObservableField<OcrMusicInfoWithLikeCount> musicInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(android.databinding.ObservableField<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIcon(android.databinding.ObservableField<Drawable> icon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressVisibility(android.databinding.ObservableField<Integer> progressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadState(android.databinding.ObservableField<PlayerViewModel.LoadState> loadState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMaxProgress(android.databinding.ObservableInt maxProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-view-model change sets 0x100. Every mask in executeBindings() includes that bit, so all blocks are
     * recomputed.
     */
    private boolean onChangeViewModel(PlayerViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId != 9) {
            return false;
        } else {
            // property 9 drives the refreshing state of the swipe layout
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
            }
            return true;
        }
    }

    private boolean onChangeTitle(android.databinding.ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanSkip(android.databinding.ObservableBoolean canSkip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRepeatMode(android.databinding.ObservableField<AudioService.RepeatMode> repeatMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleVisibility(android.databinding.ObservableField<Integer> subtitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyVisibility(android.databinding.ObservableField<Integer> emptyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed together under the lock. A change arriving while the
        // views are being updated therefore sets fresh bits for the next pass instead of being
        // wiped at the end.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Locals start at null or 0. Each group overwrites only its own values, and values of
        // groups that are not dirty never reach a view because the apply steps reuse the group
        // masks.
        int progress = 0;
        android.databinding.ObservableInt viewModelSecondaryProgress = null;
        Drawable iconGet = null;
        MainActivity activity = this.mActivity;
        int secondaryProgress = 0;
        String imageUrl = null;
        String gameTitle = null;
        PlayerViewModel viewModel = this.mViewModel;
        int skipIconVisibility;
        int shuffleTint;
        int progressVisibility;
        String titleGet;
        String musicTitle;
        int subtitleVisibility;
        int errorVisibility;
        int loadingVisibility;
        String subtitleGet;
        int maxProgress;
        int repeatTint;
        boolean refreshing;
        int emptyVisibility;
        // 0x1bfff covers every bit a field handler, onChangeViewModel or invalidateAll can set,
        // but not 0x4000. A pass caused only by setActivity therefore skips all reads and falls to
        // the final else.
        if ((0x1bfffL & dirtyFlags) != 0L) {
            // Each group mask joins the group's own bit with 0x100 (new view model) and 0x10000
            // (invalidateAll). For example, flags of 0x2 from a progress change give 0x10101 & 0x2
            // == 0, so only the progress group below reads anything.
            if ((0x10101L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    viewModelSecondaryProgress = viewModel.getRanking().getSecondaryProgress();
                }
                // The first argument of each updateRegistration(n, field) call here is the local id the change
                // dispatcher maps back to the matching onChange method; keep the two in step.
                updateRegistration(0, viewModelSecondaryProgress);
                if (viewModelSecondaryProgress != null) {
                    secondaryProgress = viewModelSecondaryProgress.get();
                }
            }
            // Progress is read the same way as secondary progress. A null view model or field
            // leaves it at 0.
            if ((0x10102L & dirtyFlags) != 0L) {
                android.databinding.ObservableInt viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getRanking().getProgress();
                } else {
                    viewModelProgress = null;
                }
                updateRegistration(1, viewModelProgress);
                if (viewModelProgress != null) {
                    progress = viewModelProgress.get();
                }
            }
            if ((0x10104L & dirtyFlags) != 0L) {
                android.databinding.ObservableField<OcrMusicInfoWithLikeCount> musicInfo;
                if (viewModel != null) {
                    musicInfo = viewModel.getRanking().getItem();
                } else {
                    musicInfo = null;
                }
                updateRegistration(2, musicInfo);
                OcrMusicInfoWithLikeCount musicInfoGet;
                if (musicInfo != null) {
                    musicInfoGet = musicInfo.get();
                } else {
                    musicInfoGet = null;
                }
                // With no current item, game title and image URL keep their initial null and the
                // music title is set to null. All three views are then cleared and the loader is
                // passed a null URL.
                if (musicInfoGet != null) {
                    imageUrl = musicInfoGet.getMImageUrl();
                    gameTitle = musicInfoGet.getMGameTitle();
                    musicTitle = musicInfoGet.getMMusicTitle();
                } else {
                    musicTitle = null;
                }
            } else {
                musicTitle = null;
            }
            if ((0x10108L & dirtyFlags) != 0L) {
                android.databinding.ObservableField<String> subtitle;
                if (viewModel != null) {
                    subtitle = viewModel.getRanking().getSubtitle();
                } else {
                    subtitle = null;
                }
                updateRegistration(3, subtitle);
                if (subtitle != null) {
                    subtitleGet = subtitle.get();
                } else {
                    subtitleGet = null;
                }
            } else {
                subtitleGet = null;
            }
            if ((0x10110L & dirtyFlags) != 0L) {
                android.databinding.ObservableField<Drawable> icon;
                if (viewModel != null) {
                    icon = viewModel.getRanking().getIcon();
                } else {
                    icon = null;
                }
                updateRegistration(4, icon);
                if (icon != null) {
                    iconGet = icon.get();
                }
            }
            // The progress bar's visibility comes from getLoadingVisibility(), while the loading
            // indicator is driven by the load state group below. The two are set independently.
            if ((0x10120L & dirtyFlags) != 0L) {
                android.databinding.ObservableField<Integer> progressVisibilityField;
                if (viewModel != null) {
                    progressVisibilityField = viewModel.getRanking().getLoadingVisibility();
                } else {
                    progressVisibilityField = null;
                }
                updateRegistration(5, progressVisibilityField);
                // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so an unset
                // field shows the progress bar.
                progressVisibility = android.databinding.DynamicUtil.safeUnbox(progressVisibilityField != null ? progressVisibilityField.get() : null);
            } else {
                progressVisibility = 0;
            }
            if ((0x10140L & dirtyFlags) != 0L) {
                android.databinding.ObservableField<PlayerViewModel.LoadState> loadState;
                if (viewModel != null) {
                    loadState = viewModel.getRanking().getLoadState();
                } else {
                    loadState = null;
                }
                updateRegistration(6, loadState);
                PlayerViewModel.LoadState loadStateGet;
                if (loadState != null) {
                    loadStateGet = loadState.get();
                } else {
                    loadStateGet = null;
                }
                // Error shows only the error container and Loading shows only the loading
                // indicator. Any other state, or null, hides both with GONE.
                boolean isError = loadStateGet == PlayerViewModel.LoadState.Error;
                boolean isLoading = loadStateGet == PlayerViewModel.LoadState.Loading;
                if ((0x10140L & dirtyFlags) != 0L) {
                    if (isError) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((0x10140L & dirtyFlags) != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                errorVisibility = isError ? View.VISIBLE : View.GONE;
                loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
            } else {
                errorVisibility = 0;
                loadingVisibility = 0;
            }
            // A null view model or null field gives a max of 0.
            if ((0x10180L & dirtyFlags) != 0L) {
                android.databinding.ObservableInt viewModelMaxProgress;
                if (viewModel != null) {
                    viewModelMaxProgress = viewModel.getRanking().getMaxProgress();
                } else {
                    viewModelMaxProgress = null;
                }
                updateRegistration(7, viewModelMaxProgress);
                if (viewModelMaxProgress != null) {
                    maxProgress = viewModelMaxProgress.get();
                } else {
                    maxProgress = 0;
                }
            } else {
                maxProgress = 0;
            }
            // Refreshing comes from a plain getter, not an observable field, so nothing is
            // registered for it. It is re-read only when the view model reports property 9, is
            // replaced, or everything is invalidated (mask 0x18100).
            if ((0x18100L & dirtyFlags) != 0L && viewModel != null) {
                refreshing = viewModel.getRanking().isRefreshing();
            } else {
                refreshing = false;
            }
            if ((0x10300L & dirtyFlags) != 0L) {
                android.databinding.ObservableField<String> title;
                if (viewModel != null) {
                    title = viewModel.getRanking().getTitle();
                } else {
                    title = null;
                }
                updateRegistration(9, title);
                if (title != null) {
                    titleGet = title.get();
                } else {
                    titleGet = null;
                }
            } else {
                titleGet = null;
            }
            // The skip icon is shown only when getReady() holds true. False or a null field gives
            // GONE.
            if ((0x10500L & dirtyFlags) != 0L) {
                android.databinding.ObservableBoolean canSkip;
                if (viewModel != null) {
                    canSkip = viewModel.getRanking().getReady();
                } else {
                    canSkip = null;
                }
                updateRegistration(10, canSkip);
                boolean canSkipGet;
                if (canSkip != null) {
                    canSkipGet = canSkip.get();
                } else {
                    canSkipGet = false;
                }
                if ((0x10500L & dirtyFlags) != 0L) {
                    if (canSkipGet) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                skipIconVisibility = canSkipGet ? View.VISIBLE : View.GONE;
            } else {
                skipIconVisibility = 0;
            }
            if ((0x10900L & dirtyFlags) != 0L) {
                android.databinding.ObservableField<AudioService.RepeatMode> repeatMode;
                if (viewModel != null) {
                    repeatMode = viewModel.getRanking().getRepeatMode();
                } else {
                    repeatMode = null;
                }
                updateRegistration(11, repeatMode);
                // Only RepeatMode.ALL counts. Any other mode and a null field take the same
                // branch.
                boolean repeatAll = (repeatMode != null ? repeatMode.get() : null) == AudioService.RepeatMode.ALL;
                if ((0x10900L & dirtyFlags) != 0L) {
                    if (repeatAll) {
                        dirtyFlags = 0x40000L | dirtyFlags | 0x100000L;
                    } else {
                        dirtyFlags = 0x20000L | dirtyFlags | 0x80000L;
                    }
                }
                // The two buttons always get opposite tints: with ALL the repeat button is accent
                // and shuffle is gray, otherwise shuffle is accent and repeat is gray. Each color
                // is resolved through that button's own context.
                if (repeatAll) {
                    shuffleTint = getColorFromResource(this.shuffleButton, R.color.colorGrayText);
                } else {
                    shuffleTint = getColorFromResource(this.shuffleButton, R.color.colorAccent);
                }
                repeatTint = repeatAll ? getColorFromResource(this.repeatButton, R.color.colorAccent) : getColorFromResource(this.repeatButton, R.color.colorGrayText);
            } else {
                repeatTint = 0;
                shuffleTint = 0;
            }
            // As with the progress bar, a null field unboxes to 0, so the subtitle is shown.
            if ((0x11100L & dirtyFlags) != 0L) {
                android.databinding.ObservableField<Integer> subtitleVisibilityField;
                if (viewModel != null) {
                    subtitleVisibilityField = viewModel.getRanking().getSubtitleVisibility();
                } else {
                    subtitleVisibilityField = null;
                }
                updateRegistration(12, subtitleVisibilityField);
                subtitleVisibility = android.databinding.DynamicUtil.safeUnbox(subtitleVisibilityField != null ? subtitleVisibilityField.get() : null);
            } else {
                subtitleVisibility = 0;
            }
            // A null empty-visibility field also unboxes to 0, which shows the empty container.
            if ((0x12100L & dirtyFlags) != 0L) {
                android.databinding.ObservableField<Integer> emptyVisibilityField;
                if (viewModel != null) {
                    emptyVisibilityField = viewModel.getRanking().getEmptyVisibility();
                } else {
                    emptyVisibilityField = null;
                }
                updateRegistration(13, emptyVisibilityField);
                emptyVisibility = android.databinding.DynamicUtil.safeUnbox(emptyVisibilityField != null ? emptyVisibilityField.get() : null);
            } else {
                emptyVisibility = 0;
            }
        } else {
            // No watched group is dirty, so every local gets a default. Every apply mask below
            // lies inside 0x1bfff, so none can match and the views are left as they are.
            musicTitle = null;
            skipIconVisibility = 0;
            subtitleVisibility = 0;
            errorVisibility = 0;
            loadingVisibility = 0;
            subtitleGet = null;
            emptyVisibility = 0;
            refreshing = false;
            gameTitle = null;
            repeatTint = 0;
            imageUrl = null;
            shuffleTint = 0;
            secondaryProgress = 0;
            maxProgress = 0;
            progressVisibility = 0;
            iconGet = null;
            titleGet = null;
            progress = 0;
        }
        // Each apply step uses exactly the mask of the group that computed its value. Changing one
        // without the other would push a default, such as null text or a visibility of 0, onto a
        // view.
        if ((0x10300L & dirtyFlags) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
        // Only passes after invalidateAll carry 0x10000, so listeners are attached then and not on
        // ordinary field changes.
        if ((0x10000L & dirtyFlags) != 0L) {
            this.skipIcon.setOnClickListener(this.skipIconClickListener);
            this.iconButton.setOnClickListener(this.iconClickListener);
            this.coverImage.setOnClickListener(this.coverClickListener);
            this.repeatButton.setOnClickListener(this.repeatClickListener);
            this.shuffleButton.setOnClickListener(this.shuffleClickListener);
            this.footerText.setOnClickListener(this.footerClickListener);
            this.actionIcon.setOnClickListener(this.actionIconClickListener);
            this.nextButton.setOnClickListener(this.nextClickListener);
            this.swipeRefresh.setOnRefreshListener(this.swipeRefreshListener);
        }
        if ((0x10500L & dirtyFlags) != 0L) {
            this.skipIcon.setVisibility(skipIconVisibility);
        }
        // Subtitle text and subtitle visibility have separate bits, so a visibility change leaves
        // the text untouched.
        if ((0x10108L & dirtyFlags) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleGet);
        }
        if ((0x11100L & dirtyFlags) != 0L) {
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((0x10120L & dirtyFlags) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        // Both views share the load state mask, so they always switch together, following the
        // mapping computed above.
        if ((0x10140L & dirtyFlags) != 0L) {
            this.loadingIndicator.setVisibility(loadingVisibility);
            this.errorContainer.setVisibility(errorVisibility);
        }
        // A null drawable, from a null view model or field, clears the icon button's image.
        if ((0x10110L & dirtyFlags) != 0L) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconButton, iconGet);
        }
        if ((0x12100L & dirtyFlags) != 0L) {
            this.emptyContainer.setVisibility(emptyVisibility);
        }
        // All three views share the item mask, so any change to the current item rewrites both
        // titles and calls ImageLoader for the cover again.
        if ((0x10104L & dirtyFlags) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gameTitleText, gameTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.musicTitleText, musicTitle);
            ImageLoader.loadImage(this.coverImage, imageUrl);
        }
        // image tint lists need API 21
        if ((0x10900L & dirtyFlags) != 0L && getBuildSdkInt() >= 21) {
            // Tints are computed on every API level but applied only here.
            this.repeatButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(repeatTint));
            this.shuffleButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(shuffleTint));
        }
        // Max is set before progress because ProgressBar clamps progress to the current max. With
        // an old max of 100 and new values of max 300 and progress 250, the reverse order would
        // leave progress at 100.
        if ((0x10180L & dirtyFlags) != 0L) {
            this.seekBar.setMax(maxProgress);
        }
        if ((0x10102L & dirtyFlags) != 0L) {
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, progress);
        }
        if ((0x10101L & dirtyFlags) != 0L) {
            this.seekBar.setSecondaryProgress(secondaryProgress);
        }
        // When the view model is null, refreshing defaults to false, so the spinner is turned off.
        if ((0x18100L & dirtyFlags) != 0L) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
    }

    // click callbacks, dispatched by the id the listener was created with
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the number each listener was built with in the constructor. Ids 4 (next
        // button) and 8 (skip icon) both call onClickSkipNext, and id 9 (footer text) calls
        // refresh like the swipe gesture. Id 1 never reaches this method because it is the refresh
        // listener.
        switch (sourceId) {
            case 2: {
                // The field is copied to a local first, so the null check and the call use the
                // same reference. With no activity set, the click is dropped.
                MainActivity mainActivity = this.mActivity;
                if (mainActivity != null) {
                    // Only the cover click passes the clicked view on; the other handlers take no
                    // argument.
                    mainActivity.onClickImage(callbackArg_0);
                }
                break;
            }
            case 3: {
                MainActivity mainActivity = this.mActivity;
                if (mainActivity != null) {
                    mainActivity.onClickIcon();
                }
                break;
            }
            case 4: {
                MainActivity mainActivity = this.mActivity;
                if (mainActivity != null) {
                    mainActivity.onClickSkipNext();
                }
                break;
            }
            case 5: {
                MainActivity mainActivity = this.mActivity;
                if (mainActivity != null) {
                    mainActivity.onClickShuffle();
                }
                break;
            }
            case 6: {
                MainActivity mainActivity = this.mActivity;
                if (mainActivity != null) {
                    mainActivity.onClickRepeat();
                }
                break;
            }
            case 7: {
                MainActivity mainActivity = this.mActivity;
                if (mainActivity != null) {
                    mainActivity.onClickAction();
                }
                break;
            }
            case 8: {
                MainActivity mainActivity = this.mActivity;
                if (mainActivity != null) {
                    mainActivity.onClickSkipNext();
                }
                break;
            }
            case 9: {
                MainActivity mainActivity = this.mActivity;
                if (mainActivity != null) {
                    mainActivity.refresh();
                }
                break;
            }
            default:
                break;
        }
    }

    // swipe-to-refresh callback
    @Override
    public final void _internalCallbackOnRefresh(int callbackArg_0) {
        // The argument is the listener's id, which is always 1 because only one refresh listener
        // is created, so it is not inspected.
        MainActivity mainActivity = this.mActivity;
        if (mainActivity != null) {
            mainActivity.refresh();
        }
    }

    /**
     * Builds a binding for an already inflated view, accepting the view only when its tag names
     * this layout.
     */
    public static FragmentRankingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/fragment_ranking_0".equals(view.getTag())) {
            return new FragmentRankingBinding(bindingComponent, view);
        }
        // Any other tag, including null, throws a RuntimeException that names the tag found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
