/*
 * A chained-setter contract for configuring a ButtonView model: every method returns the builder
 * so calls can be strung together, and it covers ids, span size, the button title, click handling,
 * and lifecycle and visibility listeners.
 */
package com.teldaria.bluecrew.ui.views;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ButtonViewModelBuilder {
    /**
     * The id overloads mirror the base model's id forms (one long, two longs, string keys or a
     * mix), and any of them identifies the item.
     */
    ButtonViewModelBuilder id(long id);

    ButtonViewModelBuilder id(long id1, long id2);

    ButtonViewModelBuilder id(CharSequence key);

    ButtonViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ButtonViewModelBuilder id(CharSequence key, long id1);

    ButtonViewModelBuilder id(Number... ids);

    ButtonViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    ButtonViewModelBuilder title(String title);

    ButtonViewModelBuilder clickListener(View.OnClickListener clickListener);

    /**
     * This click variant also receives the model and view, typed to ButtonViewModel_ and
     * ButtonView.
     */
    ButtonViewModelBuilder clickListener(OnModelClickListener<ButtonViewModel_, ButtonView> clickListener);

    ButtonViewModelBuilder onBind(OnModelBoundListener<ButtonViewModel_, ButtonView> listener);

    ButtonViewModelBuilder onUnbind(OnModelUnboundListener<ButtonViewModel_, ButtonView> listener);

    ButtonViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ButtonViewModel_, ButtonView> listener);

    ButtonViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ButtonViewModel_, ButtonView> listener);
}
