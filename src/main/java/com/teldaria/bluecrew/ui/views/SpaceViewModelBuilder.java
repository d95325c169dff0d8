/*
 * Declares the chainable calls for building a SpaceViewModel_ for a SpaceView: ids, bind and
 * unbind listeners, visibility listeners and a span-size override. Each call returns the builder
 * so the calls can be strung together.
 */
package com.teldaria.bluecrew.ui.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate SpaceViewModel_ instances.
 */
public interface SpaceViewModelBuilder {
  /**
   * The id overloads accept numbers, strings or a mix of the two to give the model a stable
   * identity in the list.
   */
  SpaceViewModelBuilder id(long id);

  SpaceViewModelBuilder id(long id1, long id2);

  SpaceViewModelBuilder id(CharSequence key);

  SpaceViewModelBuilder id(CharSequence key, long id);

  SpaceViewModelBuilder id(CharSequence key1, CharSequence... keys);

  SpaceViewModelBuilder id(Number... ids);

  SpaceViewModelBuilder onBind(
      OnModelBoundListener<SpaceViewModel_, SpaceView> listener);

  SpaceViewModelBuilder onUnbind(
      OnModelUnboundListener<SpaceViewModel_, SpaceView> listener);

  SpaceViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SpaceViewModel_, SpaceView> listener);

  SpaceViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpaceViewModel_, SpaceView> listener);

  SpaceViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
