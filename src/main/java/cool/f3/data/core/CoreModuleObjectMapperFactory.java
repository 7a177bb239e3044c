/*
 * Returns the Jackson ObjectMapper built by CoreModule.provideObjectMapper, calling the module on
 * each get(). A null result throws a NullPointerException through checkNotNullFromProvides.
 */
package cool.f3.data.core;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModuleObjectMapperFactory implements Factory<ObjectMapper> {
  private final CoreModule coreModule;

  public CoreModuleObjectMapperFactory(CoreModule coreModule) {
    this.coreModule = coreModule;
  }

  @Override
  public ObjectMapper get() {
    return provideObjectMapper(coreModule);
  }

  public static ObjectMapper provideObjectMapper(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideObjectMapper());
  }
}
