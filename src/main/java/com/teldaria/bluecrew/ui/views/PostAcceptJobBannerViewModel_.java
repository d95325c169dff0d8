/*
 * An Epoxy list model that holds the data for one PostAcceptJobBannerView: a status, title,
 * company and address, instructions, wage, optional map, logo, clocksheets and two optional click
 * listeners. Each setter rejects bad input, marks its attribute in a bit set and calls onMutation.
 * addTo then refuses the model unless seven required attributes were assigned. buildView creates
 * the view in code at full width. bind pushes every value, while the two-argument bind pushes only
 * values that differ from the previous model. equals and hashCode, which Epoxy uses to detect
 * changed items, compare data by value but listeners only by whether they are present.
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
import com.teldaria.bluecrew.domain.models.PostAcceptModel;
import com.teldaria.bluecrew.ui.base.models.MapInitObject;

import java.util.BitSet;

public class PostAcceptJobBannerViewModel_ extends EpoxyModel<PostAcceptJobBannerView> implements GeneratedModel<PostAcceptJobBannerView>, PostAcceptJobBannerViewModelBuilder {
  private OnModelBoundListener<PostAcceptJobBannerViewModel_, PostAcceptJobBannerView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PostAcceptJobBannerViewModel_, PostAcceptJobBannerView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PostAcceptJobBannerViewModel_, PostAcceptJobBannerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PostAcceptJobBannerViewModel_, PostAcceptJobBannerView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Ten bits, one per attribute index: 0 status, 1 title, 2 companyAndAddress, 3 instructions, 4
   * wage, 5 map, 6 logo, 7 clocksheets, 8 backClickListener, 9 mapClickListener. addTo checks only
   * bits 0–4, 6 and 7, so map and both listeners are optional.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(10);
  private PostAcceptModel.StatusText status;
  private String title;
  private String companyAndAddress;
  private String instructions;
  private String wage;
  /**
   * Starts null and stays null unless map(...) is called; this is the one data attribute whose
   * setter accepts null, so bind may pass null to the view.
   */
  private MapInitObject map_MapInitObject = null;
  private String logo;
  private PostAcceptModel clocksheets;
  /**
   * Either overload of backClickListener/mapClickListener fills these; an OnModelClickListener is
   * stored wrapped, a plain View.OnClickListener as given.
   */
  private View.OnClickListener backClickListener_OnClickListener = null;
  private View.OnClickListener mapClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // Required attributes are checked after the controller call, in the order shown, and the first
    // missing one is reported; for example, if both title and logo are unset, the message names
    // logo because logo is checked first.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for companyAndAddress");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for instructions");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for logo");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for title");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(7)) {
      throw new IllegalStateException("A value is required for clocksheets");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for status");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for wage");
    }
  }

  @Override
  protected PostAcceptJobBannerView buildView(ViewGroup parent) {
    PostAcceptJobBannerView view = new PostAcceptJobBannerView(parent.getContext());
    // MarginLayoutParams lets a parent apply margins; the width fills the parent and the height
    // wraps the banner's content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PostAcceptJobBannerView view,
      final int position) {
    // Fails with this message if the model's state differs from what it was when it was added to
    // the controller. This keeps bind from showing values the controller never saw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PostAcceptJobBannerView view) {
    super.bind(view);
    view.companyAndAddress(companyAndAddress);
    view.instructions(instructions);
    view.setBackClickListener(backClickListener_OnClickListener);
    view.logo(logo);
    view.title(title);
    view.clocksheets(clocksheets);
    view.setMapClickListener(mapClickListener_OnClickListener);
    view.map(map_MapInitObject);
    view.status(status);
    view.wage(wage);
  }

  /**
   * This bind method sets the changed properties on the view.
   */
  @Override
  public void bind(PostAcceptJobBannerView view, EpoxyModel previousModel) {
    // Partial binding needs the previous model's fields, so any other model type falls back to the
    // full bind.
    if (!(previousModel instanceof PostAcceptJobBannerViewModel_)) {
      bind(view);
      return;
    }
    PostAcceptJobBannerViewModel_ that = (PostAcceptJobBannerViewModel_) previousModel;
    super.bind(view);
    // Null-safe difference test: equals is used when the new value is non-null, otherwise the
    // value changed only if the old one was non-null. For example, new "A" against old null counts
    // as changed, and the view is updated.
    if ((companyAndAddress != null ? !companyAndAddress.equals(that.companyAndAddress) : that.companyAndAddress != null)) {
      view.companyAndAddress(companyAndAddress);
    }
    if ((instructions != null ? !instructions.equals(that.instructions) : that.instructions != null)) {
      view.instructions(instructions);
    }
    // Listeners are compared only by whether they are set, so the view's listener is reapplied
    // only when it goes from set to unset or back. Two different non-null listeners count as
    // unchanged here.
    if ((backClickListener_OnClickListener == null) != (that.backClickListener_OnClickListener == null)) {
      view.setBackClickListener(backClickListener_OnClickListener);
    }
    if ((logo != null ? !logo.equals(that.logo) : that.logo != null)) {
      view.logo(logo);
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      view.title(title);
    }
    if ((clocksheets != null ? !clocksheets.equals(that.clocksheets) : that.clocksheets != null)) {
      view.clocksheets(clocksheets);
    }
    if ((mapClickListener_OnClickListener == null) != (that.mapClickListener_OnClickListener == null)) {
      view.setMapClickListener(mapClickListener_OnClickListener);
    }
    if ((map_MapInitObject != null ? !map_MapInitObject.equals(that.map_MapInitObject) : that.map_MapInitObject != null)) {
      view.map(map_MapInitObject);
    }
    if ((status != null ? !status.equals(that.status) : that.status != null)) {
      view.status(status);
    }
    if ((wage != null ? !wage.equals(that.wage) : that.wage != null)) {
      view.wage(wage);
    }
  }

  @Override
  public void handlePostBind(PostAcceptJobBannerView view, int position) {
    // The user's bound callback runs before the state check, so a callback that modifies this
    // model makes the check below fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PostAcceptJobBannerViewModel_ onBind(
      OnModelBoundListener<PostAcceptJobBannerViewModel_, PostAcceptJobBannerView> listener) {
    // onMutation runs before the field is stored, which lets Epoxy reject changes made after the
    // model has been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PostAcceptJobBannerView view) {
    // The unbound callback still sees the view with its listeners attached; clearing them
    // afterwards stops a detached or recycled view from holding this model's click handlers.
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    view.setBackClickListener(null);
    view.setMapClickListener(null);
  }

  @Override
  public PostAcceptJobBannerViewModel_ onUnbind(
      OnModelUnboundListener<PostAcceptJobBannerViewModel_, PostAcceptJobBannerView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PostAcceptJobBannerView view) {
    // The registered callback fires before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public PostAcceptJobBannerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PostAcceptJobBannerViewModel_, PostAcceptJobBannerView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PostAcceptJobBannerView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Forwards the visible fractions and pixel sizes unchanged to the registered callback, then
      // to the base class.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public PostAcceptJobBannerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PostAcceptJobBannerViewModel_, PostAcceptJobBannerView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PostAcceptJobBannerViewModel_ status(PostAcceptModel.StatusText status) {
    // The null check comes before the bit is set, so a rejected call leaves status unassigned and
    // addTo will still fail for it. The other required setters follow the same pattern.
    if (status == null) {
      throw new IllegalArgumentException("status cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.status = status;
    return this;
  }

  /**
   * Plain getter with no assignment check; it returns null until status(...) succeeds or after
   * reset.
   */
  public PostAcceptModel.StatusText status() {
    return status;
  }

  @Override
  public PostAcceptJobBannerViewModel_ title(String title) {
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public PostAcceptJobBannerViewModel_ companyAndAddress(String companyAndAddress) {
    if (companyAndAddress == null) {
      throw new IllegalArgumentException("companyAndAddress cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.companyAndAddress = companyAndAddress;
    return this;
  }

  public String companyAndAddress() {
    return companyAndAddress;
  }

  @Override
  public PostAcceptJobBannerViewModel_ instructions(String instructions) {
    if (instructions == null) {
      throw new IllegalArgumentException("instructions cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.instructions = instructions;
    return this;
  }

  public String instructions() {
    return instructions;
  }

  @Override
  public PostAcceptJobBannerViewModel_ wage(String wage) {
    if (wage == null) {
      throw new IllegalArgumentException("wage cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.wage = wage;
    return this;
  }

  public String wage() {
    return wage;
  }

  @Override
  public PostAcceptJobBannerViewModel_ map(MapInitObject map) {
    // Unlike the other data setters, null is accepted here and still marks bit 5, so explicitly
    // clearing the map counts as an assignment.
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.map_MapInitObject = map;
    return this;
  }

  public MapInitObject map() {
    return map_MapInitObject;
  }

  @Override
  public PostAcceptJobBannerViewModel_ logo(String logo) {
    if (logo == null) {
      throw new IllegalArgumentException("logo cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.logo = logo;
    return this;
  }

  public String logo() {
    return logo;
  }

  @Override
  public PostAcceptJobBannerViewModel_ clocksheets(PostAcceptModel clocksheets) {
    if (clocksheets == null) {
      throw new IllegalArgumentException("clocksheets cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.clocksheets = clocksheets;
    return this;
  }

  public PostAcceptModel clocksheets() {
    return clocksheets;
  }

  @Override
  public PostAcceptJobBannerViewModel_ backClickListener(
      OnModelClickListener<PostAcceptJobBannerViewModel_, PostAcceptJobBannerView> listener) {
    // A null listener clears the field. A non-null one is wrapped in
    // WrappedEpoxyModelClickListener so it can be stored as a View.OnClickListener that reports
    // clicks through the model-aware callback.
    assignedAttributes_epoxyGeneratedModel.set(8);
    onMutation();
    if (listener == null) {
      this.backClickListener_OnClickListener = null;
    } else {
      this.backClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PostAcceptJobBannerViewModel_ backClickListener(View.OnClickListener backClickListener) {
    // This overload stores the listener as given, replacing any wrapped listener from the other
    // overload, since both share bit 8 and one field.
    assignedAttributes_epoxyGeneratedModel.set(8);
    onMutation();
    this.backClickListener_OnClickListener = backClickListener;
    return this;
  }

  public View.OnClickListener backClickListener() {
    return backClickListener_OnClickListener;
  }

  @Override
  public PostAcceptJobBannerViewModel_ mapClickListener(
      OnModelClickListener<PostAcceptJobBannerViewModel_, PostAcceptJobBannerView> listener) {
    // Same wrapping rules as backClickListener, tracked under bit 9.
    assignedAttributes_epoxyGeneratedModel.set(9);
    onMutation();
    if (listener == null) {
      this.mapClickListener_OnClickListener = null;
    } else {
      this.mapClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PostAcceptJobBannerViewModel_ mapClickListener(View.OnClickListener mapClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(9);
    onMutation();
    this.mapClickListener_OnClickListener = mapClickListener;
    return this;
  }

  public View.OnClickListener mapClickListener() {
    return mapClickListener_OnClickListener;
  }

  @Override
  public PostAcceptJobBannerViewModel_ id(long id) {
    // Each id overload delegates to the base class and returns this with the subclass type, so
    // calls can be chained with the attribute setters.
    super.id(id);
    return this;
  }

  @Override
  public PostAcceptJobBannerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PostAcceptJobBannerViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PostAcceptJobBannerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PostAcceptJobBannerViewModel_ id(CharSequence key1,
      CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PostAcceptJobBannerViewModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public PostAcceptJobBannerViewModel_ layout(int layoutRes) {
    // The view is always built in code by buildView, so a layout resource has no effect here and
    // the call throws instead of being ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PostAcceptJobBannerViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    // Delegates and returns this for chaining. Any span it would set is still overridden by
    // getSpanSize below, which always returns the full count.
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public PostAcceptJobBannerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PostAcceptJobBannerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PostAcceptJobBannerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws for the same reason as layout; getViewType is overridden so Epoxy does not reach this
    // through the default layout lookup.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PostAcceptJobBannerViewModel_ reset() {
    // Clears every callback, every value and the assignment bits before the base reset. Afterwards
    // addTo fails until all seven required attributes are assigned again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    status = null;
    title = null;
    companyAndAddress = null;
    instructions = null;
    wage = null;
    map_MapInitObject = null;
    logo = null;
    clocksheets = null;
    backClickListener_OnClickListener = null;
    mapClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Checks run from cheapest to deepest: identity, type, base state, then each field. A failure
    // at any step returns false at once.
    if (this == o) return true;
    if (!(o instanceof PostAcceptJobBannerViewModel_)) return false;
    if (!super.equals(o)) return false;

    PostAcceptJobBannerViewModel_ that = (PostAcceptJobBannerViewModel_) o;
    // Callbacks and click listeners count only by presence, so two models with different non-null
    // listener instances but equal data are equal and do not cause a rebind.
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
    // Data fields use the same null-safe test as the partial bind, so equals and the two-argument
    // bind treat the same value changes as differences.
    if ((status != null ? !status.equals(that.status) : that.status != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((companyAndAddress != null ? !companyAndAddress.equals(that.companyAndAddress) : that.companyAndAddress != null)) {
      return false;
    }
    if ((instructions != null ? !instructions.equals(that.instructions) : that.instructions != null)) {
      return false;
    }
    if ((wage != null ? !wage.equals(that.wage) : that.wage != null)) {
      return false;
    }
    if ((map_MapInitObject != null ? !map_MapInitObject.equals(that.map_MapInitObject) : that.map_MapInitObject != null)) {
      return false;
    }
    if ((logo != null ? !logo.equals(that.logo) : that.logo != null)) {
      return false;
    }
    if ((clocksheets != null ? !clocksheets.equals(that.clocksheets) : that.clocksheets != null)) {
      return false;
    }
    if ((backClickListener_OnClickListener == null) != (that.backClickListener_OnClickListener == null)) {
      return false;
    }
    if ((mapClickListener_OnClickListener == null) != (that.mapClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier accumulation over the same fields equals uses. Listeners add 1 when
    // set and 0 when null, so the hash stays consistent with equals; for example, setting only the
    // bound callback changes one term from 0 to 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (companyAndAddress != null ? companyAndAddress.hashCode() : 0);
    result = 31 * result + (instructions != null ? instructions.hashCode() : 0);
    result = 31 * result + (wage != null ? wage.hashCode() : 0);
    result = 31 * result + (map_MapInitObject != null ? map_MapInitObject.hashCode() : 0);
    result = 31 * result + (logo != null ? logo.hashCode() : 0);
    result = 31 * result + (clocksheets != null ? clocksheets.hashCode() : 0);
    result = 31 * result + (backClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (mapClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the data fields and click listeners, then the base description. The four lifecycle
    // callbacks are left out.
    return "PostAcceptJobBannerViewModel_{"
        + "status_StatusText=" + status
        + ", title_String=" + title
        + ", companyAndAddress_String=" + companyAndAddress
        + ", instructions_String=" + instructions
        + ", wage_String=" + wage
        + ", map_MapInitObject=" + map_MapInitObject
        + ", logo_String=" + logo
        + ", clocksheets_PostAcceptModel=" + clocksheets
        + ", backClickListener_OnClickListener=" + backClickListener_OnClickListener
        + ", mapClickListener_OnClickListener=" + mapClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes the banner take the whole row in a grid; for example, with 3
    // spans it gets all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returning 0 keeps getViewType from falling back to the layout lookup, which would throw for
    // this programmatically built view.
    return 0;
  }
}
