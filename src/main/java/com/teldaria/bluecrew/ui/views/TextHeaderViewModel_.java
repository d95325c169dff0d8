/*
 * Describes one full-width list row that builds a TextHeaderView in code and pushes a required
 * text, an optional colour and an optional read-all click listener onto it when bound. Each setter
 * marks its attribute in a bitset and calls onMutation, so the model can detect edits made after
 * it was added. addTo rejects a model whose text was never set. Binding against a previous model
 * of the same type re-applies only what changed. equals and hashCode compare listeners by presence
 * alone, so swapping one non-null listener for another does not make two models differ.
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

public class TextHeaderViewModel_ extends EpoxyModel<TextHeaderView> implements GeneratedModel<TextHeaderView>, TextHeaderViewModelBuilder {
    private OnModelBoundListener<TextHeaderViewModel_, TextHeaderView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TextHeaderViewModel_, TextHeaderView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TextHeaderViewModel_, TextHeaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TextHeaderViewModel_, TextHeaderView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 marks text, bit 1 textColor and bit 2 readAllListener; only bit 0 is ever checked (in
     * addTo), and reset clears all three.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
    private String text_String = null;
    private Integer textColor_Integer = null;
    private View.OnClickListener readAllListener_OnClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        // The text check runs after the model has been added, so a model built without text(...)
        // throws here at add time rather than later at bind time.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for text");
        }
    }

    @Override
    protected TextHeaderView buildView(ViewGroup parent) {
        TextHeaderView v = new TextHeaderView(parent.getContext());
        // Width fills the parent and height wraps the content; MarginLayoutParams leave room for
        // margins to be applied to the row.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final TextHeaderView boundObject, final int position) {
        // Runs before any bind so that a setter called after addTo surfaces as an exception here
        // instead of a silently stale row.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(TextHeaderView object) {
        super.bind(object);
        // Every value is pushed unconditionally here, including a null colour or null listener, so
        // a recycled view cannot keep values from its previous model.
        object.text(text_String);
        object.readAllListener(readAllListener_OnClickListener);
        object.textColor(textColor_Integer);
    }

    @Override
    public void bind(TextHeaderView object, EpoxyModel previousModel) {
        // Covers the case where the previous model is of another type or is null (instanceof is
        // false for null); the diff below needs a TextHeaderViewModel_ to compare fields.
        if (!(previousModel instanceof TextHeaderViewModel_)) {
            bind(object);
            return;
        }
        TextHeaderViewModel_ that = (TextHeaderViewModel_) previousModel;
        super.bind(object);
        // Null-safe comparison: "Jobs" against "Jobs" gives false, "Jobs" against null gives true,
        // and null against null gives false.
        boolean textChanged = (text_String != null ? !text_String.equals(that.text_String) : that.text_String != null);
        boolean textColorChanged = (textColor_Integer != null ? !textColor_Integer.equals(that.textColor_Integer) : that.textColor_Integer != null);
        // Text and colour are re-applied together, so a colour change from null to 0xFF0000FF also
        // calls text(...) with the unchanged string.
        if (textChanged || textColorChanged) {
            object.text(text_String);
            object.textColor(textColor_Integer);
        }
        // Only a change between null and non-null reapplies the listener; going from one non-null
        // listener to another leaves the view's current listener in place.
        if ((readAllListener_OnClickListener == null) != (that.readAllListener_OnClickListener == null)) {
            object.readAllListener(readAllListener_OnClickListener);
        }
    }

    @Override
    public void handlePostBind(final TextHeaderView object, int position) {
        // The bound listener runs before the second state check, so it sees the model exactly as
        // it was bound.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public TextHeaderViewModel_ onBind(OnModelBoundListener<TextHeaderViewModel_, TextHeaderView>  listener) {
        // onMutation runs before the field changes, so an edit made after the model was added is
        // reported before it takes effect.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(TextHeaderView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // The click listener is detached on unbind, so a recycled view keeps no reference to this
        // model's listener.
        object.readAllListener((View.OnClickListener) null);
    }

    public TextHeaderViewModel_ onUnbind(OnModelUnboundListener<TextHeaderViewModel_, TextHeaderView>  listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TextHeaderView object) {
        // The caller's listener is notified before the base class handles the visibility state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public TextHeaderViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TextHeaderViewModel_, TextHeaderView>  listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TextHeaderView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public TextHeaderViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TextHeaderViewModel_, TextHeaderView>  listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public TextHeaderViewModel_ text(String text) {
        // A null text is rejected before bit 0 is set, so a failed call leaves the model still
        // failing the addTo check.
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

    public TextHeaderViewModel_ textColor(Integer textColor) {
        // Null is accepted and still marks bit 1; bind then passes null straight to
        // TextHeaderView.textColor.
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.textColor_Integer = textColor;
        return this;
    }

    public Integer textColor() {
        return textColor_Integer;
    }

    public TextHeaderViewModel_ readAllListener(OnModelClickListener<TextHeaderViewModel_, TextHeaderView>  listener) {
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        // The model-aware listener is wrapped in a WrappedEpoxyModelClickListener so it can be
        // stored as a plain View.OnClickListener; null clears the stored listener.
        if (listener == null) {
            this.readAllListener_OnClickListener = null;
        } else {
            this.readAllListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    /**
     * A plain listener is stored as given, with no wrapping.
     */
    public TextHeaderViewModel_ readAllListener(View.OnClickListener listener) {
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.readAllListener_OnClickListener = listener;
        return this;
    }

    public View.OnClickListener readAllListener() {
        return readAllListener_OnClickListener;
    }

    /**
     * Each id overload delegates to EpoxyModel and returns this typed model, so chained calls keep
     * access to this class's setters.
     */
    public TextHeaderViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public TextHeaderViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public TextHeaderViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public TextHeaderViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public TextHeaderViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public TextHeaderViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * The view is built in code by buildView, so a layout resource has nothing to inflate and is
     * refused.
     */
    @Override
    public TextHeaderViewModel_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public TextHeaderViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public TextHeaderViewModel_ show() {
        super.show();
        return this;
    }

    public TextHeaderViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public TextHeaderViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public TextHeaderViewModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        this.text_String = null;
        this.textColor_Integer = null;
        this.readAllListener_OnClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TextHeaderViewModel_)) return false;
        // Base-class state, such as the id, is compared first; only then are this class's fields
        // checked.
        if (!super.equals(o)) return false;
        TextHeaderViewModel_ that = (TextHeaderViewModel_) o;
        // Listeners are compared only by whether they are set, so two models with different
        // non-null listeners still count as equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if ((text_String != null ? !text_String.equals(that.text_String) : that.text_String != null)) {
            return false;
        }
        if ((textColor_Integer != null ? !textColor_Integer.equals(that.textColor_Integer) : that.textColor_Integer != null)) {
            return false;
        }
        if ((readAllListener_OnClickListener == null) != (that.readAllListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 if set and 0 if not, and each step multiplies by
        // 31. For example, with base 7 and only the bound listener set, the first step gives
        // 7*31+1 = 218.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (text_String != null ? text_String.hashCode() : 0);
        result = 31 * result + (textColor_Integer != null ? textColor_Integer.hashCode() : 0);
        result = 31 * result + (readAllListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TextHeaderViewModel_{" +
                "text_String=" + text_String +
                ", textColor_Integer=" + textColor_Integer +
                ", readAllListener_OnClickListener=" + readAllListener_OnClickListener +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the whole row: with a grid of 3 spans, the header takes all 3.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Every instance reports view type 0.
        return 0;
    }
}
