package model.descriptors

import elements.DescriptorElement
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement

/**
 * Exposes the DescriptorElement it was created from, alongside SourceElement.
 */
interface ClassDescriptorSource: SourceElement {
    val source: DescriptorElement
}
