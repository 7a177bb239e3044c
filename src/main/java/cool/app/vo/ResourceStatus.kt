/*
 * The three states a Resource can take; Resource.handle maps each to its own callback.
 */
package cool.app.vo

enum class ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
