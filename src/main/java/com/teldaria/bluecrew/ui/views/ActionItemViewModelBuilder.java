package com.teldaria.bluecrew.ui.views;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link ActionItemViewModel_}.
 */
public interface ActionItemViewModelBuilder {

    /**
     * Show icon Res
     * @param iconRes icon res
     */
    ActionItemViewModelBuilder icon(int iconRes);

    /**
     * Show title text
     * @param title title
     */
    ActionItemViewModelBuilder title(String title);

    /**
     * Show subtitle text
     * @param subtitle subtitle
     */
    ActionItemViewModelBuilder subtitle(String subtitle);

    /**
     * Add click listener on the view
     * @param clickListener clickListener
     */
    ActionItemViewModelBuilder clickListener(View.OnClickListener clickListener);

    /**
     * Add click listener on the view
     * @param clickListener clickListener for ActionItemViewModel_
     */
    ActionItemViewModelBuilder clickListener(OnModelClickListener<ActionItemViewModel_, com.teldaria.bluecrew.ui.views.ActionItemView> clickListener);

    /**
     * Each id overload folds its arguments into one long id for the model. Models shown together
     * need distinct ids so Epoxy can tell them apart when diffing. Items sharing an id are treated
     * as the same item.
     */
    ActionItemViewModelBuilder id(long id);

    ActionItemViewModelBuilder id(long id1, long id2);

    ActionItemViewModelBuilder id(CharSequence id);

    ActionItemViewModelBuilder id(CharSequence key, long id);

    /**
     * Combines several keys into one id, so a model can be keyed by more than one value.
     */
    ActionItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ActionItemViewModelBuilder id(Number... ids);

    /**
     * This only takes effect when the list uses a grid layout with spans.
     */
    ActionItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Runs each time the model is bound to an ActionItemView. onUnbind is its counterpart when the
     * view is released.
     */
    ActionItemViewModelBuilder onBind(OnModelBoundListener<ActionItemViewModel_, ActionItemView> listener);

    ActionItemViewModelBuilder onUnbind(OnModelUnboundListener<ActionItemViewModel_, ActionItemView> listener);

    ActionItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ActionItemViewModel_, ActionItemView> listener);

    ActionItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ActionItemViewModel_, ActionItemView> listener);
}
