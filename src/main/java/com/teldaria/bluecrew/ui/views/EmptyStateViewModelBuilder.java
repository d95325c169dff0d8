/*
 * Declares the chainable calls an Epoxy controller uses to set up an empty-state row: every method
 * returns the builder type, so the id, the message set through emptyText, lifecycle listeners and
 * span size can be chained before the row is added.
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
public interface EmptyStateViewModelBuilder {
    /**
     * The six id overloads accept numbers, strings or a mix; Epoxy's diffing matches the row by
     * this id, so it should not change between rebuilds.
     */
    EmptyStateViewModelBuilder id(long id);

    EmptyStateViewModelBuilder id(long id1, long id2);

    EmptyStateViewModelBuilder id(CharSequence key);

    EmptyStateViewModelBuilder id(CharSequence key, long id);

    EmptyStateViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    EmptyStateViewModelBuilder id(Number... ids);

    EmptyStateViewModelBuilder emptyText(String emptyText);

    /**
     * Listener types name EmptyStateViewModel_ and EmptyStateView, so callbacks get the concrete
     * model and view without casts.
     */
    EmptyStateViewModelBuilder onBind(OnModelBoundListener<EmptyStateViewModel_, EmptyStateView> listener);

    EmptyStateViewModelBuilder onUnbind(OnModelUnboundListener<EmptyStateViewModel_, EmptyStateView> listener);

    EmptyStateViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptyStateViewModel_, EmptyStateView> listener);

    EmptyStateViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EmptyStateViewModel_, EmptyStateView> listener);

    EmptyStateViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
