/*
 * Dagger factory for the in-memory SocialSignUpInfo holder. get() takes the access-token holder
 * from its provider and passes it to GoogleSignUpActivityModule.provideRegisterInfo. A null result
 * is rejected through checkNotNullFromProvides.
 */
package ui.signup.google;

import cool.app.InMemory;
import cool.f3.ui.signup.common.SocialSignUpInfo;
import cool.f3.ui.signup.google.GoogleSignUpActivityModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleSignUpStateFactory implements Factory<InMemory<SocialSignUpInfo>> {
  private final GoogleSignUpActivityModule module;

  private final Provider<InMemory<String>> accessTokenProvider;

  public GoogleSignUpStateFactory(GoogleSignUpActivityModule module,
      Provider<InMemory<String>> accessTokenProvider) {
    this.module = module;
    this.accessTokenProvider = accessTokenProvider;
  }

  /**
   * Nothing is cached here. Whether the holder is reused depends only on what the module returns.
   */
  public static InMemory<SocialSignUpInfo> provideSocialSignUpInfo(GoogleSignUpActivityModule activityModule,
      InMemory<String> tokenStream) {
    return Preconditions.checkNotNullFromProvides(activityModule.provideRegisterInfo(tokenStream));
  }

  @Override
  public InMemory<SocialSignUpInfo> get() {
    return provideSocialSignUpInfo(module, accessTokenProvider.get());
  }
}
