/*
 * Supplies one fixed list of VK permission scopes, including offline access, through a companion
 * accessor.
 */
package auth

import com.vk.api.sdk.auth.VKScope

class AuthScopes {
    companion object {
        private val DEFAULT_SCOPES = listOf(
                VKScope.FRIENDS,
                VKScope.WALL,
                VKScope.PHOTOS,
                VKScope.OFFLINE
        )

        fun getScopes(): List<VKScope> = DEFAULT_SCOPES
    }
}
