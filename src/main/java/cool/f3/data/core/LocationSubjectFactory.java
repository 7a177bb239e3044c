/*
 * Supplies a BehaviorSubject of Double pairs for injection by calling
 * CoreModule.provideLocationSubject, which takes no dependencies.
 */
package cool.f3.data.core;

import kotlin.Pair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class LocationSubjectFactory implements Factory<BehaviorSubject<Pair<Double, Double>>> {
  private final CoreModule module;

  public LocationSubjectFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<Pair<Double, Double>> get() {
    // This factory keeps no instance, so each get() calls the module method again.
    return provideLocationSubject(module);
  }

  /**
   * Static, so a caller holding only the module can obtain the subject without creating a factory.
   */
  public static BehaviorSubject<Pair<Double, Double>> provideLocationSubject(CoreModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationSubject());
  }
}
