// Stand-in for the VK SDK (com.vk.api.sdk.VK), which no registry serves. Signing in asks no server and opens
// no screen: it hands back the account that the run configures through the system properties vk.token and
// vk.userId, and fails as cancelled when none is set.
package com.vk.api.sdk

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope

object VK {

    @JvmStatic
    fun getVKAuthActivityResultContract(): ActivityResultContract<Collection<VKScope>, VKAuthenticationResult> =
        object : ActivityResultContract<Collection<VKScope>, VKAuthenticationResult>() {
            override fun getSynchronousResult(context: Context, input: Collection<VKScope>) =
                SynchronousResult(signIn())

            // Never launched: the result is always at hand.
            override fun createIntent(context: Context, input: Collection<VKScope>) = Intent()

            override fun parseResult(resultCode: Int, intent: Intent?) = signIn()
        }

    /** Nothing is kept between sign-ins, so there is nothing to forget. */
    @JvmStatic
    fun logout() {
    }

    private fun signIn(): VKAuthenticationResult {
        val token = System.getProperty("vk.token")
            ?: return VKAuthenticationResult.Failed(IllegalStateException("VK sign-in cancelled"))
        return VKAuthenticationResult.Success(VKAccessToken(System.getProperty("vk.userId", "0").toLong(), token))
    }
}
