/*
 * Declares the chainable setup calls for a WhereView row model: id overloads, a span size
 * override, click handling, title and text values, and bind, unbind and visibility callbacks.
 * Every method returns the builder so calls can be chained, and each callback is typed to
 * WhereViewModel_ and WhereView.
 */
package com.teldaria.bluecrew.ui.views;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface WhereViewModelBuilder {
    WhereViewModelBuilder id(long id);

    WhereViewModelBuilder id(long id1, long id2);

    WhereViewModelBuilder id(CharSequence key);

    WhereViewModelBuilder id(CharSequence key1, long key2);

    WhereViewModelBuilder id(CharSequence key1, CharSequence... others);

    WhereViewModelBuilder id(Number... ids);

    WhereViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * There are two click forms: this one passes the model and the view to the listener, and the
     * next one takes a plain Android View.OnClickListener.
     */
    WhereViewModelBuilder clickListener(OnModelClickListener<WhereViewModel_, WhereView> clickListener);

    WhereViewModelBuilder clickListener(View.OnClickListener clickListener);

    WhereViewModelBuilder title(String value);

    WhereViewModelBuilder text(String value);

    WhereViewModelBuilder onBind(OnModelBoundListener<WhereViewModel_, WhereView> onModelBoundListener);

    WhereViewModelBuilder onUnbind(OnModelUnboundListener<WhereViewModel_, WhereView> onModelUnboundListener);

    WhereViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WhereViewModel_, WhereView> onModelVisibilityStateChangedListener);

    WhereViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WhereViewModel_, WhereView> onModelVisibilityChangedListener);
}
