package cool.f3.data.core;

import cool.app.FilterRelay;

import i7.d_2;
import dagger.internal.Preconditions;

public final class StringSignalFactory implements d_2<FilterRelay<String>> {
  private final CoreModule module;

  public StringSignalFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public FilterRelay<String> get() {
    return provideStringSignal(module);
  }

  /**
   * Takes only the module. The relay is whatever provideEmptyStringHolderThree returns.
   */
  public static FilterRelay<String> provideStringSignal(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmptyStringHolderThree());
  }
}
