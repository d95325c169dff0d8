/*
 * Binds the constructor's Application as the singleton Context; the component must be given this
 * module instance.
 */
package com.teldaria.bluecrew.di

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AndroidModule(private val application: Application) {

    @Provides
    @Singleton
    fun provideApplicationContext(): Context = application
}
