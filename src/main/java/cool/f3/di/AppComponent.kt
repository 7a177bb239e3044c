package cool.f3.di

import cool.app.F3App
import connectivity.ConnectivityReceiver
import cool.f3.service.ServiceInjector

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Singleton
@Component
interface AppComponent : ServiceInjector {

    @Component.Builder
    interface Builder {
        /**
         * Makes the given F3App instance injectable anywhere in this component's graph.
         */
        @BindsInstance
        fun application(app: F3App): Builder

        fun build(): AppComponent
    }

    fun injectTarget(target: ConnectivityReceiver)

    fun injectApp(app: F3App)
}
