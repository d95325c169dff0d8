/*
 * Describes one full-width blank row that separates list sections. SpaceView sets its own height,
 * so bind only runs the base step. The model's state is its id and which of four lifecycle
 * listeners are present. Epoxy calls addTo during a build, then handlePreBind, bind and
 * handlePostBind, then unbind and the visibility callbacks. Each listener setter goes through
 * onMutation, and equals and hashCode over listener presence decide whether a rebuilt list sees a
 * change.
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
public class SpaceViewModel_ extends EpoxyModel<SpaceView> implements GeneratedModel<SpaceView>, SpaceViewModelBuilder {
    /**
     * Listeners are stored for callbacks only; equality looks at whether each one exists, not at
     * its identity.
     */
    private OnModelBoundListener<SpaceViewModel_, SpaceView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SpaceViewModel_, SpaceView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SpaceViewModel_, SpaceView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SpaceViewModel_, SpaceView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Nothing is required, so no check follows the add.
        addWithDebugValidation(controller);
    }

    @Override
    protected SpaceView buildView(ViewGroup parent) {
        SpaceView v = new SpaceView(parent.getContext());
        // Width fills the row. With a wrap-content height, the gap is the 16dp minimum height
        // SpaceView sets in its init block.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SpaceView boundObject, final int position) {
        // Throws with this message if the model changed after being added, before the view is
        // updated.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(SpaceView object) {
        // No property to push; the view's height is fixed when it is built.
        super.bind(object);
    }

    @Override
    public void bind(SpaceView object, EpoxyModel previousModel) {
        // A null previous model fails instanceof and lands here too. Both branches end in the base
        // bind, since there is nothing to compare.
        if (!(previousModel instanceof SpaceViewModel_)) {
            bind(object);
            return;
        }
        super.bind(object);
    }

    @Override
    public void handlePostBind(final SpaceView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // This check runs after the bound listener, so a change the listener makes is reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public SpaceViewModel_ onBind(OnModelBoundListener<SpaceViewModel_, SpaceView> listener) {
        // Setting a listener changes equals and hashCode, so it passes through the mutation check.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SpaceView object) {
        // The base unbind runs first, then the listener; the visibility callbacks below call the
        // listener before the base.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public SpaceViewModel_ onUnbind(OnModelUnboundListener<SpaceViewModel_, SpaceView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SpaceView object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public SpaceViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpaceViewModel_, SpaceView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SpaceView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public SpaceViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SpaceViewModel_, SpaceView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Each id overload forwards to EpoxyModel and returns this as SpaceViewModel_ to keep chains
     * typed.
     */
    public SpaceViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public SpaceViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public SpaceViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public SpaceViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public SpaceViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public SpaceViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SpaceViewModel_ layout(int layoutRes) {
        // SpaceView is constructed in code by buildView, so no layout resource applies.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public SpaceViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public SpaceViewModel_ show() {
        super.show();
        return this;
    }

    public SpaceViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public SpaceViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public SpaceViewModel_ reset() {
        // Only listeners are cleared here; the remaining state is reset by EpoxyModel.reset.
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
        if (!(o instanceof SpaceViewModel_)) return false;
        if (!super.equals(o)) return false;
        SpaceViewModel_ that = (SpaceViewModel_) o;
        // Presence only: two spacers with the same base state and different non-null bound
        // listeners are equal and do not rebind.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With base hash h and only the visibility-changed listener set, the result is 923521·h +
        // 1. Multiplications overflow by wrapping.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // No fields of its own, so empty braces precede the base description.
        return "SpaceViewModel_{" +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, for example 2 of 2, so the gap crosses the whole row.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Both layout and getDefaultLayout throw, so this constant supplies the view type.
        return 0;
    }
}
