/*
 * Supplies the upload base address as a String by delegating to
 * UploadApiHttpModule.provideUploadBaseUri, and throws a NullPointerException if that method
 * returns null.
 */
package cool.f3.data.upload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadBaseUrlFactory implements Factory<String> {
  private final UploadApiHttpModule module;

  public UploadBaseUrlFactory(UploadApiHttpModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static String provideBaseUrl(UploadApiHttpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUploadBaseUri());
  }
}
