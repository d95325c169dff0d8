package com.teldaria.bluecrew.ui.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * A Epoxy model builder for {@link com.teldaria.bluecrew.ui.views.RequirementsView} models.
 *
 */
public interface RequirementsViewModelBuilder {
    /**
     * Set a stable ID for the model.
     *
     * @param id the id to use
     * @return this builder for method chaining.
     */
    RequirementsViewModelBuilder id(long id);

    /**
     * Set a stable ID for the model.
     *
     * @param key the key to use for the ID.
     * @param id the id combined with the key.
     * The key and id will be hashed together to generate the ID.
     * @return this builder for method chaining.
     */
    RequirementsViewModelBuilder id(CharSequence key, long id);

    /**
     * Set a stable ID for the model.
     *
     * @param key the key to use for the ID.
     * @param keys other keys used to generate ID.
     * The key and keys will be hashed together to generate the ID.
     * @return this builder for method chaining.
     */
    RequirementsViewModelBuilder id(CharSequence key, CharSequence... keys);

    /**
     * Set a stable ID for the model.
     *
     * @param key the key to use for the ID.
     * @return this builder for method chaining.
     */
    RequirementsViewModelBuilder id(CharSequence key);

    /**
     * Set a stable ID for the model.
     *
     * @param ids the ids to use
     * @return this builder for method chaining.
     */
    RequirementsViewModelBuilder id(Number... ids);

    /**
     * Set a stable ID for the model.
     *
     * @param id the first id to use
     * @param id2 the second id to use
     * @return this builder for method chaining.
     */
    RequirementsViewModelBuilder id(long id, long id2);

    /**
     * Set a OnModelBoundListener block that will be invoked when the model
     * is bound.
     *
     * @param onModelBoundListener the callback
     * @return this builder for method chaining.
     */
    RequirementsViewModelBuilder onBind(OnModelBoundListener<RequirementsViewModel_, RequirementsView> onModelBoundListener);

    /**
     * Set a OnModelUnboundListener block that will be invoked when the model
     * is unbound.
     *
     * @param onModelUnboundListener the callback
     * @return this builder for method chaining.
     */
    RequirementsViewModelBuilder onUnbind(OnModelUnboundListener<RequirementsViewModel_, RequirementsView> onModelUnboundListener);

    /**
     * Set a OnModelVisibilityStateChangedListener block that will be invoked
     * when the model's visibility state is changed.
     *
     * @param onModelVisibilityStateChangedListener the callback
     * @return this builder for method chaining.
     */
    RequirementsViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RequirementsViewModel_, RequirementsView> onModelVisibilityStateChangedListener);

    /**
     * Set a OnModelVisibilityChangedListener block that will be invoked
     * when the model's visibility is changed.
     *
     * @param onModelVisibilityChangedListener the callback
     * @return this builder for method chaining.
     */
    RequirementsViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RequirementsViewModel_, RequirementsView> onModelVisibilityChangedListener);

    /**
     * The requirements attr.
     *
     * @param requirements Attribute of type List<String>
     * @return this builder for method chaining.
     */
    RequirementsViewModelBuilder requirements(List<String> requirements);

    /**
     * Set a callback that will be invoked to set the span size.
     *
     * @param spanSizeCallback the callback
     * @return this builder for method chaining.
     */
    RequirementsViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
