/*
 * Injects an ImageViewerFragment in three stages. BaseBottomSheetMembersInjector's helpers set the
 * base-class fields, MessageViewerMembersInjector's static setters set the viewer fields, and its
 * own setter sets the Picasso. Reusing the viewer setters keeps the image and Giphy viewers filled
 * by the same code.
 */
package cool.f3.ui.chat.messages.viewer;

import com.squareup.picasso.Picasso;

import cool.app.F3ErrorFunctions;
import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.ui.common.FullscreenHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class ImageMessageViewerMembersInjector implements MembersInjector<ImageViewerFragment> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  private final Provider<InMemory<String>> optionalStringA;

  private final Provider<InMemory<String>> optionalStringB;

  private final Provider<FullscreenHelper> messageHelper;

  private final Provider<F3ErrorFunctions> errorFunctions;

  /**
   * Which Picasso instance arrives depends on what the caller passes for this argument, since the
   * type alone does not single one out.
   */
  private final Provider<Picasso> picasso;

  public ImageMessageViewerMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions,
      Provider<InMemory<String>> optionalStringA, Provider<InMemory<String>> optionalStringB,
      Provider<FullscreenHelper> messageHelper, Provider<F3ErrorFunctions> errorFunctions,
      Provider<Picasso> picasso) {
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.optionalStringA = optionalStringA;
    this.optionalStringB = optionalStringB;
    this.messageHelper = messageHelper;
    this.errorFunctions = errorFunctions;
    this.picasso = picasso;
  }

  /**
   * Calls get() once on each provider it uses, then assigns; calling it again overwrites the
   * fields.
   */
  @Override
  public void injectMembers(ImageViewerFragment instance) {
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctions.get());
    MessageViewerMembersInjector.setMessageHelper(instance, messageHelper.get());
    MessageViewerMembersInjector.setErrorFunctions(instance, errorFunctions.get());
    setPicasso(instance, picasso.get());
  }

  /**
   * Writes the fragment's picasso field directly, with no null check.
   */
  public static void setPicasso(ImageViewerFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
