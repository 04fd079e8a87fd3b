/*
 * Members-injection entry point: calling injectApp fills the @Inject fields of the given App from
 * the singleton component.
 */
package di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tj.teztar.partner.App

/**
 * The application's entry point into the singleton component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppInjector {
    fun injectApp(app: App)
}
