package common

import cool.f3.utils.types.EmptyArgument

/**
 * The payload of a result that carries no value, under the name the search screens use.
 */
typealias Empty = EmptyArgument
