/*
 * Describes one row of the favorites list in an Epoxy list: a FavoriteItemNotRealm, the owning
 * FavoriteFragment and a background colour, pushed into the favorite_list_item layout through data
 * binding. A caller chains the setters and an id call, then adds the model to an EpoxyController.
 * The bind hooks then check that the model was not altered after it was added. The first bind sets
 * every layout variable; a rebind over an earlier model of this type sets only the values that
 * differ. equals and hashCode cover the same fields, so both the change checks and list diffing
 * compare exactly what gets bound.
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

import develop.beta1139.ocr_player.storage.FavoriteItemNotRealm;
import develop.beta1139.ocr_player.view.favorite.FavoriteFragment;
import develop.beta1139.ocr_radio.R;

public class FavoriteListItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Optional hooks run after bind and after unbind; equals and hashCode look only at whether
     * each one is set, not at which listener it is.
     */
    private OnModelBoundListener<FavoriteListItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FavoriteListItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    /**
     * These are the values handed to the layout's data variables; any of them may be null and is
     * then bound as null.
     */
    private FavoriteItemNotRealm listItem;
    private FavoriteFragment fragment;
    private Integer backgroundColor;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base addTo, so the debug validation sees the model as already added; the
        // later state checks depend on what it records.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int i) {
        // Fails the bind if any bound field changed after the model was added, for example a
        // setter called on a model already handed to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int i) {
        // The listener runs before the check below, so any change it makes to the model is
        // reported as a change during bind.
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The base class finishes its unbinding before the listener is told, so the listener
        // always sees the holder after that work.
        super.unbind(holder);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    public FavoriteListItemModel setListItem(FavoriteItemNotRealm favoriteItemNotRealm) {
        // The mutation check runs before the assignment, so a rejected change leaves the field
        // with its old value; every setter here keeps this order.
        onMutation();
        this.listItem = favoriteItemNotRealm;
        return this;
    }

    public FavoriteListItemModel setFragment(FavoriteFragment favoriteFragment) {
        onMutation();
        this.fragment = favoriteFragment;
        return this;
    }

    public FavoriteListItemModel setBackgroundColor(Integer num) {
        onMutation();
        this.backgroundColor = num;
        return this;
    }

    @Override
    public FavoriteListItemModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public FavoriteListItemModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public FavoriteListItemModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // This layout must declare data variables with the ids set below, or binding throws.
        return R.layout.favorite_list_item;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Full bind: setVariable returns false when the layout has no variable with that id, and
        // the first false throws, after the earlier variables were already set. These ids must
        // match the ones used in the partial bind below.
        if (!binding.setVariable(7, this.listItem)) {
            throw new IllegalStateException("The attribute listItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(4, this.fragment)) {
            throw new IllegalStateException("The attribute fragment was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(2, this.backgroundColor)) {
            throw new IllegalStateException("The attribute backgroundColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> epoxyModel) {
        // A previous model of another type gives no values to compare against, so everything is
        // bound fresh.
        if (!(epoxyModel instanceof FavoriteListItemModel)) {
            setDataBindingVariables(binding);
            return;
        }
        FavoriteListItemModel favoriteListItemModel = (FavoriteListItemModel) epoxyModel;
        // Each field is rebound only when it differs from the previously bound value. Equal
        // non-null values are skipped, null over a set value rebinds with null, and two nulls are
        // skipped. Unlike the full bind, return values are ignored.
        if (this.listItem != null) {
            if (!this.listItem.equals(favoriteListItemModel.listItem)) {
                binding.setVariable(7, this.listItem);
            }
        } else if (favoriteListItemModel.listItem != null) {
            binding.setVariable(7, this.listItem);
        }
        if (this.fragment != null) {
            if (!this.fragment.equals(favoriteListItemModel.fragment)) {
                binding.setVariable(4, this.fragment);
            }
        } else if (favoriteListItemModel.fragment != null) {
            binding.setVariable(4, this.fragment);
        }
        // Example: a colour of 5 over a previous 5 sets nothing, while null over a previous 3 sets
        // null.
        if (this.backgroundColor != null) {
            if (!this.backgroundColor.equals(favoriteListItemModel.backgroundColor)) {
                binding.setVariable(2, this.backgroundColor);
            }
        } else if (favoriteListItemModel.backgroundColor != null) {
            binding.setVariable(2, this.backgroundColor);
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (o == this) {
            return true;
        }
        // super.equals must agree first, so models that differ in base state, such as the id,
        // never count as equal.
        if (!(o instanceof FavoriteListItemModel) || !super.equals(o)) {
            return false;
        }
        FavoriteListItemModel that = (FavoriteListItemModel) o;
        // Listeners are compared by presence only, so two models with different non-null listeners
        // still count as equal.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.listItem != null) {
            if (!this.listItem.equals(that.listItem)) {
                return false;
            }
        } else if (that.listItem != null) {
            return false;
        }
        if (this.fragment != null) {
            if (!this.fragment.equals(that.fragment)) {
                return false;
            }
        } else if (that.fragment != null) {
            return false;
        }
        // The last field decides the result: equal when both are null or when equals holds.
        if (this.backgroundColor != null) {
            z = this.backgroundColor.equals(that.backgroundColor);
        } else if (that.backgroundColor == null) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Folds in the fields in the same order as equals, with a multiply-by-31 step each time;
        // each listener adds 1 when set. With no listeners and all fields null, the result is the
        // base hash times 31 to the fifth; int overflow simply wraps.
        int result = ((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel == null ? 0 : 1)) * 31;
        int hashCode = this.listItem != null ? this.listItem.hashCode() : 0;
        int hashCode2 = (result + hashCode) * 31;
        hashCode = this.fragment != null ? this.fragment.hashCode() : 0;
        hashCode = (hashCode2 + hashCode) * 31;
        if (this.backgroundColor != null) {
            i = this.backgroundColor.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Lists the three bound values, then appends the base model's own text.
        return "FavoriteListItemBindingModel_{listItem=" + this.listItem + ", fragment=" + this.fragment + ", backgroundColor=" + this.backgroundColor + "}" + super.toString();
    }
}
