/*
 * Extends the type-system context without adding members, so it declares the same methods.
 */
package app.typesystem

interface TypeSystemExtendedContext : TypeSystemContext {
}
