package app.descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName as c_2

/**
 * Created once when this file is first loaded and shared by all users.
 */
val platformDependentFqName = c_2("kotlin.internal.PlatformDependent")
