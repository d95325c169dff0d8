/*
 * Root singleton graph built from the listed modules; inject(App) fills the App's @Inject members,
 * and @Singleton lets AndroidModule's Context keep one instance per component.
 */
package com.teldaria.bluecrew.di

import com.teldaria.bluecrew.App
import com.teldaria.bluecrew.common.ViewModelModule

import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = [
    AndroidSupportInjectionModule::class,
    AndroidInjectionModule::class,
    ApplicationModule::class,
    AndroidModule::class,
    ActivityModule::class,
    FragmentModule::class,
    ViewModelModule::class,
    PresenterModule::class
])
interface ApplicationComponent {
    fun inject(app: App)
}
