/*
 * Declares the chained setters for a small-text list model: ids, a span-size override, the text
 * and its color, bind, unbind and visibility listeners, and click handling. Every method returns
 * the builder, so calls can be chained in one expression.
 */
package com.teldaria.bluecrew.ui.views;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SmallTextViewModelBuilder {

    SmallTextViewModelBuilder id(long id);

    SmallTextViewModelBuilder id(long id, long id2);

    SmallTextViewModelBuilder id(CharSequence key);

    SmallTextViewModelBuilder id(CharSequence key, long id);

    SmallTextViewModelBuilder id(CharSequence key, CharSequence... contextValue);

    SmallTextViewModelBuilder id(Number... contextValue);

    SmallTextViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    SmallTextViewModelBuilder text(String attribute);

    /**
     * Takes a boxed Integer rather than an int, so the parameter type allows null.
     */
    SmallTextViewModelBuilder textColor(Integer attribute);

    SmallTextViewModelBuilder onBind(
        OnModelBoundListener<SmallTextViewModel_, SmallTextView> callback);

    SmallTextViewModelBuilder onUnbind(
        OnModelUnboundListener<SmallTextViewModel_, SmallTextView> callback);

    SmallTextViewModelBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<SmallTextViewModel_, SmallTextView> callback);

    SmallTextViewModelBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<SmallTextViewModel_, SmallTextView> callback);

    /**
     * Two forms of click handling: one listener typed to SmallTextViewModel_ and SmallTextView,
     * and one plain Android View.OnClickListener.
     */
    SmallTextViewModelBuilder clickListener(OnModelClickListener<SmallTextViewModel_, SmallTextView> callback);

    SmallTextViewModelBuilder clickListener(View.OnClickListener clickListener);
}
