// Alias for the library type dagger.MembersInjector: the project's files name it g7.MembersInjector.
package g7;

public interface MembersInjector<T> extends dagger.MembersInjector<T> {}
