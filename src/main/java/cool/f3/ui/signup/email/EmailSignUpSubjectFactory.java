/*
 * Supplies the InMemory<EmailRegisterInfo> holder from
 * EmailSignUpActivityModule.provideRegisterInfoHolder, which takes no other dependencies.
 */
package cool.f3.ui.signup.email;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmailSignUpSubjectFactory implements Factory<InMemory<EmailRegisterInfo>> {
  private final EmailSignUpActivityModule module;

  public EmailSignUpSubjectFactory(EmailSignUpActivityModule module) {
    this.module = module;
  }

  @Override
  public InMemory<EmailRegisterInfo> get() {
    // Calls the module again on every get(), so whether callers share one holder depends on what
    // provideRegisterInfoHolder returns.
    return proxyProvideSubject(module);
  }

  public static InMemory<EmailRegisterInfo> proxyProvideSubject(EmailSignUpActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterInfoHolder());
  }
}
