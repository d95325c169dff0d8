/*
 * Describes one full-width WeekView row for an Epoxy list. Callers chain the setters for title,
 * weekItem, startDate, endDate, shiftTime and, optionally, interviewDisplay; each setter records
 * its slot in assignedAttributes and calls onMutation. addTo rejects the model unless the five
 * required slots are set. On binding, the model pushes every value into the view, or, when given
 * the previous model for the row, only the values that differ. Listeners registered through
 * onBind, onUnbind and the two visibility setters are called from the matching lifecycle hooks,
 * and equals and hashCode compare the values plus whether each listener is set.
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
import java.util.List;

public class WeekViewModel_ extends EpoxyModel<WeekView> implements GeneratedModel<WeekView>, WeekViewModelBuilder {
    /**
     * One bit per attribute in setter order: 0 title, 1 weekItem, 2 interviewDisplay, 3 startDate,
     * 4 endDate, 5 shiftTime. A bit is set only by its setter and cleared only by reset, which
     * lets addTo tell whether a required value was ever assigned.
     */
    private final BitSet assignedAttributes = new BitSet(6);

    /**
     * Optional callbacks, where null means none. equals and hashCode look only at whether each one
     * is set, not at which instance it is.
     */
    private OnModelBoundListener<WeekViewModel_, WeekView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<WeekViewModel_, WeekView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<WeekViewModel_, WeekView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<WeekViewModel_, WeekView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    private String title;
    private List<Boolean> weekItem;
    /**
     * The only attribute with a default and the only one addTo does not require, since bit 2 is
     * never checked; a model that never sets it binds false.
     */
    private boolean interviewDisplay = false;
    private String startDate;
    private String endDate;
    private String shiftTime;

    @Override
    public void addTo(EpoxyController controller) {
        // The model is registered with the controller before the required-value checks below run,
        // so a missing value throws only after super.addTo and addWithDebugValidation have already
        // been called.
        super.addTo(controller);
        addWithDebugValidation(controller);

        // The checks run in the order shiftTime, endDate, weekItem, title, startDate, and the
        // first missing value decides the message; with both title and endDate unset, the
        // exception names endDate.
        if (!assignedAttributes.get(5)) {
            throw new IllegalStateException("A value is required for shiftTime");
        }
        if (!assignedAttributes.get(4)) {
            throw new IllegalStateException("A value is required for endDate");
        }
        if (!assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for weekItem");
        }
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for title");
        }
        if (!assignedAttributes.get(3)) {
            throw new IllegalStateException("A value is required for startDate");
        }
    }

    @Override
    protected WeekView buildView(ViewGroup parent) {
        // The view is built in code rather than inflated from a layout, which is why layout and
        // getDefaultLayout throw. Its width matches the parent and its height wraps the content.
        WeekView v = new WeekView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, WeekView object, int position) {
        // Runs before bind and throws with this message if the model's state differs from what was
        // recorded when it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(WeekView view) {
        // Full bind: every one of the six values is pushed in this fixed order, even when the view
        // already shows it.
        super.bind(view);
        view.shiftTime(shiftTime);
        view.endDate(endDate);
        view.weekItem(weekItem);
        view.interviewDisplay(interviewDisplay);
        view.title(title);
        view.startDate(startDate);
    }

    @Override
    public void bind(WeekView view, EpoxyModel previousModel) {
        // When the previous model is of another class, no fields can be compared, so the full bind
        // is used.
        if (!(previousModel instanceof WeekViewModel_)) {
            bind(view);
            return;
        }
        WeekViewModel_ that = (WeekViewModel_) previousModel;
        super.bind(view);
        // Each value is sent only when it differs by null-safe equals from the previous model's
        // value; if only title changed, the view gets a single title call and none of the other
        // five.
        if ((shiftTime != null ? !shiftTime.equals(that.shiftTime) : that.shiftTime != null)) {
            view.shiftTime(shiftTime);
        }
        if ((endDate != null ? !endDate.equals(that.endDate) : that.endDate != null)) {
            view.endDate(endDate);
        }
        if ((weekItem != null ? !weekItem.equals(that.weekItem) : that.weekItem != null)) {
            view.weekItem(weekItem);
        }
        if (interviewDisplay != that.interviewDisplay) {
            view.interviewDisplay(interviewDisplay);
        }
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            view.title(title);
        }
        if ((startDate != null ? !startDate.equals(that.startDate) : that.startDate != null)) {
            view.startDate(startDate);
        }
    }

    @Override
    public void handlePostBind(WeekView object, int position) {
        // The bound listener runs before the check, so a listener that changes this model makes
        // the check below throw "changed during the bind call".
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public WeekViewModel_ onBind(
            OnModelBoundListener<WeekViewModel_, WeekView> listener) {
        // onMutation runs before the listener is stored, so Epoxy's guard against changing a model
        // after it is added fires before anything changes.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(WeekView view) {
        // The base unbind runs first and the listener is notified afterwards, with the same view
        // that was unbound.
        super.unbind(view);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
    }

    public WeekViewModel_ onUnbind(
            OnModelUnboundListener<WeekViewModel_, WeekView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, WeekView view) {
        // The listener hears of the change before the base class handles it; the same order is
        // used in onVisibilityChanged below.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    public WeekViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<WeekViewModel_, WeekView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, WeekView view) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    public WeekViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<WeekViewModel_, WeekView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public WeekViewModel_ title(String title) {
        // Null is rejected before the bit is set or onMutation is called, so a failed call leaves
        // both the model and assignedAttributes unchanged. startDate, endDate, shiftTime and
        // weekItem follow the same pattern.
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        assignedAttributes.set(0);
        onMutation();
        this.title = title;
        return this;
    }

    public String title() {
        return title;
    }

    public WeekViewModel_ weekItem(List<Boolean> weekItem) {
        if (weekItem == null) {
            throw new IllegalArgumentException("weekItem cannot be null");
        }
        assignedAttributes.set(1);
        onMutation();
        this.weekItem = weekItem;
        return this;
    }

    public List<Boolean> weekItem() {
        return weekItem;
    }

    public WeekViewModel_ interviewDisplay(boolean interviewDisplay) {
        // Sets bit 2 even though addTo never reads it. A primitive cannot be null, so there is no
        // null check.
        assignedAttributes.set(2);
        onMutation();
        this.interviewDisplay = interviewDisplay;
        return this;
    }

    public boolean interviewDisplay() {
        return interviewDisplay;
    }

    public WeekViewModel_ startDate(String startDate) {
        if (startDate == null) {
            throw new IllegalArgumentException("startDate cannot be null");
        }
        assignedAttributes.set(3);
        onMutation();
        this.startDate = startDate;
        return this;
    }

    public String startDate() {
        return startDate;
    }

    public WeekViewModel_ endDate(String endDate) {
        if (endDate == null) {
            throw new IllegalArgumentException("endDate cannot be null");
        }
        assignedAttributes.set(4);
        onMutation();
        this.endDate = endDate;
        return this;
    }

    public String endDate() {
        return endDate;
    }

    public WeekViewModel_ shiftTime(String shiftTime) {
        if (shiftTime == null) {
            throw new IllegalArgumentException("shiftTime cannot be null");
        }
        assignedAttributes.set(5);
        onMutation();
        this.shiftTime = shiftTime;
        return this;
    }

    public String shiftTime() {
        return shiftTime;
    }

    @Override
    public WeekViewModel_ id(long id) {
        // The id overloads only narrow the return type so that chains keep this class. The id
        // itself is computed and stored by EpoxyModel.
        super.id(id);
        return this;
    }

    @Override
    public WeekViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public WeekViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public WeekViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public WeekViewModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public WeekViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public WeekViewModel_ layout(int arg1) {
        // Always throws, because buildView creates the view in code and no layout resource is
        // used.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public WeekViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public WeekViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public WeekViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public WeekViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public WeekViewModel_ reset() {
        // Clears all four listeners, every assignedAttributes bit and all six values, returning
        // interviewDisplay to false, so addTo again demands every required value before the model
        // can be added.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes.clear();
        title = null;
        weekItem = null;
        interviewDisplay = false;
        startDate = null;
        endDate = null;
        shiftTime = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Listeners are compared only by presence. Two models with the same data, each with a
        // different non-null bound listener, are equal; one with a listener and one without are
        // not.
        if (this == o) return true;
        if (!(o instanceof WeekViewModel_)) return false;
        if (!super.equals(o)) return false;
        WeekViewModel_ that = (WeekViewModel_) o;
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
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            return false;
        }
        if ((weekItem != null ? !weekItem.equals(that.weekItem) : that.weekItem != null)) {
            return false;
        }
        if (interviewDisplay != that.interviewDisplay) {
            return false;
        }
        if ((startDate != null ? !startDate.equals(that.startDate) : that.startDate != null)) {
            return false;
        }
        if ((endDate != null ? !endDate.equals(that.endDate) : that.endDate != null)) {
            return false;
        }
        return (shiftTime != null ? shiftTime.equals(that.shiftTime) : that.shiftTime == null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each set listener adds 1 and each unset one adds 0 before the next
        // multiplication by 31. For example, if super.hashCode() is h and only the bound listener
        // is set, the first step gives 31*h + 1.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (weekItem != null ? weekItem.hashCode() : 0);
        result = 31 * result + (interviewDisplay ? 1 : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (shiftTime != null ? shiftTime.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the six attribute values followed by the base model's own string. Listeners are
        // left out.
        return "WeekViewModel_{" +
                "title_String=" + title +
                ", weekItem_List=" + weekItem +
                ", interviewDisplay_Boolean=" + interviewDisplay +
                ", startDate_String=" + startDate +
                ", endDate_String=" + endDate +
                ", shiftTime_String=" + shiftTime +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int totalSpanCount) {
        // Takes the whole span count: in a grid with 4 spans, the row occupies all 4, matching the
        // full-width layout params from buildView.
        return spanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
