/*
 * An Epoxy model that creates a RequirementsView in code and feeds it a list of strings that must
 * be set and must not be null. Chained setters store values and call onMutation. addTo refuses a
 * model whose list was never set. On bind the list is pushed into the view, and only when it
 * differs from the previous model's list. The four optional listeners run on bind, unbind and
 * visibility changes, and equals/hashCode use them so Epoxy's diffing can tell models apart.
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

public class RequirementsViewModel_ extends EpoxyModel<RequirementsView> implements GeneratedModel<RequirementsView>, RequirementsViewModelBuilder {
  private OnModelBoundListener<RequirementsViewModel_, RequirementsView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RequirementsViewModel_, RequirementsView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RequirementsViewModel_, RequirementsView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RequirementsViewModel_, RequirementsView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether requirements(...) has been called. The setter sets it, reset clears it,
   * and addTo reads it to reject an unset list.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private List<String> requirements_List;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Runs after the model joins the controller, so a model that never got requirements(...) fails
    // here instead of binding a null list. The setter rejects null, so a passing model always
    // holds a non-null list.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for requirements");
    }
  }

  @Override
  protected RequirementsView buildView(ViewGroup parent) {
    // The view comes from the parent's context rather than a layout resource. It fills the
    // parent's width and wraps its content's height.
    RequirementsView requirementsView = new RequirementsView(parent.getContext());
    requirementsView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return requirementsView;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RequirementsView object, final int position) {
    // Epoxy checks that the model's state still matches what it was when added, so a setter called
    // after adding fails here with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(RequirementsView object) {
    super.bind(object);
    object.requirements(requirements_List);
  }

  @Override
  public void bind(RequirementsView object, EpoxyModel previousModel) {
    // A previous model of another class shares no fields to compare with, so the view gets a full
    // bind.
    if (!(previousModel instanceof RequirementsViewModel_)) {
      bind(object);
      return;
    }
    RequirementsViewModel_ that = (RequirementsViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison that skips the view update when the lists are equal. For example, a
    // previous ["A", "B"] and a new ["A", "B"] are equal, so requirements(...) is not called again
    // on the view.
    if ((requirements_List != null ? !requirements_List.equals(that.requirements_List) : that.requirements_List != null)) {
      object.requirements(requirements_List);
    }
  }

  @Override
  public void handlePostBind(final RequirementsView object, int position) {
    // The bound listener runs before the check below, so a listener that changes this model makes
    // the check throw "changed during the bind call".
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RequirementsViewModel_ onBind(OnModelBoundListener<RequirementsViewModel_, RequirementsView> listener) {
    // onMutation comes before the assignment so Epoxy can reject the change if the model is
    // already added. Every setter here follows this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RequirementsView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RequirementsViewModel_ onUnbind(OnModelUnboundListener<RequirementsViewModel_, RequirementsView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      RequirementsView object) {
    // The listener sees the new state before the base class handles it. onVisibilityChanged below
    // uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RequirementsViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RequirementsViewModel_, RequirementsView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RequirementsView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RequirementsViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RequirementsViewModel_, RequirementsView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RequirementsViewModel_ requirements(List<String> requirements) {
    // Null is refused up front, which is what lets addTo treat the set bit as a guarantee of a
    // usable list.
    if (requirements == null) {
      throw new IllegalArgumentException("requirements cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.requirements_List = requirements;
    return this;
  }

  /**
   * Returns the stored reference itself, so changing that list from outside also changes what this
   * model binds and compares.
   */
  public List<String> requirements() {
    return this.requirements_List;
  }

  @Override
  public RequirementsViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RequirementsViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RequirementsViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RequirementsViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RequirementsViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public RequirementsViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RequirementsViewModel_ layout(int layoutRes) {
    // This model's view is always built by buildView, so a layout resource has nowhere to apply.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RequirementsViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
   public RequirementsViewModel_ show() {
    super.show();
    return this;
  }

  @Override
   public RequirementsViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
   public RequirementsViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, so in a grid the view sits alone on its row. For example, with
    // totalSpanCount 3 it returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public RequirementsViewModel_ reset() {
    // Clears the listeners, the list and its set bit, so the model must get requirements(...)
    // again before addTo will accept it.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    requirements_List = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RequirementsViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RequirementsViewModel_ that = (RequirementsViewModel_) o;
    // Listeners are compared only by whether they are present, not by identity. Swapping one
    // non-null listener for another therefore leaves the models equal and causes no rebind.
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
    if ((requirements_List != null ? !requirements_List.equals(that.requirements_List) : that.requirements_List != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if present and 0 if absent, and the list adds its own
    // hash or 0 when null, so equal models get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (requirements_List != null ? requirements_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the list and then the base class's text.
    return "RequirementsViewModel_{" +
        "requirements_List=" + requirements_List +
        "}" + super.toString();
  }
}
