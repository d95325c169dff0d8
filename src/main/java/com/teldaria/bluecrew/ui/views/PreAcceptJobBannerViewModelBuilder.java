package com.teldaria.bluecrew.ui.views;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.teldaria.bluecrew.domain.models.PreAcceptModel;
import com.teldaria.bluecrew.ui.base.models.MapInitObject;

/**
 * Builder interface for the generated model PreAcceptJobBannerViewModel_.
 */
public interface PreAcceptJobBannerViewModelBuilder {
  /**
   * Each id overload sets the identity used to match models between builds. Ids must differ within
   * one controller, and each call returns the builder.
   */
  PreAcceptJobBannerViewModelBuilder id(long id);

  PreAcceptJobBannerViewModelBuilder id(long id1, long id2);

  PreAcceptJobBannerViewModelBuilder id(CharSequence key);

  /**
   * Several keys combine into one id, so rebuilding with the same keys keeps the id stable.
   */
  PreAcceptJobBannerViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  PreAcceptJobBannerViewModelBuilder id(CharSequence key, long id);

  /**
   * Number keys combine into one id as well.
   */
  PreAcceptJobBannerViewModelBuilder id(Number... keys);

  /**
   * @param title A string holding the title of the job.
   */
  PreAcceptJobBannerViewModelBuilder title(String title);

  /**
   * @param companyAndCity Holds the company and city.
   */
  PreAcceptJobBannerViewModelBuilder companyAndCity(String companyAndCity);

  /**
   * @param wage Holds the pay string.
   */
  PreAcceptJobBannerViewModelBuilder wage(String wage);

  /**
   * @param logo The company logo.
   */
  PreAcceptJobBannerViewModelBuilder logo(String logo);

  /**
   * @param tag The job tag.
   */
  PreAcceptJobBannerViewModelBuilder tag(PreAcceptModel.JobTag tag);

  /**
   * @param map The map setup for the view.
   */
  PreAcceptJobBannerViewModelBuilder map(MapInitObject map);

  /**
   * @param backClickListener The function to execute on back button click.
   */
  PreAcceptJobBannerViewModelBuilder backClickListener(
      OnModelClickListener<PreAcceptJobBannerViewModel_, PreAcceptJobBannerView> backClickListener);

  /**
   * Plain-view back handler; only the clicked view reaches it, not the model or its position.
   */
  PreAcceptJobBannerViewModelBuilder backClickListener(
      View.OnClickListener backClickListener);

  /**
   * @param mapClickListener The function to execute on map click.
   */
  PreAcceptJobBannerViewModelBuilder mapClickListener(
      OnModelClickListener<PreAcceptJobBannerViewModel_, PreAcceptJobBannerView> mapClickListener);

  /**
   * Plain-view map handler; the model and position are not passed.
   */
  PreAcceptJobBannerViewModelBuilder mapClickListener(
      View.OnClickListener mapClickListener);

  /**
   * @param infoClickListener The function to execute on info click.
   */
  PreAcceptJobBannerViewModelBuilder infoClickListener(
      OnModelClickListener<PreAcceptJobBannerViewModel_, PreAcceptJobBannerView> infoClickListener);

  /**
   * Plain-view info handler; the model and position are not passed.
   */
  PreAcceptJobBannerViewModelBuilder infoClickListener(
      View.OnClickListener infoClickListener);

  /**
   * Runs after each bind of this model.
   */
  PreAcceptJobBannerViewModelBuilder onBind(
      OnModelBoundListener<PreAcceptJobBannerViewModel_, PreAcceptJobBannerView> onModelBoundListener);

  /**
   * Runs when the view is unbound.
   */
  PreAcceptJobBannerViewModelBuilder onUnbind(
      OnModelUnboundListener<PreAcceptJobBannerViewModel_, PreAcceptJobBannerView> onModelUnboundListener);

  /**
   * State-change form; the next listener receives visible percentages and pixel sizes.
   */
  PreAcceptJobBannerViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PreAcceptJobBannerViewModel_, PreAcceptJobBannerView> onModelVisibilityStateChangedListener);

  PreAcceptJobBannerViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PreAcceptJobBannerViewModel_, PreAcceptJobBannerView> onModelVisibilityChangedListener);

  /**
   * Lets the caller choose the banner's column span in a grid.
   */
  PreAcceptJobBannerViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
