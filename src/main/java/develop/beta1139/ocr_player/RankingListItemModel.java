/*
 * Describes one row of the ranking list: an OcrMusicInfoWithLikeCount, a favourite flag, a ranking
 * string and the owning RankingFragment, bound into the ranking_list_item layout. Callers build it
 * with the chained setters and an id call and add it to an EpoxyController. After that, the bind
 * hooks check that its state still matches what was recorded when it was added. A first bind sets
 * all four data variables; a rebind over an earlier model of this type sets only the ones whose
 * values differ. Unlike the latest and popular rows, listItem here is compared, hashed and rebound
 * by value.
 */
package develop.beta1139.ocr_player;

import android.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import develop.beta1139.ocr_player.storage.OcrMusicInfoWithLikeCount;
import develop.beta1139.ocr_player.view.favorite.RankingFragment;
import develop.beta1139.ocr_radio.R;

public class RankingListItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Optional hooks, weighed in equals and hashCode only by whether they are set.
     */
    private OnModelBoundListener<RankingListItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<RankingListItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OcrMusicInfoWithLikeCount listItem;
    private Boolean isFavorite;
    /**
     * Passed to the layout as text exactly as given; this class neither formats nor checks it, and
     * null is allowed.
     */
    private String ranking;
    private RankingFragment fragment;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model after the base addTo, giving the bind-time checks their reference
        // state.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int i) {
        // Fails the bind when a field changed after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int i) {
        // The listener runs before the check, so changes the listener makes are caught as changes
        // during bind.
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // Base unbinding first, then the optional listener.
        super.unbind(holder);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    public RankingListItemModel setListItem(OcrMusicInfoWithLikeCount ocrMusicInfoWithLikeCount) {
        // The mutation check runs before the assignment in every setter, so a rejected change
        // leaves the field untouched.
        onMutation();
        this.listItem = ocrMusicInfoWithLikeCount;
        return this;
    }

    public RankingListItemModel setFavorite(Boolean bool) {
        onMutation();
        this.isFavorite = bool;
        return this;
    }

    public RankingListItemModel setRanking(String str) {
        onMutation();
        this.ranking = str;
        return this;
    }

    public RankingListItemModel setFragment(RankingFragment rankingFragment) {
        onMutation();
        this.fragment = rankingFragment;
        return this;
    }

    @Override
    public RankingListItemModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public RankingListItemModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public RankingListItemModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // This layout must declare data variables for the four ids used below.
        return R.layout.ranking_list_item;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Sets listItem, isFavorite, ranking and fragment in that order. The first id the layout
        // lacks throws, after the earlier ones were already set. These ids must match the partial
        // bind below.
        if (!binding.setVariable(7, this.listItem)) {
            throw new IllegalStateException("The attribute listItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(6, this.isFavorite)) {
            throw new IllegalStateException("The attribute isFavorite was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(11, this.ranking)) {
            throw new IllegalStateException("The attribute ranking was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(4, this.fragment)) {
            throw new IllegalStateException("The attribute fragment was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> epoxyModel) {
        // A model of another type is bound in full.
        if (!(epoxyModel instanceof RankingListItemModel)) {
            setDataBindingVariables(binding);
            return;
        }
        RankingListItemModel rankingListItemModel = (RankingListItemModel) epoxyModel;
        // Each field is rebound only when it changed: equal values are skipped, and null over a
        // set value rebinds with null. For example, ranking "3" over a previous "3" sets nothing,
        // while "4" over "3" sets it again.
        if (this.listItem != null) {
            if (!this.listItem.equals(rankingListItemModel.listItem)) {
                binding.setVariable(7, this.listItem);
            }
        } else if (rankingListItemModel.listItem != null) {
            binding.setVariable(7, this.listItem);
        }
        if (this.isFavorite != null) {
            if (!this.isFavorite.equals(rankingListItemModel.isFavorite)) {
                binding.setVariable(6, this.isFavorite);
            }
        } else if (rankingListItemModel.isFavorite != null) {
            binding.setVariable(6, this.isFavorite);
        }
        if (this.ranking != null) {
            if (!this.ranking.equals(rankingListItemModel.ranking)) {
                binding.setVariable(11, this.ranking);
            }
        } else if (rankingListItemModel.ranking != null) {
            binding.setVariable(11, this.ranking);
        }
        if (this.fragment != null) {
            if (!this.fragment.equals(rankingListItemModel.fragment)) {
                binding.setVariable(4, this.fragment);
            }
        } else if (rankingListItemModel.fragment != null) {
            binding.setVariable(4, this.fragment);
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (o == this) {
            return true;
        }
        // Base state such as the id must match first.
        if (!(o instanceof RankingListItemModel) || !super.equals(o)) {
            return false;
        }
        RankingListItemModel that = (RankingListItemModel) o;
        // Listeners count by presence only.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // listItem is compared with its own equals, so two distinct item objects match only if
        // OcrMusicInfoWithLikeCount.equals says so.
        if (this.listItem != null) {
            if (!this.listItem.equals(that.listItem)) {
                return false;
            }
        } else if (that.listItem != null) {
            return false;
        }
        if (this.isFavorite == null ? that.isFavorite != null : !this.isFavorite.equals(that.isFavorite)) {
            return false;
        }
        if (this.ranking != null) {
            if (!this.ranking.equals(that.ranking)) {
                return false;
            }
        } else if (that.ranking != null) {
            return false;
        }
        // The fragment check decides the result: equal when both are null or when equals holds.
        if (this.fragment != null) {
            z = this.fragment.equals(that.fragment);
        } else if (that.fragment == null) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Same field order as equals, each step times 31; listeners add 1 when set, and listItem
        // adds its own hash. With nothing set, the result is the base hash times 31 to the sixth.
        int result = (((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel == null ? 0 : 1)) * 31) + (this.listItem != null ? this.listItem.hashCode() : 0);
        result = ((result * 31) + (this.isFavorite != null ? this.isFavorite.hashCode() : 0)) * 31;
        result = (result + (this.ranking != null ? this.ranking.hashCode() : 0)) * 31;
        if (this.fragment != null) {
            i = this.fragment.hashCode();
        }
        return result + i;
    }

    @Override
    public String toString() {
        // Lists the four bound values, then appends the base model's text.
        return "RankingListItemBindingModel_{listItem=" + this.listItem + ", isFavorite=" + this.isFavorite + ", ranking=" + this.ranking + ", fragment=" + this.fragment + "}" + super.toString();
    }
}
