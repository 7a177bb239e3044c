/*
 * A growable list of type arguments, presized to capacity, usable as TypeArgumentListMarker.
 */
package app.typesystem

class TypeArgumentList(capacity: Int) : ArrayList<TypeArgument>(capacity), TypeArgumentListMarker
