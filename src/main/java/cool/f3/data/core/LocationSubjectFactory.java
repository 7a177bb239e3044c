package cool.f3.data.core;

import kotlin.Pair;

import i7.d_2;
import i7.g_2;

import io.reactivex.rxjava3.subjects.a_2;

public final class LocationSubjectFactory implements d_2<a_2<Pair<Double, Double>>> {
  private final CoreModule module;

  public LocationSubjectFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public a_2<Pair<Double, Double>> get() {
    return provideLocationSubject(module);
  }

  /**
   * Module-only. The subject of Double pairs comes from the module's provideLocationSubject each
   * time this runs.
   */
  public static a_2<Pair<Double, Double>> provideLocationSubject(CoreModule instance) {
    return g_2.f(instance.provideLocationSubject());
  }
}
