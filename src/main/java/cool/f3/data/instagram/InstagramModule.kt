/*
 * Declares a Dagger module with no provider methods, so it adds no bindings.
 */
package cool.f3.data.instagram

@dagger.Module
class InstagramModule {
}
