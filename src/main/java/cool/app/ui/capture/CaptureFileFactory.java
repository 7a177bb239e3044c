/*
 * Supplies a File by passing the current InMemory<Uri> from its provider to the module's
 * provideSessionsFolder. The static provideFile does the work, and get() resolves the Uri holder
 * on each call before delegating to it. checkNotNullFromProvides throws if the module returns
 * null.
 */
package cool.app.ui.capture;

import android.net.Uri;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CaptureFileFactory implements Factory<File> {
  private final CaptureFragmentModule module;

  private final Provider<InMemory<Uri>> uriOptionalProvider;

  public CaptureFileFactory(CaptureFragmentModule module,
      Provider<InMemory<Uri>> uriOptionalProvider) {
    this.module = module;
    this.uriOptionalProvider = uriOptionalProvider;
  }

  public static File provideFile(CaptureFragmentModule instance, InMemory<Uri> uriOptional) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionsFolder(uriOptional));
  }

  @Override
  public File get() {
    return provideFile(module, uriOptionalProvider.get());
  }
}
