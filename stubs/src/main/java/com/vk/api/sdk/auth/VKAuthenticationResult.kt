// Stand-in for the VK SDK (com.vk.api.sdk.auth.VKAuthenticationResult), which no registry serves: how a
// sign-in ended.
package com.vk.api.sdk.auth

sealed class VKAuthenticationResult {
    class Success(val token: VKAccessToken) : VKAuthenticationResult()

    class Failed(val exception: Exception) : VKAuthenticationResult()
}
