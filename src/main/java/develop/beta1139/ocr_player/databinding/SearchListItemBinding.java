/*
 * Binds one search result row to its views. Five setters store the row's values (activity, music
 * info, favorite flag, highlight text and playing position), each sets its own bit in dirtyFlags,
 * and each asks for a rebind. executeBindings() then takes and clears the flags under a lock and
 * updates only the views whose masks match: 0x2 drives the titles, creator and image, 0x4 the
 * favorite icon, 0x8 the highlight, 0x10 the background, and 0x20 everything. Clicks on the five
 * views come back into _internalCallbackOnClick by id, which reads the current music info and
 * activity at click time and forwards the track id. bind() checks the root view's tag before
 * building the binding.
 */
package develop.beta1139.ocr_player.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import develop.beta1139.ocr_player.view.ImageLoader;
import develop.beta1139.ocr_player.view.TextHighlighter;
import develop.beta1139.ocr_player.storage.OcrMusicInfo;
import develop.beta1139.ocr_player.view.activity.SearchActivity;
import develop.beta1139.ocr_radio.R;

/**
 * Acts as the click target for its own five listeners, so every click on the row ends up in
 * _internalCallbackOnClick.
 */
public class SearchListItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView creatorView;
    public final ImageView favoriteButton;
    public final TextView gameTitleView;
    public final ImageView imageView;
    public final ImageView likeButton;
    private SearchActivity activity;
    /**
     * Starts at -1, so all bits are set until the constructor's invalidateAll() narrows it to
     * 0x20.
     */
    private long dirtyFlags = -1;
    private OcrMusicInfo musicInfo;
    private String displayText;
    private Boolean isFavorite;
    private final LinearLayout rootLayout;
    public final TextView musicTitleView;
    public final ImageView playButton;
    private Integer playingPosition;
    private final View.OnClickListener onFavoriteClick;
    private final View.OnClickListener onLikeClick;
    private final View.OnClickListener onPlayClick;
    private final View.OnClickListener onImageClick;
    private final View.OnClickListener onItemClick;

    public SearchListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Maps the 8 tagged views; array slots 0 to 7 are, in order, the root, image, game title,
        // music title, play, creator, like and favorite views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.creatorView = (TextView) bindings[5];
        this.creatorView.setTag(null);
        this.favoriteButton = (ImageView) bindings[7];
        this.favoriteButton.setTag(null);
        this.gameTitleView = (TextView) bindings[2];
        this.gameTitleView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.likeButton = (ImageView) bindings[6];
        this.likeButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.musicTitleView = (TextView) bindings[3];
        this.musicTitleView.setTag(null);
        this.playButton = (ImageView) bindings[4];
        this.playButton.setTag(null);
        setRootTag(root);
        // The ids 1 to 5 come back as sourceId in _internalCallbackOnClick. They must stay in step with the
        // cases there.
        this.onFavoriteClick = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.onLikeClick = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.onPlayClick = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.onImageClick = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.onItemClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs last, because the first pass attaches the listeners created just above and fills
        // every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set, but every mask that executeBindings() tests includes 0x20, so this one bit makes
            // the next pass update every view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, even one no view depends on, counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId  , Object variable) {
        // Ids 1, 10, 6, 5 and 2 select activity, music info, favorite, highlight text and playing
        // position. Any other id returns false, and a value of the wrong type throws
        // ClassCastException on the cast.
        switch(variableId) {
            case 1 :
                setActivity((SearchActivity) variable);
                return true;
            case 10 :
                setMusicInfo((OcrMusicInfo) variable);
                return true;
            case 6 :
                setFavorite((Boolean) variable);
                return true;
            case 5 :
                setDisplayText((String) variable);
                return true;
            case 2 :
                setPlayingPosition((Integer) variable);
                return true;
        }
        return false;
    }

    /**
     * Each setter stores the field first and then sets its own bit. It passes b_ the same id that
     * setVariable uses for this variable.
     */
    public void setActivity(SearchActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Several setter calls before the pass runs just OR their bits together, so they are
        // applied in one pass.
        super.requestRebind();
    }
    public void setMusicInfo(OcrMusicInfo MusicInfo) {
        this.musicInfo = MusicInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        // Bit 0x2 refreshes the creator, both titles and the image.
        super.requestRebind();
    }
    public void setFavorite(Boolean Favorite) {
        this.isFavorite = Favorite;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setDisplayText(String DisplayText) {
        this.displayText = DisplayText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setPlayingPosition(Integer PlayingPosition) {
        this.playingPosition = PlayingPosition;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is refused.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter called during this pass sets a bit
        // for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String musicInfoCreator = null;
        java.lang.String musicInfoImageUrl = null;
        java.lang.String musicInfoGameTitle = null;
        int playingPositionInt00x1 = 0;
        boolean favoriteBoolean = false;
        java.lang.String musicInfoMusicTitle = null;
        Drawable favoriteDrawable = null;
        java.lang.String creatorViewAndroidStringByCreator = null;
        // Reads each field once so the whole pass works from one set of values.
        final SearchActivity activity = this.activity;
        final OcrMusicInfo musicInfo = this.musicInfo;
        final Boolean favorite = this.isFavorite;
        final String displayText = this.displayText;
        final Integer playingPosition = this.playingPosition;
        if ((dirtyFlags & 0x22L) != 0) {
            // With a null musicInfo every string stays null, so the creator line reads "by null".
            if(musicInfo != null) {
                musicInfoImageUrl = musicInfo.getMImageUrl();
                musicInfoGameTitle = musicInfo.getMGameTitle();
                musicInfoMusicTitle = musicInfo.getMMusicTitle();
                musicInfoCreator = musicInfo.getMCreator();
            }
            // For example, a creator "Alice" gives "by Alice".
            creatorViewAndroidStringByCreator = "by " + musicInfoCreator;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // safeUnbox turns a null flag into false, so null shows the border icon.
            favoriteBoolean = android.databinding.DynamicUtil.safeUnbox(favorite);

            if((dirtyFlags & 0x24L) != 0) {
                if(favoriteBoolean) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
                if (favoriteBoolean) {
                    favoriteDrawable = getDrawableFromResource(favoriteButton, R.drawable.ic_favorite_black_24dp);
                } else {
                    favoriteDrawable = getDrawableFromResource(favoriteButton, R.drawable.ic_favorite_border_black_24dp);
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                    // read (playingPosition) == (-1)
                    boolean playingPositionIsNone = android.databinding.DynamicUtil.safeUnbox(playingPosition) == -1;
            if ((dirtyFlags & 0x30L) != 0) {
                if (playingPositionIsNone) {
                    dirtyFlags |= 0x200L;
                         } else {
                             dirtyFlags |= 0x100L;
                         }
            }

                    // read (playingPosition) == (-1) ? @color/colorPrimary : @color/list_item_gray
                    playingPositionInt00x1 = playingPositionIsNone ? getColorFromResource(rootLayout, R.color.colorPrimary) : getColorFromResource(rootLayout, R.color.list_item_gray);
        }
        // Views are written only after every value has been worked out.
        if ((dirtyFlags & 0x22L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.creatorView, creatorViewAndroidStringByCreator);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gameTitleView, musicInfoGameTitle);
            ImageLoader.loadImage(this.imageView, musicInfoImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.musicTitleView, musicInfoMusicTitle);
        }
        // The listeners never change, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {
            this.favoriteButton.setOnClickListener(onFavoriteClick);
            this.imageView.setOnClickListener(onImageClick);
            this.likeButton.setOnClickListener(onLikeClick);
            this.rootLayout.setOnClickListener(onItemClick);
            this.playButton.setOnClickListener(onPlayClick);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, favoriteDrawable);
        }
        // When the 0x2 and 0x8 bits are both set, the titles have already been set earlier in this
        // same pass before the highlight runs.
        if ((dirtyFlags & 0x28L) != 0) {
            TextHighlighter.highlight(this.gameTitleView, displayText);
            TextHighlighter.highlight(this.musicTitleView, displayText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The color int is wrapped as a drawable so that it can be set as the background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, android.databinding.adapters.Converters.convertColorToDrawable(playingPositionInt00x1));
        }
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The ids are the ones given to the listeners in the constructor. Reading the fields now
        // uses whatever row is bound at the moment of the click.
        switch(sourceId) {
            case 5: {
                // musicInfo
                final OcrMusicInfo musicInfo = this.musicInfo;
                // activity
                final SearchActivity activity = this.activity;
                // musicInfo != null && activity != null
                boolean musicInfoJavaLangObjectNull1activityJavaLangObjectNull12 = false;

                musicInfoJavaLangObjectNull1activityJavaLangObjectNull12 = ((musicInfo) != (null)) && ((activity) != (null));
                // If either value is null the click is dropped.
                if (musicInfoJavaLangObjectNull1activityJavaLangObjectNull12) {
                    activity.onFavoriteClick(callbackArg_0, musicInfo.getMId());
                }
                break;
            }
            case 4: {
                // musicInfo
                final OcrMusicInfo musicInfo = this.musicInfo;
                // activity
                final SearchActivity activity = this.activity;
                // musicInfo != null && activity != null
                boolean musicInfoJavaLangObjectNull1activityJavaLangObjectNull12 = false;

                musicInfoJavaLangObjectNull1activityJavaLangObjectNull12 = ((musicInfo) != (null)) && ((activity) != (null));
                if (musicInfoJavaLangObjectNull1activityJavaLangObjectNull12) {
                    // Only the track id is passed; the clicked view is not.
                    activity.likeMusic(musicInfo.getMId());
                }
                break;
            }
            case 3: {
                // musicInfo
                final OcrMusicInfo musicInfo = this.musicInfo;
                // activity
                final SearchActivity activity = this.activity;
                // musicInfo != null && activity != null
                boolean musicInfoJavaLangObjectNull1activityJavaLangObjectNull12 = false;

                musicInfoJavaLangObjectNull1activityJavaLangObjectNull12 = ((musicInfo) != (null)) && ((activity) != (null));
                if (musicInfoJavaLangObjectNull1activityJavaLangObjectNull12) {
                    activity.onListItemPlayClick(callbackArg_0, musicInfo.getMId());
                }
                break;
            }
            // The image click needs only the activity, so it still fires when musicInfo is null.
            case 2: {
                // activity
                final SearchActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = ((activity) != (null));
                if (activityJavaLangObjectNull) {
                    activity.onClickImage(callbackArg_0);
                }
                break;
            }
            case 1: {
                // musicInfo
                final OcrMusicInfo musicInfo = this.musicInfo;
                // activity
                final SearchActivity activity = this.activity;
                // musicInfo != null && activity != null
                boolean musicInfoJavaLangObjectNull1activityJavaLangObjectNull12 = false;

                musicInfoJavaLangObjectNull1activityJavaLangObjectNull12 = ((musicInfo) != (null)) && ((activity) != (null));
                if (musicInfoJavaLangObjectNull1activityJavaLangObjectNull12) {
                    activity.openOcremixPage(callbackArg_0, musicInfo.getMId());
                }
                break;
            }
        }
    }

    public static SearchListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
      // A missing or different tag, null included, throws before any binding is built.
      if (!"layout/search_list_item_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new SearchListItemBinding(bindingComponent, view);
    }

}
