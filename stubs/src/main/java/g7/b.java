// Alias for the library type dagger.MembersInjector: the project's files name it g7.b.
package g7;

public interface b<T> extends dagger.MembersInjector<T> {}
