/*
 * Configures the pre-accept job banner model for an Epoxy controller through chained setters. Each
 * call returns the same builder type, so the banner's content, its three click handlers, its
 * lifecycle listeners and its id can all be set in one expression before the model is added.
 */
package com.teldaria.bluecrew.ui.views;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.teldaria.bluecrew.domain.models.PreAcceptModel;
import com.teldaria.bluecrew.ui.base.models.MapInitObject;

/**
 * A builder interface to aid in generating a model of type {@link
 * PreAcceptJobBannerViewV2}.
 * <p>
 * The model is implemented by {@link PreAcceptJobBannerViewV2Model_}.
 */
public interface PreAcceptJobBannerViewV2ModelBuilder {

    /**
     * Epoxy calls this listener after the model's values are bound to a view, passing both the
     * model and the view.
     */
    PreAcceptJobBannerViewV2ModelBuilder onBind(
            OnModelBoundListener<PreAcceptJobBannerViewV2Model_, PreAcceptJobBannerViewV2> listener
    );

    /**
     * The unbind listener runs when Epoxy releases the view, so per-view work started in onBind
     * can be cleaned up here.
     */
    PreAcceptJobBannerViewV2ModelBuilder onUnbind(
            OnModelUnboundListener<PreAcceptJobBannerViewV2Model_, PreAcceptJobBannerViewV2> listener
    );

    /**
     * Visibility callbacks fire only when an Epoxy visibility tracker is attached to the
     * RecyclerView.
     */
    PreAcceptJobBannerViewV2ModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PreAcceptJobBannerViewV2Model_, PreAcceptJobBannerViewV2> listener
    );

    PreAcceptJobBannerViewV2ModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PreAcceptJobBannerViewV2Model_, PreAcceptJobBannerViewV2> listener
    );

    PreAcceptJobBannerViewV2ModelBuilder map(MapInitObject map);

    PreAcceptJobBannerViewV2ModelBuilder title(String title);

    PreAcceptJobBannerViewV2ModelBuilder companyAndCity(String companyAndCity);

    PreAcceptJobBannerViewV2ModelBuilder logo(String logo);

    PreAcceptJobBannerViewV2ModelBuilder wage(String wage);

    PreAcceptJobBannerViewV2ModelBuilder tag(PreAcceptModel.JobTag tag);

    PreAcceptJobBannerViewV2ModelBuilder backClickListener(View.OnClickListener backClickListener);

    /**
     * Unlike the plain View.OnClickListener form, this overload also receives the model, parent
     * view, clicked view and adapter position.
     */
    PreAcceptJobBannerViewV2ModelBuilder backClickListener(
            OnModelClickListener<PreAcceptJobBannerViewV2Model_, PreAcceptJobBannerViewV2> backClickListener
    );

    PreAcceptJobBannerViewV2ModelBuilder infoClickListener(View.OnClickListener infoClickListener);

    PreAcceptJobBannerViewV2ModelBuilder infoClickListener(
            OnModelClickListener<PreAcceptJobBannerViewV2Model_, PreAcceptJobBannerViewV2> infoClickListener
    );

    PreAcceptJobBannerViewV2ModelBuilder mapClickListener(View.OnClickListener mapClickListener);

    PreAcceptJobBannerViewV2ModelBuilder mapClickListener(
            OnModelClickListener<PreAcceptJobBannerViewV2Model_, PreAcceptJobBannerViewV2> mapClickListener
    );

    /**
     * In a grid layout, the callback returns this item's span from the total span count, position
     * and item count.
     */
    PreAcceptJobBannerViewV2ModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Each id overload reduces its arguments to one long id, which Epoxy uses to diff model lists,
     * so it should stay unique within a controller.
     */
    PreAcceptJobBannerViewV2ModelBuilder id(long id);

    PreAcceptJobBannerViewV2ModelBuilder id(long id1, long id2);

    PreAcceptJobBannerViewV2ModelBuilder id(CharSequence charSequence1);

    PreAcceptJobBannerViewV2ModelBuilder id(CharSequence charSequence, long id2);

    PreAcceptJobBannerViewV2ModelBuilder id(
            CharSequence charSequence1, CharSequence... charSequenceParts);

    PreAcceptJobBannerViewV2ModelBuilder id(Number... ids);
}
