package com.teldaria.bluecrew.ui.views;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Epoxy model builder, implemented by {@link com.teldaria.bluecrew.ui.views.ReferralContactViewModel_}.
 *
 */
public interface ReferralContactViewModelBuilder {
    /**
     * Set a stable ID for the model.
     *
     * @param id the id to use
     * @return this builder for method chaining.
     */
    ReferralContactViewModelBuilder id(long id);

    /**
     * Set a stable ID for the model.
     *
     * @param key the key to use for the ID.
     * @param id the id combined with the key.
     * The key and id will be hashed together to generate the ID.
     * @return this builder for method chaining.
     */
    ReferralContactViewModelBuilder id(CharSequence key, long id);

    /**
     * Set a stable ID for the model.
     *
     * @param key the key to use for the ID.
     * @param keys other keys used to generate ID.
     * The key and keys will be hashed together to generate the ID.
     * @return this builder for method chaining.
     */
    ReferralContactViewModelBuilder id(CharSequence key, CharSequence... keys);

    /**
     * Set a stable ID for the model.
     *
     * @param key the key to use for the ID.
     * @return this builder for method chaining.
     */
    ReferralContactViewModelBuilder id(CharSequence key);

    /**
     * Set a stable ID for the model.
     *
     * @param ids the ids to use
     * @return this builder for method chaining.
     */
    ReferralContactViewModelBuilder id(Number... ids);

    /**
     * Set a stable ID for the model.
     *
     * @param id the first id to use
     * @param id2 the second id to use
     * @return this builder for method chaining.
     */
    ReferralContactViewModelBuilder id(long id, long id2);

    /**
     * Set a OnModelBoundListener block that will be invoked when the model
     * is bound.
     *
     * @param onModelBoundListener the callback
     * @return this builder for method chaining.
     */
    ReferralContactViewModelBuilder onBind(OnModelBoundListener<ReferralContactViewModel_, ReferralContactView> onModelBoundListener);

    /**
     * Set a OnModelUnboundListener block that will be invoked when the model
     * is unbound.
     *
     * @param onModelUnboundListener the callback
     * @return this builder for method chaining.
     */
    ReferralContactViewModelBuilder onUnbind(OnModelUnboundListener<ReferralContactViewModel_, ReferralContactView> onModelUnboundListener);

    /**
     * Set a OnModelVisibilityStateChangedListener block that will be invoked
     * when the model's visibility state is changed.
     *
     * @param onModelVisibilityStateChangedListener the callback
     * @return this builder for method chaining.
     */
    ReferralContactViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ReferralContactViewModel_, ReferralContactView> onModelVisibilityStateChangedListener);

    /**
     * Set a OnModelVisibilityChangedListener block that will be invoked
     * when the model's visibility is changed.
     *
     * @param onModelVisibilityChangedListener the callback
     * @return this builder for method chaining.
     */
    ReferralContactViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ReferralContactViewModel_, ReferralContactView> onModelVisibilityChangedListener);

    /**
     * The name attr.
     *
     * @param name Attribute of type String
     * @return this builder for method chaining.
     */
    ReferralContactViewModelBuilder name(String name);

    /**
     * The date attr.
     *
     * @param date Attribute of type String
     * @return this builder for method chaining.
     */
    ReferralContactViewModelBuilder date(String date);

    /**
     * The action attr.
     *
     * @param action Attribute of type String
     * @return this builder for method chaining.
     */
    ReferralContactViewModelBuilder action(String action);

    /**
     * The isClaimed attr.
     *
     * @param isClaimed Attribute of type boolean
     * @return this builder for method chaining.
     */
    ReferralContactViewModelBuilder isClaimed(boolean isClaimed);

    /**
     * The clickListener attr.
     *
     * @param clickListener Attribute of type View.OnClickListener
     * @return this builder for method chaining.
     */
    ReferralContactViewModelBuilder clickListener(View.OnClickListener clickListener);

    /**
     * The clickListener attr.
     *
     * @param clickListener_ Attribute of type OnModelClickListener<com.teldaria.bluecrew.ui.views.ReferralContactViewModel_,com.teldaria.bluecrew.ui.views.ReferralContactView>
     * @return this builder for method chaining.
     */
    ReferralContactViewModelBuilder clickListener(OnModelClickListener<ReferralContactViewModel_, ReferralContactView> clickListener_);

    /**
     * Set a callback that will be invoked to set the span size.
     *
     * @param spanSizeCallback the callback
     * @return this builder for method chaining.
     */
    ReferralContactViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
