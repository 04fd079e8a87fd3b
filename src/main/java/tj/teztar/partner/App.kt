package tj.teztar.partner

import A5.h_2
import android.app.Application
import di.AppInjector
import q4.f_2
import s4.b_2

class App : Application(), b_2 {
    val componentLazy = f_2(h_2(this, 25))

    var initialized = false

    override fun a(): Any {
        return componentLazy.a()
    }

    override fun onCreate() {
        // The guard forces the component at most once, even if onCreate runs again.
        if (!initialized) {
            initialized = true
            // Fails when the component is not the app's injector
            componentLazy.a() as AppInjector
        }
        super.onCreate()
    }
}
