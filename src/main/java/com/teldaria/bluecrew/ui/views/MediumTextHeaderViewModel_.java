/*
 * Describes one full-width header row for an Epoxy list, with a required text, an optional text
 * color and an optional click listener. It builds MediumTextHeaderView instances in code rather
 * than from a layout resource. Setters record each assigned attribute in a bit set and call
 * onMutation before storing, and addTo rejects a model whose text was never set. Binding pushes
 * state to the view either in full or, given a previous model of the same type, only for the
 * attributes that differ; unbind clears the view's click listener. equals and hashCode compare
 * text and color by value but listeners only by presence, and Epoxy's diffing relies on that.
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

public class MediumTextHeaderViewModel_ extends EpoxyModel<MediumTextHeaderView>
    implements GeneratedModel<MediumTextHeaderView>, MediumTextHeaderViewModelBuilder {
  /**
   * Optional lifecycle callbacks, each invoked only when non-null; equals and hashCode look only
   * at whether each one is set, so swapping one non-null listener for another does not count as a
   * change.
   */
  private OnModelBoundListener<MediumTextHeaderViewModel_, MediumTextHeaderView> onModelBoundListener;
  private OnModelUnboundListener<MediumTextHeaderViewModel_, MediumTextHeaderView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<MediumTextHeaderViewModel_, MediumTextHeaderView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<MediumTextHeaderViewModel_, MediumTextHeaderView> onModelVisibilityChangedListener;

  /**
   * Bit 0 marks text, bit 1 textColor and bit 2 clickListener; only bit 0 is ever checked, by
   * addTo.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private String text;
  /**
   * Boxed so that null can mean no color was given; the value goes to the view unchanged, null
   * included.
   */
  private Integer textColor;
  private View.OnClickListener clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-text check comes after the model is handed to the controller, so a model with
    // only textColor set passes super.addTo and then throws below.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for text");
    }
  }

  @Override
  protected MediumTextHeaderView buildView(ViewGroup parent) {
    // The view is built in code and given margin layout params that fill the parent's width and
    // wrap its height.
    MediumTextHeaderView v = new MediumTextHeaderView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MediumTextHeaderView object,
      final int position) {
    // Fails here if a setter ran after addTo, rather than letting the view show state the
    // controller never saw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MediumTextHeaderView object) {
    super.bind(object);
    // A full bind sets every attribute, nulls included: the click listener first, then text before
    // color.
    object.setClickListener(clickListener);
    object.text(text);
    object.textColor(textColor);
  }

  @Override
  @SuppressWarnings({"unchecked", "RedundantCast"})
  public void bind(MediumTextHeaderView object, EpoxyModel previousModel) {
    // A previous model of another type gives no basis for a diff, so the view is bound in full.
    if (!(previousModel instanceof MediumTextHeaderViewModel_)) {
      bind(object);
      return;
    }
    MediumTextHeaderViewModel_ that = (MediumTextHeaderViewModel_) previousModel;
    super.bind(object);
    // Listeners are compared only by presence, matching equals, so replacing one non-null listener
    // with another leaves the view holding the old one.
    if ((this.clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // Only attributes whose values differ from the previous model are pushed to the view, except
    // that text() resets the color, so a change to either rebinds both, text first, as in bind.
    // Null-safe equality lets a null textColor match another null.
    if ((this.text != null ? !this.text.equals(that.text) : that.text != null)
        || (this.textColor != null ? !this.textColor.equals(that.textColor) : that.textColor != null)) {
      object.text(text);
      object.textColor(textColor);
    }
  }

  @Override
  public void handlePostBind(final MediumTextHeaderView object, int position) {
    // The bound callback runs before the second validation, so a callback that mutates the model
    // is caught by that check.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MediumTextHeaderViewModel_ onBind(
      OnModelBoundListener<MediumTextHeaderViewModel_, MediumTextHeaderView> listener) {
    // Each setter calls onMutation before storing its value, which lets Epoxy refuse changes to a
    // model already added to a controller.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(MediumTextHeaderView object) {
    // The view's click listener is cleared after the unbound callback, so a recycled view keeps no
    // reference to this model's listener.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public MediumTextHeaderViewModel_ onUnbind(
      OnModelUnboundListener<MediumTextHeaderViewModel_, MediumTextHeaderView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MediumTextHeaderView object) {
    // The model's callback runs before the base class handling, in the same order as
    // onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MediumTextHeaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MediumTextHeaderViewModel_, MediumTextHeaderView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MediumTextHeaderView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MediumTextHeaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MediumTextHeaderViewModel_, MediumTextHeaderView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public MediumTextHeaderViewModel_ text(String text) {
    // Null text is rejected before any state changes, so bit 0 is set only for a real string, and
    // with addTo's check every added model carries non-null text.
    if (text == null) {
      throw new IllegalArgumentException("text cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.text = text;
    return this;
  }

  public String text() {
    return this.text;
  }

  @Override
  public MediumTextHeaderViewModel_ textColor(Integer textColor) {
    // Null is accepted here and still marks the attribute as assigned.
    assignedAttributes.set(1);
    onMutation();
    this.textColor = textColor;
    return this;
  }

  public Integer textColor() {
    return this.textColor;
  }

  @Override
  public MediumTextHeaderViewModel_ clickListener(
      OnModelClickListener<MediumTextHeaderViewModel_, MediumTextHeaderView> clickListener) {
    assignedAttributes.set(2);
    onMutation();
    // A model-aware listener is wrapped into a plain View.OnClickListener so that bind can hand it
    // straight to the view; null stays null instead of becoming an empty wrapper.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public MediumTextHeaderViewModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes.set(2);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  /**
   * These id, span and visibility overloads only delegate to the base class and return this with
   * its own type, so chained builder calls keep access to this model's setters.
   */
  @Override
  public MediumTextHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MediumTextHeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MediumTextHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MediumTextHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MediumTextHeaderViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MediumTextHeaderViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MediumTextHeaderViewModel_ layout(int layoutRes) {
    // Views come from buildView, so layout resources are refused both here and in
    // getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MediumTextHeaderViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public MediumTextHeaderViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MediumTextHeaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MediumTextHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MediumTextHeaderViewModel_ reset() {
    // Returns the model to its unset state, assigned-attribute bits included, so text must be set
    // again before the next addTo.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    text = null;
    textColor = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MediumTextHeaderViewModel_)) return false;
    // Base class state such as the id must match before this model's own attributes are compared.
    if (!super.equals(o)) return false;
    MediumTextHeaderViewModel_ that = (MediumTextHeaderViewModel_) o;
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
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (textColor != null ? !textColor.equals(that.textColor) : that.textColor != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 or 0 by presence, consistent with equals; for example, from base hash h with
    // only onModelBoundListener set, this step gives 31*h + 1.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MediumTextHeaderViewModel_{"
        + "text_String=" + text
        + ", textColor_Integer=" + textColor
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the header take a whole row in a grid, for example all
    // 3 spans of a 3-column layout.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 because no layout resource backs this view.
    return 0;
  }
}
