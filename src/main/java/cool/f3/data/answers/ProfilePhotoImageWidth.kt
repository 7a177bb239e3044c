/*
 * Reads a profile photo image's width so pickProfilePhotoImage can choose which image to show.
 */
package cool.f3.data.answers

import cool.f3.profile.ProfileProto

internal object ProfilePhotoImageWidth : (ProfileProto.ProfilePhotoImageProto) -> Int {
    override fun invoke(image: ProfileProto.ProfilePhotoImageProto): Int {
        return image.width
    }
}
