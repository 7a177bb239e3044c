/*
 * Names the three modes that approximate takes and getIncorporationMode returns.
 */
package app.typesystem

enum class IncorporationMode {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
