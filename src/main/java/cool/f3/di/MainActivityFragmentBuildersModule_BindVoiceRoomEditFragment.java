/*
 * Dagger module nesting the subcomponent used to inject VoiceRoomEditFragment.
 */
package cool.f3.di;

import cool.f3.ui.voice.room.edit.VoiceRoomEditFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MainActivityFragmentBuildersModule_BindVoiceRoomEditFragment {
  private MainActivityFragmentBuildersModule_BindVoiceRoomEditFragment() {}

  /**
   * Inherits inject from AndroidInjector, which takes one VoiceRoomEditFragment and fills its
   * injected members.
   */
  @Subcomponent
  public interface VoiceRoomEditFragmentSubcomponent extends AndroidInjector<VoiceRoomEditFragment> {}
}
