/*
 * Supplies the in-memory Boolean flag from FeedModule.provideFeedFlag, calling the module on each
 * get() and caching nothing.
 */
package cool.f3.data.feed;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBooleanProvider implements Factory<InMemory<Boolean>> {
  private final FeedModule feedModule;

  public FeedBooleanProvider(FeedModule feedModule) {
    this.feedModule = feedModule;
  }

  @Override
  public InMemory<Boolean> get() {
    return provideFeedBoolean(feedModule);
  }

  public static InMemory<Boolean> provideFeedBoolean(FeedModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedFlag());
  }
}
