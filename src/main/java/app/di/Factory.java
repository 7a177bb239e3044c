package app.di;

/** Supplies an instance of {@code T}. */
public interface Factory<T> {
    /**
     * Implementations decide whether repeated calls return the same instance.
     */
    T get();
}
