/*
 * Declares the chainable setters for a TextHeaderViewModel_: six id overloads, the header text, a
 * text color, a read-all click listener in two forms, four lifecycle listeners and a span
 * override. Each returns the builder, so a caller can configure the whole header row in one chain.
 */
package com.teldaria.bluecrew.ui.views;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Stand-in for the Epoxy-generated builder interface, in the form of the
 * checked-in *ModelBuilder interfaces: the setters of the matching *Model_, each returning the builder.
 */
public interface TextHeaderViewModelBuilder {
    TextHeaderViewModelBuilder id(long id);

    TextHeaderViewModelBuilder id(long id1, long id2);

    TextHeaderViewModelBuilder id(CharSequence key);

    TextHeaderViewModelBuilder id(CharSequence key, long id);

    TextHeaderViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    TextHeaderViewModelBuilder id(Number... ids);

    TextHeaderViewModelBuilder text(String text);

    /**
     * Takes a boxed Integer, so the interface lets a caller pass null as well as a color int.
     */
    TextHeaderViewModelBuilder textColor(Integer textColor);

    /**
     * An Epoxy OnModelClickListener is handed the model, its view, the clicked view and the
     * position. The View.OnClickListener overload below receives only the clicked view.
     */
    TextHeaderViewModelBuilder readAllListener(OnModelClickListener<TextHeaderViewModel_, TextHeaderView> readAllListener);

    TextHeaderViewModelBuilder readAllListener(View.OnClickListener readAllListener);

    TextHeaderViewModelBuilder onBind(OnModelBoundListener<TextHeaderViewModel_, TextHeaderView> listener);

    TextHeaderViewModelBuilder onUnbind(OnModelUnboundListener<TextHeaderViewModel_, TextHeaderView> listener);

    TextHeaderViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TextHeaderViewModel_, TextHeaderView> listener);

    TextHeaderViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TextHeaderViewModel_, TextHeaderView> listener);

    TextHeaderViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
