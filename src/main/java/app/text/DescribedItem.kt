/*
 * Gives subclasses a toString made of their simple class name, followed by the description in
 * parentheses when the description is non-empty.
 */
package app.text

abstract class DescribedItem() {
    private val name: String get() = javaClass.simpleName

    lateinit var descriptor: Describable
        private set

    open val description: String get() = descriptor.description

    override fun toString(): String {
        val descriptor = description

        return if (descriptor.isNotEmpty()) {
            "$name ($descriptor)"
        } else {
            name
        }
    }
}
