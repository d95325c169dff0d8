/*
 * Holds the data for one PreAcceptJobBannerView (title, company and city, wage, job tag, map, logo
 * and three click listeners) and pushes it onto that view when a RecyclerView binds it through
 * Epoxy. Each setter marks its attribute in a bit set, calls onMutation and returns this, so calls
 * can be chained. addTo then insists that logo, title and companyAndCity were set. Binding against
 * a previous model of this class pushes only the values that differ. equals and hashCode compare
 * data by value but the listeners only by whether they are null, and unbind clears the three click
 * listeners from the view.
 */
package com.teldaria.bluecrew.ui.views;

import android.view.View.OnClickListener;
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
import com.teldaria.bluecrew.domain.models.PreAcceptModel;
import com.teldaria.bluecrew.ui.base.models.MapInitObject;

import java.util.BitSet;

public class PreAcceptJobBannerViewModel_
    extends EpoxyModel<PreAcceptJobBannerView>
    implements GeneratedModel<PreAcceptJobBannerView>, PreAcceptJobBannerViewModelBuilder {
  private OnModelBoundListener<PreAcceptJobBannerViewModel_, PreAcceptJobBannerView>
      onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PreAcceptJobBannerViewModel_, PreAcceptJobBannerView>
      onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PreAcceptJobBannerViewModel_, PreAcceptJobBannerView>
      onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PreAcceptJobBannerViewModel_, PreAcceptJobBannerView>
      onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One bit per attribute, indexed in setter order: 0 title, 1 companyAndCity, 2 wage, 3 tag, 4
   * map, 5 logo, 6 back click, 7 info click, 8 map click. Only bits 0, 1 and 5 are read, in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(9);
  private String title_String;
  private String companyAndCity_String;
  private String wage_String;
  private PreAcceptModel.JobTag tag_JobTag;
  private MapInitObject map_MapInitObject;
  private String logo_String;
  private OnClickListener backClickListener_OnClickListener;
  private OnClickListener infoClickListener_OnClickListener;
  private OnClickListener mapClickListener_OnClickListener;

  /**
   * The optional attributes start as null, and binding passes that null straight to the view.
   * title, companyAndCity and logo get no default here, so addTo fails until their setters have
   * run.
   */
  public PreAcceptJobBannerViewModel_() {
    wage_String = null;
    tag_JobTag = null;
    map_MapInitObject = null;
    backClickListener_OnClickListener = null;
    infoClickListener_OnClickListener = null;
    mapClickListener_OnClickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The required-attribute checks below run only after the base add and the debug validation, so
    // a missing value throws during the controller's model building.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Bit 5 is logo. The setters reject null, so a set bit means a non-null value was given,
    // unless reset cleared it afterwards.
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for logo");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for title");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for companyAndCity");
    }
  }

  @Override
  protected PreAcceptJobBannerView buildView(ViewGroup parent) {
    // The view is built in code rather than inflated. It spans the parent's full width and wraps
    // its content height, and MarginLayoutParams lets a parent apply margins.
    PreAcceptJobBannerView v = new PreAcceptJobBannerView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PreAcceptJobBannerView object,
      final int position) {
    // Compares the model's current state with its state when it was added, and fails with this
    // message if a setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PreAcceptJobBannerView object) {
    // A full bind pushes every attribute, nulls included, with the listeners first, so the view
    // always ends up matching this model completely.
    super.bind(object);
    object.setInfoClickListener(infoClickListener_OnClickListener);
    object.setBackClickListener(backClickListener_OnClickListener);
    object.logo(logo_String);
    object.tag(tag_JobTag);
    object.title(title_String);
    object.setMapClickListener(mapClickListener_OnClickListener);
    object.map(map_MapInitObject);
    object.companyAndCity(companyAndCity_String);
    object.wage(wage_String);
  }

  @Override
  public void bind(PreAcceptJobBannerView object, EpoxyModel previousModel) {
    // With no previous model of this class to compare against, the view may hold anything, so a
    // full bind is the only correct choice.
    if (!(previousModel instanceof PreAcceptJobBannerViewModel_)) {
      bind(object);
      return;
    }
    PreAcceptJobBannerViewModel_ that = (PreAcceptJobBannerViewModel_) previousModel;
    super.bind(object);
    // Listeners are compared only by whether they are null, matching equals. Old and new both
    // non-null leaves the view's listener untouched; null to non-null, or the reverse, pushes the
    // new value.
    if ((infoClickListener_OnClickListener == null) != (that.infoClickListener_OnClickListener == null)) {
      object.setInfoClickListener(infoClickListener_OnClickListener);
    }
    if ((backClickListener_OnClickListener == null) != (that.backClickListener_OnClickListener == null)) {
      object.setBackClickListener(backClickListener_OnClickListener);
    }
    // Null-safe comparison. Example: previous logo "a" and new logo "a" makes no call; previous
    // "a" and new "b" calls logo("b"); a previous null with a new "a" also calls logo("a").
    if ((logo_String != null) ? !logo_String.equals(that.logo_String) : that.logo_String != null) {
      object.logo(logo_String);
    }
    if (tag_JobTag != null ? !tag_JobTag.equals(that.tag_JobTag) : that.tag_JobTag != null) {
      object.tag(tag_JobTag);
    }
    if ((title_String != null) ? !title_String.equals(that.title_String) : that.title_String != null) {
      object.title(title_String);
    }
    // Same nullness-only rule as the other listeners, so the map listener is re-set only when one
    // side is null and the other is not.
    if ((mapClickListener_OnClickListener == null) != (that.mapClickListener_OnClickListener == null)) {
      object.setMapClickListener(mapClickListener_OnClickListener);
    }
    // Relies on MapInitObject.equals, so the map is re-applied only when that equality reports a
    // change.
    if (map_MapInitObject != null ? !map_MapInitObject.equals(that.map_MapInitObject) : that.map_MapInitObject != null) {
      object.map(map_MapInitObject);
    }
    if ((companyAndCity_String != null) ? !companyAndCity_String.equals(that.companyAndCity_String) : that.companyAndCity_String != null) {
      object.companyAndCity(companyAndCity_String);
    }
    if ((wage_String != null) ? !wage_String.equals(that.wage_String) : that.wage_String != null) {
      object.wage(wage_String);
    }
  }

  @Override
  public void handlePostBind(PreAcceptJobBannerView object, int position) {
    // The bound listener runs after the view has received every attribute, so it sees the fully
    // bound view and can adjust it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the listener, so a model changed inside bind or inside the bound
    // callback is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PreAcceptJobBannerViewModel_ onBind(
      OnModelBoundListener<PreAcceptJobBannerViewModel_, PreAcceptJobBannerView> listener) {
    // onMutation comes before the assignment, so attaching a listener after the model was added is
    // caught like any other change. The listener also counts in equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PreAcceptJobBannerView object) {
    // The unbound listener is notified before the click listeners are removed, so it still sees
    // the view as it was bound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listeners stops a recycled view from invoking this model's handlers when it is
    // reused for another item.
    object.setBackClickListener(null);
    object.setInfoClickListener(null);
    object.setMapClickListener(null);
  }

  @Override
  public PreAcceptJobBannerViewModel_ onUnbind(
      OnModelUnboundListener<PreAcceptJobBannerViewModel_, PreAcceptJobBannerView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PreAcceptJobBannerView object) {
    // The model's listener runs before the base class handles the visibility change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PreAcceptJobBannerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PreAcceptJobBannerViewModel_, PreAcceptJobBannerView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PreAcceptJobBannerView object) {
    // Forwards the visible fractions and pixel sizes unchanged, with this model and the view
    // prepended to the arguments.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PreAcceptJobBannerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PreAcceptJobBannerViewModel_, PreAcceptJobBannerView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PreAcceptJobBannerViewModel_ title(String title) {
    // Null is rejected with an exception, and no bit or field changes in that case. This
    // guarantees the value that addTo's bit 0 check relies on.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.title_String = title;
    return this;
  }

  public String title() {
    return title_String;
  }

  @Override
  public PreAcceptJobBannerViewModel_ companyAndCity(String companyAndCity) {
    if (companyAndCity == null) {
      throw new IllegalArgumentException("companyAndCity cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.companyAndCity_String = companyAndCity;
    return this;
  }

  public String companyAndCity() {
    return companyAndCity_String;
  }

  @Override
  public PreAcceptJobBannerViewModel_ wage(String wage) {
    // wage is optional: null is accepted and stored, and bit 2 is still set.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.wage_String = wage;
    return this;
  }

  public String wage() {
    return wage_String;
  }

  @Override
  public PreAcceptJobBannerViewModel_ tag(PreAcceptModel.JobTag tag) {
    // The tag is optional and may be null. Equality and rebinding depend on JobTag.equals.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.tag_JobTag = tag;
    return this;
  }

  public PreAcceptModel.JobTag tag() {
    return tag_JobTag;
  }

  @Override
  public PreAcceptJobBannerViewModel_ map(MapInitObject map) {
    // The map is optional. A null value is bound to the view as null.
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.map_MapInitObject = map;
    return this;
  }

  public MapInitObject map() {
    return map_MapInitObject;
  }

  @Override
  public PreAcceptJobBannerViewModel_ logo(String logo) {
    // logo is required: null throws here, and addTo fails if this setter never ran.
    if (logo == null) {
      throw new IllegalArgumentException("logo cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.logo_String = logo;
    return this;
  }

  public String logo() {
    return logo_String;
  }

  @Override
  public PreAcceptJobBannerViewModel_ backClickListener(
      OnModelClickListener<PreAcceptJobBannerViewModel_, PreAcceptJobBannerView> listener) {
    // The model-aware listener is wrapped into a plain OnClickListener so it fits the same field
    // as the other overload. A null listener clears the field instead of wrapping null.
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    if (listener == null) {
      this.backClickListener_OnClickListener = null;
    } else {
      this.backClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PreAcceptJobBannerViewModel_ backClickListener(
      OnClickListener backClickListener) {
    // Shares bit 6 and the field with the overload above, so whichever setter runs last decides
    // the listener.
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.backClickListener_OnClickListener = backClickListener;
    return this;
  }

  public OnClickListener backClickListener() {
    return backClickListener_OnClickListener;
  }

  @Override
  public PreAcceptJobBannerViewModel_ infoClickListener(
      OnModelClickListener<PreAcceptJobBannerViewModel_, PreAcceptJobBannerView> listener) {
    // Same wrapping and null handling as backClickListener, recorded in bit 7.
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    if (listener == null) {
      this.infoClickListener_OnClickListener = null;
    } else {
      this.infoClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PreAcceptJobBannerViewModel_ infoClickListener(
      OnClickListener infoClickListener) {
    // Stores the listener as given, replacing anything set through the wrapping overload.
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.infoClickListener_OnClickListener = infoClickListener;
    return this;
  }

  public OnClickListener infoClickListener() {
    return infoClickListener_OnClickListener;
  }

  @Override
  public PreAcceptJobBannerViewModel_ mapClickListener(
      OnModelClickListener<PreAcceptJobBannerViewModel_, PreAcceptJobBannerView> listener) {
    // Same wrapping and null handling as the other click setters, recorded in bit 8.
    assignedAttributes_epoxyGeneratedModel.set(8);
    onMutation();
    if (listener == null) {
      this.mapClickListener_OnClickListener = null;
    } else {
      this.mapClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PreAcceptJobBannerViewModel_ mapClickListener(
      OnClickListener mapClickListener) {
    // Shares bit 8 and the field with the wrapping overload, so the last call wins.
    assignedAttributes_epoxyGeneratedModel.set(8);
    onMutation();
    this.mapClickListener_OnClickListener = mapClickListener;
    return this;
  }

  public OnClickListener mapClickListener() {
    return mapClickListener_OnClickListener;
  }

  @Override
  public PreAcceptJobBannerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PreAcceptJobBannerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PreAcceptJobBannerViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PreAcceptJobBannerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PreAcceptJobBannerViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PreAcceptJobBannerViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PreAcceptJobBannerViewModel_ layout(int layoutRes) {
    // The view is always built in buildView, so a layout resource could never be used. Asking for
    // one fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PreAcceptJobBannerViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PreAcceptJobBannerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PreAcceptJobBannerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PreAcceptJobBannerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always returns the full span count, so the banner fills a whole row. For example, a grid of
    // 3 spans gives this item 3.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource to return, matching layout(int) above.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PreAcceptJobBannerViewModel_ reset() {
    // Clears all listeners, bits and attributes before the base reset. After this, addTo fails
    // until logo, title and companyAndCity are set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    title_String = null;
    companyAndCity_String = null;
    wage_String = null;
    tag_JobTag = null;
    map_MapInitObject = null;
    logo_String = null;
    backClickListener_OnClickListener = null;
    infoClickListener_OnClickListener = null;
    mapClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PreAcceptJobBannerViewModel_)) {
      return false;
    }
    // Base-class state must match before the attributes of this class are compared.
    if (!super.equals(o)) {
      return false;
    }
    PreAcceptJobBannerViewModel_ that = (PreAcceptJobBannerViewModel_) o;
    // The four lifecycle listeners count only by presence, so two models with different non-null
    // listeners are still equal.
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
    // Every data attribute uses the same null-safe equals, so two nulls match and a null never
    // matches a non-null value.
    if ((title_String != null) ? !title_String.equals(that.title_String) : that.title_String != null) {
      return false;
    }
    if ((companyAndCity_String != null) ? !companyAndCity_String.equals(that.companyAndCity_String) : that.companyAndCity_String != null) {
      return false;
    }
    if ((wage_String != null) ? !wage_String.equals(that.wage_String) : that.wage_String != null) {
      return false;
    }
    if (tag_JobTag != null ? !tag_JobTag.equals(that.tag_JobTag) : that.tag_JobTag != null) {
      return false;
    }
    if (map_MapInitObject != null ? !map_MapInitObject.equals(that.map_MapInitObject) : that.map_MapInitObject != null) {
      return false;
    }
    if ((logo_String != null) ? !logo_String.equals(that.logo_String) : that.logo_String != null) {
      return false;
    }
    // The click listeners are also compared by presence only, so a freshly created lambda alone
    // does not make the model differ.
    if ((backClickListener_OnClickListener == null) != (that.backClickListener_OnClickListener == null)) {
      return false;
    }
    if ((infoClickListener_OnClickListener == null) != (that.infoClickListener_OnClickListener == null)) {
      return false;
    }
    if ((mapClickListener_OnClickListener == null) != (that.mapClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Built in the same order and over the same fields as equals. Listeners add 1 or 0, so equal
    // models always produce equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (companyAndCity_String != null ? companyAndCity_String.hashCode() : 0);
    result = 31 * result + (wage_String != null ? wage_String.hashCode() : 0);
    result = 31 * result + (tag_JobTag != null ? tag_JobTag.hashCode() : 0);
    result = 31 * result + (map_MapInitObject != null ? map_MapInitObject.hashCode() : 0);
    result = 31 * result + (logo_String != null ? logo_String.hashCode() : 0);
    result = 31 * result + (backClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (infoClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (mapClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the data attributes and click listeners are printed, with the base class's text
    // appended after the closing brace.
    return "PreAcceptJobBannerViewModel_{"
        + "title_String=" + title_String
        + ", companyAndCity_String=" + companyAndCity_String
        + ", wage_String=" + wage_String
        + ", tag_JobTag=" + tag_JobTag
        + ", map_MapInitObject=" + map_MapInitObject
        + ", logo_String=" + logo_String
        + ", backClickListener_OnClickListener=" + backClickListener_OnClickListener
        + ", infoClickListener_OnClickListener=" + infoClickListener_OnClickListener
        + ", mapClickListener_OnClickListener=" + mapClickListener_OnClickListener
        + "}"
        + super.toString();
  }
}
