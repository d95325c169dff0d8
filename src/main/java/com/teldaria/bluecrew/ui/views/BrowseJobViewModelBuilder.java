/*
 * Declares the chained setters for building a BrowseJobViewModel_ row, each returning the builder
 * so calls can be linked in one expression. It covers id overloads, bind, unbind and visibility
 * listeners typed to that model and BrowseJobView, the job's text fields, a click listener and a
 * span-size override.
 */
package com.teldaria.bluecrew.ui.views;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface BrowseJobViewModelBuilder {
  BrowseJobViewModelBuilder id(long id);

  BrowseJobViewModelBuilder id(long id1, long id2);

  BrowseJobViewModelBuilder id(CharSequence key);

  BrowseJobViewModelBuilder id(CharSequence key1, CharSequence... keys);

  BrowseJobViewModelBuilder id(CharSequence key, long id);

  BrowseJobViewModelBuilder id(Number... ids);

  BrowseJobViewModelBuilder onBind(
      OnModelBoundListener<BrowseJobViewModel_, BrowseJobView> listener);

  BrowseJobViewModelBuilder onUnbind(
      OnModelUnboundListener<BrowseJobViewModel_, BrowseJobView> listener);

  BrowseJobViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BrowseJobViewModel_, BrowseJobView> listener);

  BrowseJobViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BrowseJobViewModel_, BrowseJobView> listener);

  BrowseJobViewModelBuilder jobTitle(String jobTitle);

  BrowseJobViewModelBuilder wage(String wage);

  /**
   * Takes a SpannableStringBuilder rather than a String, so the promo line can carry styled spans.
   */
  BrowseJobViewModelBuilder promoText(SpannableStringBuilder promoText);

  BrowseJobViewModelBuilder shiftTimeAndNumShifts(String shiftTimeAndNumShifts);

  BrowseJobViewModelBuilder jobCompanyAndDistance(String jobCompanyAndDistance);

  /**
   * Two overloads accept either a listener that receives the model and its view or a plain View
   * listener.
   */
  BrowseJobViewModelBuilder jobClickListener(
      OnModelClickListener<BrowseJobViewModel_, BrowseJobView> listener);

  BrowseJobViewModelBuilder jobClickListener(View.OnClickListener jobClickListener);

  BrowseJobViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
