/*
 * Dagger module declaring a subcomponent that injects VoiceRoomInviteDialogFragment.
 */
package cool.f3.di;

import cool.f3.ui.voice.room.invite.VoiceRoomInviteDialogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MainActivityFragmentBuildersModule_BindVoiceRoomInviteDialogFragment {
  private MainActivityFragmentBuildersModule_BindVoiceRoomInviteDialogFragment() {}

  /**
   * Extending AndroidInjector gives the subcomponent an inject method for that dialog fragment,
   * which fills its injected fields and methods.
   */
  @Subcomponent
  public interface VoiceRoomInviteDialogFragmentSubcomponent extends AndroidInjector<VoiceRoomInviteDialogFragment> {}
}
