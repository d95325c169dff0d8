/*
 * Describes one full-width row in an Epoxy RecyclerView list, drawn by a SmallTextView built in
 * code and holding text, an optional color and an optional click listener. Callers chain setters,
 * each of which records a bit in assignedAttributes_ and calls onMutation. addTo then hands the
 * model to a controller and insists that text was set. On bind, the model pushes its values into
 * the view, or only what changed when it is given a previous model of the same class, and it calls
 * the optional bound, unbound and visibility listeners around those steps. equals and hashCode
 * compare values but only the presence of listeners, and Epoxy's diffing and post-add state checks
 * rely on them.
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

public class SmallTextViewModel_
        extends EpoxyModel<SmallTextView>
        implements GeneratedModel<SmallTextView>, SmallTextViewModelBuilder {
    /**
     * Bit 0 marks text, bit 1 textColor and bit 2 clickListener; only bit 0 is ever read (in
     * addTo), and reset clears all three.
     */
    private final BitSet assignedAttributes_ = new BitSet(3);
    private OnModelBoundListener<SmallTextViewModel_, SmallTextView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SmallTextViewModel_, SmallTextView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SmallTextViewModel_, SmallTextView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SmallTextViewModel_, SmallTextView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Required value: it stays null until text(String) succeeds, and addTo rejects the model while
     * bit 0 is unset.
     */
    private String text;
    /**
     * Null means no color was chosen, yet bind still hands the null to the view.
     */
    private Integer textColor = null;
    private View.OnClickListener clickListener = null;

    public SmallTextViewModel_() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is registered with the controller before the text check, so a missing text
        // fails when the model is added rather than later at bind.
        super.addTo(controller);
        addWithDebugValidation(controller);

        if (!assignedAttributes_.get(0)) {
            throw new IllegalStateException("A value is required for text");
        }
    }

    @Override
    protected SmallTextView buildView(ViewGroup parent) {
        // Only the context is taken from parent; MATCH_PARENT by WRAP_CONTENT margin params make
        // the row span the list width and size to its text.
        SmallTextView v = new SmallTextView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SmallTextView object, final int position) {
        // Checks that the model's state still matches what addWithDebugValidation recorded, so a
        // setter called after addTo fails here with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(SmallTextView object) {
        super.bind(object);
        // Order is listener, then text, then color; a null listener is passed through too,
        // clearing any earlier one on the view.
        object.setClickListener(clickListener);
        object.text(text);
        object.textColor(textColor);
    }

    @Override
    public void bind(SmallTextView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof SmallTextViewModel_)) {
            bind(object);
            return;
        }
        SmallTextViewModel_ that = (SmallTextViewModel_) previousModel;
        super.bind(object);
        // Only a switch between null and non-null is applied, matching equals, which looks at
        // listener presence only; when both models have a listener, the view keeps the one it
        // already has.
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setClickListener(clickListener);
        }
        // Null-safe comparison. The view is updated only when the text or color differs from the
        // previous model's.
        boolean textChanged = text != null ? !text.equals(that.text) : that.text != null;
        boolean colorChanged = textColor != null ? !textColor.equals(that.textColor) : that.textColor != null;
        // text() resets the color, so a change to either rebinds both, text first, as in bind.
        if (textChanged || colorChanged) {
            object.text(text);
            object.textColor(textColor);
        }
    }

    @Override
    public void handlePostBind(final SmallTextView object, int position) {
        // The listener runs between bind and the second state check, so a setter called inside it
        // fails with the "during the bind call" message.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SmallTextViewModel_ onBind(
            OnModelBoundListener<SmallTextViewModel_, SmallTextView> listener) {
        // As in every setter, onMutation comes first; Epoxy uses it to reject changes to a model
        // that is already added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SmallTextView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Detaching the listener keeps a recycled view from firing this model's handler after
        // unbind.
        object.setClickListener(null);
    }

    @Override
    public SmallTextViewModel_ onUnbind(
            OnModelUnboundListener<SmallTextViewModel_, SmallTextView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SmallTextView object) {
        // The model's own listener is called before the superclass handler.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel
                    .onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SmallTextViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SmallTextViewModel_, SmallTextView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, SmallTextView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel
                    .onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth,
                            visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, object);
    }

    @Override
    public SmallTextViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SmallTextViewModel_, SmallTextView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SmallTextViewModel_ text(String text) {
        // Null is rejected before any state changes, so a failed call leaves bit 0 and the old
        // text as they were.
        if (text == null) {
            throw new IllegalArgumentException("text cannot be null");
        }
        assignedAttributes_.set(0);
        onMutation();
        this.text = text;
        return this;
    }

    public String text() {
        return text;
    }

    @Override
    public SmallTextViewModel_ textColor(Integer textColor) {
        // Unlike text, null is accepted here and still sets bit 1.
        assignedAttributes_.set(1);
        onMutation();
        this.textColor = textColor;
        return this;
    }

    public Integer textColor() {
        return textColor;
    }

    @Override
    public SmallTextViewModel_ clickListener(
            OnModelClickListener<SmallTextViewModel_, SmallTextView> listener) {
        assignedAttributes_.set(2);
        onMutation();
        // Wrapping lets the listener receive this model and its view on click; a null listener is
        // stored as null, not wrapped.
        if (listener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public SmallTextViewModel_ clickListener(View.OnClickListener clickListener) {
        // Both overloads share bit 2 and the same field, so whichever is called last wins.
        assignedAttributes_.set(2);
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return clickListener;
    }

    @Override
    public SmallTextViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SmallTextViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SmallTextViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SmallTextViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SmallTextViewModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public SmallTextViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SmallTextViewModel_ layout(int layoutRes) {
        // The view comes from buildView, so every layout resource is refused, and getDefaultLayout
        // below throws for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SmallTextViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SmallTextViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SmallTextViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SmallTextViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public SmallTextViewModel_ reset() {
        // Listeners are cleared along with values and assignment bits, and super.reset runs last
        // to restore base-class state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_.clear();
        text = null;
        textColor = null;
        clickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SmallTextViewModel_)) return false;
        // Base-class state is compared before any field of this class.
        if (!super.equals(o)) return false;

        SmallTextViewModel_ that = (SmallTextViewModel_) o;

        // Listeners count only by presence, so two models with different non-null listeners are
        // equal and swapping one listener alone does not make Epoxy rebind the row.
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
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (textColor != null ? !textColor.equals(that.textColor) : that.textColor != null) return false;
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each present listener contributes 1 in the same order and on the same terms as equals,
        // so equal models hash alike; for example, a bound listener present on a base result of 0
        // gives 31*0+1 = 1.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SmallTextViewModel_{" +
                "text_String=" + text +
                ", textColor_Integer=" + textColor +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full count makes the row fill a whole grid line; with 4 spans it takes all
        // 4, whatever the position.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // The constant 0 is reported as the view type for every instance.
        return 0;
    }
}
