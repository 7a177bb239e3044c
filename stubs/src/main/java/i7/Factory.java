// Alias for the library type dagger.internal.Factory: the project's files name it i7.Factory.
package i7;

public interface Factory<T> extends dagger.internal.Factory<T> {}
