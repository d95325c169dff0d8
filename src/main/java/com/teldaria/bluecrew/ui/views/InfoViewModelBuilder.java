package com.teldaria.bluecrew.ui.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link InfoViewModel_}
 */
public interface InfoViewModelBuilder {
    /**
     * Add a unique ID to the model.
     */
    InfoViewModelBuilder id(long id);

    /**
     * Add a unique ID to the model.
     */
    InfoViewModelBuilder id(long id1, long id2);

    /**
     * Add a unique ID to the model.
     */
    InfoViewModelBuilder id(CharSequence key);

    /**
     * Add a unique ID to the model.
     */
    InfoViewModelBuilder id(CharSequence key, long id);

    /**
     * Add a unique ID to the model.
     */
    InfoViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Add an unique id to the model.
     */
    InfoViewModelBuilder id(Number... idNumbers);

    /**
     * Sets a callback that decides how many grid spans this model takes. It returns the builder,
     * so calls can be chained.
     */
    InfoViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Listener that will be called when this model is bound to a view.
     */
    InfoViewModelBuilder onBind(
            OnModelBoundListener<InfoViewModel_, InfoView> interceptor);

    /**
     * Listener that will be called when this model is unbound from a view.
     */
    InfoViewModelBuilder onUnbind(
            OnModelUnboundListener<InfoViewModel_, InfoView> interceptor);

    /**
     * Model field setter
     */
    InfoViewModelBuilder title(String title);

    /**
     * Model field setter
     */
    InfoViewModelBuilder body(String body);

    /**
     * Model field setter
     */
    InfoViewModelBuilder icon(int icon);

    /**
     * Listener that will be called when the visibility state of this model's view changes.
     */
    InfoViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InfoViewModel_, InfoView> interceptor);

    /**
     * Listener that will be called when the visibility of this model's view changes.
     */
    InfoViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<InfoViewModel_, InfoView> interceptor);

}
