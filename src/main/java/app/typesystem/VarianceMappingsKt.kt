package app.typesystem

import kotlin.reflect.jvm.internal.impl.types.Variance as DescriptorVariance

/**
 * The when has no else branch, so every DescriptorVariance value must be listed.
 */
fun DescriptorVariance.toVariance(): Variance {
    return when (this) {
        DescriptorVariance.IN_VARIANCE -> Variance.IN
        DescriptorVariance.OUT_VARIANCE -> Variance.OUT
        DescriptorVariance.INVARIANT -> Variance.INV
    }
}
