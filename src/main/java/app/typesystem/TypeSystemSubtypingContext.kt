/*
 * Declares the one subtyping check that the type-system context inherits.
 */
package app.typesystem

interface TypeSystemSubtypingContext {
    fun isSubtypeOf(a: AnswerType, b: AnswerType): Boolean
}
