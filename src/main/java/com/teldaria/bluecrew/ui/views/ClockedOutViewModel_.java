/*
 * Describes one list row that shows a ClockedOutView in an Epoxy list. Callers set a title, a
 * timestamp, three flags and an edit click listener through chained setters. Each setter records
 * its slot in a bit set and calls onMutation, so a change made after the model is added to a
 * controller is caught. When the row is bound, buildView creates the view in code at full width,
 * bind pushes every property onto it, and the overload taking a previous model pushes only what
 * differs. handlePreBind and handlePostBind check that the model did not change between add and
 * bind, and unbind clears the click listener. equals and hashCode use the same properties, with
 * listeners counted only by whether they are present.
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

public class ClockedOutViewModel_ extends EpoxyModel<ClockedOutView>
    implements GeneratedModel<ClockedOutView>, ClockedOutViewModelBuilder {
  private OnModelBoundListener<ClockedOutViewModel_, ClockedOutView> onModelBoundListener;

  private OnModelUnboundListener<ClockedOutViewModel_, ClockedOutView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<ClockedOutViewModel_, ClockedOutView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ClockedOutViewModel_, ClockedOutView> onModelVisibilityChangedListener;

  /**
   * Records which of the six properties were given through a setter: bit 0 is title, 1 timestamp,
   * 2 offsite, 3 missing, 4 canEdit and 5 editClickListener. Both editClickListener overloads set
   * bit 5, and reset clears every bit.
   */
  private final BitSet assignedAttributes = new BitSet(6);

  private String title;

  private String timestamp;

  /**
   * The three flags start false and reset returns them to false, so a flag that was never set
   * binds as false.
   */
  private boolean offsite = false;

  private boolean missing = false;

  private boolean canEdit = false;

  /**
   * equals, hashCode and the diffing bind compare this field only as null or non-null, so swapping
   * one non-null listener for another counts as no change.
   */
  private View.OnClickListener editClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected ClockedOutView buildView(ViewGroup parent) {
    ClockedOutView v = new ClockedOutView(parent.getContext());
    // The view is built in code rather than inflated, which is why layout and getDefaultLayout
    // throw. MATCH_PARENT width with WRAP_CONTENT height makes the row span the list and size to
    // its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ClockedOutView object,
      final int position) {
    // Runs before bind and fails with this message if the model's state changed after it was added
    // to the controller. handlePostBind repeats the check after bind with its own message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ClockedOutView object) {
    // Full bind pushes all six properties onto the view whether or not they were set, so unset
    // strings go as null and unset flags as false.
    super.bind(object);
    object.offsite(offsite);
    object.canEdit(canEdit);
    object.missing(missing);
    object.setEditClickListener(editClickListener);
    object.title(title);
    object.timestamp(timestamp);
  }

  @Override
  public void bind(ClockedOutView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the view gets a full
    // bind.
    if (!(previousModel instanceof ClockedOutViewModel_)) {
      bind(object);
      return;
    }
    ClockedOutViewModel_ that = (ClockedOutViewModel_) previousModel;
    super.bind(object);
    if (offsite != that.offsite) {
      object.offsite(offsite);
    }
    if (canEdit != that.canEdit) {
      object.canEdit(canEdit);
    }
    if (missing != that.missing) {
      object.missing(missing);
    }
    // Only a change between null and non-null reaches the view. For example, replacing listener A
    // with listener B leaves A on the view, which matches how equals treats listeners.
    if ((editClickListener == null) != (that.editClickListener == null)) {
      object.setEditClickListener(editClickListener);
    }
    // Null-safe comparison: two nulls count as equal, while null against any string, or two
    // different strings, counts as a change and rebinds the title.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.title(title);
    }
    if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) {
      object.timestamp(timestamp);
    }
  }

  @Override
  public void handlePostBind(final ClockedOutView object, final int position) {
    // The bound listener runs after the view has its data and before the post-bind state check.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ClockedOutViewModel_ onBind(
      OnModelBoundListener<ClockedOutViewModel_, ClockedOutView> listener) {
    // Like the property setters, each listener setter calls onMutation before storing. equals and
    // hashCode see only whether each listener is present.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ClockedOutView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // The click listener is cleared after the unbound listener runs, so that listener still sees
    // the view as it was bound, and a recycled view keeps no click handler from this model.
    object.setEditClickListener(null);
  }

  @Override
  public ClockedOutViewModel_ onUnbind(
      OnModelUnboundListener<ClockedOutViewModel_, ClockedOutView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ClockedOutView object) {
    // The model's own listener is told of the state first, then the inherited handling runs.
    // onVisibilityChanged below uses the same order.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ClockedOutViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ClockedOutViewModel_, ClockedOutView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ClockedOutView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ClockedOutViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ClockedOutViewModel_, ClockedOutView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ClockedOutViewModel_ title(String title) {
    // Marks slot 0, then calls onMutation, then assigns. Every property setter follows this
    // pattern with its own slot.
    assignedAttributes.set(0);
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public ClockedOutViewModel_ timestamp(String timestamp) {
    assignedAttributes.set(1);
    onMutation();
    this.timestamp = timestamp;
    return this;
  }

  public String timestamp() {
    return this.timestamp;
  }

  @Override
  public ClockedOutViewModel_ offsite(boolean offsite) {
    assignedAttributes.set(2);
    onMutation();
    this.offsite = offsite;
    return this;
  }

  public boolean offsite() {
    return this.offsite;
  }

  @Override
  public ClockedOutViewModel_ missing(boolean missing) {
    assignedAttributes.set(3);
    onMutation();
    this.missing = missing;
    return this;
  }

  public boolean missing() {
    return this.missing;
  }

  @Override
  public ClockedOutViewModel_ canEdit(boolean canEdit) {
    assignedAttributes.set(4);
    onMutation();
    this.canEdit = canEdit;
    return this;
  }

  public boolean canEdit() {
    return this.canEdit;
  }

  @Override
  public ClockedOutViewModel_ editClickListener(
      OnModelClickListener<ClockedOutViewModel_, ClockedOutView> listener) {
    assignedAttributes.set(5);
    onMutation();
    // A null listener clears the field. Otherwise the model-aware listener is wrapped so it can be
    // stored and bound as a plain View.OnClickListener.
    if (listener == null) {
      this.editClickListener = null;
    } else {
      this.editClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ClockedOutViewModel_ editClickListener(View.OnClickListener listener) {
    // Uses the same slot 5 as the other overload, so whichever overload runs last sets the
    // listener.
    assignedAttributes.set(5);
    onMutation();
    this.editClickListener = listener;
    return this;
  }

  public View.OnClickListener editClickListener() {
    return this.editClickListener;
  }

  @Override
  public ClockedOutViewModel_ id(long id) {
    // The id overloads only narrow the return type to this class so calls can keep chaining; the
    // parent stores the id.
    super.id(id);
    return this;
  }

  @Override
  public ClockedOutViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ClockedOutViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ClockedOutViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ClockedOutViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ClockedOutViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ClockedOutViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ClockedOutViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ClockedOutViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ClockedOutViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ClockedOutViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid the row always takes a whole row. With 3 spans it
    // returns 3 at any position.
    return totalSpanCount;
  }

  @Override
  public ClockedOutViewModel_ reset() {
    // Every field, including the assigned-slot bits, goes back to its initial value before the
    // parent resets its own state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    title = null;
    timestamp = null;
    offsite = false;
    missing = false;
    canEdit = false;
    editClickListener = null;
    super.reset();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ClockedOutViewModel_)) {
      return false;
    }
    // The parent's equals must pass before any field here is compared, so models that differ in
    // inherited state are unequal whatever these fields hold.
    if (!super.equals(o)) {
      return false;
    }
    ClockedOutViewModel_ that = (ClockedOutViewModel_) o;
    // Listeners are compared only as present or absent, so two models with different non-null
    // listeners of the same kind stay equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) {
      return false;
    }
    if (offsite != that.offsite) {
      return false;
    }
    if (missing != that.missing) {
      return false;
    }
    if (canEdit != that.canEdit) {
      return false;
    }
    if ((editClickListener == null) != (that.editClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next field, with listeners and flags counted as 1 or
    // 0. With a base of 0 and only onModelBoundListener set, this step gives 31*0+1 = 1 and the
    // next gives 31*1+0 = 31.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
    result = 31 * result + (offsite ? 1 : 0);
    result = 31 * result + (missing ? 1 : 0);
    result = 31 * result + (canEdit ? 1 : 0);
    result = 31 * result + (editClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the six properties followed by the parent's string. The four lifecycle and visibility
    // listeners are left out.
    return "ClockedOutViewModel_{"
        + "title_String=" + title
        + ", timestamp_String=" + timestamp
        + ", offsite_Boolean=" + offsite
        + ", missing_Boolean=" + missing
        + ", canEdit_Boolean=" + canEdit
        + ", editClickListener_OnClickListener=" + editClickListener
        + "}"
        + super.toString();
  }
}
