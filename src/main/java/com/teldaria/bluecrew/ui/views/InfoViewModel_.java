/*
 * Describes one full-width InfoView row in an Epoxy list. Its setters store a title, an icon, a
 * body and optional bound, unbound and visibility listeners, and each setter calls onMutation so
 * that a change made after the model was added can be detected. addTo requires that a title and a
 * body were set, and buildView creates the view in code. bind pushes the three values into the
 * view, comparing against a previous model to skip values that did not change. equals and hashCode
 * compare the values, but for each listener only whether it is present.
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

public class InfoViewModel_ extends EpoxyModel<InfoView> implements GeneratedModel<InfoView>, InfoViewModelBuilder {
  private OnModelBoundListener<InfoViewModel_, InfoView> onModelBoundListener;
  private OnModelUnboundListener<InfoViewModel_, InfoView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<InfoViewModel_, InfoView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<InfoViewModel_, InfoView> onModelVisibilityChangedListener;
  /**
   * Bit 0 marks title as set, bit 1 marks icon and bit 2 marks body. addTo checks only bits 0 and
   * 2, so icon may stay at its default of 0.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private String title;

  private int icon = 0;

  private String body;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // These checks run after the two add calls, so a missing title or body fails while the model
    // is being added, not later at bind time.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for title");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for body");
    }
  }

  @Override
  protected InfoView buildView(ViewGroup parent) {
    InfoView v = new InfoView(parent.getContext());
    // A width of MATCH_PARENT and a height of WRAP_CONTENT let the row span the list and size to
    // its content, which fits getSpanSize returning the full span.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InfoView object,
      final int position) {
    // Any setter called since the model was added goes through onMutation and makes this check
    // fail with the message given.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(InfoView object) {
    super.bind(object);
    object.icon(icon);
    object.title(title);
    object.body(body);
  }

  @Override
  public void bind(InfoView object, EpoxyModel previousModel) {
    // A previous model of another type has no fields to compare, so a full bind pushes all three
    // values.
    if (!(previousModel instanceof InfoViewModel_)) {
      bind(object);
      return;
    }
    InfoViewModel_ that = (InfoViewModel_) previousModel;
    super.bind(object);
    if (icon != that.icon) {
      object.icon(icon);
    }
    // The null mismatch is tested first, and equals runs only when both titles are non-null. For
    // example, a previous title "A" and a new title "A" skip the call, while "A" followed by "B"
    // calls title. The setter rejects null, so a null here comes only from reset or from a title
    // never being set.
    if ((title == null) != (that.title == null)) {
      object.title(title);
    } else if (title != null && !title.equals(that.title)) {
      object.title(title);
    }
    if ((body == null) != (that.body == null)) {
      object.body(body);
    } else if (body != null && !body.equals(that.body)) {
      object.body(body);
    }
  }

  @Override
  public void handlePostBind(final InfoView object, final int position) {
    // The listener runs before the validation, so a listener that changes this model triggers the
    // "during the bind call" failure.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InfoViewModel_ onBind(
      OnModelBoundListener<InfoViewModel_, InfoView> onModelBoundListener_) {
    // onMutation runs before the assignment, so a model that is already added reports the change
    // instead of being altered unnoticed.
    onMutation();
    this.onModelBoundListener = onModelBoundListener_;
    return this;
  }

  @Override
  public void unbind(InfoView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public InfoViewModel_ onUnbind(
      OnModelUnboundListener<InfoViewModel_, InfoView> onModelUnboundListener_) {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener_;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InfoView object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InfoViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoViewModel_, InfoView> onModelVisibilityStateChangedListener_) {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener_;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InfoView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InfoViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoViewModel_, InfoView> onModelVisibilityChangedListener_) {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener_;
    return this;
  }

  @Override
  public InfoViewModel_ title(String title) {
    // Rejecting null means title and body are non-null once set, and reset is the only way back to
    // null.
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

  @Override
  public InfoViewModel_ icon(int icon) {
    // This bit is set but never checked, so icon is optional.
    assignedAttributes.set(1);
    onMutation();
    this.icon = icon;
    return this;
  }

  public int icon() {
    return icon;
  }

  @Override
  public InfoViewModel_ body(String body) {
    if (body == null) {
      throw new IllegalArgumentException("body cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.body = body;
    return this;
  }

  public String body() {
    return body;
  }

  @Override
  public InfoViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InfoViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InfoViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InfoViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InfoViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InfoViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InfoViewModel_ layout(int layoutRes) {
    // The view comes from buildView and not from a layout resource, so any attempt to give a
    // layout fails. getDefaultLayout throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InfoViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public InfoViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public InfoViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InfoViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public InfoViewModel_ reset() {
    // Clears the listeners, the set flags and the values back to their field defaults. A reused
    // model therefore needs a title and a body again before addTo will pass.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    title = null;
    icon = 0;
    body = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof InfoViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    InfoViewModel_ that = (InfoViewModel_) o;
    // A listener is compared only by whether it is present, not by identity. Replacing one
    // listener with a different non-null one keeps the models equal and does not by itself make
    // them unequal.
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
    if ((title == null) != (that.title == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (icon != that.icon) {
      return false;
    }
    if ((body == null) != (that.body == null)) {
      return false;
    }
    if (body != null ? !body.equals(that.body) : that.body != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash mirrors equals: each listener adds 1 or 0, and then title, icon and body are folded
    // in with the multiplier 31. This keeps models that are equal under equals with equal hashes.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + icon;
    result = 31 * result + (body != null ? body.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InfoViewModel_{" +
        "title_String=" + title +
        ", icon_Int=" + icon +
        ", body_String=" + body +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the whole grid width, for example returning 4 when totalSpanCount is 4.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
