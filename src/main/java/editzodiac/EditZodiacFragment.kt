/*
 * Lists zodiac signs from the view model's zodiacSigns LiveData and sends the tapped sign's zodiac
 * value through setZodiacSign, popping the screen once that succeeds. Each emission of the list
 * rebuilds the adapter and the click listener together, so a tapped position always indexes the
 * same list that was shown. markZodiacAlertsSeen runs on every onViewCreated, so also when the
 * view is recreated.
 */
package editzodiac

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.ViewModelActivity
import cool.f3.ui.zodiac.edit.EditZodiacFragmentViewModel
import javax.inject.Inject

/**
 * The zodiac sign screen: lists the signs that the sync stored and sets the one tapped, through the
 * view model that the tree holds for it; opening it marks the set-zodiac alert seen.
 */
class EditZodiacFragment : ViewModelActivity<EditZodiacFragmentViewModel>(R.layout.fragment_edit_zodiac) {

    override val viewModelClass = EditZodiacFragmentViewModel::class.java

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    override fun getToolbar(): Toolbar? = view?.findViewById(R.id.toolbar)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout has no list_zodiac_signs view, before any observer
        // is registered.
        val list = ViewCompat.requireViewById<ListView>(view, R.id.list_zodiac_signs)
        viewModel.zodiacSigns.observe(viewLifecycleOwner) { signs ->
            list.adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, signs.map { it.zodiacTranslation })
            list.setOnItemClickListener { _, _, position, _ -> setZodiacSign(signs[position].zodiac) }
        }
        viewModel.markZodiacAlertsSeen()
    }

    private fun setZodiacSign(zodiac: String) {
        // Each tap observes the LiveData that this call returns, tied to the view lifecycle.
        // SUCCESS pops this screen off the parent's back stack, ERROR shows the throwable against
        // the view only when one is present, and other states do nothing.
        viewModel.setZodiacSign(zodiac).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> parentFragmentManager.popBackStack()
                ResourceStatus.ERROR -> resource.throwable?.let { f3ErrorFunctions.showError(view, it) }
                else -> Unit
            }
        }
    }
}
