/*
 * Collects a name, birth date and gender during signup and stores each value on a parent Listener,
 * which onAttach resolves to the parent fragment or else the host context. The name goes to the
 * listener on every text change, the gender after the dialog choice, and the date after a picker
 * result arrives through the fragment result listener registered in onCreate. onResume reads those
 * values back from the listener so the fields are refilled when the view returns, and
 * updateNextButton recomputes the Next button after each change. Next then checks the name and the
 * birth date before calling onAgeValid.
 */
package cool.f3.ui.signup.common.age

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.crazylegend.viewbinding.viewBinding
import cool.app.R
import app.ui.binding.UserDetailsBinding as FragmentAgeAndGenderBinding
import cool.app.db.pojo.Gender
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.signup.common.Date as BirthDate
import cool.f3.ui.signup.common.pickers.DatePickerFragment
import cool.app.utils.KeyboardUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import ui.text.TextWatcherAdapter

class AgeAndGenderFragment : BaseFragment() {

    private val binding by viewBinding(FragmentAgeAndGenderBinding::bind)

    private var listener: Listener? = null

    /**
     * UNKNOWN means no choice yet. It keeps the Next button disabled, and updateGenderText turns
     * it into an empty field.
     */
    private var gender: Gender = Gender.UNKNOWN

    /**
     * Shows [DatePickerFragment] with a default date, if already set
     */
    @Suppress("DEPRECATION")
    private fun showDatePicker(birthDate: BirthDate?) {
        val datePickerFragment = if (birthDate == null) {
            DatePickerFragment.newInstance()
        } else {
            // The stored date is passed so the picker opens on it rather than on its own default.
            DatePickerFragment.newInstanceWithDate(birthDate.year, birthDate.month, birthDate.day)
        }
        // onCreate listens on the same parent manager for results under "date_picker_request_key".
        datePickerFragment.show(requireFragmentManager(), "date_picker")
    }

    /**
     * User clicks on birth date field
     */
    private fun onBirthDateClick() {
        KeyboardUtils.hideKeyboard(requireView())
        val birthDate = listener?.getBirthDateInfo()
        showDatePicker(birthDate)
    }

    /**
     * Notifies the parent that date has been changed
     */
    private fun notifyDateSelected(year: Int, month: Int, day: Int) {
        // The button is enabled here only when a listener exists, but updateNextButton right after
        // sets the final state from the three fields.
        listener?.let { l ->
            binding.nextButton.isEnabled = true
            l.setDate(year, month, day)
        }
        updateNextButton()
    }

    /**
     * Displays dialog with list of genders
     */
    private fun showGenderDialog() {
        KeyboardUtils.hideKeyboard(requireView())
        activity?.let {
            AlertDialog.Builder(it)
                .setItems(arrayOf(getString(R.string.male), getString(R.string.female), getString(R.string.gender_other)), ::onGenderSelected)
                .setNegativeButton(R.string.cancel, null)
                .create().show()
        }
    }

    private fun onGenderSelected(di: DialogInterface, which: Int) {
        // The indices follow the item order in showGenderDialog. Any other index leaves gender
        // unchanged but still refreshes the field and the listener.
        when (which) {
            0 -> gender = Gender.MALE
            1 -> gender = Gender.FEMALE
            2 -> gender = Gender.OTHER
        }
        updateGenderText()
        di.dismiss()
    }

    /**
     * Requires a name and an adult birth date before letting the parent proceed
     */
    private fun validateAndProceed() {
        // This is true when the listener is missing as well as when the name is empty, so both
        // cases show the name hint and stop.
        if (listener?.name?.isEmpty() != false) {
            binding.nameHint.setText(R.string.please_enter_your_name_to_use)
            binding.nameHint.visibility = View.VISIBLE
            return
        }

        // With no stored birth date nothing happens. An under-age date shows a dialog and never
        // reaches onAgeValid.
        listener?.getBirthDateInfo()?.let { birthDate ->
            if (birthDate.isAdult()) {
                listener?.onAgeValid()
            } else {
                context?.let {
                    AlertDialog.Builder(it)
                        .setTitle(getString(R.string.you_are_too_young))
                        .setMessage(getString(R.string.you_are_too_young_message))
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
            }
        }
    }

    /**
     * Updates gender text field
     */
    private fun updateGenderText() {
        // UNKNOWN maps to null, which clears the field.
        val text = when (gender) {
            Gender.MALE -> getString(R.string.male)
            Gender.FEMALE -> getString(R.string.female)
            Gender.OTHER -> getString(R.string.gender_other)
            else -> null
        }
        binding.genderEdit.setText(text)

        // Writing back to the listener is what lets onResume restore the choice later.
        listener?.gender = gender
        updateNextButton()
    }

    /**
     * Updates "Next" button state
     */
    private fun updateNextButton() {
        // Null text counts as blank. All three checks must pass to enable Next.
        val nameNotBlank = binding.nameEdit.text?.isNotBlank() ?: false
        val ageNotBlank = binding.ageEdit.text?.isNotBlank() ?: false
        val isGenderValid = gender != Gender.UNKNOWN
        binding.nextButton.isEnabled = nameNotBlank && ageNotBlank && isGenderValid
    }

    /**
     * Updates birthdate field and notifies parent
     */
    private fun setBirthDate(date: LocalDate) {
        // For 2000-03-15 in a US English locale, MEDIUM gives "Mar 15, 2000" and the listener
        // receives setDate(2000, 3, 15).
        val timeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        binding.ageEdit.setText(timeFormatter.format(date))
        this.notifyDateSelected(date.year, date.monthValue, date.dayOfMonth)
    }

    override fun handleBackPress(): Boolean {
        // The base class decides first. The parent hears about the press only when it was not
        // consumed, and the base result is returned either way.
        val consume = super.handleBackPress()

        if (!consume) {
            listener?.onBackRequested()
        }

        return consume
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment implementing Listener wins over the host context. If neither
        // implements it, the current value is kept.
        listener = when {
            this.parentFragment != null && this.parentFragment is Listener -> parentFragment as Listener
            context is Listener -> context
            else -> listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        parentFragmentManager.setFragmentResultListener("date_picker_request_key", this) { _, bundle ->
            val year = bundle.getInt("year", -1)
            val month = bundle.getInt("month", -1)
            val dayOfMonth = bundle.getInt("day_of_month", -1)

            // -1 marks a missing key. The month must be 1..12, because LocalDate.of throws a
            // DateTimeException otherwise.
            if (year != -1 && month != -1 && dayOfMonth != -1) {
                setBirthDate(LocalDate.of(year, month, dayOfMonth))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_age_and_gender, container, false)

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Only an adult date is restored into the field. An under-age date stays with the listener
        // but is not shown.
        listener?.getBirthDateInfo()?.let { birthDate ->
            if (birthDate.isAdult()) {
                setBirthDate(LocalDate.of(birthDate.year, birthDate.month, birthDate.day))
            }
        }

        listener?.gender?.let { gender ->
            if (gender != Gender.UNKNOWN) {
                this.gender = gender
                updateGenderText()
            }
        }

        listener?.name?.let { name ->
            if (name.isNotEmpty()) {
                // Setting the text fires the name watcher, which writes the same name back to the
                // listener and hides the hint.
                binding.nameEdit.apply {
                    text = null
                    append(name)
                }
            }
        }
        updateNextButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button starts disabled until onResume or the watchers recompute it.
        binding.nextButton.isEnabled = false

        binding.nameEdit.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    binding.nameHint.visibility = View.GONE
                    listener?.name = s.toString()
                }
                updateNextButton()
            }
        })
        binding.ageEdit.setOnClickListener { onBirthDateClick() }
        binding.genderEdit.setOnClickListener { showGenderDialog() }
        binding.nextButton.setOnClickListener { validateAndProceed() }
    }

    /**
     * The parent owns the signup state. This fragment only reads and writes name, gender and date
     * through it, and onBackRequested does nothing unless overridden.
     */
    interface Listener {
        fun getBirthDateInfo(): BirthDate?
        fun setDate(year: Int, month: Int, day: Int)

        fun onBackRequested() {}

        fun onAgeValid()

        var name: String
        var gender: Gender
    }
}
