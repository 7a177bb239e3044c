/*
 * A sign-up screen where the user enters a first and last name. The fields are prefilled whenever
 * the view model's user stream emits. The next button is enabled only while the first name has
 * non-blank text. Clicking it submits both names through the view model, shows a loading overlay
 * during the request, then either navigates onward or shows the error. The hasFriends flag read
 * from the arguments is passed to the navigation controller on success and to the listener on back
 * press.
 */
package cool.f3.ui.signup.common.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.Observer
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged
import com.google.android.material.floatingactionbutton.FloatingActionButton
import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.app.db.pojo.ProfileWithSpotify as UserProfile
import common.NoValue
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.ViewModelActivity as BaseFragment
import cool.f3.ui.signup.common.SignUpNavigationController
import cool.app.utils.KeyboardUtils
import javax.inject.Inject

class CompleteProfileFragment : BaseFragment<CompleteProfileFragmentViewModel>() {
    companion object Factory {
        /**
         * Stores the flag under "has_friends", the same key onCreate reads back, and reuses any
         * arguments bundle already set on the new instance.
         */
        fun create(hasFriends: Boolean): CompleteProfileFragment {
            val result = CompleteProfileFragment()
            val args = result.arguments ?: Bundle()
            args.putBoolean("has_friends", hasFriends)
            result.arguments = args

            return result
        }
    }

    override val viewModelClass: Class<CompleteProfileFragmentViewModel>
        get() = CompleteProfileFragmentViewModel::class.java

    @BindView(R.id.edit_name)
    lateinit var nameEdit: EditText

    @BindView(R.id.edit_last_name)
    lateinit var lastNameEdit: EditText

    @BindView(R.id.btn_fab_next)
    lateinit var nextFab: FloatingActionButton

    @BindView(R.id.layout_loading)
    lateinit var loadingLayout: View

    @Inject
    lateinit var signUpNavigationController: SignUpNavigationController

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    private var listener: ProfileActionListener? = null
    private var hasFriends = false

    /**
     * Runs on every user emission and overwrites whatever the user typed. Setting the first name
     * also fires the text-change binding, so a prefilled non-blank name enables the next button.
     */
    private fun populateNameFields(userProfile: UserProfile) {
        this.nameEdit.setText(userProfile.profile.firstName)
        this.lastNameEdit.setText(userProfile.profile.lastName)
    }

    /**
     * Null resources are ignored. The overlay is visible only for LOADING, and any other status
     * hides it. SUCCESS navigates and ERROR shows the throwable against this fragment's view.
     */
    private fun handleNextResult(resource: Resource<NoValue>?) {
        resource ?: return

        this.loadingLayout.visibility = if (resource.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
        when (resource.status) {
            ResourceStatus.SUCCESS -> this.signUpNavigationController.navigateNext(this.hasFriends)
            ResourceStatus.ERROR -> this.f3ErrorFunctions.showError(this.view, resource.throwable!!)
            else -> {}
        }
    }

    /**
     * When the base class does not consume the back press, the listener is told and the press is
     * reported as consumed, even if no listener is attached.
     */
    override fun handleBackPress(): Boolean {
        val result = super.handleBackPress()
        if (!result) {
            this.listener?.onProfileCompletionBack(this.hasFriends)
            return true
        }

        return result
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // cannot touch unbound fields.
        this.viewModel.observeUser().observe(viewLifecycleOwner, Observer {
            populateNameFields(it)
        })
    }

    @OnTextChanged(R.id.edit_name)
    fun onAfterNameTextChanged() {
        updateNextButtonState()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment implementing the listener takes priority over the host context. If
        // neither implements it, the listener stays null.
        val parent = this.parentFragment
        if (parent != null && parent is ProfileActionListener) {
            this.listener = parent
        } else if (context is ProfileActionListener) {
            this.listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = this.arguments
        // Falls back to false when there are no arguments or the key is absent.
        this.hasFriends = args?.getBoolean("has_friends") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_complete_profile, container, false)
        ButterKnife.bind(this, view)

        // Starts disabled until the first name text changes.
        this.nextFab.isEnabled = false

        return view
    }

    override fun onDetach() {
        // Cleared so no callback reaches a detached host.
        this.listener = null

        super.onDetach()
    }

    @OnClick(R.id.btn_fab_next)
    fun onNextClick() {
        KeyboardUtils.hideKeyboard(context, this.nameEdit)

        val firstName = this.nameEdit.text.toString()
        val lastName = this.lastNameEdit.text.toString()
        // Each click starts a new update and attaches a new observer to the LiveData it returns.
        viewModel.updateProfile(firstName, lastName).observe(viewLifecycleOwner, Observer {
            handleNextResult(it)
        })
    }

    private fun updateNextButtonState() {
        // Blank means empty or whitespace only, so "  " keeps the button disabled. The last name
        // is not checked and may stay empty.
        this.nextFab.isEnabled = !this.nameEdit.text.isBlank()
    }

    interface ProfileActionListener {
        fun onProfileCompletionBack(hasFriends: Boolean)
    }
}
