/*
 * Lists the calls a controller can chain on a YearDivider row: the id overloads, the year and
 * total amount texts, the four lifecycle listeners and a span-size override. The listener types
 * name YearDividerViewModel_ and YearDividerView, so a callback receives the concrete model and
 * its view.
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
public interface YearDividerViewModelBuilder {
    /**
     * The six id overloads let a caller key the row by one or two numbers, a string, a string with
     * a number, or several values. Epoxy uses the id to match rows between builds.
     */
    YearDividerViewModelBuilder id(long id);

    YearDividerViewModelBuilder id(long id1, long id2);

    YearDividerViewModelBuilder id(CharSequence key);

    YearDividerViewModelBuilder id(CharSequence key, long id);

    YearDividerViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    YearDividerViewModelBuilder id(Number... ids);

    /**
     * The year and the total amount arrive as strings, so any formatting happens before they reach
     * the builder.
     */
    YearDividerViewModelBuilder year(String year);

    YearDividerViewModelBuilder totalAmount(String totalAmount);

    YearDividerViewModelBuilder onBind(OnModelBoundListener<YearDividerViewModel_, YearDividerView> listener);

    YearDividerViewModelBuilder onUnbind(OnModelUnboundListener<YearDividerViewModel_, YearDividerView> listener);

    YearDividerViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<YearDividerViewModel_, YearDividerView> listener);

    YearDividerViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<YearDividerViewModel_, YearDividerView> listener);

    YearDividerViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
