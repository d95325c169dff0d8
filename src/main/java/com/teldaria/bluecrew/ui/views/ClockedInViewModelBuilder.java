/*
 * Declares the chainable setter interface for a list-row model that shows a clocked-in view. Every
 * method returns the builder, so a caller can set the id, text, flags and callbacks in a single
 * chained expression.
 */
package com.teldaria.bluecrew.ui.views;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for {@link ClockedInViewModel_}, a model backed by a programmatically created {@link ClockedInView}.
 */
public interface ClockedInViewModelBuilder {

  /**
   * The id overloads give Epoxy a stable identity, so it can match this model across rebuilds when
   * diffing.
   */
  ClockedInViewModelBuilder id(long id);

  ClockedInViewModelBuilder id(long id1, long id2);

  ClockedInViewModelBuilder id(CharSequence key);

  ClockedInViewModelBuilder id(CharSequence key1, long id2);

  ClockedInViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ClockedInViewModelBuilder id(Number... ids);

  /**
   * Flags that adjust what the row shows, for example an offsite entry or an editable one.
   */
  ClockedInViewModelBuilder offsite(boolean offsite);

  ClockedInViewModelBuilder title(String title);

  ClockedInViewModelBuilder timestamp(String timestamp);

  ClockedInViewModelBuilder canEdit(boolean canEdit);

  ClockedInViewModelBuilder editClickListener(View.OnClickListener editClickListener);

  /**
   * This overload gets the typed model and its view instead of a bare view.
   */
  ClockedInViewModelBuilder editClickListener(
      OnModelClickListener<ClockedInViewModel_, ClockedInView> editClickListener);

  /**
   * Lifecycle and visibility hooks run as Epoxy binds, unbinds or scrolls the view.
   */
  ClockedInViewModelBuilder onBind(
      OnModelBoundListener<ClockedInViewModel_, ClockedInView> function);

  ClockedInViewModelBuilder onUnbind(
      OnModelUnboundListener<ClockedInViewModel_, ClockedInView> function);

  ClockedInViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ClockedInViewModel_, ClockedInView> function);

  ClockedInViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ClockedInViewModel_, ClockedInView> function);

  /**
   * Lets a grid layout give this row a custom span count.
   */
  ClockedInViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
