package model.descriptors

import elements.DescriptorElement
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as a1_2

/**
 * Exposes the DescriptorElement it was created from, alongside a1_2.
 */
interface ClassDescriptorSource: a1_2 {
    val source: DescriptorElement
}
