/*
 * Dagger module nesting the subcomponent responsible for injecting
 * VoiceRoomParticipantProfileDialogFragment.
 */
package cool.f3.di;

import cool.f3.ui.voice.room.participant.VoiceRoomParticipantProfileDialogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MainActivityFragmentBuildersModule_BindVoiceRoomParticipantProfileDialogFragment {
  /**
   * The private constructor prevents instantiation, since Dagger reads this class for its
   * annotations and nested subcomponent rather than creating it.
   */
  private MainActivityFragmentBuildersModule_BindVoiceRoomParticipantProfileDialogFragment() {}

  @Subcomponent
  public interface VoiceRoomParticipantProfileDialogFragmentSubcomponent extends AndroidInjector<VoiceRoomParticipantProfileDialogFragment> {}
}
