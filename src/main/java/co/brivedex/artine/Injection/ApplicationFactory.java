/*
 * A Dagger factory that supplies the Application held by an ApplicationModule and fails fast if
 * that Application is null.
 */
package co.brivedex.artine.Injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory
        implements Factory<Application> {
    private final ApplicationModule module;

    public ApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationFactory create(ApplicationModule module) {
        return new ApplicationFactory(module);
    }

    public static Application proxyProvideApplication(ApplicationModule instance) {
        // When the module was built with a null Application, this throws a NullPointerException
        // with this message instead of passing null into the graph.
        return Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Application provideApplication(ApplicationModule instance) {
        return proxyProvideApplication(instance);
    }

    @Override
    public Application get() {
        return provideApplication(module);
    }
}
