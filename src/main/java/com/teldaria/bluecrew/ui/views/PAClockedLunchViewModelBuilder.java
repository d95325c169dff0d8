/*
 * Lists the chained setters for the lunch row's model: ids, span size, bind, unbind and visibility
 * listeners, and its title, timestamp, missing and isEmpty values. Each setter returns the
 * builder, so a caller can chain every value in one expression before adding the model to a
 * controller. Unlike the clocked-in row, this builder has no offsite setter.
 */
package com.teldaria.bluecrew.ui.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to ease building models in a chain.
 */
public interface PAClockedLunchViewModelBuilder {
  /**
   * The six id overloads accept a number, two numbers, text, text with a number, several texts, or
   * several numbers.
   */
  PAClockedLunchViewModelBuilder id(long arg0);

  PAClockedLunchViewModelBuilder id(long arg0, long arg1);

  PAClockedLunchViewModelBuilder id(CharSequence arg0);

  PAClockedLunchViewModelBuilder id(CharSequence arg0, long arg1);

  PAClockedLunchViewModelBuilder id(CharSequence arg0, CharSequence... arg1);

  PAClockedLunchViewModelBuilder id(Number... arg0);

  PAClockedLunchViewModelBuilder isEmpty(boolean arg0);

  PAClockedLunchViewModelBuilder missing(boolean arg0);

  /**
   * The listeners are typed with the concrete model and view, so callbacks receive those types
   * without a cast.
   */
  PAClockedLunchViewModelBuilder onBind(
      OnModelBoundListener<PAClockedLunchViewModel_, PAClockedLunchView> arg0);

  PAClockedLunchViewModelBuilder onUnbind(
      OnModelUnboundListener<PAClockedLunchViewModel_, PAClockedLunchView> arg0);

  PAClockedLunchViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PAClockedLunchViewModel_, PAClockedLunchView> arg0);

  PAClockedLunchViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PAClockedLunchViewModel_, PAClockedLunchView> arg0);

  PAClockedLunchViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);

  PAClockedLunchViewModelBuilder timestamp(String arg0);

  PAClockedLunchViewModelBuilder title(String arg0);
}
