/*
 * Describes one full-width action row for an Epoxy list and builds its ActionItemView in code.
 * Setters store the title, subtitle, icon and click listener, and lifecycle listeners are kept
 * alongside them. Each setter and listener registration calls onMutation before changing a field.
 * addTo then requires both title and subtitle to be set, and the pre-bind and post-bind hooks
 * check that nothing changed since the model was added. When the previous model is of this type,
 * bind pushes only the values that differ from it; otherwise it pushes all of them.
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

public class ActionItemViewModel_ extends EpoxyModel<ActionItemView> implements GeneratedModel<ActionItemView>, ActionItemViewModelBuilder {
  private OnModelBoundListener<ActionItemViewModel_, ActionItemView> onModelBoundListener;
  private OnModelUnboundListener<ActionItemViewModel_, ActionItemView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ActionItemViewModel_, ActionItemView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ActionItemViewModel_, ActionItemView> onModelVisibilityChangedListener;
  /**
   * Holds one bit per attribute: 0 is title, 1 is subtitle, 2 is icon and 3 is the click listener;
   * addTo checks only bits 0 and 1.
   */
  private final BitSet assignedAttributes = new BitSet(4);
  private String title;

  private String subtitle;

  private int icon = 0;

  private View.OnClickListener clickListener = (View.OnClickListener) null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base registration runs before the checks, so a model missing a required value is
    // rejected only after it has been handed to the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Subtitle is checked before title, so a model with neither set fails with the subtitle
    // message first.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for subtitle");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for title");
    }
  }

  @Override
  protected ActionItemView buildView(ViewGroup parent) {
    ActionItemView v = new ActionItemView(parent.getContext());
    // MarginLayoutParams with MATCH_PARENT width and WRAP_CONTENT height gives every row the full
    // parent width; layout resources are refused elsewhere because the view is built here.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ActionItemView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ActionItemView object) {
    super.bind(object);
    // Pushes all four values with no comparison; used on first bind and whenever the previous
    // model is of another type.
    object.setClickListener(clickListener);
    object.subtitle(subtitle);
    object.icon(icon);
    object.title(title);
  }

  @Override
  public void bind(ActionItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ActionItemViewModel_)) {
      bind(object);
      return;
    }
    ActionItemViewModel_ that = (ActionItemViewModel_) previousModel;
    super.bind(object);
    // The listener is set again only when one side is null and the other is not, which matches
    // equals, where listeners count by presence alone.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // Null-safe string comparison; the setters reject null, so a null subtitle here can only come
    // from a fresh or reset model.
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      object.subtitle(subtitle);
    }
    if (icon != that.icon) {
      object.icon(icon);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.title(title);
    }
  }

  @Override
  public void handlePostBind(final ActionItemView object, int position) {
    if (onModelBoundListener != null) {
      // The bound listener runs before the validation, so a listener that changes this model makes
      // the check below throw.
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ActionItemViewModel_ onBind(
      OnModelBoundListener<ActionItemViewModel_, ActionItemView> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ActionItemView object) {
    super.unbind(object);
    // The unbound listener still sees the view while its click listener is attached; clearing it
    // afterwards keeps the recycled view from calling this model's listener.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public ActionItemViewModel_ onUnbind(
      OnModelUnboundListener<ActionItemViewModel_, ActionItemView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ActionItemView object) {
    if (onModelVisibilityStateChangedListener != null) {
      // The user listener is told of the new visibility state before the base class handles it.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public ActionItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ActionItemViewModel_, ActionItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ActionItemView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public ActionItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ActionItemViewModel_, ActionItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }
  /**
   * A required view attribute. This will be used for {@link ActionItemView#title(String)}
   *
   * Set the title of the action item
   */
  public ActionItemViewModel_ title(String title) {
    // Null is refused up front, so bit 0 is set only for a real string; an empty string still
    // counts as assigned.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  /**
   * A required view attribute. This will be used for {@link ActionItemView#subtitle(String)}
   *
   * Set the subtitle of the action item
   */
  public ActionItemViewModel_ subtitle(String subtitle) {
    if (subtitle == null) {
      throw new IllegalArgumentException("subtitle cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  public String subtitle() {
    return subtitle;
  }

  /**
   * Default: {@code 0} A view attribute. This will be used for {@link ActionItemView#icon(int)}
   *
   * Set the icon of the action item
   */
  public ActionItemViewModel_ icon(int icon) {
    // Bit 2 is set, but icon is optional: addTo never reads it, and an unset icon binds as 0.
    assignedAttributes.set(2);
    onMutation();
    this.icon = icon;
    return this;
  }

  public int icon() {
    return icon;
  }

  /**
   * Default: {@code null} A view attribute. This will be used for {@link ActionItemView#setClickListener(View.OnClickListener)}.
   * The listener is wrapped so that it is called with this model and its view.
   *
   * Set a click listener for the ActionItem.
   */
  public ActionItemViewModel_ clickListener(
      OnModelClickListener<ActionItemViewModel_, ActionItemView> clickListener) {
    assignedAttributes.set(3);
    onMutation();
    // A null listener clears the field; any other is wrapped so the click is delivered with this
    // model and its view rather than the bare View.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Default: {@code null} A view attribute. This will be used for {@link ActionItemView#setClickListener(View.OnClickListener)}.
   *
   * Set a click listener for the ActionItem.
   */
  public ActionItemViewModel_ clickListener(View.OnClickListener clickListener) {
    // Both overloads share bit 3 and the same field, so whichever is called last wins.
    assignedAttributes.set(3);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public ActionItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ActionItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ActionItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ActionItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ActionItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ActionItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ActionItemViewModel_ layout(int layoutRes) {
    // Always throws, because buildView creates the view in code and no layout resource is used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ActionItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ActionItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ActionItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ActionItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ActionItemViewModel_ reset() {
    // Returns every field to its default and clears all bits, so addTo throws again until title
    // and subtitle are set once more.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    title = null;
    subtitle = null;
    icon = 0;
    clickListener = (View.OnClickListener) null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ActionItemViewModel_)) return false;
    // Base state such as the id must match before the fields are compared.
    if (!super.equals(o)) return false;
    ActionItemViewModel_ that = (ActionItemViewModel_) o;
    // Listeners are compared by presence only: two models whose non-null listeners differ are
    // still equal, so a diff treats them as unchanged.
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
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      return false;
    }
    if (icon != that.icon) {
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
    // Each listener adds 1 or 0 instead of its own hash, which keeps hashCode consistent with
    // equals; for example, two models differing only in which non-null click listener they hold
    // hash the same.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    // The icon is added as a raw int, so two models differing only in icon, say 0 and 5, differ by
    // 5 in the hash.
    result = 31 * result + icon;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ActionItemViewModel_{"
        + "title_String=" + title
        + ", subtitle_String=" + subtitle
        + ", icon_Int=" + icon
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the row fill a full grid row, e.g. all 3 columns when
    // the grid has 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
