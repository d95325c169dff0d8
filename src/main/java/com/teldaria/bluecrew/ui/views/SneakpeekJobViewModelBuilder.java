/*
 * Declares the chainable setters for a job-preview row model: four listener hooks, five string
 * fields (company and distance, title, logo, popularity, wage preview), a click listener in two
 * forms, id overloads and a span-size override. Every method returns the builder, so calls can be
 * chained.
 */
package com.teldaria.bluecrew.ui.views;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SneakpeekJobViewModelBuilder {
    SneakpeekJobViewModelBuilder onBind(
            OnModelBoundListener<SneakpeekJobViewModel_, SneakpeekJobView> listener);

    SneakpeekJobViewModelBuilder onUnbind(
            OnModelUnboundListener<SneakpeekJobViewModel_, SneakpeekJobView> listener);

    SneakpeekJobViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SneakpeekJobViewModel_, SneakpeekJobView> listener
    );

    SneakpeekJobViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SneakpeekJobViewModel_, SneakpeekJobView> listener);

    SneakpeekJobViewModelBuilder companyAndDistance(String companyAndDistance);

    SneakpeekJobViewModelBuilder title(String title);

    SneakpeekJobViewModelBuilder logo(String logo);

    SneakpeekJobViewModelBuilder popularity(String popularity);

    SneakpeekJobViewModelBuilder wagePreview(String wagePreview);

    /**
     * One form passes the model and its view to the listener; the other takes a plain View
     * listener.
     */
    SneakpeekJobViewModelBuilder clickListener(
            OnModelClickListener<SneakpeekJobViewModel_, SneakpeekJobView> listener);

    SneakpeekJobViewModelBuilder clickListener(
            View.OnClickListener clickListener);

    /**
     * These overloads mirror the id forms of Epoxy's base model, from a single long up to a key
     * combined with a number.
     */
    SneakpeekJobViewModelBuilder id(long id);

    SneakpeekJobViewModelBuilder id(long id1, long id2);

    SneakpeekJobViewModelBuilder id(CharSequence key);

    SneakpeekJobViewModelBuilder id(CharSequence key1, CharSequence... keys);

    SneakpeekJobViewModelBuilder id(CharSequence key, long id);

    SneakpeekJobViewModelBuilder id(Number... ids);

    SneakpeekJobViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
