/*
 * Gives a BffActionService the PublishSubject it emits BffAction values on, fetched from one
 * provider each time injectMembers runs.
 */
package cool.f3.service;

import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Provider;

public final class BffActionServiceMembersInjector implements dagger.MembersInjector<BffActionService> {
  private final Provider<PublishSubject<BffActionService.BffAction>> subjectProvider;

  public BffActionServiceMembersInjector(
      Provider<PublishSubject<BffActionService.BffAction>> subjectProvider) {
    this.subjectProvider = subjectProvider;
  }

  @Override
  public void injectMembers(BffActionService instance) {
    injectSubject(instance, subjectProvider.get());
  }

  public static void injectSubject(BffActionService instance,
      PublishSubject<BffActionService.BffAction> bffActionSubject) {
    // Whoever else holds the same subject instance shares the stream with the service.
    instance.bffActionSubject = bffActionSubject;
  }
}
