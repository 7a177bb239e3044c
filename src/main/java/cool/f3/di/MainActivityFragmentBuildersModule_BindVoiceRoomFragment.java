/*
 * Dagger module holding the subcomponent through which VoiceRoomFragment gets its members
 * injected.
 */
package cool.f3.di;

import cool.f3.ui.voiceroom.fragment.VoiceRoomFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MainActivityFragmentBuildersModule_BindVoiceRoomFragment {
  private MainActivityFragmentBuildersModule_BindVoiceRoomFragment() {}

  /**
   * The type argument fixes the one fragment class this injector accepts.
   */
  @Subcomponent
  public interface VoiceRoomFragmentSubcomponent extends AndroidInjector<VoiceRoomFragment> {}
}
