/*
 * Describes one Epoxy list item that creates a PreAcceptJobBannerViewV2 in code and fills it with
 * nine values: title, company-and-city text, wage, job tag, map data, logo and three click
 * listeners. Callers chain the setters. Each setter records its attribute in a bit set and calls
 * onMutation. addTo then requires logo, title and companyAndCity before the model may stay in a
 * controller. On binding, the model either pushes every value to the view or, when Epoxy supplies
 * a previous model of this class, only the values that differ from it. equals and hashCode read
 * the same fields, so they decide when Epoxy's diff sees a change, and unbind removes the click
 * listeners from the view before it is reused.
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
import com.teldaria.bluecrew.domain.models.PreAcceptModel;
import com.teldaria.bluecrew.ui.base.models.MapInitObject;

import java.util.BitSet;

/**
 * Implements the builder interface so callers get typed setters. Every setter and id overload here
 * returns this, so calls can be chained.
 */
public class PreAcceptJobBannerViewV2Model_ extends EpoxyModel<PreAcceptJobBannerViewV2>
    implements GeneratedModel<PreAcceptJobBannerViewV2>, PreAcceptJobBannerViewV2ModelBuilder {
  /**
   * Optional lifecycle callbacks, set through onBind, onUnbind and the two visibility setters.
   * They enter equals and hashCode only as null or not null.
   */
  private OnModelBoundListener<PreAcceptJobBannerViewV2Model_, PreAcceptJobBannerViewV2> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PreAcceptJobBannerViewV2Model_, PreAcceptJobBannerViewV2> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PreAcceptJobBannerViewV2Model_, PreAcceptJobBannerViewV2> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PreAcceptJobBannerViewV2Model_, PreAcceptJobBannerViewV2> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit i is set once attribute i has been assigned: 0 title, 1 companyAndCity, 2 wage, 3 tag, 4
   * map, 5 logo, 6 back, 7 info and 8 map click listener. Only bits 0, 1 and 5 are read, in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(9);

  /**
   * Has no default value and stays null until title is called; addTo refuses the model if it was
   * never set.
   */
  private String title_String;

  /**
   * Required in the same way as title; its setter rejects null, so once bit 1 is set this field
   * holds a string.
   */
  private String companyAndCity_String;

  /**
   * Optional values start at null and may be set back to null; bind passes a null through to the
   * view unchanged.
   */
  private String wage_String = null;

  private PreAcceptModel.JobTag tag_JobTag = null;

  private MapInitObject map_MapInitObject = null;

  /**
   * Required like title, and checked first in addTo.
   */
  private String logo_String;

  /**
   * Click listeners are stored as plain View.OnClickListener; the OnModelClickListener overloads
   * wrap theirs before storing it.
   */
  private View.OnClickListener backClickListener_OnClickListener = null;

  private View.OnClickListener infoClickListener_OnClickListener = null;

  private View.OnClickListener mapClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first, so the checks below run after it is already in the
    // controller, and a failure propagates as an exception out of addTo to the caller.
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Checks run in the order logo, title, companyAndCity. For example, a model with only title
    // set fails with the logo message, not the companyAndCity one.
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
  protected PreAcceptJobBannerViewV2 buildView(ViewGroup parent) {
    // The view is built from the parent's context without inflating a layout; it fills the
    // parent's width and wraps its own height.
    PreAcceptJobBannerViewV2 v = new PreAcceptJobBannerViewV2(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PreAcceptJobBannerViewV2 object, final int position) {
    // Compares the model against its state as recorded when it was added. Any setter called in
    // between makes this throw instead of binding changed data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PreAcceptJobBannerViewV2 object) {
    // Full bind with no earlier model: all nine values are pushed, so a null wage, tag, map or
    // listener reaches the view as well.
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
  public void bind(PreAcceptJobBannerViewV2 object, EpoxyModel previousModel) {
    // A null previous model, or one of another class, leaves nothing to diff against, so every
    // value is set; instanceof is false for null.
    if (!(previousModel instanceof PreAcceptJobBannerViewV2Model_)) {
      bind(object);
      return;
    }
    PreAcceptJobBannerViewV2Model_ that = (PreAcceptJobBannerViewV2Model_) previousModel;
    super.bind(object);
    // A listener is reapplied only when one side is null and the other is not, the same test
    // equals uses for listeners.
    if ((infoClickListener_OnClickListener == null) != (that.infoClickListener_OnClickListener == null)) {
      object.setInfoClickListener(infoClickListener_OnClickListener);
    }
    if ((backClickListener_OnClickListener == null) != (that.backClickListener_OnClickListener == null)) {
      object.setBackClickListener(backClickListener_OnClickListener);
    }
    // Values use a null-safe comparison. For example, logo "a" against a previous "a" skips the
    // call, while null against "a", or "a" against null, calls logo with the new value.
    if ((logo_String != null ? !logo_String.equals(that.logo_String) : that.logo_String != null)) {
      object.logo(logo_String);
    }
    if ((tag_JobTag != null ? !tag_JobTag.equals(that.tag_JobTag) : that.tag_JobTag != null)) {
      object.tag(tag_JobTag);
    }
    if ((title_String != null ? !title_String.equals(that.title_String) : that.title_String != null)) {
      object.title(title_String);
    }
    if ((mapClickListener_OnClickListener == null) != (that.mapClickListener_OnClickListener == null)) {
      object.setMapClickListener(mapClickListener_OnClickListener);
    }
    if ((map_MapInitObject != null ? !map_MapInitObject.equals(that.map_MapInitObject) : that.map_MapInitObject != null)) {
      object.map(map_MapInitObject);
    }
    if ((companyAndCity_String != null ? !companyAndCity_String.equals(that.companyAndCity_String) : that.companyAndCity_String != null)) {
      object.companyAndCity(companyAndCity_String);
    }
    if ((wage_String != null ? !wage_String.equals(that.wage_String) : that.wage_String != null)) {
      object.wage(wage_String);
    }
  }

  @Override
  public void handlePostBind(PreAcceptJobBannerViewV2 object, int position) {
    // The bound listener runs after bind has filled the view. The check that follows throws if
    // that listener or bind changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ onBind(
      OnModelBoundListener<PreAcceptJobBannerViewV2Model_, PreAcceptJobBannerViewV2> listener) {
    // onMutation runs before the field changes, which lets the base class reject edits to a model
    // already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PreAcceptJobBannerViewV2 object) {
    super.unbind(object);
    // The unbound listener runs before the clearing below, so it still sees the view with its
    // click handlers attached.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing all three listeners keeps a reused view from firing callbacks for a model it no
    // longer shows.
    object.setBackClickListener(null);
    object.setInfoClickListener(null);
    object.setMapClickListener(null);
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ onUnbind(
      OnModelUnboundListener<PreAcceptJobBannerViewV2Model_, PreAcceptJobBannerViewV2> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PreAcceptJobBannerViewV2 object) {
    // The model's own listener is told first, and the base class then handles the same state
    // change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PreAcceptJobBannerViewV2Model_, PreAcceptJobBannerViewV2> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PreAcceptJobBannerViewV2 object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Forwards all four visibility measurements to the listener unchanged before the base class
      // sees them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PreAcceptJobBannerViewV2Model_, PreAcceptJobBannerViewV2> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ title(String title) {
    // A null title throws before the bit is set or onMutation runs, so a rejected call leaves the
    // model unchanged.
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
  public PreAcceptJobBannerViewV2Model_ companyAndCity(String companyAndCity) {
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
  public PreAcceptJobBannerViewV2Model_ wage(String wage) {
    // wage accepts null. A null call still marks bit 2 as assigned while the field returns to its
    // default.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.wage_String = wage;
    return this;
  }

  public String wage() {
    return wage_String;
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ tag(PreAcceptModel.JobTag tag) {
    // The tag may be null, and a null tag is still passed to the view on a full bind.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.tag_JobTag = tag;
    return this;
  }

  public PreAcceptModel.JobTag tag() {
    return tag_JobTag;
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ map(MapInitObject map) {
    // The map data may be null; bind compares it with equals when diffing against a previous
    // model.
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.map_MapInitObject = map;
    return this;
  }

  public MapInitObject map() {
    return map_MapInitObject;
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ logo(String logo) {
    // Same rule as title: a null logo throws before any state changes.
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
  public PreAcceptJobBannerViewV2Model_ backClickListener(
      OnModelClickListener<PreAcceptJobBannerViewV2Model_, PreAcceptJobBannerViewV2> listener) {
    // Wraps the model-aware listener in a WrappedEpoxyModelClickListener that the view can take. A
    // null argument stores null rather than a wrapper.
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
  public PreAcceptJobBannerViewV2Model_ backClickListener(View.OnClickListener listener) {
    // Stores the plain listener as given. Both overloads set bit 6, so whichever ran last wins.
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.backClickListener_OnClickListener = listener;
    return this;
  }

  public View.OnClickListener backClickListener() {
    return backClickListener_OnClickListener;
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ infoClickListener(
      OnModelClickListener<PreAcceptJobBannerViewV2Model_, PreAcceptJobBannerViewV2> listener) {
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
  public PreAcceptJobBannerViewV2Model_ infoClickListener(View.OnClickListener listener) {
    // As with the back listener, both info overloads share bit 7 and overwrite the same field.
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.infoClickListener_OnClickListener = listener;
    return this;
  }

  public View.OnClickListener infoClickListener() {
    return infoClickListener_OnClickListener;
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ mapClickListener(
      OnModelClickListener<PreAcceptJobBannerViewV2Model_, PreAcceptJobBannerViewV2> listener) {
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
  public PreAcceptJobBannerViewV2Model_ mapClickListener(View.OnClickListener listener) {
    // Both map click overloads share bit 8 and overwrite the same field.
    assignedAttributes_epoxyGeneratedModel.set(8);
    onMutation();
    this.mapClickListener_OnClickListener = listener;
    return this;
  }

  public View.OnClickListener mapClickListener() {
    return mapClickListener_OnClickListener;
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ id(long id) {
    // The id overloads only forward to the base class and narrow the return type so chaining keeps
    // this model's type.
    super.id(id);
    return this;
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ layout(int layoutRes) {
    // This model builds its view in code, so a layout resource id is rejected outright;
    // getDefaultLayout below throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    // Like show and hide below, this only forwards to the base class and returns this for
    // chaining.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ show() {
    super.show();
    return this;
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PreAcceptJobBannerViewV2Model_ reset() {
    // Clears the listeners, the values and the bit set, so a reset model needs logo, title and
    // companyAndCity set again before addTo accepts it. super.reset runs last.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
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
    // Checks identity first, then class and base-class equality, then each field in declaration
    // order, returning false at the first difference.
    if (o == this) {
      return true;
    }
    if (!(o instanceof PreAcceptJobBannerViewV2Model_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PreAcceptJobBannerViewV2Model_ that = (PreAcceptJobBannerViewV2Model_) o;
    // Callback listeners count only as null or not null, so two models holding different non-null
    // bound listeners still compare equal.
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
    // Value fields use a null-safe equals: two nulls match, while null and a value do not.
    if ((title_String != null ? !title_String.equals(that.title_String) : that.title_String != null)) {
      return false;
    }
    if ((companyAndCity_String != null ? !companyAndCity_String.equals(that.companyAndCity_String) : that.companyAndCity_String != null)) {
      return false;
    }
    if ((wage_String != null ? !wage_String.equals(that.wage_String) : that.wage_String != null)) {
      return false;
    }
    if ((tag_JobTag != null ? !tag_JobTag.equals(that.tag_JobTag) : that.tag_JobTag != null)) {
      return false;
    }
    if ((map_MapInitObject != null ? !map_MapInitObject.equals(that.map_MapInitObject) : that.map_MapInitObject != null)) {
      return false;
    }
    if ((logo_String != null ? !logo_String.equals(that.logo_String) : that.logo_String != null)) {
      return false;
    }
    // Click listeners get the same null-only test as the callbacks, which keeps equals consistent
    // with the diffing bind.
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
    // Folds in each field with the multiplier 31, in the same order as equals, and listeners add 1
    // when present and 0 when absent. For example, with only the bound listener set, result goes
    // from h to 31*h + 1 before the next field; int overflow simply wraps.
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
    // The base class's text is appended after the closing brace, and the four callback listeners
    // are not printed.
    return "PreAcceptJobBannerViewV2Model_{"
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

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes the whole row: with 3 spans per row it returns 3 whatever the position
    // or item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 for every instance rather than a layout id, since this model has no layout
    // resource.
    return 0;
  }
}
