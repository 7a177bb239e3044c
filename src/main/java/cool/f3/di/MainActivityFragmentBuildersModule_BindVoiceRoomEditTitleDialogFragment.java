/*
 * Dagger module declaring the subcomponent that injects members into
 * VoiceRoomEditTitleDialogFragment instances.
 */
package cool.f3.di;

import cool.f3.ui.voice.room.edit.title.VoiceRoomEditTitleDialogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MainActivityFragmentBuildersModule_BindVoiceRoomEditTitleDialogFragment {
  /**
   * The private constructor blocks instances; the class exists to hold the nested subcomponent
   * declaration.
   */
  private MainActivityFragmentBuildersModule_BindVoiceRoomEditTitleDialogFragment() {}

  @Subcomponent
  public interface VoiceRoomEditTitleDialogFragmentSubcomponent extends AndroidInjector<VoiceRoomEditTitleDialogFragment> {}
}
