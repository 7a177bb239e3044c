// Stand-in for the VK SDK (com.vk.api.sdk.auth.VKScope), which no registry serves: the permissions a
// sign-in asks for.
package com.vk.api.sdk.auth

enum class VKScope {
    FRIENDS,
    WALL,
    PHOTOS,
    OFFLINE,
}
