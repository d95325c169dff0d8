/*
 * Registers an AndroidInjector factory for SchedulePresenter, keyed by its class, so its @Inject
 * members can be filled.
 */
package com.teldaria.bluecrew.di

import com.teldaria.bluecrew.ui.screens.schedule.SchedulePresenter

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PresenterModule {
    @ContributesAndroidInjector
    internal abstract fun contributeSchedulePresenter(): SchedulePresenter
}
