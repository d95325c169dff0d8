/*
 * Supplies one builder-style extension on Epoxy's ModelCollector for each view model class in this
 * package, so that a collector block can write, for example, textHeaderView { ... } instead of
 * building the generated model by hand. Every function follows the same three steps. It creates a
 * fresh generated model, runs the caller's lambda against it through its builder interface, and
 * then hands it to the collector with add. Because the lambda runs before add, everything the
 * caller sets, including any id, is already in place when the collector receives the model. The
 * functions share no state, and each call adds exactly one new model.
 */
package com.teldaria.bluecrew.ui.views

/**
 * The lambda's receiver type is the builder interface, not the model class, so only the builder's
 * setters can be reached inside the block. The concrete SmallTextViewModel_ is still what gets
 * created and added.
 */
fun com.airbnb.epoxy.ModelCollector.smallTextView(modelInitializer: com.teldaria.bluecrew.ui.views.SmallTextViewModelBuilder.() -> Unit) {

    // A new instance is made on every call, so settings from one build never carry into the next,
    // even when the same function is called several times in one pass.
    val model = com.teldaria.bluecrew.ui.views.SmallTextViewModel_()
    modelInitializer(model)

    // If the lambda throws, this line is never reached, so no half-configured model is handed to
    // the collector.
    add(model)
}

/**
 * This V2 variant and preAcceptJobBannerView further down build two separate model classes, so
 * changing or removing one leaves the other untouched.
 */
fun com.airbnb.epoxy.ModelCollector.preAcceptJobBannerViewV2(modelInitializer: com.teldaria.bluecrew.ui.views.PreAcceptJobBannerViewV2ModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.PreAcceptJobBannerViewV2Model_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.wagePillView(modelInitializer: com.teldaria.bluecrew.ui.views.WagePillViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.WagePillViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.pAClockedInView(modelInitializer: com.teldaria.bluecrew.ui.views.PAClockedInViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.PAClockedInViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.pAClockedOutView(modelInitializer: com.teldaria.bluecrew.ui.views.PAClockedOutViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.PAClockedOutViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.postAcceptJobBannerView(modelInitializer: com.teldaria.bluecrew.ui.views.PostAcceptJobBannerViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.PostAcceptJobBannerViewModel_()
    modelInitializer(model)

    add(model)
}

/**
 * The function name drops the View suffix that the model class carries, so emptyState builds
 * EmptyStateViewModel_.
 */
fun com.airbnb.epoxy.ModelCollector.emptyState(modelInitializer: com.teldaria.bluecrew.ui.views.EmptyStateViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.EmptyStateViewModel_()
    modelInitializer(model)

    add(model)
}

/**
 * The same naming gap applies here: referralContact builds ReferralContactViewModel_ and is
 * configured through ReferralContactViewModelBuilder.
 */
fun com.airbnb.epoxy.ModelCollector.referralContact(modelInitializer: com.teldaria.bluecrew.ui.views.ReferralContactViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.ReferralContactViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.sneakpeekJobView(modelInitializer: com.teldaria.bluecrew.ui.views.SneakpeekJobViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.SneakpeekJobViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.shiftScheduleView(modelInitializer: com.teldaria.bluecrew.ui.views.ShiftScheduleViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.ShiftScheduleViewModel_()
    modelInitializer(model)

    add(model)
}

/**
 * Unlike most functions here, this name already ends in ViewModel and matches BrowseJobViewModel_
 * without the trailing underscore. browseJobsHeaderViewModel further down follows the same
 * pattern.
 */
fun com.airbnb.epoxy.ModelCollector.browseJobViewModel(modelInitializer: com.teldaria.bluecrew.ui.views.BrowseJobViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.BrowseJobViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.largeTextHeaderView(modelInitializer: com.teldaria.bluecrew.ui.views.LargeTextHeaderViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.LargeTextHeaderViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.preAcceptJobBannerView(modelInitializer: com.teldaria.bluecrew.ui.views.PreAcceptJobBannerViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.PreAcceptJobBannerViewModel_()
    modelInitializer(model)

    add(model)
}

/**
 * clockedLunchView and pAClockedLunchView build different model classes. The same pairing holds
 * for clockedInView and pAClockedInView, and for clockedOutView and pAClockedOutView.
 */
fun com.airbnb.epoxy.ModelCollector.clockedLunchView(modelInitializer: com.teldaria.bluecrew.ui.views.ClockedLunchViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.ClockedLunchViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.pAClockedLunchView(modelInitializer: com.teldaria.bluecrew.ui.views.PAClockedLunchViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.PAClockedLunchViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.actionItemView(modelInitializer: com.teldaria.bluecrew.ui.views.ActionItemViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.ActionItemViewModel_()
    modelInitializer(model)

    add(model)
}

/**
 * This name also omits View, so horizontalLine builds HorizontalLineViewModel_.
 */
fun com.airbnb.epoxy.ModelCollector.horizontalLine(modelInitializer: com.teldaria.bluecrew.ui.views.HorizontalLineViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.HorizontalLineViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.clockedOutView(modelInitializer: com.teldaria.bluecrew.ui.views.ClockedOutViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.ClockedOutViewModel_()
    modelInitializer(model)

    add(model)
}

/**
 * Likewise, yearDivider builds YearDividerViewModel_ through YearDividerViewModelBuilder.
 */
fun com.airbnb.epoxy.ModelCollector.yearDivider(modelInitializer: com.teldaria.bluecrew.ui.views.YearDividerViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.YearDividerViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.buttonView(modelInitializer: com.teldaria.bluecrew.ui.views.ButtonViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.ButtonViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.iconAndTextView(modelInitializer: com.teldaria.bluecrew.ui.views.IconAndTextViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.IconAndTextViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.infoView(modelInitializer: com.teldaria.bluecrew.ui.views.InfoViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.InfoViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.requirementsView(modelInitializer: com.teldaria.bluecrew.ui.views.RequirementsViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.RequirementsViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.weekView(modelInitializer: com.teldaria.bluecrew.ui.views.WeekViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.WeekViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.bubbleTextView(modelInitializer: com.teldaria.bluecrew.ui.views.BubbleTextViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.BubbleTextViewModel_()
    modelInitializer(model)

    add(model)
}

/**
 * reviewView and reviewsView differ by one letter and build ReviewViewModel_ and ReviewsViewModel_
 * respectively, so take care to call the intended one.
 */
fun com.airbnb.epoxy.ModelCollector.reviewView(modelInitializer: com.teldaria.bluecrew.ui.views.ReviewViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.ReviewViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.browseJobsHeaderViewModel(modelInitializer: com.teldaria.bluecrew.ui.views.BrowseJobsHeaderViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.BrowseJobsHeaderViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.spaceView(modelInitializer: com.teldaria.bluecrew.ui.views.SpaceViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.SpaceViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.whereView(modelInitializer: com.teldaria.bluecrew.ui.views.WhereViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.WhereViewModel_()
    modelInitializer(model)

    add(model)
}

/**
 * Here the model class has no View in its name, so the builder type is
 * ClocksheetCarouselModelBuilder and the model is ClocksheetCarouselModel_.
 */
fun com.airbnb.epoxy.ModelCollector.clocksheetCarousel(modelInitializer: com.teldaria.bluecrew.ui.views.ClocksheetCarouselModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.ClocksheetCarouselModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.reviewsView(modelInitializer: com.teldaria.bluecrew.ui.views.ReviewsViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.ReviewsViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.mediumTextHeaderView(modelInitializer: com.teldaria.bluecrew.ui.views.MediumTextHeaderViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.MediumTextHeaderViewModel_()
    modelInitializer(model)

    add(model)
}

fun com.airbnb.epoxy.ModelCollector.clockedInView(modelInitializer: com.teldaria.bluecrew.ui.views.ClockedInViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.ClockedInViewModel_()
    modelInitializer(model)

    add(model)
}

/**
 * A new entry should keep this shape: construct the generated class, apply the lambda typed with
 * its matching builder interface, then add. The builder and model class names must stay paired as
 * in the functions above.
 */
fun com.airbnb.epoxy.ModelCollector.textHeaderView(modelInitializer: com.teldaria.bluecrew.ui.views.TextHeaderViewModelBuilder.() -> Unit) {

    val model = com.teldaria.bluecrew.ui.views.TextHeaderViewModel_()
    modelInitializer(model)

    add(model)
}
