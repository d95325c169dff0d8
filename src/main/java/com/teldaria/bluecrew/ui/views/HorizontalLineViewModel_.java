/*
 * Describes one full-width divider row in an Epoxy list. The view has nothing to bind, so the
 * model's state is just its id and whether each of four lifecycle listeners is set. The controller
 * calls addTo while building; the list then calls handlePreBind, bind and handlePostBind, and
 * later unbind and the visibility callbacks. Setters report changes through onMutation, and equals
 * and hashCode, which check only listener presence, tell Epoxy whether two builds differ.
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

/**
 * Stand-in for the Epoxy-generated model, hand-written in the form of the
 * checked-in *Model_ classes: every setter returns this, a change after the model is added is caught at
 * bind time, and a required value missing at add time throws.
 */
public class HorizontalLineViewModel_ extends EpoxyModel<HorizontalLineView> implements GeneratedModel<HorizontalLineView>, HorizontalLineViewModelBuilder {
    /**
     * Listeners are held only to be called back; equals and hashCode record whether each is set,
     * not which object it is.
     */
    private OnModelBoundListener<HorizontalLineViewModel_, HorizontalLineView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<HorizontalLineViewModel_, HorizontalLineView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<HorizontalLineViewModel_, HorizontalLineView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<HorizontalLineViewModel_, HorizontalLineView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // No attribute is required, so no missing-value check follows the add.
        addWithDebugValidation(controller);
    }

    @Override
    protected HorizontalLineView buildView(ViewGroup parent) {
        HorizontalLineView v = new HorizontalLineView(parent.getContext());
        // Width fills the row. With a wrap-content height, the line's thickness comes from the
        // minimum height HorizontalLineView sets on itself.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final HorizontalLineView boundObject, final int position) {
        // Throws with this message if the model changed after being added, before the view is
        // touched.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(HorizontalLineView object) {
        // There is nothing view-specific to push, because the line's color and thickness are fixed
        // when the view is built.
        super.bind(object);
    }

    @Override
    public void bind(HorizontalLineView object, EpoxyModel previousModel) {
        // A null or differently typed previous model takes this branch. With no properties to
        // compare, both branches end in the same base bind.
        if (!(previousModel instanceof HorizontalLineViewModel_)) {
            bind(object);
            return;
        }
        super.bind(object);
    }

    @Override
    public void handlePostBind(final HorizontalLineView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // This check runs after the bound listener, so a change the listener makes during bind is
        // caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public HorizontalLineViewModel_ onBind(OnModelBoundListener<HorizontalLineViewModel_, HorizontalLineView> listener) {
        // Listener presence is part of equals and hashCode, so setting one is treated as a
        // mutation.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(HorizontalLineView object) {
        // The base unbind runs before the listener; the visibility callbacks below notify the
        // listener first.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public HorizontalLineViewModel_ onUnbind(OnModelUnboundListener<HorizontalLineViewModel_, HorizontalLineView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, HorizontalLineView object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public HorizontalLineViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HorizontalLineViewModel_, HorizontalLineView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HorizontalLineView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public HorizontalLineViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<HorizontalLineViewModel_, HorizontalLineView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Each id overload forwards to EpoxyModel and narrows the return type, so chains keep the
     * listener setters reachable.
     */
    public HorizontalLineViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public HorizontalLineViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public HorizontalLineViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public HorizontalLineViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public HorizontalLineViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public HorizontalLineViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public HorizontalLineViewModel_ layout(int layoutRes) {
        // The divider is built in code by buildView, so a layout resource cannot be set.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public HorizontalLineViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public HorizontalLineViewModel_ show() {
        super.show();
        return this;
    }

    public HorizontalLineViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public HorizontalLineViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public HorizontalLineViewModel_ reset() {
        // Only the four listeners belong to this class; everything else is left to
        // EpoxyModel.reset.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HorizontalLineViewModel_)) return false;
        if (!super.equals(o)) return false;
        HorizontalLineViewModel_ that = (HorizontalLineViewModel_) o;
        // Compared by presence only. Two dividers with equal base state and different non-null
        // unbind listeners are equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With base hash h and no listeners, each step multiplies by 31 and adds 0, giving
        // 923521·h. Setting one listener changes the result, and int overflow wraps.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The class has no fields of its own to show, so only empty braces come before the base
        // description.
        return "HorizontalLineViewModel_{" +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, for example 4 of 4, so the divider crosses the whole grid.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Both layout and getDefaultLayout throw, so the view type is this constant.
        return 0;
    }
}
