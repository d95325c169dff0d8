/*
 * Declares the chainable calls an Epoxy controller uses to set up a bubble-text row: every method
 * returns the builder type, so the id, text, lifecycle listeners and span size can be set in one
 * expression before the row is added.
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
public interface BubbleTextViewModelBuilder {
    /**
     * Six id overloads build the row's identity from numbers, strings or both; Epoxy's diffing
     * matches rows across rebuilds by this id, so it should stay the same for the same bubble.
     */
    BubbleTextViewModelBuilder id(long id);

    BubbleTextViewModelBuilder id(long id1, long id2);

    BubbleTextViewModelBuilder id(CharSequence key);

    BubbleTextViewModelBuilder id(CharSequence key, long id);

    BubbleTextViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    BubbleTextViewModelBuilder id(Number... ids);

    BubbleTextViewModelBuilder text(String text);

    /**
     * Listeners are typed to BubbleTextViewModel_ and BubbleTextView, so a callback can read the
     * model and touch the view without casting.
     */
    BubbleTextViewModelBuilder onBind(OnModelBoundListener<BubbleTextViewModel_, BubbleTextView> listener);

    BubbleTextViewModelBuilder onUnbind(OnModelUnboundListener<BubbleTextViewModel_, BubbleTextView> listener);

    BubbleTextViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BubbleTextViewModel_, BubbleTextView> listener);

    BubbleTextViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BubbleTextViewModel_, BubbleTextView> listener);

    BubbleTextViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
