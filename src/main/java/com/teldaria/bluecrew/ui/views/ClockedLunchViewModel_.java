/*
 * Describes one lunch-clock row for an Epoxy list: it builds a ClockedLunchView in code, holds its
 * title, timestamp and missing values, and pushes them into the view when bound. Chained setters
 * store each value and call onMutation first. Equality and hashing cover those values plus whether
 * each listener is set, so a controller can compare this model against the one it replaces. The
 * two-argument bind then calls only the view setters whose values differ from the previous model.
 * Bind, unbind and visibility callbacks are forwarded to optional listeners, and reset returns
 * every field to its constructor default.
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

public class ClockedLunchViewModel_ extends EpoxyModel<ClockedLunchView> implements GeneratedModel<ClockedLunchView>, ClockedLunchViewModelBuilder {
    /**
     * Each of the four listener fields stays null until its registration method is called, and
     * each callback site checks for null before calling it.
     */
    private OnModelBoundListener<ClockedLunchViewModel_, ClockedLunchView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ClockedLunchViewModel_, ClockedLunchView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ClockedLunchViewModel_, ClockedLunchView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ClockedLunchViewModel_, ClockedLunchView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 is set by title, bit 1 by timestamp and bit 2 by missing; reset clears all three.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
    private String title_String;
    private String timestamp_String;
    private boolean missing_Boolean;

    /**
     * These defaults match the values reset restores, so a fresh model and a reset model compare
     * equal on their attributes.
     */
    public ClockedLunchViewModel_() {
        super();
        this.title_String = null;
        this.timestamp_String = null;
        this.missing_Boolean = false;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base class adds the model first; addWithDebugValidation then runs the library's
        // debug checks for models added to a controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected com.teldaria.bluecrew.ui.views.ClockedLunchView buildView(ViewGroup parent) {
        // The view is created from the parent's context with full width and wrapped height. No
        // layout resource is used, which is why layout and getDefaultLayout both throw.
        com.teldaria.bluecrew.ui.views.ClockedLunchView v = new com.teldaria.bluecrew.ui.views.ClockedLunchView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final com.teldaria.bluecrew.ui.views.ClockedLunchView object, final int position) {
        // If the model was changed after it was added to the controller, this check fails before
        // any view setter runs.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(com.teldaria.bluecrew.ui.views.ClockedLunchView object) {
        // All three attributes are applied every time, missing first, with no comparison to
        // earlier values.
        super.bind(object);
        object.missing(missing_Boolean);
        object.title(title_String);
        object.timestamp(timestamp_String);
    }

    @Override
    public void bind(com.teldaria.bluecrew.ui.views.ClockedLunchView object,
            EpoxyModel previousModel) {
        // A previous model of another type cannot be compared field by field, so the view gets a
        // full bind instead.
        if (!(previousModel instanceof ClockedLunchViewModel_)) {
            bind(object);
            return;
        }
        ClockedLunchViewModel_ that = (ClockedLunchViewModel_) previousModel;
        super.bind(object);
        // Each attribute reaches the view only when it differs. For example, if the previous title
        // was "12:00" and this one is "12:30" with the same timestamp and missing flag, only
        // object.title is called.
        if (missing_Boolean != that.missing_Boolean) {
            object.missing(missing_Boolean);
        }
        // The comparison handles null on either side. Null against null makes no call, and "12:00"
        // against null calls title with the new value.
        if ((title_String != null ? !title_String.equals(that.title_String) : that.title_String != null)) {
            object.title(title_String);
        }
        if ((timestamp_String != null ? !timestamp_String.equals(that.timestamp_String) : that.timestamp_String != null)) {
            object.timestamp(timestamp_String);
        }
    }

    @Override
    public void handlePostBind(final com.teldaria.bluecrew.ui.views.ClockedLunchView object,
            int position) {
        // The listener runs before the check below, so a listener that changes the model during
        // binding is caught there.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ClockedLunchViewModel_ onBind(
            OnModelBoundListener<ClockedLunchViewModel_, ClockedLunchView> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(com.teldaria.bluecrew.ui.views.ClockedLunchView object) {
        // The base unbind runs before the unbind listener is told.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public ClockedLunchViewModel_ onUnbind(
            OnModelUnboundListener<ClockedLunchViewModel_, ClockedLunchView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            com.teldaria.bluecrew.ui.views.ClockedLunchView object) {
        // The listener is told before the base class handles the new visibility state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ClockedLunchViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ClockedLunchViewModel_, ClockedLunchView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, com.teldaria.bluecrew.ui.views.ClockedLunchView object) {
        // The model, the view and the four measurements are passed to the listener in the same
        // order the model received them.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ClockedLunchViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ClockedLunchViewModel_, ClockedLunchView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ClockedLunchViewModel_ title(String title) {
        // The bit is set and onMutation is called before the field changes, so a model that must
        // not change stops here without a changed title.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.title_String = title;
        return this;
    }

    /**
     * This returns the stored value, which can be null if the title was never set.
     */
    public String title() {
        return title_String;
    }

    @Override
    public ClockedLunchViewModel_ timestamp(String timestamp) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.timestamp_String = timestamp;
        return this;
    }

    public String timestamp() {
        return timestamp_String;
    }

    /**
     * The missing flag is compared and bound like the strings, but a primitive comparison is
     * enough here.
     */
    @Override
    public ClockedLunchViewModel_ missing(boolean missing) {
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.missing_Boolean = missing;
        return this;
    }

    public boolean missing() {
        return missing_Boolean;
    }

    @Override
    public ClockedLunchViewModel_ id(long id) {
        // The id overloads only pass their arguments to the base class and return this typed model
        // so calls can keep chaining.
        super.id(id);
        return this;
    }

    @Override
    public ClockedLunchViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ClockedLunchViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ClockedLunchViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ClockedLunchViewModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public ClockedLunchViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ClockedLunchViewModel_ layout(int layoutRes) {
        // The view is always built in code by buildView, so a layout resource id cannot be used.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ClockedLunchViewModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // The callback is stored by the base class. getSpanSize below always returns the full span
        // count itself.
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public ClockedLunchViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ClockedLunchViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ClockedLunchViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ClockedLunchViewModel_ reset() {
        // The listeners, the assignment bits and the three attributes are cleared before the base
        // class resets its own state.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes_epoxyGeneratedModel.clear();
        this.title_String = null;
        this.timestamp_String = null;
        this.missing_Boolean = false;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ClockedLunchViewModel_)) return false;
        // The base class comparison must pass first, so two models whose base state differs are
        // never equal, even with matching attributes.
        if (!super.equals(o)) return false;
        ClockedLunchViewModel_ that = (ClockedLunchViewModel_) o;
        // Only whether a listener is set is compared, not which one. Two models with different but
        // non-null bound listeners still pass this check.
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
        // Titles are compared with the same null-safe test the diffing bind uses.
        if ((title_String != null ? !title_String.equals(that.title_String) : that.title_String != null)) {
            return false;
        }
        if ((timestamp_String != null ? !timestamp_String.equals(that.timestamp_String) : that.timestamp_String != null)) {
            return false;
        }
        if (missing_Boolean != that.missing_Boolean) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The hash follows equals: each listener adds 1 if set and 0 if not, and the strings add
        // their own hashes or 0. For example, a bound listener alone changes the result from 31·h
        // to 31·h + 1 at this step.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
        result = 31 * result + (timestamp_String != null ? timestamp_String.hashCode() : 0);
        result = 31 * result + (missing_Boolean ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The listeners and the assignment bits are left out of the text. The base model's
        // description is appended after the closing brace.
        return "ClockedLunchViewModel_{" +
                "title_String=" + title_String +
                ", timestamp_String=" + timestamp_String +
                ", missing_Boolean=" + missing_Boolean +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes each row fill its whole grid row. With 3 spans, for
        // example, the row takes all 3.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Every instance reports the same view type, 0.
        return 0;
    }
}
