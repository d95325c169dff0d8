/*
 * Declares the chainable setters a caller uses to configure a HorizontalLineViewModel_: six id
 * overloads, four lifecycle listeners and a span override. Each returns the builder so the calls
 * can chain. The divider has no view property to set, so an id is the only content a caller
 * supplies.
 */
package com.teldaria.bluecrew.ui.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Stand-in for the Epoxy-generated builder interface, in the form of the
 * checked-in *ModelBuilder interfaces: the setters of the matching *Model_, each returning the builder.
 */
public interface HorizontalLineViewModelBuilder {
    /**
     * HorizontalLineViewModel_ implements these by forwarding each id overload to EpoxyModel and
     * returning itself.
     */
    HorizontalLineViewModelBuilder id(long id);

    HorizontalLineViewModelBuilder id(long id1, long id2);

    HorizontalLineViewModelBuilder id(CharSequence key);

    HorizontalLineViewModelBuilder id(CharSequence key, long id);

    HorizontalLineViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    HorizontalLineViewModelBuilder id(Number... ids);

    HorizontalLineViewModelBuilder onBind(OnModelBoundListener<HorizontalLineViewModel_, HorizontalLineView> listener);

    HorizontalLineViewModelBuilder onUnbind(OnModelUnboundListener<HorizontalLineViewModel_, HorizontalLineView> listener);

    HorizontalLineViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HorizontalLineViewModel_, HorizontalLineView> listener);

    HorizontalLineViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HorizontalLineViewModel_, HorizontalLineView> listener);

    HorizontalLineViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
