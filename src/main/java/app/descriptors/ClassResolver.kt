package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import kotlin.reflect.jvm.internal.impl.name.Name as f_2
import kotlin.reflect.jvm.internal.impl.name.ClassId as b
import kotlin.reflect.jvm.internal.impl.name.FqName as c_2

/**
 * The component for resolving a class by a class ID.
 */
interface ClassResolver {
    /**
     * Resolve class by id.
     */
    fun resolveClass(classId: b): e_2?

    /**
     * Find all classes declared with given fq name.
     */
    fun getClassesInPackage(fqName: c_2): Collection<e_2>

    /**
     * Checks whether the class declared with given fq name exists.
     */
    fun containsClass(fqName: c_2, name: f_2): Boolean
}
