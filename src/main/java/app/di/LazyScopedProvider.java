package app.di;

import javax.inject.Provider;

/** A {@link Provider} that wraps another {@link Provider} and caches the first instance it returns. */
public final class LazyScopedProvider<T> implements Provider<T> {

  /**
   * This sentinel differs from every real value, so a provided null is cached like any other
   * result.
   */
  private static final Object UNINITIALIZED = new Object();

  /** A provider that will be {@code null}ed after the first request for an instance. */
  private volatile Provider<T> provider;
  private volatile Object instance = UNINITIALIZED;

  private LazyScopedProvider(Provider<T> provider) {
    this.provider = provider;
  }

  /**
   * Returns a scoping provider which wraps {@code provider} and caches the object the first time it
   * is requested.
   */
  @SuppressWarnings("unchecked")
  public static <P extends Provider<T>, T> Provider<T> create(P provider) {
    Preconditions.requireNonNull(provider);
    // An already-scoped provider is returned as is, which avoids a second cache layer.
    if (provider instanceof LazyScopedProvider<?>) {
      return provider;
    }
    return new LazyScopedProvider<>(provider);
  }

  /**
   * Returns second object if first object is {@link #UNINITIALIZED}, a {@link PendingMarker}
   * or is the same as the second, otherwise throws an {@link IllegalStateException}.
   */
  public static Object checkSameValue(Object firstCall, Object newlyGenerated) {
    boolean firstCallIsUninitialized =
        firstCall == UNINITIALIZED || firstCall instanceof PendingMarker;
    if (!firstCallIsUninitialized && firstCall != newlyGenerated) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + firstCall
              + " & "
              + newlyGenerated
              + ". This is likely due to a circular dependency.");
    }
    return newlyGenerated;
  }

  /**
   * Gets the injectee's reference to the provider.
   *
   * @return either a newly-created, cached, or a recursively created instance.
   * @throws IllegalStateException if the scoped object provides different instances when invoked
   *     recursively.
   */
  @Override
  public T get() {
    Object reference = instance;
    // Double-checked locking: the volatile fields make the stored instance visible to other
    // threads.
    if (reference == UNINITIALIZED) {
      synchronized (this) {
        reference = instance;
        if (reference == UNINITIALIZED) {
          reference = provider.get();
          // A recursive get() on this thread re-enters the lock and may already have set instance;
          // both results must then match.
          instance = checkSameValue(instance, reference);
          // Clearing provider releases it; it is never read again once instance is set.
          provider = null;
        }
      }
    }

    @SuppressWarnings("unchecked")
    T t = (T) reference;
    return t;
  }
}
