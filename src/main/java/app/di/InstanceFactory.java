package app.di;

/** A {@link Factory} that always returns the same instance. */
public final class InstanceFactory<T> implements Factory<T> {

  @SuppressWarnings("unchecked")
  private static final InstanceFactory<Object> NULL_INSTANCE =
      new InstanceFactory<>(null);

  /**
   * The field is final, so every get() returns the same reference.
   */
  private final T instance;

  private InstanceFactory(T instance) {
    this.instance = instance;
  }

  /**
   * Returns a new factory that always returns {@code instance}. A {@link NullPointerException} is
   * thrown if {@code instance} is null.
   */
  @SuppressWarnings("unchecked")
  public static <T> Factory<T> of(T instance) {
    // Null is rejected, so factories built through of never return null.
    return new InstanceFactory<>(
        Preconditions.checkNotNull(instance, "instance cannot be null"));
  }

  @Override
  public T get() {
    return instance;
  }
}
