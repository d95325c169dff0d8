/*
 * Holds the attributes of one ReferralContactView row as an Epoxy model, builds that view in code,
 * and copies the attributes onto it when it is bound. Each setter marks its attribute in a bit set
 * and calls onMutation before storing the value, and addTo rejects the model if name or date was
 * never set. When the previous model is of the same type, the two-argument bind pushes only the
 * attributes that changed, using the same comparisons as equals. Listener fields count toward
 * equality and hashing only by whether they are null.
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

public class ReferralContactViewModel_ extends EpoxyModel<ReferralContactView>
    implements GeneratedModel<ReferralContactView>, ReferralContactViewModelBuilder {
  /**
   * Bit indexes are 0 name, 1 date, 2 action, 3 isClaimed and 4 clickListener; setters set them
   * and reset clears them, but only bits 0 and 1 are ever read, in addTo.
   */
  private final BitSet assignedAttributes = new BitSet(5);

  private OnModelBoundListener<ReferralContactViewModel_, ReferralContactView> onModelBoundListener;

  private OnModelUnboundListener<ReferralContactViewModel_, ReferralContactView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<ReferralContactViewModel_, ReferralContactView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ReferralContactViewModel_, ReferralContactView> onModelVisibilityChangedListener;

  private String name;

  private String date;

  private String action = null;

  private boolean isClaimed = false;

  private View.OnClickListener clickListener = null;

  /**
   * The required-attribute checks run only after the model has been handed to the controller, and
   * date is checked before name, so a model missing both reports date.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for date");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for name");
    }
  }

  /**
   * The row fills the parent's width and wraps its content in height; layout resources are not
   * used, so layout and getDefaultLayout throw instead.
   */
  @Override
  protected ReferralContactView buildView(ViewGroup parent) {
    ReferralContactView v = new ReferralContactView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Any setter call made after addTo trips this check before the view is touched, because every
   * setter goes through onMutation.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ReferralContactView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Every attribute is written, including a null action or listener, so a recycled view keeps
   * nothing from the row it showed before.
   */
  @Override
  public void bind(ReferralContactView object) {
    super.bind(object);
    object.date(date);
    object.setClickListener(clickListener);
    object.name(name);
    object.action(action);
    object.isClaimed(isClaimed);
  }

  /**
   * A previous model of another type gives no basis for comparison, so the full bind runs instead.
   */
  @Override
  public void bind(ReferralContactView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ReferralContactViewModel_)) {
      bind(object);
      return;
    }
    ReferralContactViewModel_ that = (ReferralContactViewModel_) previousModel;
    super.bind(object);
    // Strings are compared null-safely: for example, previous date "a" and new date "a" skip the
    // call, while previous null and new "a" make it.
    if (date != null ? !date.equals(that.date) : that.date != null) {
      object.date(date);
    }
    // The click listener is reapplied only when it switches between null and non-null, the same
    // nullness-only test that equals uses.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      object.name(name);
    }
    if (action != null ? !action.equals(that.action) : that.action != null) {
      object.action(action);
    }
    if (isClaimed != that.isClaimed) {
      object.isClaimed(isClaimed);
    }
  }

  /**
   * The bound listener runs before the second validation, so a listener that changes this model
   * during the callback is also caught.
   */
  @Override
  public void handlePostBind(ReferralContactView object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ReferralContactViewModel_ onBind(
      OnModelBoundListener<ReferralContactViewModel_, ReferralContactView> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  /**
   * The unbound listener still sees the view with its click listener attached; clearing it
   * afterwards drops the view's reference to this model's listener.
   */
  @Override
  public void unbind(ReferralContactView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public ReferralContactViewModel_ onUnbind(
      OnModelUnboundListener<ReferralContactViewModel_, ReferralContactView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  /**
   * The user listener is told first, then the base class handles the new state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, ReferralContactView object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ReferralContactViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReferralContactViewModel_, ReferralContactView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  /**
   * Same order as for state changes: the user listener first, then the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ReferralContactView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ReferralContactViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ReferralContactViewModel_, ReferralContactView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * A null name throws before the bit is set or onMutation runs, so a failed call leaves the model
   * as it was.
   */
  @Override
  public ReferralContactViewModel_ name(String name) {
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return name;
  }

  /**
   * Like name, a null date throws before anything is recorded.
   */
  @Override
  public ReferralContactViewModel_ date(String date) {
    if (date == null) {
      throw new IllegalArgumentException("date cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.date = date;
    return this;
  }

  public String date() {
    return date;
  }

  /**
   * Null is accepted here and still marks the attribute as set; null is also the starting value,
   * so both paths bind the same.
   */
  @Override
  public ReferralContactViewModel_ action(String action) {
    assignedAttributes.set(2);
    onMutation();
    this.action = action;
    return this;
  }

  public String action() {
    return action;
  }

  /**
   * The bit is set even when false, the default, is passed.
   */
  @Override
  public ReferralContactViewModel_ isClaimed(boolean isClaimed) {
    assignedAttributes.set(3);
    onMutation();
    this.isClaimed = isClaimed;
    return this;
  }

  public boolean isClaimed() {
    return isClaimed;
  }

  /**
   * The model-aware listener is wrapped in WrappedEpoxyModelClickListener so it can be stored in
   * the View.OnClickListener field; passing null clears the field.
   */
  @Override
  public ReferralContactViewModel_ clickListener(
      OnModelClickListener<ReferralContactViewModel_, ReferralContactView> clickListener_) {
    assignedAttributes.set(4);
    onMutation();
    if (clickListener_ == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener_);
    }
    return this;
  }

  /**
   * Both clickListener overloads set bit 4 and share one field, so the last call made wins.
   */
  @Override
  public ReferralContactViewModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes.set(4);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  /**
   * The id overloads only delegate to EpoxyModel and narrow the return type so chained calls stay
   * on this class.
   */
  @Override
  public ReferralContactViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReferralContactViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ReferralContactViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ReferralContactViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ReferralContactViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ReferralContactViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because the view is built in code by buildView.
   */
  @Override
  public ReferralContactViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ReferralContactViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ReferralContactViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ReferralContactViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ReferralContactViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Listeners, attributes and assigned bits return to their starting values before the base reset,
   * so addTo will fail again until name and date are set anew.
   */
  @Override
  public ReferralContactViewModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    name = null;
    date = null;
    action = null;
    isClaimed = false;
    clickListener = null;
    super.reset();
    return this;
  }

  /**
   * Two models with different non-null listeners of the same kind are equal, since only nullness
   * is compared for listeners.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ReferralContactViewModel_)) return false;
    if (!super.equals(o)) return false;

    ReferralContactViewModel_ that = (ReferralContactViewModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) return false;
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      return false;
    }
    if (action != null ? !action.equals(that.action) : that.action != null) {
      return false;
    }
    if (isClaimed != that.isClaimed) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field for field: each listener adds 1 or 0, so models that equals treats as
   * equal always get the same hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + (action != null ? action.hashCode() : 0);
    result = 31 * result + (isClaimed ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  /**
   * The four lifecycle listeners are left out; the click listener is printed as its own toString.
   */
  @Override
  public String toString() {
    return "ReferralContactViewModel_{"
        + "name_String=" + name
        + ", date_String=" + date
        + ", action_String=" + action
        + ", isClaimed_Boolean=" + isClaimed
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  /**
   * Every row spans the whole grid regardless of position, for example 3 of 3 spans.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
