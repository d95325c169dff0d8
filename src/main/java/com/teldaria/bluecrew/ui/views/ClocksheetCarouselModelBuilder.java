/*
 * Declares the chained setters a caller uses to configure a carousel model before adding it to a
 * list: an id through one of six overloads, span size, fixed size and prefetch settings, how many
 * views fit on screen, padding in three forms, the child models to show, and lifecycle and
 * visibility listeners. Each setter returns the builder so calls can be chained.
 */
package com.teldaria.bluecrew.ui.views;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * A builder interface for creating ClocksheetCarouselModel_ models
 */
public interface ClocksheetCarouselModelBuilder {
    ClocksheetCarouselModelBuilder id(long id);

    ClocksheetCarouselModelBuilder id(long id1,
            long id2);

    ClocksheetCarouselModelBuilder id(CharSequence key);

    ClocksheetCarouselModelBuilder id(CharSequence key1,
            long id2);

    ClocksheetCarouselModelBuilder id(CharSequence key1,
            CharSequence... key2);

    ClocksheetCarouselModelBuilder id(Number...ids);

    ClocksheetCarouselModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ClocksheetCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

    ClocksheetCarouselModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

    /**
     * Takes a float, so a fractional count such as 2.5 shows part of the next item as a hint to
     * scroll.
     */
    ClocksheetCarouselModelBuilder numViewsToShowOnScreen(float value);

    /**
     * paddingDp, paddingRes and padding are three ways to give the carousel's padding: as a dp
     * value, as a resource id, or as a Carousel.Padding object.
     */
    ClocksheetCarouselModelBuilder paddingDp(int paddingDp);

    ClocksheetCarouselModelBuilder paddingRes(int paddingRes);

    ClocksheetCarouselModelBuilder padding(Carousel.Padding padding);

    /**
     * Supplies the child models the carousel shows.
     */
    ClocksheetCarouselModelBuilder models(List<? extends EpoxyModel<?>> models);

    /**
     * The listener types name ClocksheetCarouselModel_ and ClocksheetCarousel, so callbacks
     * receive the concrete model and view without casting.
     */
    ClocksheetCarouselModelBuilder onBind(
            OnModelBoundListener<ClocksheetCarouselModel_, ClocksheetCarousel> listener);

    ClocksheetCarouselModelBuilder onUnbind(
            OnModelUnboundListener<ClocksheetCarouselModel_, ClocksheetCarousel> listener);

    ClocksheetCarouselModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ClocksheetCarouselModel_, ClocksheetCarousel> listener);

    ClocksheetCarouselModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ClocksheetCarouselModel_, ClocksheetCarousel> listener);
}
