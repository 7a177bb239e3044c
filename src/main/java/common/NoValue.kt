package common

import cool.f3.utils.types.EmptyArgument

/**
 * The payload of a result that carries no value, under the name the sign-up screens use.
 */
typealias NoValue = EmptyArgument
