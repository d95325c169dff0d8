/*
 * Declares the chainable setters used to configure a wage pill list model: ids, wage text, bound
 * and unbound callbacks, visibility callbacks and span size.
 */
package com.teldaria.bluecrew.ui.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface WagePillViewModelBuilder {
    /**
     * Each setter returns the builder, so calls chain, for example id(5).wage("$18/hr").
     */
    WagePillViewModelBuilder id(long id);

    WagePillViewModelBuilder id(long id1, long id2);

    WagePillViewModelBuilder id(CharSequence id);

    WagePillViewModelBuilder id(CharSequence id1, CharSequence... id2);

    WagePillViewModelBuilder id(CharSequence id1, long id2);

    WagePillViewModelBuilder id(Number... ids);

    WagePillViewModelBuilder wage(String wage);

    WagePillViewModelBuilder onBind(OnModelBoundListener<WagePillViewModel_, WagePillView> listener);

    WagePillViewModelBuilder onUnbind(OnModelUnboundListener<WagePillViewModel_, WagePillView> listener);

    WagePillViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WagePillViewModel_, WagePillView> listener);

    WagePillViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WagePillViewModel_, WagePillView> listener);

    /**
     * Lets the caller choose how many grid spans the pill takes, in place of the model's default
     * span size.
     */
    WagePillViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
