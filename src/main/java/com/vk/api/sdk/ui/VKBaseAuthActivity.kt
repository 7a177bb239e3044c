package com.vk.api.sdk.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

abstract class VKBaseAuthActivity : Activity() {

    /**
     * Flag whether we're already waiting for authorization result or not.
     *
     * Has to be restored from "outState" on activity re-creation
     */
    private var waitingForAuthResult = false

    /**
     * Flag whether the OAuth URI has been handled since the last pause.
     */
    private var authStarted = false

    override fun finish() {
        super.finish()

        // Avoids flickering
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Avoids flickering
        overridePendingTransition(0, 0)

        super.onCreate(savedInstanceState)

        // Restoring the flag stops a re-created activity from starting the auth flow a second time
        // from the same launch intent.
        waitingForAuthResult = savedInstanceState?.getBoolean(EXTRA_WAITING_FOR_AUTH_RESULT)
            ?: false

        handleIntent(intent, false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        handleIntent(intent, true)
    }

    override fun onPause() {
        super.onPause()

        // Cleared whenever the activity leaves the foreground, so the next onResume can tell
        // whether the auth flow was started during this visit.
        authStarted = false
    }

    override fun onResume() {
        super.onResume()

        // Resumed while still waiting for a result without a started auth: treat it as cancelled
        if (waitingForAuthResult && !authStarted) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(EXTRA_WAITING_FOR_AUTH_RESULT, waitingForAuthResult)
    }

    private fun handleIntent(intent: Intent?, isNewIntent: Boolean) {
        val data = intent?.data

        // Start the flow only when not already waiting, c accepts the intent and it carries a URI.
        // Otherwise a new intent is treated as the redirect.
        if (!waitingForAuthResult && c(intent) && data != null) {
            // Starts the auth flow for the received URI
            val handled = b(data)
            if (handled) {
                waitingForAuthResult = true
                authStarted = true
            } else {
                finish()
            }
        } else if (isNewIntent) {
            // Pass received URI further to "startActivityForResult"-style result
            val result = a(data)
            setResult(RESULT_OK, result)

            finish()
            waitingForAuthResult = false
        }
    }

    protected abstract fun a(redirectUri: Uri?): Intent

    protected abstract fun b(oauthUri: Uri): Boolean

    protected abstract fun c(intent: Intent?): Boolean

    companion object {

        // Activity-flow logic extra fields
        private const val EXTRA_WAITING_FOR_AUTH_RESULT = "VK_waitingForAuthResult"
    }

}
