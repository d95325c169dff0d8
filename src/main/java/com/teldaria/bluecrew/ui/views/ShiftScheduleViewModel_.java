/*
 * Holds a shift date and a shift time for a ShiftScheduleView row in an Epoxy list. It checks that
 * both were set before the model joins a controller, and writes them into the view when bound.
 * Each setter records its attribute in a bit set and calls onMutation, so a change made after the
 * model is added is caught by the validation in the pre-bind and post-bind hooks. When rebinding
 * over a previous model of the same type, only the strings that differ are written. Optional bind,
 * unbind and visibility listeners are stored and called from the matching lifecycle callbacks, and
 * equals and hashCode use the two strings plus only whether each listener is set.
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

public class ShiftScheduleViewModel_
    extends EpoxyModel<ShiftScheduleView> implements GeneratedModel<ShiftScheduleView>, ShiftScheduleViewModelBuilder {
  /**
   * Bit 0 marks shiftDate as assigned and bit 1 marks shiftTime. addTo reads these bits and reset
   * clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private OnModelBoundListener<ShiftScheduleViewModel_, ShiftScheduleView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ShiftScheduleViewModel_, ShiftScheduleView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ShiftScheduleViewModel_, ShiftScheduleView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ShiftScheduleViewModel_, ShiftScheduleView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Stays null until shiftDate is called, and the setter rejects null, so once addTo succeeds it
   * is non-null until reset.
   */
  private String shiftDate_String;

  private String shiftTime_String;

  public ShiftScheduleViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);


    // These checks run after super.addTo, so a missing value throws only after the add call.
    // shiftTime is checked first, so with neither value set the message names shiftTime.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for shiftTime");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for shiftDate");
    }
  }

  @Override
  protected ShiftScheduleView buildView(ViewGroup parent) {
    // The view is built in code as full width and content height, which is why layout and
    // getDefaultLayout throw below.
    ShiftScheduleView v = new ShiftScheduleView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ShiftScheduleView object,
      final int position) {
    // Throws if a setter called onMutation after the model was added to the controller and before
    // this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ShiftScheduleView object) {
    super.bind(object);
    // A full bind always sends both values, time first and then date.
    object.shiftTime(shiftTime_String);
    object.shiftDate(shiftDate_String);
  }

  @Override
  public void bind(ShiftScheduleView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every value is sent.
    if (!(previousModel instanceof ShiftScheduleViewModel_)) {
      bind(object);
      return;
    }
    ShiftScheduleViewModel_ that = (ShiftScheduleViewModel_) previousModel;
    super.bind(object);
    // This is a null-safe inequality. If the previous model had "9:00" and this one also has
    // "9:00", the call is skipped. If exactly one side is null, the value is sent.
    if (shiftTime_String != null ? !shiftTime_String.equals(that.shiftTime_String) : that.shiftTime_String != null) {
      object.shiftTime(shiftTime_String);
    }
    if (shiftDate_String != null ? !shiftDate_String.equals(that.shiftDate_String) : that.shiftDate_String != null) {
      object.shiftDate(shiftDate_String);
    }
  }

  @Override
  public void handlePostBind(final ShiftScheduleView object, int position) {
    // The bound listener runs before the post-bind check, so a listener that calls a setter on
    // this model makes that check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ShiftScheduleViewModel_ onBind(
      OnModelBoundListener<ShiftScheduleViewModel_, ShiftScheduleView> listener) {
    // onMutation runs before the listener is stored, so setting a listener after the model is
    // added counts as a change, just like the string setters.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ShiftScheduleView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ShiftScheduleViewModel_ onUnbind(
      OnModelUnboundListener<ShiftScheduleViewModel_, ShiftScheduleView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ShiftScheduleView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The registered listener is told first, then the superclass handler runs.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ShiftScheduleViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ShiftScheduleViewModel_, ShiftScheduleView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ShiftScheduleView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // Same order as above: the listener first, then the superclass.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ShiftScheduleViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ShiftScheduleViewModel_, ShiftScheduleView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ShiftScheduleViewModel_ shiftDate(String shiftDate) {
    // Null is rejected before the bit is set, so a failed call leaves the attribute unassigned and
    // the field unchanged.
    if (shiftDate == null) {
      throw new IllegalArgumentException("shiftDate cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.shiftDate_String = shiftDate;
    return this;
  }

  /**
   * Returns null before shiftDate is called or after reset.
   */
  public String shiftDate() {
    return shiftDate_String;
  }

  @Override
  public ShiftScheduleViewModel_ shiftTime(String shiftTime) {
    if (shiftTime == null) {
      throw new IllegalArgumentException("shiftTime cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.shiftTime_String = shiftTime;
    return this;
  }

  public String shiftTime() {
    return shiftTime_String;
  }

  @Override
  public ShiftScheduleViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ShiftScheduleViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ShiftScheduleViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ShiftScheduleViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShiftScheduleViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ShiftScheduleViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ShiftScheduleViewModel_ layout(int layoutRes) {
    // Always throws, because the view comes from buildView rather than from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ShiftScheduleViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ShiftScheduleViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ShiftScheduleViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ShiftScheduleViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ShiftScheduleViewModel_ reset() {
    // Clears every listener, both attribute bits and both strings before the superclass reset, so
    // addTo will again demand both values.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    shiftDate_String = null;
    shiftTime_String = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ShiftScheduleViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ShiftScheduleViewModel_ that = (ShiftScheduleViewModel_) o;
    // Listeners are compared only by whether they are set, so two models holding different
    // listener objects can still be equal.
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
    if (shiftDate_String != null ? !shiftDate_String.equals(that.shiftDate_String) : that.shiftDate_String != null) {
      return false;
    }
    if (shiftTime_String != null ? !shiftTime_String.equals(that.shiftTime_String) : that.shiftTime_String != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: each listener adds only 1 or 0, and each string adds its hash, or 0 when
    // null.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (shiftDate_String != null ? shiftDate_String.hashCode() : 0);
    result = 31 * result + (shiftTime_String != null ? shiftTime_String.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShiftScheduleViewModel_{" +
        "shiftDate_String=" + shiftDate_String +
        ", shiftTime_String=" + shiftTime_String +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid of 3 columns the row takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed view type of 0 rather than one taken from a layout resource.
    return 0;
  }
}
