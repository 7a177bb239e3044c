/*
 * Declares a Dagger module whose only content is an AndroidInjector subcomponent for
 * TermsFragment, which is used to inject that fragment's members.
 */
package cool.f3.di;

import cool.f3.ui.signup.common.terms.TermsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class VKontakteSignUpActivityFragmentBuildersModule_BindTermsFragment {
    /**
     * The private constructor stops anyone from creating this annotation holder.
     */
    private VKontakteSignUpActivityFragmentBuildersModule_BindTermsFragment() {}

    @Subcomponent
    public interface TermsFragmentSubcomponent extends AndroidInjector<TermsFragment> {
        @Subcomponent.Factory
        interface TermsFragmentSubcomponentFactory extends AndroidInjector.Factory<TermsFragment> { }
    }
}
