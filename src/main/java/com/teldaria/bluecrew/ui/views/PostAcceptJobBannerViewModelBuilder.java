package com.teldaria.bluecrew.ui.views;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.teldaria.bluecrew.domain.models.PostAcceptModel;
import com.teldaria.bluecrew.ui.base.models.MapInitObject;

/**
 * Builder interface for the generated model PostAcceptJobBannerViewModel_.
 */
public interface PostAcceptJobBannerViewModelBuilder {
  /**
   * Each id overload sets the identity used to match models between builds. Models in one
   * controller need distinct ids, and every call returns the builder for chaining.
   */
  PostAcceptJobBannerViewModelBuilder id(long id);

  PostAcceptJobBannerViewModelBuilder id(long id1, long id2);

  PostAcceptJobBannerViewModelBuilder id(CharSequence key);

  /**
   * Several keys combine into one id, so the same keys give the same id on every build.
   */
  PostAcceptJobBannerViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  PostAcceptJobBannerViewModelBuilder id(CharSequence key, long id);

  /**
   * Number keys combine as well, so mixed numeric parts can form one id.
   */
  PostAcceptJobBannerViewModelBuilder id(Number... keys);

  /**
   * @param clocksheets The model holding the clocksheet data.
   */
  PostAcceptJobBannerViewModelBuilder clocksheets(
      PostAcceptModel clocksheets);

  /**
   * @param instructions Instructions for the job site.
   */
  PostAcceptJobBannerViewModelBuilder instructions(String instructions);

  /**
   * @param companyAndAddress A shared string of the company name and address.
   */
  PostAcceptJobBannerViewModelBuilder companyAndAddress(String companyAndAddress);

  /**
   * @param backClickListener The function to execute on back button click.
   */
  PostAcceptJobBannerViewModelBuilder backClickListener(OnModelClickListener<PostAcceptJobBannerViewModel_, PostAcceptJobBannerView> backClickListener);

  /**
   * Plain-view form of the back handler. The handler gets only the clicked view, not the model or
   * its position.
   */
  PostAcceptJobBannerViewModelBuilder backClickListener(
      View.OnClickListener backClickListener);

  /**
   * @param mapClickListener A function to execute if the map is clicked.
   */
  PostAcceptJobBannerViewModelBuilder mapClickListener(OnModelClickListener<PostAcceptJobBannerViewModel_, PostAcceptJobBannerView> mapClickListener);

  /**
   * Plain-view form of the map handler; neither the model nor the position is passed.
   */
  PostAcceptJobBannerViewModelBuilder mapClickListener(
      View.OnClickListener mapClickListener);

  /**
   * @param title The job site title.
   */
  PostAcceptJobBannerViewModelBuilder title(String title);

  /**
   * @param wage The expected wage.
   */
  PostAcceptJobBannerViewModelBuilder wage(String wage);

  /**
   * @param logo The company logo.
   */
  PostAcceptJobBannerViewModelBuilder logo(String logo);

  /**
   * @param status The job status.
   */
  PostAcceptJobBannerViewModelBuilder status(PostAcceptModel.StatusText status);

  /**
   * @param map The map setup for the view.
   */
  PostAcceptJobBannerViewModelBuilder map(MapInitObject map);

  /**
   * Runs after each bind of this model to a view.
   */
  PostAcceptJobBannerViewModelBuilder onBind(
      OnModelBoundListener<PostAcceptJobBannerViewModel_, PostAcceptJobBannerView> onModelBoundListener);

  /**
   * Runs when the view is unbound from this model.
   */
  PostAcceptJobBannerViewModelBuilder onUnbind(
      OnModelUnboundListener<PostAcceptJobBannerViewModel_, PostAcceptJobBannerView> onModelUnboundListener);

  /**
   * Fires on visibility state changes; the other listener receives visible percentages and pixel
   * sizes.
   */
  PostAcceptJobBannerViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PostAcceptJobBannerViewModel_, PostAcceptJobBannerView> onModelVisibilityStateChangedListener);

  PostAcceptJobBannerViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PostAcceptJobBannerViewModel_, PostAcceptJobBannerView> onModelVisibilityChangedListener);

  /**
   * Lets the caller pick how many grid columns the banner spans.
   */
  PostAcceptJobBannerViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
