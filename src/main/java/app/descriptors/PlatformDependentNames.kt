/*
 * Holds the qualified name kotlin.internal.PlatformDependent as a shared FqName.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName

val platformDependentFqName = FqName("kotlin.internal.PlatformDependent")
