package com.teldaria.bluecrew.ui.views;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable setters for ClockedOutViewModel_. Each call returns the builder so attributes can be
 * set in one expression.
 */
public interface ClockedOutViewModelBuilder {

    ClockedOutViewModelBuilder id(long id);

    ClockedOutViewModelBuilder id(long id1, long id2);

    ClockedOutViewModelBuilder id(CharSequence key);

    ClockedOutViewModelBuilder id(CharSequence key1, CharSequence... keys);

    ClockedOutViewModelBuilder id(CharSequence key, long id);

    /**
     * Several numbers are combined into one id, so the same sequence gives the same id each time.
     */
    ClockedOutViewModelBuilder id(Number... ids);

    /**
     * Set the value for title
     */
    ClockedOutViewModelBuilder title(String title);

    /**
     * Set the value for timestamp
     */
    ClockedOutViewModelBuilder timestamp(String timestamp);

    /**
     * Set the value for offsite
     */
    ClockedOutViewModelBuilder offsite(boolean offsite);

    /**
     * Set the value for canEdit
     */
    ClockedOutViewModelBuilder canEdit(boolean canEdit);

    /**
     * Set the value for missing
     */
    ClockedOutViewModelBuilder missing(boolean missing);

    /**
     * This listener receives the model and view along with the click. The overload below takes a
     * plain View listener.
     */
    ClockedOutViewModelBuilder editClickListener(OnModelClickListener<ClockedOutViewModel_, ClockedOutView> editClickListener);

    ClockedOutViewModelBuilder editClickListener(View.OnClickListener editClickListener);

    /**
     * Register a callback to listen for when this model is bound
     */
    ClockedOutViewModelBuilder onBind(OnModelBoundListener<ClockedOutViewModel_, ClockedOutView> p0);

    /**
     * Register a callback to listen for when this model is unbound
     */
    ClockedOutViewModelBuilder onUnbind(OnModelUnboundListener<ClockedOutViewModel_, ClockedOutView> p0);

    /**
     * Register a callback to listen for when this model is visibility changed.
     */
    ClockedOutViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ClockedOutViewModel_, ClockedOutView> p0);

    /**
     * Register a callback to listen for when this model view is attached or detached.
     */
    ClockedOutViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ClockedOutViewModel_, ClockedOutView> p0);

    /**
     * Lets the caller choose the item's column span instead of the model's own span.
     */
    ClockedOutViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
}
