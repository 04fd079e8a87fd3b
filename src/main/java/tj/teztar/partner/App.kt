/*
 * Application class that builds the Hilt singleton component on first request. It injects itself
 * into that component once, before Application.onCreate runs.
 */
package tj.teztar.partner

import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import di.AppInjector

@HiltAndroidApp
class App : Application(), GeneratedComponentManager<Any> {
    val componentLazy = ApplicationComponentManager {
        DaggerApp_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    /**
     * Keeps injection to a single run if onCreate is entered again.
     */
    var initialized = false

    override fun generatedComponent(): Any {
        return componentLazy.generatedComponent()
    }

    override fun onCreate() {
        if (!initialized) {
            initialized = true
            // Fails when the component is not the app's injector
            (componentLazy.generatedComponent() as AppInjector).injectApp(this)
        }
        // Called after injection, so injected fields are already set here.
        super.onCreate()
    }
}
