/*
 * Describes one full-width row in an Epoxy list that shows an IconAndTextView with a title,
 * subtext, optional title and subtext colors, and an optional image. Callers set it up through the
 * chained setters of IconAndTextViewModelBuilder. Each setter records the attribute in a bit set
 * and calls onMutation, so changes made after the model is added to a controller can be detected.
 * addTo requires title and subtext before the model joins a controller. On binding, the model
 * pushes every field into the view, or, when given the previously bound model, pushes only the
 * fields that differ. equals and hashCode cover the field values and whether each listener is
 * present, which is what Epoxy uses to decide whether a row changed.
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

public class IconAndTextViewModel_ extends EpoxyModel<IconAndTextView> implements GeneratedModel<IconAndTextView>, IconAndTextViewModelBuilder {
    private OnModelBoundListener<IconAndTextViewModel_, IconAndTextView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<IconAndTextViewModel_, IconAndTextView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<IconAndTextViewModel_, IconAndTextView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<IconAndTextViewModel_, IconAndTextView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit i is set when setter i runs: 0 title, 1 titleColor, 2 subtext, 3 subtextColor, 4 image.
     * addTo reads bits 0 and 2, and reset clears them all.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);
    private String title_String;
    private Integer titleColor_Integer;
    private String subtext_String;
    private Integer subtextColor_Integer;
    private Integer image_Integer;

    /**
     * The three Integer attributes start as null and stay null unless their setters run; bind
     * passes them to the view as null.
     */
    public IconAndTextViewModel_() {
        super();
        this.titleColor_Integer = null;
        this.subtextColor_Integer = null;
        this.image_Integer = null;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The required-field checks run after both add calls. Because subtext is tested first, a
        // model missing both title and subtext reports subtext.
        if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
            throw new IllegalStateException("A value is required for subtext");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for title");
        }
    }

    @Override
    protected IconAndTextView buildView(ViewGroup parent) {
        IconAndTextView v = new IconAndTextView(parent.getContext());
        // The view is created in code rather than inflated, with full parent width and a height
        // that wraps its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final IconAndTextView object, final int position) {
        // Throws if any setter called onMutation after the model was added to the controller,
        // comparing against the state recorded at add time.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(IconAndTextView object) {
        // A full bind sets all five properties, including null colors and image, so no value from
        // a recycled view's earlier row carries over.
        super.bind(object);
        object.image(image_Integer);
        object.subtext(subtext_String);
        object.titleColor(titleColor_Integer);
        object.title(title_String);
        object.subtextColor(subtextColor_Integer);
    }

    @Override
    public void bind(IconAndTextView object, EpoxyModel previousModel) {
        // A null or differently typed previous model fails instanceof, so every property is set
        // through the full bind.
        if (!(previousModel instanceof IconAndTextViewModel_)) {
            bind(object);
            return;
        }
        IconAndTextViewModel_ that = (IconAndTextViewModel_) previousModel;
        // Calls the base bind directly rather than this class's single-argument bind, so the five
        // view setters below are not all called.
        super.bind(object);
        // Each property is pushed only when it differs from the previous model, and null counts as
        // equal only to null. For example, with titles "A" and "A" and subtexts "B" and "C", only
        // subtext("B") is called on the view.
        if (image_Integer != null ? !image_Integer.equals(that.image_Integer) : that.image_Integer != null) {
            object.image(image_Integer);
        }
        if (subtext_String != null ? !subtext_String.equals(that.subtext_String) : that.subtext_String != null) {
            object.subtext(subtext_String);
        }
        if (titleColor_Integer != null ? !titleColor_Integer.equals(that.titleColor_Integer) : that.titleColor_Integer != null) {
            object.titleColor(titleColor_Integer);
        }
        if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
            object.title(title_String);
        }
        if (subtextColor_Integer != null ? !subtextColor_Integer.equals(that.subtextColor_Integer) : that.subtextColor_Integer != null) {
            object.subtextColor(subtextColor_Integer);
        }
    }

    @Override
    public void handlePostBind(final IconAndTextView object, int position) {
        // The bound listener runs before the second check, so a listener that changes this model
        // makes that check fail with the "changed during the bind call" message.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public IconAndTextViewModel_ onBind(
            OnModelBoundListener<IconAndTextViewModel_, IconAndTextView> listener) {
        // A listener counts as model state, because equals and hashCode test whether it is
        // present, so setting one is reported as a mutation like any field.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(IconAndTextView object) {
        super.unbind(object);
        // The unbind listener runs after the base unbind has finished.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public IconAndTextViewModel_ onUnbind(
            OnModelUnboundListener<IconAndTextViewModel_, IconAndTextView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, IconAndTextView object) {
        // The listener sees the new visibility state before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public IconAndTextViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<IconAndTextViewModel_, IconAndTextView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, IconAndTextView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public IconAndTextViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<IconAndTextViewModel_, IconAndTextView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public IconAndTextViewModel_ title(String title) {
        // Null is rejected before bit 0 is set, so a failed call leaves title unassigned and addTo
        // will still throw.
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.title_String = title;
        return this;
    }

    public String title() {
        return title_String;
    }

    @Override
    public IconAndTextViewModel_ titleColor(Integer titleColor) {
        // Null is accepted, still marks the attribute as assigned, and reaches the view as null on
        // the next bind.
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.titleColor_Integer = titleColor;
        return this;
    }

    public Integer titleColor() {
        return titleColor_Integer;
    }

    @Override
    public IconAndTextViewModel_ subtext(String subtext) {
        // Same rule as title: a null is rejected before the assignment bit is set.
        if (subtext == null) {
            throw new IllegalArgumentException("subtext cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.subtext_String = subtext;
        return this;
    }

    public String subtext() {
        return subtext_String;
    }

    @Override
    public IconAndTextViewModel_ subtextColor(Integer subtextColor) {
        assignedAttributes_epoxyGeneratedModel.set(3);
        onMutation();
        this.subtextColor_Integer = subtextColor;
        return this;
    }

    public Integer subtextColor() {
        return subtextColor_Integer;
    }

    @Override
    public IconAndTextViewModel_ image(Integer image) {
        assignedAttributes_epoxyGeneratedModel.set(4);
        onMutation();
        this.image_Integer = image;
        return this;
    }

    public Integer image() {
        return image_Integer;
    }

    @Override
    public IconAndTextViewModel_ id(long id) {
        // Each id overload only delegates to the base class and narrows the return type, so calls
        // can keep chaining with this model's setters.
        super.id(id);
        return this;
    }

    @Override
    public IconAndTextViewModel_ id(Number... idNumbers) {
        super.id(idNumbers);
        return this;
    }

    @Override
    public IconAndTextViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public IconAndTextViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public IconAndTextViewModel_ id(CharSequence key,
            CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public IconAndTextViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public IconAndTextViewModel_ layout(int layoutRes) {
        // Layout resources cannot apply, because buildView always constructs the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public IconAndTextViewModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public IconAndTextViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public IconAndTextViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public IconAndTextViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always takes every span, e.g. 3 of 3 columns in a three-column grid, so it fills
        // the full width.
        return totalSpanCount;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public IconAndTextViewModel_ reset() {
        // Clears listeners, assignment bits and all five fields before the base reset. After this,
        // addTo throws until title and subtext are set again.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        this.title_String = null;
        this.titleColor_Integer = null;
        this.subtext_String = null;
        this.subtextColor_Integer = null;
        this.image_Integer = null;
        super.reset();
        return this;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IconAndTextViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        IconAndTextViewModel_ that = (IconAndTextViewModel_) o;
        // Listeners are compared only by whether they are present, not by identity. Replacing one
        // listener with another therefore does not make two models unequal, and the row is not
        // treated as changed.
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
        if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
            return false;
        }
        if (titleColor_Integer != null ? !titleColor_Integer.equals(that.titleColor_Integer) : that.titleColor_Integer != null) {
            return false;
        }
        if (subtext_String != null ? !subtext_String.equals(that.subtext_String) : that.subtext_String != null) {
            return false;
        }
        if (subtextColor_Integer != null ? !subtextColor_Integer.equals(that.subtextColor_Integer) : that.subtextColor_Integer != null) {
            return false;
        }
        if (image_Integer != null ? !image_Integer.equals(that.image_Integer) : that.image_Integer != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener contributes 1 or 0 and each field its own hash, combined
        // with the usual multiplier 31. Models that are equal therefore always hash the same.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
        result = 31 * result + (titleColor_Integer != null ? titleColor_Integer.hashCode() : 0);
        result = 31 * result + (subtext_String != null ? subtext_String.hashCode() : 0);
        result = 31 * result + (subtextColor_Integer != null ? subtextColor_Integer.hashCode() : 0);
        result = 31 * result + (image_Integer != null ? image_Integer.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the five fields followed by the base class's text; listeners do not appear.
        return "IconAndTextViewModel_{" +
                "title_String=" + title_String +
                ", titleColor_Integer=" + titleColor_Integer +
                ", subtext_String=" + subtext_String +
                ", subtextColor_Integer=" + subtextColor_Integer +
                ", image_Integer=" + image_Integer +
                "}" + super.toString();
    }
}
