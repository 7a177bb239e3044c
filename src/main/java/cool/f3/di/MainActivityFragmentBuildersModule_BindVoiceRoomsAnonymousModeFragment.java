/*
 * Dagger module declaring the subcomponent that injects VoiceRoomsAnonymousModeFragment.
 */
package cool.f3.di;

import cool.f3.ui.voice.rooms.VoiceRoomsAnonymousModeFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MainActivityFragmentBuildersModule_BindVoiceRoomsAnonymousModeFragment {
  private MainActivityFragmentBuildersModule_BindVoiceRoomsAnonymousModeFragment() {}

  /**
   * Through the inject method of AndroidInjector, one fragment instance at a time receives the
   * bindings this subcomponent can see.
   */
  @Subcomponent
  public interface VoiceRoomsAnonymousModeFragmentSubcomponent extends AndroidInjector<VoiceRoomsAnonymousModeFragment> {}
}
