/*
 * Declares a chainable builder for an Epoxy model that displays a ShiftScheduleView, with each
 * method returning the builder itself so calls can be chained. Through it a caller sets the
 * model's identity, its bind, unbind and visibility listeners, its shift date and time text, and
 * its grid span sizing.
 */
package com.teldaria.bluecrew.ui.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ShiftScheduleViewModelBuilder {
    /**
     * Each id overload sets the identity Epoxy uses to match models between builds, formed from
     * numbers, strings or a mix of both.
     */
    ShiftScheduleViewModelBuilder id(long id);

    ShiftScheduleViewModelBuilder id(long id0, long id1);

    ShiftScheduleViewModelBuilder id(CharSequence key);

    ShiftScheduleViewModelBuilder id(CharSequence key0, CharSequence... key1);

    ShiftScheduleViewModelBuilder id(CharSequence key, long id);

    ShiftScheduleViewModelBuilder id(Number... ids);

    /**
     * The listener type parameters tie each callback to this model class and its view type.
     */
    ShiftScheduleViewModelBuilder onBind(OnModelBoundListener<ShiftScheduleViewModel_, ShiftScheduleView> onModelBoundListener);

    ShiftScheduleViewModelBuilder onUnbind(OnModelUnboundListener<ShiftScheduleViewModel_, ShiftScheduleView> onModelUnboundListener);

    ShiftScheduleViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ShiftScheduleViewModel_, ShiftScheduleView> onModelVisibilityChangedListener);

    ShiftScheduleViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ShiftScheduleViewModel_, ShiftScheduleView> onModelVisibilityStateChangedListener);

    /**
     * The shift date and time are passed as ready strings rather than date or time objects.
     */
    ShiftScheduleViewModelBuilder shiftDate(String shiftDate);

    ShiftScheduleViewModelBuilder shiftTime(String shiftTime);

    /**
     * Lets the model choose how many grid spans it takes when it is laid out in a grid.
     */
    ShiftScheduleViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
