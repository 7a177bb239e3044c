/*
 * Dagger module nesting a subcomponent so that InterestGroupVoiceRoomsFragment can have its
 * members injected through AndroidInjector.
 */
package cool.f3.di;

import cool.f3.ui.interest.details.voice.InterestGroupVoiceRoomsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MainActivityFragmentBuildersModule_BindInterestGroupVoiceRoomsFragment {
  /**
   * The private constructor stops instances; the class only carries annotations and the nested
   * declaration.
   */
  private MainActivityFragmentBuildersModule_BindInterestGroupVoiceRoomsFragment() {}

  @Subcomponent
  public interface InterestGroupVoiceRoomsFragmentSubcomponent extends AndroidInjector<InterestGroupVoiceRoomsFragment> {}
}
