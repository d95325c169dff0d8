/*
 * Chained setup methods for a clocked-lunch list row: the row's id in several forms, a missing
 * flag, title and timestamp text, lifecycle and visibility listeners, and span sizing. Each method
 * returns the builder, so calls can be chained.
 */
package com.teldaria.bluecrew.ui.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ClockedLunchViewModelBuilder {
  ClockedLunchViewModelBuilder id(long id);
  ClockedLunchViewModelBuilder id(long id1, long id2);
  ClockedLunchViewModelBuilder id(CharSequence id);
  ClockedLunchViewModelBuilder id(CharSequence id1, long id2);
  ClockedLunchViewModelBuilder id(CharSequence id1, CharSequence... otherIds);

  ClockedLunchViewModelBuilder id(Number... ids);

  /**
   * The listener types below are tied to ClockedLunchViewModel_ and ClockedLunchView, so callbacks
   * receive that model and view.
   */
  ClockedLunchViewModelBuilder missing(boolean missing);

  ClockedLunchViewModelBuilder title(String title);

  ClockedLunchViewModelBuilder timestamp(String timestamp);

  ClockedLunchViewModelBuilder onBind(
      OnModelBoundListener<ClockedLunchViewModel_, ClockedLunchView> listener);

  ClockedLunchViewModelBuilder onUnbind(
      OnModelUnboundListener<ClockedLunchViewModel_, ClockedLunchView> listener);

  ClockedLunchViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ClockedLunchViewModel_, ClockedLunchView> listener);

  ClockedLunchViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ClockedLunchViewModel_, ClockedLunchView> listener);

  ClockedLunchViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
