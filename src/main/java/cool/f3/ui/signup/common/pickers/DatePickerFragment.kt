/*
 * Shows a date picker dialog and sends the chosen date back to the parent fragment manager as a
 * fragment result under date_picker_request_key. Months arrive and leave as 1 to 12, while the
 * platform dialog uses 0 to 11, so the code shifts the month by one in each direction.
 */
package cool.f3.ui.signup.common.pickers

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import java.time.LocalDate

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * -1 means no date only when there is no arguments bundle at all; a bundle that lacks the key
     * yields 0 instead.
     */
    private val yearArg: Int by lazy {
        arguments?.getInt("year") ?: -1
    }
    private val monthArg: Int by lazy {
        arguments?.getInt("month") ?: -1
    }
    private val dayOfMonthArg: Int by lazy {
        arguments?.getInt("day_of_month") ?: -1
    }

    companion object {
        fun newInstance(): DatePickerFragment {
            return DatePickerFragment()
        }

        fun newInstanceWithDate(
            year: Int,
            month: Int,
            dayOfMonth: Int
        ): DatePickerFragment {
            val fragment = DatePickerFragment()
            val arguments = fragment.arguments ?: Bundle()
            arguments.putInt("year", year)
            arguments.putInt("month", month)
            arguments.putInt("day_of_month", dayOfMonth)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With all three arguments set, month 3 opens the dialog at month index 2; without them,
        // the dialog opens at today's date minus 18 years.
        return if (yearArg != -1 && monthArg != -1 && dayOfMonthArg != -1) {
            DatePickerDialog(requireContext(), this, yearArg, monthArg - 1, dayOfMonthArg)
        } else {
            val now = LocalDate.now().minusYears(18L)
            DatePickerDialog(requireContext(), this, now.year, now.monthValue - 1, now.dayOfMonth)
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Picking month index 2 returns month 3; a listener registered on the parent fragment
        // manager with this same key receives the bundle.
        parentFragmentManager.setFragmentResult(
            "date_picker_request_key",
            bundleOf(
                "year" to year,
                "month" to month + 1,
                "day_of_month" to dayOfMonth
            )
        )
    }
}
