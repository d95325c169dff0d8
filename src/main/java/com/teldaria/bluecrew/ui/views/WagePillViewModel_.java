/*
 * Describes one list item for an Epoxy-driven RecyclerView: it shows a wage string in a
 * WagePillView that is built in code rather than from a layout resource. A controller adds the
 * model. Epoxy then calls handlePreBind, bind and handlePostBind around each binding, and calls
 * unbind when the view is released. Setters and listener registrations go through onMutation, so
 * changes made after the model is added are caught. The wage value and whether each listener is
 * set feed equals and hashCode, and bind with a previous model pushes wage to the view only when
 * it differs.
 */
package com.teldaria.bluecrew.ui.views;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class WagePillViewModel_ extends EpoxyModel<WagePillView> implements GeneratedModel<WagePillView>, WagePillViewModelBuilder {

    /**
     * Optional callbacks set through the chained onBind, onUnbind and onVisibility methods; each
     * stays null until registered and is set back to null by reset.
     */
    private OnModelBoundListener<WagePillViewModel_, WagePillView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<WagePillViewModel_, WagePillView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<WagePillViewModel_, WagePillView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<WagePillViewModel_, WagePillView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Bit 0 records that wage was assigned through its setter; reset clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    /**
     * Text handed to the view's wage method on bind; it may be null, and the comparisons in bind
     * and equals handle that.
     */
    private String wage;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers with the controller so the later validateStateHasNotChangedSinceAdded checks
        // can compare the model against its state when it was added.
        addWithDebugValidation(controller);
    }

    protected WagePillView buildView(ViewGroup parent) {
        WagePillView v = new WagePillView(parent.getContext());
        // Width fills the parent and height wraps the pill's content; the parameters are set here
        // because this model has no layout resource to supply them.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, WagePillView object, int position) {
        // Fails if the model was mutated between being added and being bound; the adapter position
        // is included in the check.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(WagePillView object) {
        super.bind(object);
        object.wage(wage);
    }

    @Override
    public void bind(WagePillView object, EpoxyModel previousModel) {
        // A previous model of another type has no wage to diff against, so this falls back to a
        // full bind.
        if (!(previousModel instanceof WagePillViewModel_)) {
            bind(object);
            return;
        }
        WagePillViewModel_ that = (WagePillViewModel_) previousModel;
        super.bind(object);
        // Null-safe change test: previous "$18/hr" and new "$18/hr" skip the call, null and null
        // also skip, and previous null with new "$20/hr" pushes the new text.
        if (wage != null ? !wage.equals(that.wage) : that.wage != null) {
            object.wage(wage);
        }
    }

    @Override
    public void handlePostBind(WagePillView object, int position) {
        // The listener runs after the view already shows wage; the check that follows catches a
        // listener or bind that mutated the model.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public WagePillViewModel_ onBind(OnModelBoundListener<WagePillViewModel_, WagePillView> listener) {
        // onMutation runs before the field is written, so a change to a model that is already
        // added is rejected before anything changes.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(WagePillView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public WagePillViewModel_ onUnbind(OnModelUnboundListener<WagePillViewModel_, WagePillView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, WagePillView object) {
        // The registered listener hears the new state before the base class handles it; the same
        // order holds in onVisibilityChanged below.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public WagePillViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WagePillViewModel_, WagePillView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, WagePillView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public WagePillViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<WagePillViewModel_, WagePillView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public WagePillViewModel_ wage(String wage) {
        // Marks wage as supplied; onMutation then guards against changing a model that is already
        // added.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.wage = wage;
        return this;
    }

    public String wage() {
        return wage;
    }

    @Override
    public WagePillViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public WagePillViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public WagePillViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public WagePillViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public WagePillViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public WagePillViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public WagePillViewModel_ layout(int layoutRes) {
        // Views for this model come only from buildView, so any attempt to set a layout resource
        // fails immediately.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public WagePillViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public WagePillViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public WagePillViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public WagePillViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Throws for the same reason as layout: there is no layout resource to inflate.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public WagePillViewModel_ reset() {
        // Returns every listener, the assigned-bit set and wage to their defaults before the base
        // class resets its own state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        wage = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WagePillViewModel_)) return false;
        if (!super.equals(o)) return false;
        WagePillViewModel_ that = (WagePillViewModel_) o;
        // Listeners are compared only by whether each one is set, not by identity, so swapping one
        // bound listener for another keeps the models equal; only wage is compared by value.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if (wage != null ? !wage.equals(that.wage) : that.wage != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 or 0 depending on whether it is set, and wage adds
        // its string hash or 0 when null, so equal models hash alike.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (wage != null ? wage.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WagePillViewModel_{" +
                "wage_String=" + wage +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the pill take a whole row in a grid, for example 3
        // of 3 spans.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
