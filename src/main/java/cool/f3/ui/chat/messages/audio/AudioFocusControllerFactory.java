/*
 * Supplies AudioFocusController instances by calling AudioFocusModule with a Context taken from
 * the provider on every get().
 */
package cool.f3.ui.chat.messages.audio;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioFocusControllerFactory implements Factory<AudioFocusController> {
  private final AudioFocusModule audioFocusModule;

  private final Provider<Context> context;

  public AudioFocusControllerFactory(AudioFocusModule audioFocusModule,
      Provider<Context> context) {
    this.audioFocusModule = audioFocusModule;
    this.context = context;
  }

  @Override
  public AudioFocusController get() {
    return provideAudioFocusController(audioFocusModule, context.get());
  }

  /**
   * Preconditions.checkNotNullFromProvides throws a NullPointerException at this point if the
   * module method returns null, so null never reaches an injected field.
   */
  public static AudioFocusController provideAudioFocusController(AudioFocusModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioFocusController(context));
  }
}
