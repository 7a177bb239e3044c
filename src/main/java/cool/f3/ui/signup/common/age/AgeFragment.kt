/*
 * Collects a date of birth for sign-up and hands it to an AgeHost, which stores it and decides
 * what "next" does. Tapping the field opens a date picker, and its fragment result comes back
 * through onDateSet. onDateSet writes the date to the host, shows it in long locale format and
 * enables the next button. On resume, a stored adult date is put back into the field. Pressing
 * next either moves on or, for a date under the adult limit, shows a dialog.
 */
package cool.f3.ui.signup.common.age

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.floatingactionbutton.FloatingActionButton
import cool.f3.R
import cool.f3.ui.common.BaseFragment as BaseFragment2
import cool.f3.ui.signup.common.Date as AgeSelection
import cool.f3.ui.signup.common.pickers.DatePickerFragment as DatePickerDialogFragment
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import java.text.DateFormat

/**
 * [Fragment] that displays date of birth selection
 */
class AgeFragment : BaseFragment2() {
    /**
     * Set in onAttach and onCreateView, with the parent fragment taking precedence over the
     * activity. Cleared in onDestroyView.
     */
    private var host: AgeHost? = null

    @BindView(R.id.edit_birth_date)
    lateinit var birthDateEdit: EditText

    @BindView(R.id.btn_fab_next)
    lateinit var nextFab: FloatingActionButton

    /**
     * Only when the base class does not consume back is the host told through onViewDestroyed.
     */
    override fun handleBackPress(): Boolean {
        val sup = super.handleBackPress()
        if (!sup) {
            host?.onViewDestroyed()
        }
        return sup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picker hands its date back as the fragment result that AgeAndGenderFragment reads too.
        parentFragmentManager.setFragmentResultListener("date_picker_request_key", this) { _, bundle ->
            onDateSet(bundle.getInt("year"), bundle.getInt("month"), bundle.getInt("day_of_month"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_age, container, false)
        ButterKnife.bind(this, view)
        val parentHost = parentFragment
        if (parentHost is AgeHost) {
            host = parentHost
        } else if (context is AgeHost) {
            host = context as AgeHost
        }
        // Stays disabled until onDateSet runs with a host present.
        nextFab.isEnabled = false

        return view
    }

    override fun onDestroyView() {
        // onCreateView sets the host again when the view is recreated.
        host = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // A stored date that is not adult is not shown again, so the field stays empty and next is
        // not re-enabled here.
        val birthDate = host?.birthDateState
        if (birthDate?.isAdult() == true) {
            onDateSet(birthDate.year, birthDate.month, birthDate.day)
        }
    }

    @OnClick(R.id.edit_birth_date)
    fun onBirthDateEditClick() {
        val birthDate = host?.birthDateState
        // Without an adult stored date, the picker opens on today minus 13 years plus one day, the
        // day after someone born today would be 13. LocalDate's monthValue is already 1 to 12,
        // matching the picker's argument.
        val today = LocalDate.now()
        val thirteenYearsAgo = today.minusYears(13).plusDays(1)
        val datePicker = if (birthDate != null && birthDate.isAdult()) {
            DatePickerDialogFragment.newInstanceWithDate(birthDate.year, birthDate.month, birthDate.day)
        } else {
            DatePickerDialogFragment.newInstanceWithDate(thirteenYearsAgo.year, thirteenYearsAgo.monthValue, thirteenYearsAgo.dayOfMonth)
        }

        // The tag lets the fragment manager find the dialog. The chosen date comes back through
        // the result listener registered in onCreate.
        datePicker.show(requireFragmentManager(), "datePicker")
    }

    @OnClick(R.id.btn_fab_next)
    fun onNextClick() {
        val birthDate = host?.birthDateState

        // With no host or no state, the tap is ignored. A date under 18 shows the too-young
        // dialog.
        if (birthDate != null) {
            if (birthDate.isAdult()) {
                host?.onNextClick()

            } else {
                AlertDialog.Builder(context!!)
                    .setTitle(getString(R.string.you_are_too_young))
                    .setMessage(getString(R.string.you_are_too_young_message))
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val parentFragment = parentFragment
        if (parentFragment != null && parentFragment is AgeHost) {
            host = parentFragment
        } else if (context is AgeHost) {
            host = context
        }
    }

    /**
     * Does nothing if there is no host. Otherwise the host gets the raw values before they are
     * turned into a LocalDate.
     */
    fun onDateSet(year: Int, month1To12: Int, day: Int) {
        val host = host

        if (host != null) {
            nextFab.isEnabled = true
            host.setBirthDate(year, month1To12, day)

            // LocalDate.of throws DateTimeException for a month outside 1 to 12 or a day the month
            // does not have.
            val birthDate = LocalDate.of(year, month1To12, day)
            // The date is formatted as midnight in the device zone, using the default locale's
            // LONG style, so the text follows device settings.
            val bday = DateFormat.getDateInstance(DateFormat.LONG).format(DateTimeUtils.toDate(birthDate.atStartOfDay(ZoneId.systemDefault()).toInstant()))
            birthDateEdit.setText(bday)
        }
    }

    /**
     * Implemented by the parent fragment or the activity, which own the birth date state that this
     * fragment only reads and writes.
     */
    interface AgeHost {
        val birthDateState: AgeSelection?
        fun setBirthDate(year: Int, month1To12: Int, day: Int)
        /**
         * Empty by default. It is called from handleBackPress when back is not consumed.
         */
        fun onViewDestroyed() {

        }

        fun onNextClick()
    }
}
