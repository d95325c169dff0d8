package com.teldaria.bluecrew.ui.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link IconAndTextViewModel_}
 */

public interface IconAndTextViewModelBuilder {
  /**
   * Add a unique ID to the model.
   */
  IconAndTextViewModelBuilder id(long id);

  /**
   * Add a unique ID to the model.
   */
  IconAndTextViewModelBuilder id(long id1, long id2);

  /**
   * Add a unique ID to the model.
   */
  IconAndTextViewModelBuilder id(CharSequence key);

  /**
   * Add a unique ID to the model.
   */
  IconAndTextViewModelBuilder id(CharSequence key, long id);

  /**
   * Add a unique ID to the model.
   */
  IconAndTextViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Add an unique id to the model.
   */
  IconAndTextViewModelBuilder id(Number... idNumbers);

  /**
   * Sets a callback that decides how many grid spans this model takes. It returns the builder, so
   * calls can be chained. With no callback set, IconAndTextViewModel_ falls back to its own
   * getSpanSize, which always returns totalSpanCount, so the item fills a whole row.
   */
  IconAndTextViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listener that will be called when this model is bound to a view.
   */
  IconAndTextViewModelBuilder onBind(
      OnModelBoundListener<IconAndTextViewModel_, IconAndTextView> interceptor);

  /**
   * Listener that will be called when this model is unbound from a view.
   */
  IconAndTextViewModelBuilder onUnbind(
      OnModelUnboundListener<IconAndTextViewModel_, IconAndTextView> interceptor);

  /**
   * Model field setter
   */
  IconAndTextViewModelBuilder title(String title);

  /**
   * Model field setter
   */
  IconAndTextViewModelBuilder titleColor(Integer titleColor);

  /**
   * Model field setter
   */
  IconAndTextViewModelBuilder subtext(String subtext);

  /**
   * Model field setter
   */
  IconAndTextViewModelBuilder subtextColor(Integer subtextColor);

  /**
   * Model field setter
   */
  IconAndTextViewModelBuilder image(Integer image);

  /**
   * Listener that will be called when the visibility state of this model's view changes.
   */
  IconAndTextViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<IconAndTextViewModel_, IconAndTextView> interceptor);

  /**
   * Listener that will be called when the visibility of this model's view changes.
   */
  IconAndTextViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<IconAndTextViewModel_, IconAndTextView> interceptor);
}
