package cool.f3.ui.update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import cool.app.R

/**
 * Shown when this app version is below the server's minimum: its one button opens the app's store
 * page.
 */
class UpdateRequiredFragment : Fragment(R.layout.update_required) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
    }

    fun onUpdateClick() {
        val packageName = requireContext().packageName
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }
}
