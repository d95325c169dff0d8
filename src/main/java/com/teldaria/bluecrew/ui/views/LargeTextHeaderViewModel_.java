/*
 * Describes a full-width header row in an Epoxy RecyclerView list: it builds a LargeTextHeaderView
 * in code, holds its text, optional color and click listener, and pushes them to the view on bind.
 * A controller chains the setters, and each setter calls onMutation before it writes. addTo then
 * demands that text was set, and the pre- and post-bind hooks check that the model is unchanged
 * since it was added. equals and hashCode let Epoxy's diffing spot changed rows, and the
 * two-argument bind then updates only what differs.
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

public class LargeTextHeaderViewModel_ extends EpoxyModel<LargeTextHeaderView>
    implements GeneratedModel<LargeTextHeaderView>, LargeTextHeaderViewModelBuilder {
  private OnModelBoundListener<LargeTextHeaderViewModel_, LargeTextHeaderView> onModelBoundListener;
  private OnModelUnboundListener<LargeTextHeaderViewModel_, LargeTextHeaderView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<LargeTextHeaderViewModel_, LargeTextHeaderView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<LargeTextHeaderViewModel_, LargeTextHeaderView> onModelVisibilityChangedListener;
  /**
   * Tracks which setters ran: bit 0 for text, 1 for textColor and 2 for the click listener. addTo
   * reads bit 0 and reset clears all three.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  /**
   * Required. text() rejects null, so once bit 0 is set this holds a non-null string until reset.
   */
  private String text;

  /**
   * Stays null until textColor() is called, and bind passes it to the view as is, null included.
   */
  private Integer textColor = null;

  /**
   * Holds either a plain listener or a wrapped model listener. Equals, hashCode and the diffing
   * bind look only at whether it is null.
   */
  private View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The missing-text check runs after super.addTo and the debug validation. A model never given
    // text() throws IllegalStateException here.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for text");
    }
  }

  @Override
  protected LargeTextHeaderView buildView(ViewGroup parent) {
    // Built in code rather than inflated, spanning the parent's full width and wrapping its
    // content's height.
    LargeTextHeaderView v = new LargeTextHeaderView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LargeTextHeaderView view,
      final int position) {
    // Fails if a setter ran between addTo and binding, since the view would then show state that
    // Epoxy's diff never saw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(LargeTextHeaderView view) {
    super.bind(view);
    // Order matters: the color goes on after the text, matching the diffing bind below.
    view.setClickListener(clickListener);
    view.text(text);
    view.textColor(textColor);
  }

  @Override
  public void bind(LargeTextHeaderView view, EpoxyModel previousModel) {
    // A previous model of another type gives no baseline to diff against, so every attribute is
    // bound in full.
    if (!(previousModel instanceof LargeTextHeaderViewModel_)) {
      bind(view);
      return;
    }
    LargeTextHeaderViewModel_ that = (LargeTextHeaderViewModel_) previousModel;
    super.bind(view);
    // Pushed only when a listener appears or disappears. Replacing one non-null listener with
    // another changes nothing here.
    if ((clickListener == null) != (that.clickListener == null)) {
      view.setClickListener(clickListener);
    }
    // This is a null-safe diff. Only attributes that differ from the previous model are pushed to
    // the view, except that text() resets the color, so a change to either rebinds both, text
    // first, as in bind. A null color then shows the default.
    if ((text != null ? !text.equals(that.text) : that.text != null)
        || (textColor != null ? !textColor.equals(that.textColor) : that.textColor != null)) {
      view.text(text);
      view.textColor(textColor);
    }
  }

  @Override
  public void handlePostBind(final LargeTextHeaderView view, final int position) {
    // The bound callback runs before the validation, so a listener that mutates the model makes
    // the check below throw.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LargeTextHeaderViewModel_ onBind(
      OnModelBoundListener<LargeTextHeaderViewModel_, LargeTextHeaderView> listener) {
    // onMutation comes before every field write, letting Epoxy reject changes to a model already
    // added to a controller.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(LargeTextHeaderView view) {
    super.unbind(view);
    // The callback still sees the view with its click listener attached. The listener is cleared
    // afterwards so a recycled view keeps no handler from this model.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
    view.setClickListener((View.OnClickListener) null);
  }

  @Override
  public LargeTextHeaderViewModel_ onUnbind(
      OnModelUnboundListener<LargeTextHeaderViewModel_, LargeTextHeaderView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LargeTextHeaderView view) {
    // The user callback fires before the base model handles the same visibility event.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public LargeTextHeaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LargeTextHeaderViewModel_, LargeTextHeaderView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LargeTextHeaderView view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public LargeTextHeaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LargeTextHeaderViewModel_, LargeTextHeaderView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so in a 3-span grid the header fills all 3 and sits on its own row.
    return totalSpanCount;
  }

  @Override
  public LargeTextHeaderViewModel_ text(String text) {
    // Null is refused before bit 0 is set, so a failed call leaves the required flag unset.
    if (text == null) {
      throw new IllegalArgumentException("text cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.text = text;
    return this;
  }

  public String text() {
    return text;
  }

  @Override
  public LargeTextHeaderViewModel_ textColor(Integer textColor) {
    // Null is accepted and recorded like any other color.
    assignedAttributes.set(1);
    onMutation();
    this.textColor = textColor;
    return this;
  }

  public Integer textColor() {
    return textColor;
  }

  @Override
  public LargeTextHeaderViewModel_ clickListener(
      OnModelClickListener<LargeTextHeaderViewModel_, LargeTextHeaderView> listener) {
    assignedAttributes.set(2);
    onMutation();
    // A null listener clears the field. Otherwise it is wrapped into a View.OnClickListener, so
    // both overloads share one field and one bind path.
    if (listener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public LargeTextHeaderViewModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes.set(2);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public LargeTextHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LargeTextHeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LargeTextHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LargeTextHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LargeTextHeaderViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public LargeTextHeaderViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LargeTextHeaderViewModel_ layout(int layoutRes) {
    // Views come only from buildView, so a layout resource has no use here.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LargeTextHeaderViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LargeTextHeaderViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LargeTextHeaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LargeTextHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LargeTextHeaderViewModel_ reset() {
    // Clearing the bits means text() must be called again before the next addTo.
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
    if (this == o) {
      return true;
    }
    if (!(o instanceof LargeTextHeaderViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LargeTextHeaderViewModel_ that = (LargeTextHeaderViewModel_) o;
    // Listeners count only by whether they are set, so two models with different non-null
    // listeners are equal. Text and color compare by value, null-safe.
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
    // Mirrors equals: each listener adds 1 or 0, and text and color add their own hashes, each
    // step folded in with the multiplier 31.
    int result = super.hashCode();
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
    // Prints the three attributes but none of the lifecycle listeners, then appends the base
    // model's own string.
    return "LargeTextHeaderViewModel_{"
        + "text_String=" + text
        + ", textColor_Integer=" + textColor
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
