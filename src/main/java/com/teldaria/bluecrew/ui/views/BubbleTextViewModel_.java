/*
 * An Epoxy model that builds a full-width BubbleTextView in code and pushes a required, non-null
 * text string into it. Callers configure it with chained setters (text, the id overloads, the four
 * listener setters), each of which returns the model and calls onMutation before it stores a
 * value. addTo then registers the model with a controller and throws if text was never set. During
 * binding, handlePreBind and handlePostBind check that the model was not changed after it was
 * added, bind copies the text to the view, and the diffing bind overload skips the view call when
 * the text is unchanged. equals and hashCode look at the text and only at whether each listener is
 * present.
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
 * Convenience class to make building epoxy models easier
 */
public class BubbleTextViewModel_ extends EpoxyModel<BubbleTextView> implements GeneratedModel<BubbleTextView>, BubbleTextViewModelBuilder {
    /**
     * Optional callbacks that are invoked only when non-null; equality and hashing see only
     * whether each one is set, never which instance it is.
     */
    private OnModelBoundListener<BubbleTextViewModel_, BubbleTextView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<BubbleTextViewModel_, BubbleTextView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<BubbleTextViewModel_, BubbleTextView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<BubbleTextViewModel_, BubbleTextView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    // bit 0 tracks whether text has been set
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    /**
     * Stays null until text(String) is called, and reset sets it back to null.
     */
    private String text_String;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);

        addWithDebugValidation(controller);
        // The check runs after super.addTo and addWithDebugValidation, so a model whose text was
        // never set throws IllegalStateException from addTo itself.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for text");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected BubbleTextView buildView(ViewGroup parent) {
        // The view is constructed in code rather than inflated from a resource, which is why
        // layout(int) and getDefaultLayout both throw.
        BubbleTextView v = new BubbleTextView(parent.getContext());
        // MATCH_PARENT width with WRAP_CONTENT height makes each bubble span the list width and
        // size its height to its text, in line with getSpanSize taking the whole row.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BubbleTextView object, int position) {
        // Throws with this message if the model's state differs from what it was when addTo ran,
        // so every setter must be called before the model is added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(BubbleTextView object) {
        super.bind(object);
        // Pushes the stored text to the view; the text is non-null here whenever text(String) was
        // called, because that setter rejects null.
        object.text(text_String);
    }

    @Override
    public void bind(BubbleTextView object, EpoxyModel previousModel) {
        // A previous model of another type has no text to compare against, so this falls back to a
        // full bind.
        if (!(previousModel instanceof BubbleTextViewModel_)) {
            bind(object);
            return;
        }
        BubbleTextViewModel_ that = (BubbleTextViewModel_) previousModel;
        super.bind(object);
        // Null-safe comparison, so only changed text reaches the view: a previous "Hi" and a
        // current "Hi" skip the call, while "Hi" to "Hello" calls object.text("Hello").
        if ((this.text_String != null ? !this.text_String.equals(that.text_String) : that.text_String != null)) {
            object.text(text_String);
        }
    }

    @Override
    public void handlePostBind(BubbleTextView object, int position) {
        // The bound listener runs before the second validation, so a listener that changes the
        // text or sets or clears a listener makes that validation fail with the "during the bind
        // call" message.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public BubbleTextViewModel_ onBind(OnModelBoundListener<BubbleTextViewModel_, BubbleTextView> listener) {
        // Like every setter here, this calls onMutation before the field is written, so the base
        // class can react before the state changes.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(BubbleTextView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public BubbleTextViewModel_ onUnbind(OnModelUnboundListener<BubbleTextViewModel_, BubbleTextView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BubbleTextView object) {
        // The caller's listener sees the visibility event before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public BubbleTextViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BubbleTextViewModel_, BubbleTextView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BubbleTextView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public BubbleTextViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<BubbleTextViewModel_, BubbleTextView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BubbleTextViewModel_ text(String text) {
        // Null is rejected before anything changes, so a null text can never be stored through
        // this setter.
        if (text == null) {
            throw new IllegalArgumentException("text cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.text_String = text;
        return this;
    }

    /**
     * Returns null until text(String) is called, and again after reset.
     */
    public String text() {
        return text_String;
    }

    /**
     * Each id overload only forwards to the base class and returns this model's type so that calls
     * can keep chaining.
     */
    @Override
    public BubbleTextViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BubbleTextViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BubbleTextViewModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public BubbleTextViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BubbleTextViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BubbleTextViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BubbleTextViewModel_ layout(int layoutRes) {
        // Layout resources don't apply because buildView creates the view directly.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public BubbleTextViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Makes the model visible.
     */
    @Override
    public BubbleTextViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public BubbleTextViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Hides the model.
     */
    @Override
    public BubbleTextViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // The model always takes the full row: with a spanCount of 3, every position returns 3, so
        // each bubble sits alone on its row in a grid.
        return spanCount;
    }

    @Override
    public BubbleTextViewModel_ reset() {
        // Clears every listener, the text and its assigned bit, so addTo fails again until text is
        // set anew.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        text_String = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BubbleTextViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BubbleTextViewModel_ that = (BubbleTextViewModel_) o;
        // Listeners are compared only by presence: two models with different non-null bound
        // listeners and the same text are equal, so swapping one listener for another is not seen
        // as a change.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.text_String != null ? !this.text_String.equals(that.text_String) : that.text_String != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result_epoxyGeneratedModel = super.hashCode();
        // Mirrors equals so that equal models hash alike: each listener adds 1 if set or 0 if not,
        // and the text adds its own hash, or 0 when it is null.
        result_epoxyGeneratedModel = 31 * result_epoxyGeneratedModel + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result_epoxyGeneratedModel = 31 * result_epoxyGeneratedModel + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result_epoxyGeneratedModel = 31 * result_epoxyGeneratedModel + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result_epoxyGeneratedModel = 31 * result_epoxyGeneratedModel + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result_epoxyGeneratedModel = 31 * result_epoxyGeneratedModel + (text_String != null ? text_String.hashCode() : 0);
        return result_epoxyGeneratedModel;
    }

    @Override
    public String toString() {
        // Lists only the text, with no listeners, and appends the base class's string.
        return "BubbleTextViewModel_{" +
                "text_String=" + text_String +
                "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        // Returns 0 rather than a layout id, since getDefaultLayout cannot supply one.
        return 0;
    }
}
