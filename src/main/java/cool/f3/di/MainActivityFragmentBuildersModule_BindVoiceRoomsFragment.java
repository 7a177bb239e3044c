/*
 * Dagger module holding the subcomponent used to inject VoiceRoomsFragment.
 */
package cool.f3.di;

import cool.f3.ui.voice.rooms.VoiceRoomsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MainActivityFragmentBuildersModule_BindVoiceRoomsFragment {
  private MainActivityFragmentBuildersModule_BindVoiceRoomsFragment() {}

  /**
   * The subcomponent inherits bindings from its parent component and injects them into a
   * VoiceRoomsFragment.
   */
  @Subcomponent
  public interface VoiceRoomsFragmentSubcomponent extends AndroidInjector<VoiceRoomsFragment> {}
}
