package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor as d_2
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as z0_2
import kotlin.reflect.jvm.internal.impl.name.Name as f_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as g0_2

/**
 * Contributes additional members to a class.
 */
interface ClassScopeContributor {

    /**
     * Returns the functions contributed to the class for the specified name.
     */
    fun getFunctions(name: f_2, classDescriptor: e_2): Collection<z0_2>

    /**
     * Returns the constructors contributed to the class.
     */
    fun getConstructors(classDescriptor: e_2): Collection<d_2>

    /**
     * Returns the types contributed to the class.
     */
    fun getTypeAliases(classDescriptor: e_2): Collection<g0_2>

    /**
     * Returns the names of the functions contributed to the class.
     */
    fun getFunctionNames(classDescriptor: e_2): Collection<f_2>

    /**
     * An empty contributor that provides nothing.
     */
    object EmptyScopeContributor : ClassScopeContributor {
        // Every lookup returns an empty list, never null, so this can stand in wherever a class
        // should gain no members.
        override fun getFunctions(name: f_2, classDescriptor: e_2): Collection<z0_2> = emptyList()

        override fun getConstructors(classDescriptor: e_2): Collection<d_2> = emptyList()

        override fun getTypeAliases(classDescriptor: e_2): Collection<g0_2> = emptyList()

        // An empty name list matches getFunctions, which yields nothing for any name.
        override fun getFunctionNames(classDescriptor: e_2): Collection<f_2> = emptyList()
    }
}
