package cool.f3.data

import cool.app.vo.Resource

/**
 * The capture screens' name for [Resource]: a success or error state with its data.
 */
typealias ErrorResult<T> = Resource<T>
