/*
 * Describes one full-width EmptyStateView row in an Epoxy list, holding a single required text and
 * four optional lifecycle listeners. The controller calls addTo while it builds its models. The
 * list then calls handlePreBind, one of the two bind methods and handlePostBind, and later unbind
 * and the visibility callbacks as the row scrolls. The text and whether each listener is set feed
 * equals and hashCode, which Epoxy uses to tell whether a model changed between builds. The bit
 * set by the text setter is what addTo checks.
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

/**
 * Stand-in for the Epoxy-generated model, hand-written in the form of the
 * checked-in *Model_ classes: every setter returns this, a change after the model is added is caught at
 * bind time, and a required value missing at add time throws.
 */
public class EmptyStateViewModel_ extends EpoxyModel<EmptyStateView> implements GeneratedModel<EmptyStateView>, EmptyStateViewModelBuilder {
    /**
     * The four listener fields are kept only to be called back; equals and hashCode look at
     * whether each is set, not at which object it is.
     */
    private OnModelBoundListener<EmptyStateViewModel_, EmptyStateView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<EmptyStateViewModel_, EmptyStateView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<EmptyStateViewModel_, EmptyStateView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<EmptyStateViewModel_, EmptyStateView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * One bit per required attribute. Bit 0 stands for emptyText: the setter sets it and reset
     * clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    /**
     * Stays null until emptyText succeeds. The setter refuses null, so once addTo has passed, this
     * holds a real string.
     */
    private String emptyText_String = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // This runs after the model has already been handed to the controller. A missing text
        // therefore throws during the add step instead of producing a row with no text.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for emptyText");
        }
    }

    @Override
    protected EmptyStateView buildView(ViewGroup parent) {
        EmptyStateView v = new EmptyStateView(parent.getContext());
        // The view fills the row's width and takes its height from its own measurement.
        // MarginLayoutParams lets a parent apply margins to the row.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final EmptyStateView boundObject, final int position) {
        // Throws with this message if the model changed after being added, and it does so before
        // the view is touched.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(EmptyStateView object) {
        super.bind(object);
        // Pushes the text every time. The two-argument bind below skips this when the old value
        // matches.
        object.emptyText(emptyText_String);
    }

    @Override
    public void bind(EmptyStateView object, EpoxyModel previousModel) {
        // This branch is also taken when previousModel is null, because instanceof is false for
        // null. A model of another type has no old text to compare against.
        if (!(previousModel instanceof EmptyStateViewModel_)) {
            bind(object);
            return;
        }
        EmptyStateViewModel_ that = (EmptyStateViewModel_) previousModel;
        super.bind(object);
        // Null-safe comparison. For example, old "No crew" and new "No crew" skip the call, while
        // old "No crew" and new "No shifts" set the text again.
        if ((emptyText_String != null ? !emptyText_String.equals(that.emptyText_String) : that.emptyText_String != null)) {
            object.emptyText(emptyText_String);
        }
    }

    @Override
    public void handlePostBind(final EmptyStateView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // This check runs after the bound listener, so a listener that changes this model during
        // bind is caught as well.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public EmptyStateViewModel_ onBind(OnModelBoundListener<EmptyStateViewModel_, EmptyStateView> listener) {
        // Listener presence is part of equals and hashCode, so setting one counts as a change and
        // goes through the same mutation check as the text.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(EmptyStateView object) {
        // Here the base unbind runs before the listener, while the two visibility callbacks below
        // call the listener first.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public EmptyStateViewModel_ onUnbind(OnModelUnboundListener<EmptyStateViewModel_, EmptyStateView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EmptyStateView object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public EmptyStateViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptyStateViewModel_, EmptyStateView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EmptyStateView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public EmptyStateViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<EmptyStateViewModel_, EmptyStateView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public EmptyStateViewModel_ emptyText(String emptyText) {
        // The null check comes before the bit is set or the field is written, so a rejected call
        // leaves the model as it was.
        if (emptyText == null) {
            throw new IllegalArgumentException("emptyText cannot be null");
        }
        // Marks emptyText as supplied for the check in addTo.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.emptyText_String = emptyText;
        return this;
    }

    /**
     * Returns null only before a successful set or after reset.
     */
    public String emptyText() {
        return emptyText_String;
    }

    /**
     * Each id overload forwards to EpoxyModel and returns this typed as EmptyStateViewModel_. This
     * keeps emptyText and the listener setters reachable in the same chain.
     */
    public EmptyStateViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public EmptyStateViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public EmptyStateViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public EmptyStateViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public EmptyStateViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public EmptyStateViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EmptyStateViewModel_ layout(int layoutRes) {
        // The view is created in code by buildView, so there is no layout resource to set.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public EmptyStateViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * show, show(boolean) and hide only narrow the return type for chaining.
     */
    public EmptyStateViewModel_ show() {
        super.show();
        return this;
    }

    public EmptyStateViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public EmptyStateViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EmptyStateViewModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        // Clearing the bit means a reused model must get emptyText again, or the next addTo
        // throws.
        assignedAttributes_epoxyGeneratedModel.clear();
        this.emptyText_String = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EmptyStateViewModel_)) return false;
        if (!super.equals(o)) return false;
        EmptyStateViewModel_ that = (EmptyStateViewModel_) o;
        // Listeners are compared by presence only. Two models with the same text and different
        // non-null bound listeners are equal and cause no rebind.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if ((emptyText_String != null ? !emptyText_String.equals(that.emptyText_String) : that.emptyText_String != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 when set and 0 when not. With base hash h and only
        // the bound listener set, the four listener steps give 923521·h + 29791. The text step
        // then multiplies that by 31 and adds the text's hash, and int overflow wraps.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (emptyText_String != null ? emptyText_String.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the text, leaves out the listeners, and appends the base description after
        // the closing brace.
        return "EmptyStateViewModel_{" +
                "emptyText_String=" + emptyText_String +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, for example 3 of 3, so the row takes the whole grid width.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Both layout and getDefaultLayout throw, so this constant is the view type, not a layout
        // resource.
        return 0;
    }
}
