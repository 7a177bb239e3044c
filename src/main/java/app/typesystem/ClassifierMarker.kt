/*
 * Marks a type constructor as a classifier and adds no members.
 */
package app.typesystem

interface ClassifierMarker : TypeConstructor {
}
