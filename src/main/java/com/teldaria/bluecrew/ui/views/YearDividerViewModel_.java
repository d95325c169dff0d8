/*
 * Describes one list row for an Epoxy controller that shows a year and a total amount in a
 * full-width YearDividerView built in code. Callers set year and totalAmount through chained
 * setters; each setter records the field in a bit set and calls onMutation. addTo then rejects the
 * model unless both fields were set. Binding pushes both strings into the view, or, given a
 * previous model of this class, only the strings that differ. Optional bound, unbound and
 * visibility listeners are stored and called around the matching lifecycle callbacks.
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

public class YearDividerViewModel_ extends EpoxyModel<YearDividerView>
    implements GeneratedModel<YearDividerView>, YearDividerViewModelBuilder {
  /**
   * Bit 0 marks year as assigned and bit 1 marks totalAmount; the setters set them, addTo reads
   * them and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Each listener field stays null until its setter is called; equals and hashCode look only at
   * whether a listener is present, never at which one.
   */
  private OnModelBoundListener<YearDividerViewModel_, YearDividerView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<YearDividerViewModel_, YearDividerView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<YearDividerViewModel_, YearDividerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<YearDividerViewModel_, YearDividerView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private String year_String;

  private String totalAmount_String;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // The required-field checks run only after super.addTo and addWithDebugValidation. totalAmount
    // is tested first, so a model with neither field set fails with the totalAmount message.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for totalAmount");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for year");
    }
  }

  @Override
  protected YearDividerView buildView(ViewGroup parent) {
    // The view is built from the parent's context with width MATCH_PARENT and height WRAP_CONTENT,
    // so it spans the list horizontally and sizes to its content vertically.
    YearDividerView v = new YearDividerView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final YearDividerView object,
      final int position) {
    // Together with the check in handlePostBind, this catches a setter call made between addTo and
    // bind, and reports it with the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(YearDividerView object) {
    // A full bind always pushes both values, totalAmount before year.
    super.bind(object);
    object.totalAmount(totalAmount_String);
    object.year(year_String);
  }

  @Override
  public void bind(YearDividerView object, EpoxyModel previousModel) {
    // instanceof is false for null and for other model classes, so either case falls back to a
    // full bind.
    if (!(previousModel instanceof YearDividerViewModel_)) {
      bind(object);
      return;
    }
    YearDividerViewModel_ that = (YearDividerViewModel_) previousModel;
    super.bind(object);
    // Null-safe string comparison: a previous totalAmount of "10" and a current one of "10" skip
    // the view call, while "12" pushes the new value.
    if (totalAmount_String != null ? !totalAmount_String.equals(that.totalAmount_String) : that.totalAmount_String != null) {
      object.totalAmount(totalAmount_String);
    }
    if (year_String != null ? !year_String.equals(that.year_String) : that.year_String != null) {
      object.year(year_String);
    }
  }

  @Override
  public void handlePostBind(final YearDividerView object, int position) {
    // The bound listener runs before the post-bind state check, so a listener that changes this
    // model is still reported by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public YearDividerViewModel_ onBind(
       OnModelBoundListener<YearDividerViewModel_, YearDividerView> listener) {
    // Every setter calls onMutation before it writes its field.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(YearDividerView object) {
    // The superclass unbind runs first, then the unbound listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public YearDividerViewModel_ onUnbind(
      OnModelUnboundListener<YearDividerViewModel_, YearDividerView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, YearDividerView object) {
    // The visibility-state listener is called before the superclass handler, and is skipped if no
    // listener was set.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public YearDividerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<YearDividerViewModel_, YearDividerView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, YearDividerView object) {
    // Forwards the visible percentages and pixel sizes unchanged to the listener, then calls the
    // superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public YearDividerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<YearDividerViewModel_, YearDividerView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public YearDividerViewModel_ year(String year) {
    // A null argument is rejected before the bit is set or the field is written, so a failed call
    // leaves the model unchanged.
    if (year == null) {
      throw new IllegalArgumentException("year cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.year_String = year;
    return this;
  }

  /**
   * Returns null until year has been set, and again after reset.
   */
  public String year() {
    return year_String;
  }

  @Override
  public YearDividerViewModel_ totalAmount(String totalAmount) {
    // Same rule as for year: reject null, mark bit 1, call onMutation, then store the value.
    if (totalAmount == null) {
      throw new IllegalArgumentException("totalAmount cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.totalAmount_String = totalAmount;
    return this;
  }

  public String totalAmount() {
    return totalAmount_String;
  }

  /**
   * The id overloads delegate to the superclass and return this typed as this class, so calls can
   * be chained with year and totalAmount.
   */
  @Override
  public YearDividerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public YearDividerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public YearDividerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public YearDividerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public YearDividerViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public YearDividerViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public YearDividerViewModel_ layout(int layoutRes) {
    // The view comes only from buildView, so a layout resource cannot be set; getDefaultLayout
    // throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public YearDividerViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public YearDividerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public YearDividerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public YearDividerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The span always equals the total span count; in a grid of 3 spans the divider takes all 3
    // and fills a whole row.
    return totalSpanCount;
  }

  @Override
  public YearDividerViewModel_ reset() {
    // Reset clears the listeners, the assignment bits and both strings before the superclass
    // reset. A reset model must have year and totalAmount set again before addTo accepts it.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    year_String = null;
    totalAmount_String = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof YearDividerViewModel_)) return false;
    // The superclass comparison runs first, and then this class's own state is compared.
    if (!super.equals(o)) return false;
    YearDividerViewModel_ that = (YearDividerViewModel_) o;
    // Listeners are compared only by presence, so two models with different non-null bound
    // listeners can still be equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (year_String != null ? !year_String.equals(that.year_String) : that.year_String != null) return false;
    if (totalAmount_String != null ? !totalAmount_String.equals(that.totalAmount_String) : that.totalAmount_String != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 or 0 to the hash. This matches equals, which treats listeners the same
    // way, so equal models produce equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (year_String != null ? year_String.hashCode() : 0);
    result = 31 * result + (totalAmount_String != null ? totalAmount_String.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the two strings are listed here, followed by the superclass's own text.
    return "YearDividerViewModel_{" +
        "year_String=" + year_String +
        ", totalAmount_String=" + totalAmount_String +
        "}" + super.toString();
  }
    @Override
    protected int getViewType() {
        // Every instance returns the same fixed view type, 0.
        return 0;
    }
}
