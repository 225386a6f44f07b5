/*
 * Describes one search result row for an Epoxy controller and pushes its five values into the
 * row's data binding. Setters record each value through onMutation, and addTo records the model's
 * state. The pre- and post-bind hooks then check that this state is unchanged, so a model must be
 * fully set before it is added. equals and hashCode cover every field. Epoxy's diff uses them to
 * decide which rows to rebind, and the partial rebind then sends only the values that differ.
 */
package develop.beta1139.ocr_player;

import android.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import develop.beta1139.ocr_player.storage.OcrMusicInfo;
import develop.beta1139.ocr_player.view.activity.SearchActivity;
import develop.beta1139.ocr_radio.R;

/**
 * Row model for one search result, shown with the search_list_item layout. Each field is bound to
 * the layout variable with the same id: ocrInfo 10 (musicInfo), isFavorite 6 (favorite),
 * highlightText 5 (displayText), activity 1 and backgroundColor 2 (playingPosition).
 */
public class SearchListItemBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * The fields are boxed and may be null; each one is sent to the binding as it stands, with no
     * default.
     */
    private OcrMusicInfo ocrInfo;
    private Boolean isFavorite;
    private String highlightText;
    private SearchActivity activity;
    private Integer backgroundColor;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at the time of adding, which the bind hooks below compare
        // against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int i) {
        // Fails if any field changed after addTo; hashCode covers every field, and the message
        // names the moment the change was caught.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public SearchListItemBindingModel setOcrInfo(OcrMusicInfo ocrMusicInfo) {
        // onMutation lets Epoxy catch a change made after the model was added to a controller.
        onMutation();
        this.ocrInfo = ocrMusicInfo;
        return this;
    }

    public SearchListItemBindingModel setIsFavorite(Boolean bool) {
        onMutation();
        this.isFavorite = bool;
        return this;
    }

    public SearchListItemBindingModel setHighlightText(String text) {
        onMutation();
        this.highlightText = text;
        return this;
    }

    public SearchListItemBindingModel setActivity(SearchActivity searchActivity) {
        onMutation();
        this.activity = searchActivity;
        return this;
    }

    public SearchListItemBindingModel setBackgroundColor(Integer num) {
        onMutation();
        this.backgroundColor = num;
        return this;
    }

    @Override
    public SearchListItemBindingModel id(Number... numberArr) {
        // Returns this subclass so the call can chain into the setters.
        super.id(numberArr);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.search_list_item;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable with that id. The first false
        // stops the chain and throws, so a layout that lacks any of the five variables fails on
        // its first bind.
        if (!binding.setVariable(10, this.ocrInfo) || !binding.setVariable(6, this.isFavorite)
                || !binding.setVariable(5, this.highlightText) || !binding.setVariable(1, this.activity)
                || !binding.setVariable(2, this.backgroundColor)) {
            throw new IllegalStateException("A field of " + this + " has no data variable in search_list_item.");
        }
    }

    /**
     * Partial rebind against the model this view showed before, pushing only fields that differ.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> epoxyModel) {
        // Epoxy passes the model this view showed last; a model of another class gives nothing to
        // compare, so every value is sent.
        if (!(epoxyModel instanceof SearchListItemBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        SearchListItemBindingModel that = (SearchListItemBindingModel) epoxyModel;
        // Values are compared with Objects.equals, which treats two nulls as equal. If only
        // isFavorite went from false to true, only setVariable(6, true) runs and the other four
        // variables keep their values.
        if (!Objects.equals(this.ocrInfo, that.ocrInfo)) binding.setVariable(10, this.ocrInfo);
        if (!Objects.equals(this.isFavorite, that.isFavorite)) binding.setVariable(6, this.isFavorite);
        if (!Objects.equals(this.highlightText, that.highlightText)) binding.setVariable(5, this.highlightText);
        if (!Objects.equals(this.activity, that.activity)) binding.setVariable(1, this.activity);
        if (!Objects.equals(this.backgroundColor, that.backgroundColor)) binding.setVariable(2, this.backgroundColor);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // super.equals compares the base Epoxy state, so two models with equal fields but
        // different ids are not equal.
        if (!(o instanceof SearchListItemBindingModel) || !super.equals(o)) {
            return false;
        }
        SearchListItemBindingModel that = (SearchListItemBindingModel) o;
        return Objects.equals(ocrInfo, that.ocrInfo) && Objects.equals(isFavorite, that.isFavorite)
                && Objects.equals(highlightText, that.highlightText) && Objects.equals(activity, that.activity)
                && Objects.equals(backgroundColor, that.backgroundColor);
    }

    @Override
    public int hashCode() {
        // Must stay in step with equals and cover every field, because the bind hooks detect
        // changes through it.
        return Objects.hash(super.hashCode(), ocrInfo, isFavorite, highlightText, activity, backgroundColor);
    }
}
