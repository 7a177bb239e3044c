package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * The component for resolving a class by a class ID.
 */
interface ClassResolver {
    /**
     * Resolve class by id.
     */
    fun resolveClass(classId: ClassId): ClassDescriptor?

    /**
     * Find all classes declared with given fq name.
     */
    fun getClassesInPackage(fqName: FqName): Collection<ClassDescriptor>

    /**
     * Checks whether the class declared with given fq name exists.
     */
    fun containsClass(fqName: FqName, name: Name): Boolean
}
