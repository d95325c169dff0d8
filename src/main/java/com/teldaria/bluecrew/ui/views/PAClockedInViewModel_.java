/*
 * Describes one full-width row built in code around a PAClockedInView, holding a title, a
 * timestamp and three flags for the Epoxy list library. A controller fills the row through the
 * chained setters, then adds it; the library binds it to a view, later unbinds it, and reports
 * visibility through the optional listeners. equals and hashCode cover every value, so the library
 * can tell when a row has changed and rebind it. After the model is added, its values must stay
 * fixed until binding ends, and the pre-bind and post-bind checks enforce this.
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

public class PAClockedInViewModel_ extends EpoxyModel<PAClockedInView> implements GeneratedModel<PAClockedInView>, PAClockedInViewModelBuilder {
  private OnModelBoundListener<PAClockedInViewModel_, PAClockedInView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PAClockedInViewModel_, PAClockedInView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PAClockedInViewModel_, PAClockedInView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PAClockedInViewModel_, PAClockedInView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * One bit per attribute, set by its setter in a fixed order (title 0, timestamp 1, missing 2,
   * isEmpty 3, offsite 4) and cleared only by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  private String title_String;

  private String timestamp_String;

  private boolean missing_Boolean;

  private boolean isEmpty_Boolean;

  private boolean offsite_Boolean;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs the library's extra checks for the add, such as a model changed after it was added.
    addWithDebugValidation(controller);
  }

  @Override
  protected PAClockedInView buildView(ViewGroup parent) {
    PAClockedInView v = new PAClockedInView(parent.getContext());
    // The view is built in code rather than from a layout, so its size comes from here: full width
    // of the parent and only as tall as its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PAClockedInView object, final int position) {
    // Throws if any value used by hashCode has changed since addTo, which would leave the list out
    // of step with what is drawn.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PAClockedInView object) {
    // A full bind pushes all five values to the view; the two-argument bind falls back to this
    // when there is no comparable earlier model.
    super.bind(object);
    object.offsite(offsite_Boolean);
    object.missing(missing_Boolean);
    object.isEmpty(isEmpty_Boolean);
    object.title(title_String);
    object.timestamp(timestamp_String);
  }

  @Override
  public void bind(PAClockedInView object, EpoxyModel previousModel) {
    // Diff bind: when the view last showed another model of this class, only values that differ
    // are pushed, so unchanged text and flags are not set again.
    if (!(previousModel instanceof PAClockedInViewModel_)) {
      bind(object);
      return;
    }
    PAClockedInViewModel_ that = (PAClockedInViewModel_) previousModel;
    super.bind(object);
    if (offsite_Boolean != that.offsite_Boolean) {
      object.offsite(offsite_Boolean);
    }
    if (missing_Boolean != that.missing_Boolean) {
      object.missing(missing_Boolean);
    }
    if (isEmpty_Boolean != that.isEmpty_Boolean) {
      object.isEmpty(isEmpty_Boolean);
    }
    // Null-safe comparison, so null and null count as equal. An old title of "A" with a new title
    // of null still calls title(null) and clears the view.
    if ((title_String != null ? !title_String.equals(that.title_String) : that.title_String != null)) {
      object.title(title_String);
    }
    if ((timestamp_String != null ? !timestamp_String.equals(that.timestamp_String) : that.timestamp_String != null)) {
      object.timestamp(timestamp_String);
    }
  }

  @Override
  public void handlePostBind(final PAClockedInView object, final int position) {
    // The bound listener runs after the values are set, and the check that follows catches any
    // change the listener makes to the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PAClockedInViewModel_ onBind(
      OnModelBoundListener<PAClockedInViewModel_, PAClockedInView> listener) {
    // Each setter first calls onMutation, so the library can reject changes made after the model
    // was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PAClockedInView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PAClockedInViewModel_ onUnbind(
      OnModelUnboundListener<PAClockedInViewModel_, PAClockedInView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PAClockedInView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Both visibility callbacks call the user listener first and the base class second.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PAClockedInViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PAClockedInViewModel_, PAClockedInView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PAClockedInView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PAClockedInViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PAClockedInViewModel_, PAClockedInView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PAClockedInViewModel_ title(String title) {
    // Marks the title as assigned before storing it, and stores null as given.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.title_String = title;
    return this;
  }

  public String title() {
    return title_String;
  }

  @Override
  public PAClockedInViewModel_ timestamp(String timestamp) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.timestamp_String = timestamp;
    return this;
  }

  public String timestamp() {
    return timestamp_String;
  }

  @Override
  public PAClockedInViewModel_ missing(boolean missing) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.missing_Boolean = missing;
    return this;
  }

  public boolean missing() {
    return missing_Boolean;
  }

  @Override
  public PAClockedInViewModel_ isEmpty(boolean isEmpty) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.isEmpty_Boolean = isEmpty;
    return this;
  }

  public boolean isEmpty() {
    return isEmpty_Boolean;
  }

  @Override
  public PAClockedInViewModel_ offsite(boolean offsite) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.offsite_Boolean = offsite;
    return this;
  }

  public boolean offsite() {
    return offsite_Boolean;
  }

  /**
   * Each id overload only forwards to the base class and returns this, so the chain keeps the
   * concrete type.
   */
  @Override
  public PAClockedInViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PAClockedInViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PAClockedInViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PAClockedInViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PAClockedInViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PAClockedInViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PAClockedInViewModel_ layout(int layoutRes) {
    // A layout id can't apply because buildView creates the view directly, so this setter and
    // getDefaultLayout both throw.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PAClockedInViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PAClockedInViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PAClockedInViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PAClockedInViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PAClockedInViewModel_ reset() {
    // Returns every listener, the assigned bits and all values to their defaults (null and false)
    // before the base class resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    title_String = null;
    timestamp_String = null;
    missing_Boolean = false;
    isEmpty_Boolean = false;
    offsite_Boolean = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PAClockedInViewModel_) ) return false;
    if (!super.equals(o)) return false;
    PAClockedInViewModel_ that = (PAClockedInViewModel_) o;
    // Listeners count only by whether they are present, not by identity. Two models with different
    // non-null bound listeners are equal, so replacing one listener with another does not by
    // itself trigger a rebind.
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
    // Strings are compared null-safely and booleans by value, covering the same values that bind
    // pushes to the view.
    if ((title_String != null ? !title_String.equals(that.title_String) : that.title_String != null)) {
      return false;
    }
    if ((timestamp_String != null ? !timestamp_String.equals(that.timestamp_String) : that.timestamp_String != null)) {
      return false;
    }
    if (missing_Boolean != that.missing_Boolean) {
      return false;
    }
    if (isEmpty_Boolean != that.isEmpty_Boolean) {
      return false;
    }
    if (offsite_Boolean != that.offsite_Boolean) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the values in the same order as equals, so equal models share a hash. A present
    // listener adds 1 and a true flag adds 1, each step being 31 times the previous result plus
    // the next term.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (timestamp_String != null ? timestamp_String.hashCode() : 0);
    result = 31 * result + (missing_Boolean ? 1 : 0);
    result = 31 * result + (isEmpty_Boolean ? 1 : 0);
    result = 31 * result + (offsite_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the five values, not the listeners, followed by the base class's text.
    return "PAClockedInViewModel_{"
        + "title_String=" + title_String
        + ", timestamp_String=" + timestamp_String
        + ", missing_Boolean=" + missing_Boolean
        + ", isEmpty_Boolean=" + isEmpty_Boolean
        + ", offsite_Boolean=" + offsite_Boolean
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row. With a grid of 3 spans, the row uses 3 whatever its position or
    // the item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
