/*
 * Binds one card of a like-count ranking to a music item that carries a like-count text, a
 * favorite flag, a separate like-count string and a RankingFragment. Each setter stores its value,
 * sets a dirty bit under the lock and requests a rebind. executeBindings snapshots and clears the
 * bits and updates only the affected views. The rank circle gets its stroke color and the click
 * listeners only on a full rebind. Clicks go through _internalCallbackOnClick, which calls the
 * fragment with the item, its id or the clicked view, and bind validates the root tag first.
 */
package develop.beta1139.ocr_player.databinding;

import develop.beta1139.ocr_player.view.ImageLoader;
import develop.beta1139.ocr_player.view.custom.CircularTextViewKt;
import develop.beta1139.ocr_radio.R;

/**
 * The OnClickListener.Listener interface makes each listener built in the constructor call back
 * into this binding.
 */
public class RankingListItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives latest_item_container slot 10 of the bindings array; that view is found by id
        // rather than by a binding tag.
        sViewsWithIds.put(R.id.latest_item_container, 10);
    }

    // views
    public final android.widget.TextView creatorView;
    public final android.widget.ImageView favoriteButton;
    public final android.widget.TextView gameTitleView;
    public final android.widget.ImageView coverImage;
    public final android.widget.LinearLayout itemContainer;
    public final android.widget.ImageView moreButton;
    private final android.support.v7.widget.CardView cardView;
    private final develop.beta1139.ocr_player.view.custom.CircularTextView rankView;
    private final android.widget.TextView postedDateView;
    public final android.widget.TextView musicTitleView;
    public final android.widget.ImageView actionButton;
    // variables
    private develop.beta1139.ocr_player.storage.OcrMusicInfoWithLikeCount musicInfo;
    private java.lang.Boolean isFavorite;
    private java.lang.String likeCountText;
    private develop.beta1139.ocr_player.view.favorite.RankingFragment listener;
    // listeners
    private final android.view.View.OnClickListener coverClickListener;
    private final android.view.View.OnClickListener cardClickListener;
    private final android.view.View.OnClickListener favoriteClickListener;
    private final android.view.View.OnClickListener actionClickListener;
    private final android.view.View.OnClickListener moreClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public RankingListItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 11 slots, indices 0 to 10. Slot 0 is the root CardView, slot 1 the
        // CircularTextView rank circle and slot 10 the id-mapped container.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.creatorView = (android.widget.TextView) bindings[8];
        this.creatorView.setTag(null);
        this.favoriteButton = (android.widget.ImageView) bindings[9];
        this.favoriteButton.setTag(null);
        this.gameTitleView = (android.widget.TextView) bindings[5];
        this.gameTitleView.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[4];
        this.coverImage.setTag(null);
        // Located through sViewsWithIds, so this view has no binding tag to clear.
        this.itemContainer = (android.widget.LinearLayout) bindings[10];
        this.moreButton = (android.widget.ImageView) bindings[3];
        this.moreButton.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.rankView = (develop.beta1139.ocr_player.view.custom.CircularTextView) bindings[1];
        this.rankView.setTag(null);
        this.postedDateView = (android.widget.TextView) bindings[2];
        this.postedDateView.setTag(null);
        this.musicTitleView = (android.widget.TextView) bindings[6];
        this.musicTitleView.setTag(null);
        this.actionButton = (android.widget.ImageView) bindings[7];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        coverClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        cardClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        favoriteClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        actionClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        moreClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Narrows mDirtyFlags from its all-ones start to the full-rebind bit. That makes the first
        // pass attach the listeners and the stroke color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The bits are 0x1 musicInfo, 0x2 isFavorite, 0x4 likeCountText, 0x8 listener and
                // 0x10 full rebind. Each mask tested later (0x11, 0x12, 0x14, 0x10) includes 0x10.
                mDirtyFlags = 0x10L;
        }
                requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit remains, including the listener bit 0x8, which no view
            // update reads.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids: 7 musicInfo, 6 isFavorite, 11 likeCountText and 4 listener. Other ids
        // return false, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (7 == variableId) {
            setMusicInfo((develop.beta1139.ocr_player.storage.OcrMusicInfoWithLikeCount) variable);
        }
        else if (6 == variableId) {
            setIsFavorite((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setLikeCountText((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setListener((develop.beta1139.ocr_player.view.favorite.RankingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMusicInfo(develop.beta1139.ocr_player.storage.OcrMusicInfoWithLikeCount MusicInfo) {
        this.musicInfo = MusicInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setIsFavorite(java.lang.Boolean IsFavorite) {
        this.isFavorite = IsFavorite;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setLikeCountText(java.lang.String LikeCountText) {
        this.likeCountText = LikeCountText;
        synchronized(this) {
            // Bit 0x4 drives only the rank circle's text in executeBindings, through mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setListener(develop.beta1139.ocr_player.view.favorite.RankingFragment Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x8, so a new listener causes no view writes.
            // Clicks read the field at the time of the click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps bits set by concurrent setters
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String musicInfoGetMCreator = null;
        boolean isFavoriteBoolean1 = false;
        java.lang.String musicInfoGetLikeCountText = null;
        java.lang.String musicInfoMGameTitle = null;
        java.lang.String musicInfoMMusicTitle = null;
        develop.beta1139.ocr_player.storage.OcrMusicInfoWithLikeCount musicInfo = this.musicInfo;
        java.lang.String javaLangStringByMusicInfoMCreator = null;
        android.graphics.drawable.Drawable isFavoriteDrawable = null;
        java.lang.Boolean isFavorite = this.isFavorite;
        // likeCountText is a separate variable from musicInfo.getLikeCountText(), and each feeds a
        // different view.
        java.lang.String likeCountText = this.likeCountText;
        develop.beta1139.ocr_player.view.favorite.RankingFragment listener = this.listener;
        java.lang.String musicInfoMImageUrl = null;

        // Mask 0x11 covers musicInfo or a full rebind. A null musicInfo leaves every read value
        // null.
        if ((dirtyFlags & 0x11L) != 0) {
                if (musicInfo != null) {
                    // read musicInfo.creator
                    musicInfoGetMCreator = musicInfo.getMCreator();
                    // read musicInfo.likeCountText
                    musicInfoGetLikeCountText = musicInfo.getLikeCountText();
                    // read musicInfo.gameTitle
                    musicInfoMGameTitle = musicInfo.getMGameTitle();
                    // read musicInfo.musicTitle
                    musicInfoMMusicTitle = musicInfo.getMMusicTitle();
                    // read musicInfo.imageUrl
                    musicInfoMImageUrl = musicInfo.getMImageUrl();
                }

            // The concatenation runs even with a null creator, which gives "by null". For example,
            // creator "X" gives "by X".
            javaLangStringByMusicInfoMCreator = "by " + musicInfoGetMCreator;
        }
        // Mask 0x12 covers isFavorite or a full rebind, and a null isFavorite unboxes to false,
        // which gives the outlined heart.
        if ((dirtyFlags & 0x12L) != 0) {
                // read isFavorite
                isFavoriteBoolean1 = android.databinding.DynamicUtil.safeUnbox(isFavorite);
            if((dirtyFlags & 0x12L) != 0) {
                if(isFavoriteBoolean1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read isFavorite ? @drawable/ic_favorite_black_24dp : @drawable/ic_favorite_border_black_24dp
                isFavoriteDrawable = isFavoriteBoolean1 ? getDrawableFromResource(favoriteButton, R.drawable.ic_favorite_black_24dp) : getDrawableFromResource(favoriteButton, R.drawable.ic_favorite_border_black_24dp);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.creatorView, javaLangStringByMusicInfoMCreator);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gameTitleView, musicInfoMGameTitle);
            // postedDateView shows the item's own like-count text here, not a date.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.postedDateView, musicInfoGetLikeCountText);
            ImageLoader.loadImage(this.coverImage, musicInfoMImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.musicTitleView, musicInfoMMusicTitle);
        }
        // This branch runs only when the full-rebind bit is set. The listeners are final and the
        // stroke color is a fixed resource, so later passes do not need to repeat it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.favoriteButton.setOnClickListener(favoriteClickListener);
            this.coverImage.setOnClickListener(coverClickListener);
            // moreButton gets the id-2 listener, which passes the item's id to likeMusic.
            this.moreButton.setOnClickListener(moreClickListener);
            this.cardView.setOnClickListener(cardClickListener);
            // Sets the rank circle's stroke to colorAccent through the CircularTextViewKt helper,
            // reading the color from rankView's resources.
            CircularTextViewKt.applyStrokeColor(this.rankView, getColorFromResource(rankView, R.color.colorAccent));
            this.actionButton.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, isFavoriteDrawable);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Mask 0x14 covers likeCountText or a full rebind; the rank circle shows that string,
            // and null passes through to setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rankView, likeCountText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id fixed for each listener in the constructor, and callbackArg_0 is the
        // tapped view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // musicInfo
                develop.beta1139.ocr_player.storage.OcrMusicInfoWithLikeCount musicInfo = this.musicInfo;
                // listener
                develop.beta1139.ocr_player.view.favorite.RankingFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Only the listener is checked, so playFromListItem may receive a null item.
                    listener.playFromListItem(musicInfo);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // musicInfo
                develop.beta1139.ocr_player.storage.OcrMusicInfoWithLikeCount musicInfo = this.musicInfo;
                // listener
                develop.beta1139.ocr_player.view.favorite.RankingFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // musicInfo != null
                boolean musicInfoJavaLangObjectNull = false;

                // This case needs both listener and musicInfo, because getMId is called on
                // musicInfo before likeMusic.
                if (listener != null) {
                listenerJavaLangObjectNull = true;

                musicInfoJavaLangObjectNull = (musicInfo) != (null);
                if (listenerJavaLangObjectNull&&musicInfoJavaLangObjectNull) {
                    listener.likeMusic(musicInfo.getMId());
                }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                develop.beta1139.ocr_player.view.favorite.RankingFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Passes the tapped cover view to onViewClicked; musicInfo is not read in this
                    // case.
                    listener.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // musicInfo
                develop.beta1139.ocr_player.storage.OcrMusicInfoWithLikeCount musicInfo = this.musicInfo;
                // listener
                develop.beta1139.ocr_player.view.favorite.RankingFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // The heart icon is not touched here; it changes only after setIsFavorite.
                    listener.toggleFavorite(musicInfo);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // musicInfo
                develop.beta1139.ocr_player.storage.OcrMusicInfoWithLikeCount musicInfo = this.musicInfo;
                // listener
                develop.beta1139.ocr_player.view.favorite.RankingFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // shareMusic receives the current item whenever a listener is set, even if the
                    // item is null.
                    listener.shareMusic(musicInfo);
                }
                break;
            }
        }
    }
    /**
     * Requires the view's tag to equal "layout/ranking_list_item_0". Any other tag, including
     * null, throws a RuntimeException naming the tag it found.
     */
    public static RankingListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // view tag
        final Object tag = view.getTag();
        if (!"layout/ranking_list_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new RankingListItemBinding(bindingComponent, view);
    }
}
