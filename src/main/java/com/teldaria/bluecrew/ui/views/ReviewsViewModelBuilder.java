/*
 * Declares the chainable setters for a ReviewsView model: the average rating for the bar and for
 * the text as floats, the total review count, the id overloads, the bind, unbind and visibility
 * listeners, and a span size override. Each call returns the builder, so a model can be configured
 * in one chained expression.
 */
package com.teldaria.bluecrew.ui.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ReviewsViewModelBuilder {
  ReviewsViewModelBuilder averageRatingBar(float averageRatingBar);

  ReviewsViewModelBuilder averageRatingText(float averageRatingText);

  ReviewsViewModelBuilder reviewsTotal(int reviewsTotal);

  ReviewsViewModelBuilder id(long id);

  ReviewsViewModelBuilder id(long id1, long id2);

  ReviewsViewModelBuilder id(CharSequence key);

  ReviewsViewModelBuilder id(CharSequence key1, CharSequence... key2);

  ReviewsViewModelBuilder id(CharSequence key, long id);

  ReviewsViewModelBuilder id(Number... ids);

  ReviewsViewModelBuilder onBind(
      OnModelBoundListener<ReviewsViewModel_, ReviewsView> onModelBoundListener);

  ReviewsViewModelBuilder onUnbind(
      OnModelUnboundListener<ReviewsViewModel_, ReviewsView> onModelUnboundListener);

  ReviewsViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReviewsViewModel_, ReviewsView> onModelVisibilityStateChangedListener);

  ReviewsViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ReviewsViewModel_, ReviewsView> onModelVisibilityChangedListener);

  /**
   * The callback parameter is marked nullable, so null is an accepted argument here.
   */
  ReviewsViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
