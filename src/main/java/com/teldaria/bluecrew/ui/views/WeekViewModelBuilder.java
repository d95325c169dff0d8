/*
 * Declares the chained configuration calls for a week item model: Epoxy's id variants and span
 * override, the item's own values (start and end dates, a list of Boolean flags, interview
 * display, title and shift time), and bind, unbind and visibility listeners typed to
 * WeekViewModel_ and WeekView. Each method returns the builder, so calls can be strung together in
 * one expression.
 */
package com.teldaria.bluecrew.ui.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

public interface WeekViewModelBuilder {

    WeekViewModelBuilder id(long id);

    WeekViewModelBuilder id(Number... ids);

    WeekViewModelBuilder id(long id1, long id2);

    WeekViewModelBuilder id(CharSequence key);

    WeekViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

    WeekViewModelBuilder id(CharSequence key, long id);

    /**
     * Lets the caller replace the model's default span size when it is placed in a grid.
     */
    WeekViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    WeekViewModelBuilder startDate(String startDate);

    WeekViewModelBuilder endDate(String endDate);

    WeekViewModelBuilder weekItem(List<Boolean> weekItem);

    WeekViewModelBuilder interviewDisplay(boolean interviewDisplay);

    WeekViewModelBuilder title(String title);

    WeekViewModelBuilder shiftTime(String shiftTime);

    /**
     * Listeners receive the concrete WeekViewModel_ and WeekView, so callbacks can read the
     * model's values without casting.
     */
    WeekViewModelBuilder onBind(OnModelBoundListener<WeekViewModel_, WeekView> listener);

    WeekViewModelBuilder onUnbind(OnModelUnboundListener<WeekViewModel_, WeekView> listener);

    WeekViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WeekViewModel_, WeekView> listener);

    WeekViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WeekViewModel_, WeekView> listener);
}
