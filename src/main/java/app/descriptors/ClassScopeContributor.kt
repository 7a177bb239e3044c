package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Contributes additional members to a class.
 */
interface ClassScopeContributor {

    /**
     * Returns the functions contributed to the class for the specified name.
     */
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor>

    /**
     * Returns the constructors contributed to the class.
     */
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>

    /**
     * Returns the types contributed to the class.
     */
    fun getTypeAliases(classDescriptor: ClassDescriptor): Collection<KotlinType>

    /**
     * Returns the names of the functions contributed to the class.
     */
    fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * An empty contributor that provides nothing.
     */
    object EmptyScopeContributor : ClassScopeContributor {
        // Every lookup returns an empty list, never null, so this can stand in wherever a class
        // should gain no members.
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor> = emptyList()

        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor> = emptyList()

        override fun getTypeAliases(classDescriptor: ClassDescriptor): Collection<KotlinType> = emptyList()

        // An empty name list matches getFunctions, which yields nothing for any name.
        override fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()
    }
}
