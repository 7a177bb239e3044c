/*
 * Base activity for the sign-up flow. It keeps the user's entries in an immutable SignUpInfo held
 * by stateHolder, and every setter builds a copy with a with* method and sets it back on the
 * relay. The age, gender, name and terms fragments call into it through their listener interfaces.
 * Once the age is valid, EU users go to the terms screen and others get every consent at once.
 * Each consent change ends in onInfoChanged, and subclasses save and restore the state under one
 * bundle key.
 */
package cool.f3.ui.signup.common

import android.os.Bundle
import com.f2prateek.rx.preferences3.Preference
import cool.app.FilterRelay
import cool.app.db.pojo.Gender
import cool.f3.ui.common.BaseActivity
import cool.f3.ui.profile.me.complete.CompleteYourProfileFragment
import cool.f3.ui.signup.common.age.AgeAndGenderFragment
import cool.f3.ui.signup.common.age.AgeFragment
import cool.app.ui.signup.common.terms.TermsFragment
import javax.inject.Inject
import javax.inject.Named

abstract class ASignupActivity<T : SignUpInfo> : BaseActivity(),
    AgeAndGenderFragment.Listener,
    AgeFragment.AgeHost,
    TermsFragment.ConsentListener,
    CompleteYourProfileFragment.OnProfileCompletedListener {

    @Inject
    lateinit var signUpNavigationController: SignUpNavigationController

    @Inject @Named("isEuBased")
    lateinit var isEuBased: Preference<Boolean>

    @Inject @Named("showLocationPermissionRequest")
    lateinit var showLocationPermissionRequest: Preference<Boolean>

    protected abstract val stateHolder: FilterRelay<T>

    /**
     * SignUpNavigationController.onSignUpComplete calls this, so the location prompt is flagged
     * only once registration finishes.
     */
    open fun allowLocationPermission() {
        showLocationPermissionRequest.set(true)
    }

    override fun getBirthDateInfo(): Date? = stateHolder.value.birthDate

    abstract fun saveState(key: String, outState: Bundle)

    abstract fun restoreState(key: String, savedInstanceState: Bundle)

    /**
     * Date keeps the month as 1 to 12, so callers must pass it that way, as setBirthDate's
     * parameter name states. The result is cast back to T because withBirthDate returns the base
     * type.
     */
    override fun setDate(year: Int, month: Int, dayOfMonth: Int) =
        stateHolder.set(stateHolder.value.withBirthDate(Date(year, month, dayOfMonth)) as T)

    override fun onProfileCompleted() {
        finish()
    }

    /**
     * The birth date step of the older sign-up base (AgeFragment) reads and sets the same date, and goes on as a valid
     * age does here.
     */
    override val birthDateState: Date?
        get() = getBirthDateInfo()

    override fun setBirthDate(year: Int, month1To12: Int, day: Int) {
        setDate(year, month1To12, day)
    }

    override fun onNextClick() = onAgeValid()

    /**
     * Setting a gender or a name publishes a fresh copy too.
     */
    override var gender: Gender
        get() = stateHolder.value.gender
        set(gender) {
            stateHolder.set(stateHolder.value.withGender(gender) as T)
        }

    override var name: String
        get() = stateHolder.value.name
        set(name) {
            stateHolder.set(stateHolder.value.withName(name) as T)
        }

    override fun onConsentChanged(terms: Boolean, locationTargeting: Boolean, adProfiling: Boolean, marketingContentDelivery: Boolean) {
        stateHolder.set(stateHolder.value.withConsents(terms, locationTargeting, adProfiling, marketingContentDelivery) as T)
        onInfoChanged()
    }

    protected abstract fun onInfoChanged()

    /**
     * Reads the EU preference on each call. Outside the EU no terms screen appears:
     * onConsentChanged runs with all four consents true, which also triggers onInfoChanged.
     */
    override fun onAgeValid() {
        if (isEuBased.get()) {
            signUpNavigationController.openTerms()
        } else {
            onConsentChanged(true, true, true, true)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after the superclass restore, under the same key that onSaveInstanceState writes.
        restoreState(STATE_REGISTER_INFO, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(STATE_REGISTER_INFO, outState)
    }

    companion object {

        const val STATE_REGISTER_INFO = "state_register_info"
    }
}
