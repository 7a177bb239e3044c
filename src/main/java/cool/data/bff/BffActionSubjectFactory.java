/*
 * Supplies the PublishSubject of BffActionService.BffAction values by asking
 * BffModule.provideBffActionSubject, so consumers get the subject through this factory rather than
 * from the module directly.
 */
package cool.data.bff;

import cool.f3.service.BffActionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class BffActionSubjectFactory implements Factory<PublishSubject<BffActionService.BffAction>> {
  private final BffModule bffModule;

  public BffActionSubjectFactory(BffModule bffModule) {
    this.bffModule = bffModule;
  }

  public static PublishSubject<BffActionService.BffAction> provideBffActionSubject(BffModule instance) {
    // A null from the module becomes a NullPointerException here, so no consumer ever receives a
    // null subject.
    return Preconditions.checkNotNullFromProvides(instance.provideBffActionSubject());
  }

  @Override
  public PublishSubject<BffActionService.BffAction> get() {
    // Each call asks the module again, so whether consumers share one subject is up to BffModule.
    return provideBffActionSubject(bffModule);
  }
}
