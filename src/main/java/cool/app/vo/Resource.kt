/*
 * Bundles a status, optional data and optional error. The companion builders fill the fields
 * consistently for each status, and handle dispatches to exactly one callback chosen by status.
 */
package cool.app.vo

data class Resource<T> constructor(
    val status: ResourceStatus,
    val data: T?,
    val throwable: Throwable?
) {

    /**
     * The defaults are no-ops, so callers pass only the branches they need. On ERROR both
     * throwable and data are passed, and data may be non-null.
     */
    fun handle(
        onSuccess: (T?) -> Unit = DefaultOnSuccess,
        onLoading: (T?) -> Unit = DefaultOnLoading,
        onError: (Throwable?, T?) -> Unit = DefaultOnError
    ) {
        when (status) {
            ResourceStatus.SUCCESS -> onSuccess(data)
            ResourceStatus.LOADING -> onLoading(data)
            ResourceStatus.ERROR -> onError(throwable, data)
        }
    }

    companion object {

        fun <T> success(data: T): Resource<T> =
            Resource(ResourceStatus.SUCCESS, data, null)

        fun <T> error(throwable: Throwable, data: T?): Resource<T> =
            Resource(ResourceStatus.ERROR, data, throwable)

        fun <T> loading(data: T?): Resource<T> =
            Resource(ResourceStatus.LOADING, data, null)
    }
}
