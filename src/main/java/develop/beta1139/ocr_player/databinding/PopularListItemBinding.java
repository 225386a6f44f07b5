/*
 * Binds one row of a ranked list to a music item, a favorite flag, a rank number and a
 * PopularFragment, and forwards the row's clicks to that fragment. Each setter records one dirty
 * bit under the object's lock and requests a rebind. executeBindings copies and clears the bits,
 * computes only the affected values, then writes text, cover image, heart icon and row background.
 * A rank of -1 switches the background color. Clicks arrive through _internalCallbackOnClick with
 * the source id fixed in the constructor, and bind checks the layout tag before construction.
 */
package develop.beta1139.ocr_player.databinding;

import develop.beta1139.ocr_player.view.ImageLoader;
import develop.beta1139.ocr_radio.R;

/**
 * Every click listener created below routes its click back here through the
 * OnClickListener.Listener interface.
 */
public class PopularListItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // With no id-mapped views, mapBindings finds all eight views through their binding tags.
        sViewsWithIds = null;
    }

    // views
    public final android.widget.TextView creatorView;
    public final android.widget.ImageView favoriteButton;
    public final android.widget.TextView gameTitleView;
    public final android.widget.ImageView coverImage;
    public final android.widget.ImageView moreButton;
    public final android.widget.TextView musicTitleView;
    public final android.widget.ImageView actionButton;
    public final android.widget.LinearLayout itemContainer;
    // variables
    private develop.beta1139.ocr_player.storage.OcrMusicInfo musicInfo;
    private java.lang.Boolean isFavorite;
    private develop.beta1139.ocr_player.view.favorite.PopularFragment listener;
    private java.lang.Integer rank;
    // listeners
    private final android.view.View.OnClickListener cardClickListener;
    private final android.view.View.OnClickListener likeClickListener;
    private final android.view.View.OnClickListener favoriteClickListener;
    private final android.view.View.OnClickListener coverClickListener;
    private final android.view.View.OnClickListener actionClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public PopularListItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 8 slots, indices 0 to 7. Slot 0 is the root LinearLayout, so the whole
        // row is itemContainer.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.creatorView = (android.widget.TextView) bindings[5];
        this.creatorView.setTag(null);
        this.favoriteButton = (android.widget.ImageView) bindings[7];
        this.favoriteButton.setTag(null);
        this.gameTitleView = (android.widget.TextView) bindings[2];
        this.gameTitleView.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.moreButton = (android.widget.ImageView) bindings[6];
        this.moreButton.setTag(null);
        this.musicTitleView = (android.widget.TextView) bindings[3];
        this.musicTitleView.setTag(null);
        this.actionButton = (android.widget.ImageView) bindings[4];
        this.actionButton.setTag(null);
        // The root is both the click target for playing and the view whose background reflects the
        // rank.
        this.itemContainer = (android.widget.LinearLayout) bindings[0];
        this.itemContainer.setTag(null);
        setRootTag(root);
        // listeners
        cardClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        likeClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        favoriteClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        coverClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        actionClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Without this call the constructor would leave the starting value of all ones; this
        // narrows mDirtyFlags to the full-rebind bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The bits are 0x1 musicInfo, 0x2 isFavorite, 0x4 listener, 0x8 rank and 0x10 full
                // rebind. Every mask in executeBindings (0x11, 0x12, 0x18, 0x10) contains 0x10, so
                // this one bit refreshes all views.
                mDirtyFlags = 0x10L;
        }
                requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including 0x4, which no view update depends on.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids: 7 musicInfo, 6 isFavorite, 4 listener and 2 rank. Unknown ids return
        // false, and a wrongly typed value throws in the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setMusicInfo((develop.beta1139.ocr_player.storage.OcrMusicInfo) variable);
        }
        else if (6 == variableId) {
            setIsFavorite((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setListener((develop.beta1139.ocr_player.view.favorite.PopularFragment) variable);
        }
        else if (2 == variableId) {
            setRank((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMusicInfo(develop.beta1139.ocr_player.storage.OcrMusicInfo MusicInfo) {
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
    public void setListener(develop.beta1139.ocr_player.view.favorite.PopularFragment Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No mask in executeBindings contains 0x4, so this marks a pending rebind but redraws
            // nothing. The click callbacks read the field itself.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRank(java.lang.Integer Rank) {
        this.rank = Rank;
        synchronized(this) {
            // A rank change triggers only the mask-0x18 work, which recomputes the row background.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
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
            // The snapshot and reset happen together under the lock, so a setter running meanwhile
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String musicInfoGetMCreator = null;
        boolean isFavoriteBoolean1 = false;
        boolean rankEqualsMinusOne = false;
        develop.beta1139.ocr_player.storage.OcrMusicInfo musicInfo = this.musicInfo;
        java.lang.String javaLangStringByMusicInfoMCreator = null;
        android.graphics.drawable.Drawable isFavoriteDrawable = null;
        java.lang.Boolean isFavorite = this.isFavorite;
        java.lang.String musicInfoMGameTitle = null;
        java.lang.String musicInfoMImageUrl = null;
        int rankInt0ViewColorPrimaryViewColorListItemGray = 0;
        develop.beta1139.ocr_player.view.favorite.PopularFragment listener = this.listener;
        java.lang.String musicInfoMMusicTitle = null;

        // rank is copied to a local like the other fields, so the comparison and the color choice
        // both see the same value.
        java.lang.Integer rank1 = this.rank;

        // Mask 0x11 covers a musicInfo change or a full rebind. This row reads no posted date,
        // only creator, titles and image URL.
        if ((dirtyFlags & 0x11L) != 0) {
                if (musicInfo != null) {
                    // read musicInfo.creator
                    musicInfoGetMCreator = musicInfo.getMCreator();
                    // read musicInfo.gameTitle
                    musicInfoMGameTitle = musicInfo.getMGameTitle();
                    // read musicInfo.musicTitle
                    musicInfoMMusicTitle = musicInfo.getMMusicTitle();
                    // read musicInfo.imageUrl
                    musicInfoMImageUrl = musicInfo.getMImageUrl();
                }

            // With a null musicInfo the creator is null and the text becomes "by null". For
            // example, creator "X" gives "by X".
            javaLangStringByMusicInfoMCreator = "by " + musicInfoGetMCreator;
        }
        // Mask 0x12 covers isFavorite or a full rebind. safeUnbox maps null to false, which
        // selects the outlined heart.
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
        // Mask 0x18 covers rank or a full rebind. safeUnbox maps a null rank to 0, so null is not
        // treated as -1.
        if ((dirtyFlags & 0x18L) != 0) {
                // read rank == -1
                rankEqualsMinusOne = (android.databinding.DynamicUtil.safeUnbox(rank1) == (-1));
            if((dirtyFlags & 0x18L) != 0) {
                if(rankEqualsMinusOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read rank == -1 ? @color/colorPrimary : @color/list_item_gray
                rankInt0ViewColorPrimaryViewColorListItemGray = rankEqualsMinusOne ? getColorFromResource(itemContainer, R.color.colorPrimary) : getColorFromResource(itemContainer, R.color.list_item_gray);
        }
        // All values are computed before any view is written. loadImage gets a null URL when
        // musicInfo is null.
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.creatorView, javaLangStringByMusicInfoMCreator);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gameTitleView, musicInfoMGameTitle);
            ImageLoader.loadImage(this.coverImage, musicInfoMImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.musicTitleView, musicInfoMMusicTitle);
        }
        // favoriteClickListener sits on favoriteButton and reaches case 5, onFavoriteClick.
        // coverClickListener sits on coverImage and reaches case 2, onImageClick.
        if ((dirtyFlags & 0x10L) != 0) {
            // favoriteClickListener has id 5, whose callback calls toggleFavorite with the current
            // item.
            this.favoriteButton.setOnClickListener(favoriteClickListener);
            // coverClickListener has id 2, whose callback calls showPopup with the clicked view.
            this.coverImage.setOnClickListener(coverClickListener);
            // moreButton is wired to the id-4 listener, which passes the item's id to likeItem.
            this.moreButton.setOnClickListener(likeClickListener);
            this.actionButton.setOnClickListener(actionClickListener);
            // The root row gets the id-1 listener, so a tap anywhere not consumed by a child calls
            // playItem.
            this.itemContainer.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Only the heart icon depends on isFavorite, so a favorite change touches this single
            // view.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, isFavoriteDrawable);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The chosen color int is wrapped as a drawable by convertColorToDrawable, then set as
            // itemContainer's background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.itemContainer, android.databinding.adapters.Converters.convertColorToDrawable(rankInt0ViewColorPrimaryViewColorListItemGray));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the ids given in the constructor; the view argument is whichever view
        // was tapped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // musicInfo
                develop.beta1139.ocr_player.storage.OcrMusicInfo musicInfo = this.musicInfo;
                // listener
                develop.beta1139.ocr_player.view.favorite.PopularFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Only listener is null-checked; playItem may receive a null musicInfo.
                    listener.playItem(musicInfo);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // musicInfo
                develop.beta1139.ocr_player.storage.OcrMusicInfo musicInfo = this.musicInfo;
                // listener
                develop.beta1139.ocr_player.view.favorite.PopularFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // musicInfo != null
                boolean musicInfoJavaLangObjectNull = false;

                // Both listener and musicInfo must be non-null here, because getMId is called on
                // musicInfo.
                if (listener != null) {
                listenerJavaLangObjectNull = true;

                musicInfoJavaLangObjectNull = (musicInfo) != (null);
                if (listenerJavaLangObjectNull&&musicInfoJavaLangObjectNull) {
                    listener.likeItem(musicInfo.getMId());
                }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                develop.beta1139.ocr_player.view.favorite.PopularFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // This case passes the clicked view and ignores musicInfo entirely.
                    listener.showPopup(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // musicInfo
                develop.beta1139.ocr_player.storage.OcrMusicInfo musicInfo = this.musicInfo;
                // listener
                develop.beta1139.ocr_player.view.favorite.PopularFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // The heart icon is not updated from here; it changes only through
                    // setIsFavorite.
                    listener.toggleFavorite(musicInfo);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // musicInfo
                develop.beta1139.ocr_player.storage.OcrMusicInfo musicInfo = this.musicInfo;
                // listener
                develop.beta1139.ocr_player.view.favorite.PopularFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // openRemixPage gets the item as is, null included, whenever a listener is
                    // set.
                    listener.openRemixPage(musicInfo);
                }
                break;
            }
        }
    }
    /**
     * Checks that the view's tag equals "layout/popular_list_item_0". Any other value, null
     * included, throws a RuntimeException before construction.
     */
    public static PopularListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // view tag
        final Object tag = view.getTag();
        if (!"layout/popular_list_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new PopularListItemBinding(bindingComponent, view);
    }
}
