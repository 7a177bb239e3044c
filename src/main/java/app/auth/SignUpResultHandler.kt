/*
 * Singleton, built by the injector, whose methods take a context, a fragment and an activity
 * result with a success callback.
 */
package app.auth

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SignUpResultHandler @Inject constructor() {

  fun bindContext(context: Context) {}

  fun bindFragment(fragment: Fragment) {}

  fun handleResult(resultCode: Int, data: Intent?, onSuccess: (String) -> Unit) {}

}
