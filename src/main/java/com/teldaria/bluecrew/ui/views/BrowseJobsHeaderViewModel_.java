/*
 * Epoxy model for BrowseJobsHeaderView with three attributes (text, click listener, text color)
 * and optional bound, unbound and visibility callbacks. The view is built in code, so the layout
 * hooks refuse to work. A full bind applies every attribute, while a bind against a previous model
 * of this type applies only what differs. equals and hashCode compare text and color by value but
 * listeners only by presence, and that comparison is what Epoxy's diffing uses to decide whether a
 * row changed.
 */
package com.teldaria.bluecrew.ui.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

/**
 * Stand-in for the Epoxy-generated model, hand-written in the form of the
 * checked-in *Model_ classes: every setter returns this, a change after the model is added is caught at
 * bind time, and a required value missing at add time throws.
 */
public class BrowseJobsHeaderViewModel_ extends EpoxyModel<BrowseJobsHeaderView> implements GeneratedModel<BrowseJobsHeaderView>, BrowseJobsHeaderViewModelBuilder {
    /**
     * Optional callbacks, set by onBind, onUnbind and the two onVisibility setters and cleared by
     * reset.
     */
    private OnModelBoundListener<BrowseJobsHeaderViewModel_, BrowseJobsHeaderView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<BrowseJobsHeaderViewModel_, BrowseJobsHeaderView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<BrowseJobsHeaderViewModel_, BrowseJobsHeaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<BrowseJobsHeaderViewModel_, BrowseJobsHeaderView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 is text, bit 1 the click listener, bit 2 the text color; only bit 0 is checked, in
     * addTo.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
    /**
     * Required: text(String) rejects null, and addTo throws if it was never set.
     */
    private String text_String = null;
    /**
     * Either a plain listener or a WrappedEpoxyModelClickListener around an OnModelClickListener;
     * unbind removes it from the view.
     */
    private View.OnClickListener clickListener_OnClickListener = null;
    /**
     * May stay null; it is handed to the view as is.
     */
    private Integer textColor_Integer = null;

    @Override
    public void addTo(EpoxyController controller) {
        // The required-text check runs only after super.addTo and addWithDebugValidation.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for text");
        }
    }

    @Override
    protected BrowseJobsHeaderView buildView(ViewGroup parent) {
        // Full width and wrapping its height, from the parent's context.
        BrowseJobsHeaderView v = new BrowseJobsHeaderView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final BrowseJobsHeaderView boundObject, final int position) {
        // Compares the model's current state with its state when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(BrowseJobsHeaderView object) {
        // Full bind: text is applied before color.
        super.bind(object);
        object.text(text_String);
        object.setClickListener(clickListener_OnClickListener);
        object.textColor(textColor_Integer);
    }

    @Override
    public void bind(BrowseJobsHeaderView object, EpoxyModel previousModel) {
        // A previous model of another type offers nothing to compare, so everything is bound.
        if (!(previousModel instanceof BrowseJobsHeaderViewModel_)) {
            bind(object);
            return;
        }
        BrowseJobsHeaderViewModel_ that = (BrowseJobsHeaderViewModel_) previousModel;
        super.bind(object);
        // text() resets the color, so a change to either rebinds both, text first, as in bind.
        if ((text_String != null ? !text_String.equals(that.text_String) : that.text_String != null)
                || (textColor_Integer != null ? !textColor_Integer.equals(that.textColor_Integer) : that.textColor_Integer != null)) {
            object.text(text_String);
            object.textColor(textColor_Integer);
        }
        // Listeners are compared by presence only, as in equals, so the listener is reapplied only
        // when one appears or disappears.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            object.setClickListener(clickListener_OnClickListener);
        }
    }

    @Override
    public void handlePostBind(final BrowseJobsHeaderView object, int position) {
        // The bound callback sees the view after bind and before the during-bind validation.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public BrowseJobsHeaderViewModel_ onBind(OnModelBoundListener<BrowseJobsHeaderViewModel_, BrowseJobsHeaderView> listener) {
        // Setting a callback counts as a mutation, and since equals checks callback presence,
        // adding or removing one changes the model for diffing.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(BrowseJobsHeaderView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Detaches the click listener so the recycled view holds no callback from this model.
        object.setClickListener((View.OnClickListener) null);
    }

    public BrowseJobsHeaderViewModel_ onUnbind(OnModelUnboundListener<BrowseJobsHeaderViewModel_, BrowseJobsHeaderView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BrowseJobsHeaderView object) {
        // The model's callback runs before the superclass handler.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public BrowseJobsHeaderViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BrowseJobsHeaderViewModel_, BrowseJobsHeaderView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BrowseJobsHeaderView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public BrowseJobsHeaderViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<BrowseJobsHeaderViewModel_, BrowseJobsHeaderView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public BrowseJobsHeaderViewModel_ text(String text) {
        // Null is rejected before bit 0 is set, so a failed call leaves text unassigned.
        if (text == null) {
            throw new IllegalArgumentException("text cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.text_String = text;
        return this;
    }

    public String text() {
        return text_String;
    }

    public BrowseJobsHeaderViewModel_ clickListener(OnModelClickListener<BrowseJobsHeaderViewModel_, BrowseJobsHeaderView> listener) {
        // Passing null still sets bit 1 and stores null; the wrapper is built only around a
        // non-null listener.
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        if (listener == null) {
            this.clickListener_OnClickListener = null;
        } else {
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    public BrowseJobsHeaderViewModel_ clickListener(View.OnClickListener listener) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.clickListener_OnClickListener = listener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return clickListener_OnClickListener;
    }

    public BrowseJobsHeaderViewModel_ textColor(Integer textColor) {
        // Null is accepted and still counts as assigned.
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.textColor_Integer = textColor;
        return this;
    }

    public Integer textColor() {
        return textColor_Integer;
    }

    /**
     * The id overloads only narrow the return type for chaining; the id itself is kept by the
     * superclass.
     */
    public BrowseJobsHeaderViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public BrowseJobsHeaderViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public BrowseJobsHeaderViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public BrowseJobsHeaderViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public BrowseJobsHeaderViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public BrowseJobsHeaderViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BrowseJobsHeaderViewModel_ layout(int layoutRes) {
        // The view comes from buildView, never from a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public BrowseJobsHeaderViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * The show and hide overloads likewise only retype the superclass calls for chaining.
     */
    public BrowseJobsHeaderViewModel_ show() {
        super.show();
        return this;
    }

    public BrowseJobsHeaderViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public BrowseJobsHeaderViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public BrowseJobsHeaderViewModel_ reset() {
        // Clears every field and assignment bit, so addTo afterwards throws until text is set
        // again.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        this.text_String = null;
        this.clickListener_OnClickListener = null;
        this.textColor_Integer = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BrowseJobsHeaderViewModel_)) return false;
        if (!super.equals(o)) return false;
        BrowseJobsHeaderViewModel_ that = (BrowseJobsHeaderViewModel_) o;
        // Callbacks and the click listener count by presence only: two models with different
        // non-null listeners but the same text and color are equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if ((text_String != null ? !text_String.equals(that.text_String) : that.text_String != null)) {
            return false;
        }
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            return false;
        }
        if ((textColor_Integer != null ? !textColor_Integer.equals(that.textColor_Integer) : that.textColor_Integer != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, keeping hashCode consistent with the presence-only comparison
        // in equals.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (text_String != null ? text_String.hashCode() : 0);
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        // A null color adds 0, the same as a missing listener.
        result = 31 * result + (textColor_Integer != null ? textColor_Integer.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BrowseJobsHeaderViewModel_{" +
                "text_String=" + text_String +
                ", clickListener_OnClickListener=" + clickListener_OnClickListener +
                ", textColor_Integer=" + textColor_Integer +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The header takes the whole row of a grid; with 3 spans, for example, it returns 3.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // A fixed view type, because getDefaultLayout throws and no layout resource exists to
        // supply one.
        return 0;
    }
}
