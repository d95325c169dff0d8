/*
 * Describes one Epoxy list row shown by a PAClockedOutView. The row carries a title, a timestamp
 * and three flags: offsite, missing and isEmpty. Each setter records in a bitset which attribute
 * it set and calls onMutation, so Epoxy can notice changes made after the model was added. Binding
 * pushes the stored values onto the view, and the two-argument bind applies only the values that
 * differ from the previous model. equals and hashCode cover every attribute and whether each
 * listener is set, and Epoxy's diffing uses them to decide when a row must be rebound.
 */
package com.teldaria.bluecrew.ui.views;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
 * Epoxy model for {@link PAClockedOutView}, whose view is built programmatically.
 */
public class PAClockedOutViewModel_ extends EpoxyModel<PAClockedOutView>
    implements GeneratedModel<PAClockedOutView>, PAClockedOutViewModelBuilder {
  /**
   * Optional lifecycle and visibility callbacks. Each stays null until its registration method
   * runs, and reset clears all four.
   */
  private OnModelBoundListener<PAClockedOutViewModel_, PAClockedOutView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PAClockedOutViewModel_, PAClockedOutView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PAClockedOutViewModel_, PAClockedOutView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PAClockedOutViewModel_, PAClockedOutView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is title, 1 is timestamp, 2 is offsite, 3 is missing and 4 is isEmpty. A bit is set
   * whenever its setter runs, even with a null or false value, and only reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);
  /**
   * These defaults (null for the strings, false for the flags) reach the view unchanged if a
   * setter is never called.
   */
  private String title_String = null;
  private String timestamp_String = null;
  private boolean offsite_Boolean = false;
  private boolean missing_Boolean = false;
  private boolean isEmpty_Boolean = false;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After super.addTo puts the model in the controller, this registers it for Epoxy's debug
    // check that the model is not changed once added; handlePreBind and handlePostBind rely on
    // that check.
    addWithDebugValidation(controller);
  }

  @Override
  protected PAClockedOutView buildView(ViewGroup parent) {
    PAClockedOutView paClockedOutView = new PAClockedOutView(parent.getContext());
    // Width fills the parent and height wraps the content. The MarginLayoutParams type lets
    // margins be applied to the view afterwards.
    paClockedOutView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return paClockedOutView;
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public void handlePreBind(final EpoxyViewHolder holder, final PAClockedOutView object,
      final int position) {
    // Compares the current state with the state recorded when the model was added, and fails with
    // this message if a setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
        , position);
  }

  @Override
  public void bind(PAClockedOutView object) {
    super.bind(object);
    // The three flags are applied before title and timestamp, and the diffing bind below keeps the
    // same order.
    object.offsite(offsite_Boolean);
    object.missing(missing_Boolean);
    object.isEmpty(isEmpty_Boolean);
    object.title(title_String);
    object.timestamp(timestamp_String);
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public void bind(PAClockedOutView object, EpoxyModel previousModel) {
    // With no earlier model of this class there is nothing to compare against, so every attribute
    // is applied as in the full bind.
    if (!(previousModel instanceof PAClockedOutViewModel_)) {
      bind(object);
      return;
    }
    PAClockedOutViewModel_ that = (PAClockedOutViewModel_) previousModel;
    super.bind(object);
    // Each attribute is pushed only when it differs from the previous model. For example, if only
    // timestamp changed from "9:00" to "9:05", just object.timestamp is called and the other four
    // view setters are skipped.
    if (offsite_Boolean != that.offsite_Boolean) {
      object.offsite(offsite_Boolean);
    }
    if (missing_Boolean != that.missing_Boolean) {
      object.missing(missing_Boolean);
    }
    if (isEmpty_Boolean != that.isEmpty_Boolean) {
      object.isEmpty(isEmpty_Boolean);
    }
    // Null-safe comparison: two nulls count as equal, while a null on only one side counts as a
    // change, so clearing the title to null still reaches the view.
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      object.title(title_String);
    }
    if (timestamp_String != null ? !timestamp_String.equals(that.timestamp_String) : that.timestamp_String != null) {
      object.timestamp(timestamp_String);
    }
  }

  @Override
  public void handlePostBind(PAClockedOutView object, int position) {
    // The bound listener runs after the view has received its values and before the check that the
    // bind call left the model unchanged.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PAClockedOutViewModel_ onBind(
      OnModelBoundListener<PAClockedOutViewModel_, PAClockedOutView> listener) {

    // onMutation runs before the field is replaced, as in every setter here, so Epoxy sees the
    // change attempt first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PAClockedOutView object) {
    // The base unbind runs first, and the unbound listener is then called only if one was
    // registered.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PAClockedOutViewModel_ onUnbind(
      OnModelUnboundListener<PAClockedOutViewModel_, PAClockedOutView> listener) {

    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @NonNull PAClockedOutView object) {
    // The listener hears the change before the base implementation runs; onVisibilityChanged below
    // uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PAClockedOutViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PAClockedOutViewModel_, PAClockedOutView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull PAClockedOutView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PAClockedOutViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PAClockedOutViewModel_, PAClockedOutView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PAClockedOutViewModel_ title(@Nullable String title) {
    // The bit is marked and onMutation called before the field is written. Bits 1 to 4 in the
    // setters below follow the same pattern.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.title_String = title;
    return this;
  }

  @Nullable
  public String title() {
    return title_String;
  }

  @Override
  public PAClockedOutViewModel_ timestamp(@Nullable String timestamp) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.timestamp_String = timestamp;
    return this;
  }

  @Nullable
  public String timestamp() {
    return timestamp_String;
  }

  @Override
  public PAClockedOutViewModel_ offsite(boolean offsite) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.offsite_Boolean = offsite;
    return this;
  }

  public boolean offsite() {
    return offsite_Boolean;
  }

  @Override
  public PAClockedOutViewModel_ missing(boolean missing) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.missing_Boolean = missing;
    return this;
  }

  public boolean missing() {
    return missing_Boolean;
  }

  @Override
  public PAClockedOutViewModel_ isEmpty(boolean isEmpty) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.isEmpty_Boolean = isEmpty;
    return this;
  }

  public boolean isEmpty() {
    return isEmpty_Boolean;
  }

  @Override
  public PAClockedOutViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PAClockedOutViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PAClockedOutViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PAClockedOutViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PAClockedOutViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PAClockedOutViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PAClockedOutViewModel_ layout(@LayoutRes int layoutRes) {
    // buildView always creates the view in code, so a layout resource cannot be used with this
    // model and setting one throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic" + 
     " views.");
  }

  @Override
  public PAClockedOutViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returns the whole span count, for example 3 in a three-column grid, so the row fills a full
    // line whatever its position or the item count.
    return spanCount;
  }

  @Override
  public PAClockedOutViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PAClockedOutViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PAClockedOutViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource to report, because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Zero means no fixed view type, so Epoxy assigns one per model class.
    return 0;
  }

  @Override
  public PAClockedOutViewModel_ reset() {
    // Returns every listener, the assigned-attribute bits and all attributes to their field
    // defaults before the base reset runs, so a reused model behaves as if newly created.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    title_String = null;
    timestamp_String = null;
    offsite_Boolean = false;
    missing_Boolean = false;
    isEmpty_Boolean = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PAClockedOutViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PAClockedOutViewModel_ that = (PAClockedOutViewModel_) o;
    // Listeners are compared only by whether each one is set, not by identity. Swapping one lambda
    // for another therefore counts as no change and causes no rebind.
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
    // Strings use the same null-safe comparison as bind, so differences checked here match the
    // differences that bind would push to the view.
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      return false;
    }
    if (timestamp_String != null ? !timestamp_String.equals(that.timestamp_String) : that.timestamp_String != null) {
      return false;
    }
    if (offsite_Boolean != that.offsite_Boolean) {
      return false;
    }
    if (missing_Boolean != that.missing_Boolean) {
      return false;
    }
    if (isEmpty_Boolean != that.isEmpty_Boolean) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows equals field by field. A set listener adds 1 and an unset one 0, strings add their
    // hash or 0 for null, and flags add 1 or 0, with the running value multiplied by 31 at each
    // step. For example, turning offsite on while everything else stays equal raises the result by
    // 961, which is 1 × 31 × 31, because two more steps follow it.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (timestamp_String != null ? timestamp_String.hashCode() : 0);
    result = 31 * result + (offsite_Boolean ? 1 : 0);
    result = 31 * result + (missing_Boolean ? 1 : 0);
    result = 31 * result + (isEmpty_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base model's toString is appended after the closing brace, so its details follow this
    // model's five attributes.
    return "PAClockedOutViewModel_{" +
        "title_String=" + title_String +
        ", timestamp_String=" + timestamp_String +
        ", offsite_Boolean=" + offsite_Boolean +
        ", missing_Boolean=" + missing_Boolean +
        ", isEmpty_Boolean=" + isEmpty_Boolean +
        "}" + super.toString();
  }
}
