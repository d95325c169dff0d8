package com.teldaria.bluecrew.ui.views;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! */
 public interface BrowseJobsHeaderViewModelBuilder {

    /**
     * @param id a stable id to identify a view in a stable way; e.g. across position changes
     */
    BrowseJobsHeaderViewModelBuilder id(long id);

    /**
     * @param id1 first part of a stable id to identify a view in a stable way
     * @param id2 second part of the stable id
     */
    BrowseJobsHeaderViewModelBuilder id(long id1, long id2);

    /**
     * @param key a key used to generate an stable id to identify a view in a stable way;
     * e.g. across position changes
     */
    BrowseJobsHeaderViewModelBuilder id(CharSequence key);

    /**
     * @param key a key used to generate an stable id to identify a view in a stable way;
     * @param id additional data used to generate the id
     */
    BrowseJobsHeaderViewModelBuilder id(CharSequence key, long id);

    /**
     * @param key a key used to generate an stable id to identify a view in a stable way;
     * e.g. across position changes
     * @param keyFormatArgs additional data used to generate the key
     */
    BrowseJobsHeaderViewModelBuilder id(CharSequence key, CharSequence... keyFormatArgs);

    /**
     * @param otherFirstKey numbers used to generate a stable id to identify a view in a stable way;
     * e.g. across position changes
     */
    BrowseJobsHeaderViewModelBuilder id(Number... otherFirstKey);

    /**
     * Sets the header text, and returns this builder so calls can be chained.
     */
    BrowseJobsHeaderViewModelBuilder text(String text);

    /**
     * The colour is a boxed Integer rather than an int.
     */
    BrowseJobsHeaderViewModelBuilder textColor(Integer textColor);

    /**
     * This callback receives the model and the view on click. It replaces any listener set through
     * the other overload.
     */
    BrowseJobsHeaderViewModelBuilder clickListener(OnModelClickListener<BrowseJobsHeaderViewModel_, BrowseJobsHeaderView> clickListener);

    /**
     * Plain view click listener, with no model passed to it.
     */
    BrowseJobsHeaderViewModelBuilder clickListener(View.OnClickListener clickListener);

    /**
     * Called after the model is bound to a view.
     */
    BrowseJobsHeaderViewModelBuilder onBind(OnModelBoundListener<BrowseJobsHeaderViewModel_, BrowseJobsHeaderView> onModelBoundListener);

    BrowseJobsHeaderViewModelBuilder onUnbind(OnModelUnboundListener<BrowseJobsHeaderViewModel_, BrowseJobsHeaderView> onModelUnboundListener);

    BrowseJobsHeaderViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BrowseJobsHeaderViewModel_, BrowseJobsHeaderView> onModelVisibilityStateChangedListener);

    BrowseJobsHeaderViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BrowseJobsHeaderViewModel_, BrowseJobsHeaderView> onModelVisibilityChangedListener);

    /**
     * Lets the item use a span count other than the default in a grid layout.
     */
    BrowseJobsHeaderViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
