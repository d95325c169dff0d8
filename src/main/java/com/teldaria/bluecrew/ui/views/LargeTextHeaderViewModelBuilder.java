/*
 * Sets up a LargeTextHeaderViewModel_ through chained calls. Every method returns the builder, so
 * ids, span size, text, text colour, a click listener and the bind, unbind and visibility
 * listeners can be set in one expression.
 */
package com.teldaria.bluecrew.ui.views;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface LargeTextHeaderViewModelBuilder {
  LargeTextHeaderViewModelBuilder id(long id);

  LargeTextHeaderViewModelBuilder id(long id1, long id2);

  LargeTextHeaderViewModelBuilder id(CharSequence key);

  LargeTextHeaderViewModelBuilder id(CharSequence key1, long id1);

  LargeTextHeaderViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  LargeTextHeaderViewModelBuilder id(Number... ids);

  LargeTextHeaderViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  LargeTextHeaderViewModelBuilder text(String text);

  /**
   * The parameter is a boxed Integer and not an int, so a caller can pass null.
   */
  LargeTextHeaderViewModelBuilder textColor(Integer textColor);

  /**
   * There are two forms of the click listener. This form receives the model and its view typed,
   * while the View.OnClickListener form below takes a plain platform listener.
   */
  LargeTextHeaderViewModelBuilder clickListener(
      OnModelClickListener<LargeTextHeaderViewModel_, LargeTextHeaderView> clickListener);

  LargeTextHeaderViewModelBuilder clickListener(
      View.OnClickListener clickListener);

  LargeTextHeaderViewModelBuilder onBind(
      OnModelBoundListener<LargeTextHeaderViewModel_, LargeTextHeaderView> onModelBoundListener);

  LargeTextHeaderViewModelBuilder onUnbind(
      OnModelUnboundListener<LargeTextHeaderViewModel_, LargeTextHeaderView> onModelUnboundListener);

  LargeTextHeaderViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LargeTextHeaderViewModel_, LargeTextHeaderView> onModelVisibilityStateChangedListener);

  LargeTextHeaderViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LargeTextHeaderViewModel_, LargeTextHeaderView> onModelVisibilityChangedListener);
}
