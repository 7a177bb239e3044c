/*
 * Inflates the fragment_f3_v2 layout and wires its continue button to pop the parent fragment
 * manager's back stack, so tapping it leaves this screen.
 */
package cool.f3.ui.main.v2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.crazylegend.viewbinding.viewBinding
import cool.app.R
import app.ui.binding.ContinueScreenBinding as FragmentF3V2Binding

class F3V2Fragment : Fragment(R.layout.fragment_f3_v2) {

    private val binding by viewBinding(FragmentF3V2Binding::bind)

    private fun onCloseClicked(view: View) {
        parentFragmentManager.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnContinue.setOnClickListener(this::onCloseClicked)
    }
}
