package cool.f3.result

import cool.app.vo.Resource

/**
 * The capture screens' name for [Resource]: a loading, success or error state with its data.
 */
typealias MultiStateResult<T> = Resource<T>
