/*
 * Declares the chainable setters of MediumTextHeaderViewModel_, each returning the builder so that
 * calls can be strung together when the model is configured.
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
 * A Builder interface for {@link MediumTextHeaderViewModel_}.
 */
public interface MediumTextHeaderViewModelBuilder {

  /**
   * The id overloads offer different ways to form the model's identity: from numbers, from
   * strings, or from a string plus a number.
   */
  MediumTextHeaderViewModelBuilder id(long id);

  MediumTextHeaderViewModelBuilder id(long id1, long id2);

  MediumTextHeaderViewModelBuilder id(CharSequence key);

  MediumTextHeaderViewModelBuilder id(CharSequence key, long id);

  MediumTextHeaderViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  MediumTextHeaderViewModelBuilder id(Number... ids);

  MediumTextHeaderViewModelBuilder text(String text);

  MediumTextHeaderViewModelBuilder textColor(Integer textColor);

  /**
   * Two click overloads: one takes the model-aware listener type, the other a plain
   * View.OnClickListener.
   */
  MediumTextHeaderViewModelBuilder clickListener(OnModelClickListener<MediumTextHeaderViewModel_, MediumTextHeaderView> clickListener);

  MediumTextHeaderViewModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Lifecycle hooks are typed to the model and the view, so callbacks receive both without
   * casting.
   */
  MediumTextHeaderViewModelBuilder onBind(OnModelBoundListener<MediumTextHeaderViewModel_, MediumTextHeaderView> listener);

  MediumTextHeaderViewModelBuilder onUnbind(OnModelUnboundListener<MediumTextHeaderViewModel_, MediumTextHeaderView> listener);

  MediumTextHeaderViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MediumTextHeaderViewModel_, MediumTextHeaderView> listener);

  MediumTextHeaderViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MediumTextHeaderViewModel_, MediumTextHeaderView> listener);

  /**
   * Takes a callback that can change how many grid spans the row uses.
   */
  MediumTextHeaderViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
