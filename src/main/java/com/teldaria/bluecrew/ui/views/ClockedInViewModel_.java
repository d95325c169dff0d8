/*
 * Describes one full-width list row for a clocked-in entry: a title, a timestamp, an offsite flag,
 * an edit flag and an edit click handler, each applied to a ClockedInView. Chained setters record
 * values and call onMutation, then the list controller adds the model and binds it. On binding,
 * either every value is pushed to the view, or, when the previous model is also of this class,
 * only the values that differ. equals and hashCode compare listeners by whether they are present,
 * not by identity, matching how bind compares the edit listener. unbind detaches the edit listener
 * from the view.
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

@SuppressWarnings("unchecked")
public class ClockedInViewModel_ extends EpoxyModel<ClockedInView>
    implements GeneratedModel<ClockedInView>, ClockedInViewModelBuilder {
  private OnModelBoundListener<ClockedInViewModel_, ClockedInView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ClockedInViewModel_, ClockedInView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ClockedInViewModel_, ClockedInView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ClockedInViewModel_, ClockedInView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * One bit per attribute, set by its setter and cleared by reset: title 0, timestamp 1, offsite
   * 2, canEdit 3, editClickListener 4 (both overloads).
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  private String title_String;
  private String timestamp_String;
  private boolean offsite_Boolean;
  private boolean canEdit_Boolean;
  private View.OnClickListener editClickListener_OnClickListener;

  /**
   * These defaults are the same values reset restores, so a fresh model and a reset model compare
   * equal.
   */
  public ClockedInViewModel_() {
    super();
    this.title_String = null;
    this.timestamp_String = null;
    this.offsite_Boolean = false;
    this.canEdit_Boolean = false;
    this.editClickListener_OnClickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base addTo runs first, so the model is registered with the controller before the debug
    // checks run against that state.
    addWithDebugValidation(controller);
  }

  @Override
  protected ClockedInView buildView(ViewGroup parent) {
    // The view is built in code, not from a layout resource, and set to full parent width with its
    // own content height.
    ClockedInView v = new ClockedInView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, ClockedInView view,
      final int position) {
    // The base class compares the model's state with its state when it was added, and reports a
    // change between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ClockedInView view) {
    super.bind(view);
    // A full bind sets the flags and the edit listener before the title and timestamp texts.
    view.offsite(offsite_Boolean);
    view.canEdit(canEdit_Boolean);
    view.setEditClickListener(editClickListener_OnClickListener);
    view.title(title_String);
    view.timestamp(timestamp_String);
  }

  @Override
  public void bind(ClockedInView view, EpoxyModel previousModel) {
    // A previous model of another type gives no usable values to diff against, so every property
    // is set.
    if (!(previousModel instanceof ClockedInViewModel_)) {
      bind(view);
      return;
    }
    ClockedInViewModel_ that = (ClockedInViewModel_) previousModel;
    super.bind(view);
    if(this.offsite_Boolean != that.offsite_Boolean) {
      view.offsite(offsite_Boolean);
    }
    if(this.canEdit_Boolean != that.canEdit_Boolean) {
      view.canEdit(canEdit_Boolean);
    }
    // Only presence is compared: replacing one non-null listener with another non-null listener
    // does not call setEditClickListener here, while null to non-null or non-null to null does.
    if((this.editClickListener_OnClickListener == null) != (that.editClickListener_OnClickListener == null)) {
      view.setEditClickListener(editClickListener_OnClickListener);
    }
    // Null-safe text comparison: a title going from "A" to null, or from null to "A", is pushed;
    // null to null is not.
    if (this.title_String != null ? !this.title_String.equals(that.title_String) : that.title_String != null) {
      view.title(title_String);
    }
    if (this.timestamp_String != null ? !this.timestamp_String.equals(that.timestamp_String) : that.timestamp_String != null) {
      view.timestamp(timestamp_String);
    }
  }

  @Override
  public void handlePostBind(ClockedInView view, int position) {
    // The bound listener runs before the state check, so a change made inside the listener is also
    // caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ClockedInViewModel_ onBind(
      OnModelBoundListener<ClockedInViewModel_, ClockedInView> listener) {
    // onMutation comes before the write so that the base model can react to a change while the
    // model is still in a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ClockedInView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // The edit listener is cleared on unbind so that a recycled view does not keep a handler from
    // this model.
    view.setEditClickListener(null);
  }

  public ClockedInViewModel_ onUnbind(
      OnModelUnboundListener<ClockedInViewModel_, ClockedInView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ClockedInView view) {
    // The listener is told first, then the base class gets the same event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  public ClockedInViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ClockedInViewModel_, ClockedInView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ClockedInView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  public ClockedInViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ClockedInViewModel_, ClockedInView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ClockedInViewModel_ title(String title) {
    // Each setter marks its attribute bit before calling onMutation and storing the value.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.title_String = title;
    return this;
  }

  public String title() {
    return title_String;
  }

  public ClockedInViewModel_ timestamp(String timestamp) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.timestamp_String = timestamp;
    return this;
  }

  public String timestamp() {
    return timestamp_String;
  }

  public ClockedInViewModel_ offsite(boolean offsite) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.offsite_Boolean = offsite;
    return this;
  }

  public boolean offsite() {
    return offsite_Boolean;
  }

  public ClockedInViewModel_ canEdit(boolean canEdit) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.canEdit_Boolean = canEdit;
    return this;
  }

  public boolean canEdit() {
    return canEdit_Boolean;
  }

  public ClockedInViewModel_ editClickListener(
      OnModelClickListener<ClockedInViewModel_, ClockedInView> clickListener_) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    // A null listener clears the handler. Otherwise the model-aware listener is wrapped as a plain
    // View.OnClickListener, since the view and the stored field take that type.
    if (clickListener_ == null) {
      this.editClickListener_OnClickListener = null;
    } else {
      this.editClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener_);
    }
    return this;
  }

  public ClockedInViewModel_ editClickListener(View.OnClickListener editClickListener) {
    // This overload shares bit 4 with the wrapped variant, so whichever of the two is called last
    // wins.
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.editClickListener_OnClickListener = editClickListener;
    return this;
  }

  public View.OnClickListener editClickListener() {
    return editClickListener_OnClickListener;
  }

  @Override
  public ClockedInViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ClockedInViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ClockedInViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ClockedInViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ClockedInViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ClockedInViewModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public ClockedInViewModel_ layout(int layoutRes) {
    // Layouts cannot be chosen because buildView always creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ClockedInViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ClockedInViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ClockedInViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ClockedInViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource to fall back to, because the view is built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ClockedInViewModel_ reset() {
    // Every listener, every attribute bit and every value goes back to its constructor default
    // before the base state is reset.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.title_String = null;
    this.timestamp_String = null;
    this.offsite_Boolean = false;
    this.canEdit_Boolean = false;
    this.editClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ClockedInViewModel_)) return false;
    // The base class compares its own state first, so models with different ids or visibility are
    // never equal.
    if (!super.equals(o)) return false;
    ClockedInViewModel_ that = (ClockedInViewModel_) o;
    // Listeners count only by presence, so two models that hold different non-null listeners but
    // the same data are equal. The diff treats such models as unchanged.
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
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      return false;
    }
    if (timestamp_String != null ? !timestamp_String.equals(that.timestamp_String) : that.timestamp_String != null) {
      return false;
    }
    if (offsite_Boolean != that.offsite_Boolean) {
      return false;
    }
    if (canEdit_Boolean != that.canEdit_Boolean) {
      return false;
    }
    if ((editClickListener_OnClickListener == null) != (that.editClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0. For example, a model with only the bound listener
    // set contributes 31 * base + 1 at the first step, then multiplies by 31 at each later step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (timestamp_String != null ? timestamp_String.hashCode() : 0);
    result = 31 * result + (offsite_Boolean ? 1 : 0);
    result = 31 * result + (canEdit_Boolean ? 1 : 0);
    result = 31 * result + (editClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text, and the base class's text is appended after the
    // closing brace.
    return "ClockedInViewModel_{" +
        "title_String=" + title_String +
        ", timestamp_String=" + timestamp_String +
        ", offsite_Boolean=" + offsite_Boolean +
        ", canEdit_Boolean=" + canEdit_Boolean +
        ", editClickListener_OnClickListener=" + editClickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always fills the whole grid width: with 3 spans it takes 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed 0 is returned in place of a layout resource id, since this model has none.
    return 0;
  }
}
