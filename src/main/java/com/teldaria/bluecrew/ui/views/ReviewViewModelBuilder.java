/*
 * A chained builder contract for a review model bound to ReviewView. It covers ids, lifecycle and
 * visibility listeners, the review's content fields, vote settings and span size, and each method
 * returns the builder for chaining. The upvote and downvote listeners each have two overloads: one
 * takes Epoxy's OnModelClickListener typed to ReviewViewModel_ and ReviewView, and the other takes
 * a plain View.OnClickListener.
 */
package com.teldaria.bluecrew.ui.views;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.Date;

public interface ReviewViewModelBuilder {
  ReviewViewModelBuilder id(long id);

  ReviewViewModelBuilder id(long id1, long id2);

  ReviewViewModelBuilder id(CharSequence key);

  ReviewViewModelBuilder id(CharSequence key, long id);

  ReviewViewModelBuilder id(CharSequence key1, CharSequence... keys);

  ReviewViewModelBuilder id(Number... ids);

  ReviewViewModelBuilder onBind(
      OnModelBoundListener<ReviewViewModel_, ReviewView> listener);

  ReviewViewModelBuilder onUnbind(
      OnModelUnboundListener<ReviewViewModel_, ReviewView> listener);

  ReviewViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReviewViewModel_, ReviewView> listener);

  ReviewViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ReviewViewModel_, ReviewView> listener);

  ReviewViewModelBuilder reviewerPicture(String reviewerPicture);

  ReviewViewModelBuilder reviewerName(String reviewerName);

  ReviewViewModelBuilder reviewMessage(String reviewMessage);

  ReviewViewModelBuilder reviewDate(Date reviewDate);

  ReviewViewModelBuilder ratingStars(float ratingStars);

  ReviewViewModelBuilder voteIcon(int voteIcon);

  ReviewViewModelBuilder shouldShowVoteIcons(boolean shouldShowVoteIcons);

  /**
   * This overload's listener receives the model and its view along with the click, which the plain
   * View.OnClickListener overload below does not.
   */
  ReviewViewModelBuilder upvoteClickListener(
      OnModelClickListener<ReviewViewModel_, ReviewView> upvoteClickListener);

  ReviewViewModelBuilder upvoteClickListener(View.OnClickListener upvoteClickListener);

  ReviewViewModelBuilder downvoteClickListener(
      OnModelClickListener<ReviewViewModel_, ReviewView> downvoteClickListener);

  ReviewViewModelBuilder downvoteClickListener(View.OnClickListener downvoteClickListener);

  /**
   * Takes a callback that lets the span count vary per item instead of staying fixed.
   */
  ReviewViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
