/*
 * Declares the chainable setters for a clocked-in row model, PAClockedInViewModel_, bound to
 * PAClockedInView, where every method returns the builder so that calls can be chained.
 */
package com.teldaria.bluecrew.ui.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface PAClockedInViewModelBuilder {
  /**
   * The id overloads accept a number, two numbers, string keys or a mix of these, giving the model
   * a stable identity in the list.
   */
  PAClockedInViewModelBuilder id(long id);

  PAClockedInViewModelBuilder id(long id1, long id2);

  PAClockedInViewModelBuilder id(CharSequence key);

  PAClockedInViewModelBuilder id(CharSequence key, long id);

  PAClockedInViewModelBuilder id(CharSequence key1, CharSequence... keys);

  PAClockedInViewModelBuilder id(Number... ids);

  /**
   * Lifecycle and visibility callbacks receive the concrete model and view types.
   */
  PAClockedInViewModelBuilder onBind(
      OnModelBoundListener<PAClockedInViewModel_, PAClockedInView> listener);

  PAClockedInViewModelBuilder onUnbind(
      OnModelUnboundListener<PAClockedInViewModel_, PAClockedInView> listener);

  PAClockedInViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PAClockedInViewModel_, PAClockedInView> listener);

  PAClockedInViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PAClockedInViewModel_, PAClockedInView> listener);

  PAClockedInViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Row content: a title and timestamp as strings, plus flags for the empty, offsite and missing
   * states.
   */
  PAClockedInViewModelBuilder title(String title);

  PAClockedInViewModelBuilder timestamp(String timestamp);

  PAClockedInViewModelBuilder isEmpty(boolean isEmpty);

  PAClockedInViewModelBuilder offsite(boolean offsite);

  PAClockedInViewModelBuilder missing(boolean missing);
}
