/*
 * Exposes CoreModule.provideAtomicBooleanFlag as a Factory of InMemory<AtomicBoolean>. Each get()
 * calls the module method again and returns its result. If that result is null,
 * checkNotNullFromProvides throws a NullPointerException.
 */
package cool.f3.data.core;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CoreModuleAtomicBooleanOptionalFactory implements Factory<InMemory<AtomicBoolean>> {
  private final CoreModule coreModule;

  public CoreModuleAtomicBooleanOptionalFactory(CoreModule coreModule) {
    this.coreModule = coreModule;
  }

  @Override
  public InMemory<AtomicBoolean> get() {
    return provideOptionalAtomicBoolean(coreModule);
  }

  public static InMemory<AtomicBoolean> provideOptionalAtomicBoolean(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAtomicBooleanFlag());
  }
}
