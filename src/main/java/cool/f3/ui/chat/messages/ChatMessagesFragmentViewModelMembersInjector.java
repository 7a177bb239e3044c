/*
 * Writes eight dependencies into an existing ChatMessagesFragmentViewModel, one provider per
 * field. injectMembers calls each provider's get() once and hands the result to a public static
 * setter. ChatMessagesFragmentViewModelFactory calls the same setters after construction, so both
 * paths write these fields the same way. The database is not handled here because it is a
 * constructor argument, and no setter checks for null.
 */
package cool.f3.ui.chat.messages;

import android.content.ContentResolver;
import android.net.Uri;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;
import cool.f3.data.chat.ChatFunctions;
import cool.f3.data.chat.ChatMessagesFunctions;
import cool.f3.data.giphy.GiphyFunctions;
import cool.f3.repo.ProfilesRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMessagesFragmentViewModelMembersInjector implements MembersInjector<ChatMessagesFragmentViewModel> {
  /**
   * Same providers as the factory except the database; the two sets must stay aligned so both
   * paths fill the same fields.
   */
  private final Provider<ProfilesRepo> profilesRepo;

  private final Provider<ApiFunctions> apiFunctions;

  private final Provider<ChatFunctions> chatFunctions;

  private final Provider<ChatMessagesFunctions> chatMessagesFunctions;

  private final Provider<GiphyFunctions> giphyFunctions;

  private final Provider<ContentResolver> contentResolver;

  private final Provider<Uri> tempPhotoFileUri;

  private final Provider<Preference<Integer>> unseenChatsCount;

  /**
   * Just keeps the providers; get() is not called until injectMembers.
   */
  public ChatMessagesFragmentViewModelMembersInjector(Provider<ProfilesRepo> profilesRepo,
      Provider<ApiFunctions> apiFunctions, Provider<ChatFunctions> chatFunctions,
      Provider<ChatMessagesFunctions> chatMessagesFunctions,
      Provider<GiphyFunctions> giphyFunctions, Provider<ContentResolver> contentResolver,
      Provider<Uri> tempPhotoFileUri, Provider<Preference<Integer>> unseenChatsCount) {
    this.profilesRepo = profilesRepo;
    this.apiFunctions = apiFunctions;
    this.chatFunctions = chatFunctions;
    this.chatMessagesFunctions = chatMessagesFunctions;
    this.giphyFunctions = giphyFunctions;
    this.contentResolver = contentResolver;
    this.tempPhotoFileUri = tempPhotoFileUri;
    this.unseenChatsCount = unseenChatsCount;
  }

  /**
   * Assigns the fields in declaration order; calling it again on the same instance replaces every
   * value with a fresh get() result.
   */
  @Override
  public void injectMembers(ChatMessagesFragmentViewModel instance) {
    setProfilesRepo(instance, profilesRepo.get());
    setApiFunctions(instance, apiFunctions.get());
    setChatFunctions(instance, chatFunctions.get());
    setChatMessagesFunctions(instance, chatMessagesFunctions.get());
    setGiphyFunctions(instance, giphyFunctions.get());
    setContentResolver(instance, contentResolver.get());
    setTempPhotoFileUri(instance, tempPhotoFileUri.get());
    setUnseenChatsCount(instance, unseenChatsCount.get());
  }

  /**
   * Direct field write, so profilesRepo on the view model must remain visible within this package.
   */
  public static void setProfilesRepo(ChatMessagesFragmentViewModel instance,
      ProfilesRepo profilesRepo) {
    instance.profilesRepo = profilesRepo;
  }

  public static void setApiFunctions(ChatMessagesFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void setChatFunctions(ChatMessagesFragmentViewModel instance,
      ChatFunctions chatFunctions) {
    instance.chatFunctions = chatFunctions;
  }

  public static void setChatMessagesFunctions(ChatMessagesFragmentViewModel instance,
      ChatMessagesFunctions chatMessagesFunctions) {
    instance.chatMessagesFunctions = chatMessagesFunctions;
  }

  public static void setGiphyFunctions(ChatMessagesFragmentViewModel instance,
      GiphyFunctions giphyFunctions) {
    instance.giphyFunctions = giphyFunctions;
  }

  public static void setContentResolver(ChatMessagesFragmentViewModel instance,
      ContentResolver contentResolver) {
    instance.contentResolver = contentResolver;
  }

  /**
   * Stores the Uri as given, with no check of what it refers to.
   */
  public static void setTempPhotoFileUri(ChatMessagesFragmentViewModel instance,
      Uri tempPhotoFileUri) {
    instance.tempPhotoFileUri = tempPhotoFileUri;
  }

  /**
   * Stores the Preference object itself, not a number read from it.
   */
  public static void setUnseenChatsCount(ChatMessagesFragmentViewModel instance,
      Preference<Integer> unseenChatsCount) {
    instance.unseenChatsCount = unseenChatsCount;
  }
}
