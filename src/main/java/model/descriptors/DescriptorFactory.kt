/*
 * Declares a factory that turns a DescriptorElement into a ClassDescriptorSource.
 */
package model.descriptors

import elements.DescriptorElement

interface DescriptorFactory {

    fun create(classDescriptor: DescriptorElement): ClassDescriptorSource
}
