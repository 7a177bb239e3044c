/*
 * Lets the user edit a name that arrives prefilled from the fragment's arguments, with the
 * keyboard shown on entry and hidden on stop. When Done is tapped, the trimmed text is compared
 * with the original value. Unchanged text skips the network and takes the fragment-manager step
 * straight away. Changed text is sent through the view model's updateName, and the returned
 * LiveData is observed: success takes the same fragment-manager step, and error shows the
 * throwable. newInstance writes the "arg_current_value" key that currentValue later reads lazily.
 */
package cool.f3.ui.settings.edit.name

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.crazylegend.viewbinding.viewBinding
import cool.app.F3ErrorFunctions
import cool.app.R
import app.ui.binding.EditNameBinding as FragmentEditNameBinding
import cool.f3.ui.common.ViewModelActivity
import cool.app.utils.KeyboardUtils
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager as fragmentManagerOrNull
import cool.app.vo.ResourceStatus
import javax.inject.Inject

class EditNameFragment : ViewModelActivity<EditNameFragmentViewModel>(R.layout.fragment_edit_name) {
    override val viewModelClass: Class<EditNameFragmentViewModel> = EditNameFragmentViewModel::class.java

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    private val binding by viewBinding(FragmentEditNameBinding::bind)
    /**
     * Read once, on first access; a missing bundle or key yields "", so a null passed to
     * newInstance and an absent argument compare the same in saveName.
     */
    private val currentValue by lazy {
        arguments?.getString("arg_current_value", "") ?: ""
    }

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected never receives the toolbar's home item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) item is treated as a back press and consumed; every other item falls
        // through to the superclass.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()

        KeyboardUtils.hideKeyboard(activity, binding.editName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnDone.setOnClickListener { onSaveClicked(it) }
        binding.title.setText(R.string.name)
        // append, unlike setText, leaves the cursor after the prefilled text.
        binding.editName.append(currentValue)
        binding.editName.requestFocus()

        KeyboardUtils.showKeyboard(activity, binding.editName)
    }

    private fun onSaveClicked(view: View) {
        saveName()
    }

    fun saveName() {
        // Because of the trim, typing " Ann " when currentValue is "Ann" counts as unchanged.
        val name = binding.editName.text.toString().trim()
        // No request is made here, so the view model is never called for an unchanged name.
        if (name == currentValue) {
            fragmentManagerOrNull()?.executePendingIfSafe()
            return
        }

        KeyboardUtils.hideKeyboard(activity, binding.editName)

        // Each tap starts a new request and returns a new LiveData; observing with
        // viewLifecycleOwner drops results that arrive after the view is destroyed.
        viewModel.updateName(name).observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        fragmentManagerOrNull()?.executePendingIfSafe()
                    }
                    ResourceStatus.ERROR -> {
                        // Assumes every ERROR resource carries a throwable; view here is the
                        // fragment's root view, since onSaveClicked does not pass its argument on.
                        f3ErrorFunctions.showError(view, it.throwable!!)
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * A null currentValue is stored as "", and any existing arguments bundle is reused rather
         * than replaced.
         */
        fun newInstance(currentValue: String?): EditNameFragment {
            val fragment = EditNameFragment()
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                putString("arg_current_value", currentValue ?: "")
            }

            return fragment
        }
    }
}
