/*
 * Describes one full-width job preview row in an Epoxy list, built in code as a SneakpeekJobView
 * rather than from a layout resource. Chained setters store text fields and a click listener,
 * record each assignment in a bit set and report each change through onMutation. addTo refuses a
 * model that lacks its required text. The bind methods then copy the stored values onto the view:
 * all of them on a fresh bind, or only the changed ones when a previous model is given. equals and
 * hashCode compare the listeners only by whether they are present.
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

public class SneakpeekJobViewModel_ extends EpoxyModel<SneakpeekJobView> implements GeneratedModel<SneakpeekJobView>, SneakpeekJobViewModelBuilder {
  private OnModelBoundListener<SneakpeekJobViewModel_, SneakpeekJobView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SneakpeekJobViewModel_, SneakpeekJobView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SneakpeekJobViewModel_, SneakpeekJobView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SneakpeekJobViewModel_, SneakpeekJobView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * One bit per attribute: 0 companyAndDistance, 1 title, 2 wagePreview, 3 popularity, 4 logo, 5
   * clickListener. Only bits 0 to 2 are checked, in addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

  private String wagePreview_String;

  private String popularity_String;

  private String logo_String;

  private String title_String;

  private String companyAndDistance_String;

  private View.OnClickListener clickListener_OnClickListener;

  /**
   * Only wagePreview, title and companyAndDistance are required. popularity, logo and
   * clickListener may stay unset. The checks run after the base class has added the model, and
   * wagePreview is tested first, so a model missing all three reports wagePreview.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for wagePreview");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for title");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for companyAndDistance");
    }
  }

  @Override
  protected SneakpeekJobView buildView(ViewGroup parent) {
    SneakpeekJobView sneakpeekJobView = new SneakpeekJobView(parent.getContext());
    sneakpeekJobView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return sneakpeekJobView;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SneakpeekJobView view, int position) {
    // Fails the bind if a setter ran after addTo, since each setter calls onMutation and that
    // change would make the bound data differ from the added model.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SneakpeekJobView view) {
    super.bind(view);
    view.wagePreview(wagePreview_String);
    view.popularity(popularity_String);
    view.logo(logo_String);
    view.title(title_String);
    view.clickListener(clickListener_OnClickListener);
    view.companyAndDistance(companyAndDistance_String);
  }

  @Override
  public void bind(SneakpeekJobView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof SneakpeekJobViewModel_)) {
      bind(view);
      return;
    }
    SneakpeekJobViewModel_ that = (SneakpeekJobViewModel_) previousModel;
    super.bind(view);
    if ((wagePreview_String != null ? !wagePreview_String.equals(that.wagePreview_String) : that.wagePreview_String != null)) {
      view.wagePreview(wagePreview_String);
    }
    if ((popularity_String != null ? !popularity_String.equals(that.popularity_String) : that.popularity_String != null)) {
      view.popularity(popularity_String);
    }
    if ((logo_String != null ? !logo_String.equals(that.logo_String) : that.logo_String != null)) {
      view.logo(logo_String);
    }
    if ((title_String != null ? !title_String.equals(that.title_String) : that.title_String != null)) {
      view.title(title_String);
    }
    // Listeners are compared only by nullness, so replacing one non-null listener with another
    // keeps the old listener on the view here.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      view.clickListener(clickListener_OnClickListener);
    }
    if ((companyAndDistance_String != null ? !companyAndDistance_String.equals(that.companyAndDistance_String) : that.companyAndDistance_String != null)) {
      view.companyAndDistance(companyAndDistance_String);
    }
  }

  @Override
  public void handlePostBind(SneakpeekJobView view, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SneakpeekJobViewModel_ onBind(
      OnModelBoundListener<SneakpeekJobViewModel_, SneakpeekJobView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SneakpeekJobView view) {
    // The unbound listener runs first and still sees the view with its click listener. The click
    // listener is cleared afterwards, so a recycled view does not keep a click handler from this
    // row.
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    view.clickListener((View.OnClickListener) null);
  }

  @Override
  public SneakpeekJobViewModel_ onUnbind(
      OnModelUnboundListener<SneakpeekJobViewModel_, SneakpeekJobView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      SneakpeekJobView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SneakpeekJobViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SneakpeekJobViewModel_, SneakpeekJobView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SneakpeekJobView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public SneakpeekJobViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SneakpeekJobViewModel_, SneakpeekJobView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SneakpeekJobViewModel_ companyAndDistance(String companyAndDistance) {
    if (companyAndDistance == null) {
      throw new IllegalArgumentException("companyAndDistance cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.companyAndDistance_String = companyAndDistance;
    return this;
  }

  public String companyAndDistance() {
    return companyAndDistance_String;
  }

  @Override
  public SneakpeekJobViewModel_ title(String title) {
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.title_String = title;
    return this;
  }

  public String title() {
    return title_String;
  }

  @Override
  public SneakpeekJobViewModel_ wagePreview(String wagePreview) {
    if (wagePreview == null) {
      throw new IllegalArgumentException("wagePreview cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.wagePreview_String = wagePreview;
    return this;
  }

  public String wagePreview() {
    return wagePreview_String;
  }

  @Override
  public SneakpeekJobViewModel_ popularity(String popularity) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.popularity_String = popularity;
    return this;
  }

  public String popularity() {
    return popularity_String;
  }

  @Override
  public SneakpeekJobViewModel_ logo(String logo) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.logo_String = logo;
    return this;
  }

  public String logo() {
    return logo_String;
  }

  @Override
  public SneakpeekJobViewModel_ clickListener(
      OnModelClickListener<SneakpeekJobViewModel_, SneakpeekJobView> clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public SneakpeekJobViewModel_ clickListener(View.OnClickListener clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public SneakpeekJobViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SneakpeekJobViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SneakpeekJobViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SneakpeekJobViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SneakpeekJobViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SneakpeekJobViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SneakpeekJobViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SneakpeekJobViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SneakpeekJobViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SneakpeekJobViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SneakpeekJobViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public SneakpeekJobViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    companyAndDistance_String = null;
    title_String = null;
    wagePreview_String = null;
    popularity_String = null;
    logo_String = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "SneakpeekJobViewModel_{"
        + "companyAndDistance_String=" + companyAndDistance_String
        + ", title_String=" + title_String
        + ", wagePreview_String=" + wagePreview_String
        + ", popularity_String=" + popularity_String
        + ", logo_String=" + logo_String
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SneakpeekJobViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SneakpeekJobViewModel_ that = (SneakpeekJobViewModel_) o;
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
    if ((companyAndDistance_String != null ? !companyAndDistance_String.equals(that.companyAndDistance_String) : that.companyAndDistance_String != null)) {
      return false;
    }
    if ((title_String != null ? !title_String.equals(that.title_String) : that.title_String != null)) {
      return false;
    }
    if ((wagePreview_String != null ? !wagePreview_String.equals(that.wagePreview_String) : that.wagePreview_String != null)) {
      return false;
    }
    if ((popularity_String != null ? !popularity_String.equals(that.popularity_String) : that.popularity_String != null)) {
      return false;
    }
    if ((logo_String != null ? !logo_String.equals(that.logo_String) : that.logo_String != null)) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 or 0 instead of its own hash. This keeps equal models, which ignore
    // listener identity, producing equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (companyAndDistance_String != null ? companyAndDistance_String.hashCode() : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (wagePreview_String != null ? wagePreview_String.hashCode() : 0);
    result = 31 * result + (popularity_String != null ? popularity_String.hashCode() : 0);
    result = 31 * result + (logo_String != null ? logo_String.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id, since no layout resource backs this model.
    return 0;
  }
}
