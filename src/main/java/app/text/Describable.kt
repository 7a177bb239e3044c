/*
 * Exposes a text description that DescribedItem reads from its descriptor.
 */
package app.text

interface Describable {
    val description: String
}
