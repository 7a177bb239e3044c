/*
 * Reads a REST Size's width, the getter pickSize uses to choose a size.
 */
package cool.f3.data.answers

import cool.f3.api.rest.model.v1.Size

internal object SizeWidth : (Size) -> Int {
    override fun invoke(size: Size): Int {
        return size.width
    }
}
