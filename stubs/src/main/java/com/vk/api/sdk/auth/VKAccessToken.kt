// Stand-in for the VK SDK (com.vk.api.sdk.auth.VKAccessToken), which no registry serves: the token of a
// signed-in VK user.
package com.vk.api.sdk.auth

class VKAccessToken(val userId: Long, val accessToken: String) {
    /** The stand-in hands out tokens that do not expire. */
    val isValid: Boolean
        get() = accessToken.isNotEmpty()
}
