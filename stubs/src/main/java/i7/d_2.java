// Alias for the library type dagger.internal.Factory: the project's files name it i7.d_2.
package i7;

public interface d_2<T> extends dagger.internal.Factory<T> {}
