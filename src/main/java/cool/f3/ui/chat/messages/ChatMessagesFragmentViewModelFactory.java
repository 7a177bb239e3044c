/*
 * Builds a ChatMessagesFragmentViewModel in two steps. The constructor receives only the database,
 * then the other eight dependencies are written into its fields through the static setters of
 * ChatMessagesFragmentViewModelMembersInjector. Each get() creates a new view model and calls each
 * provider once. Because the fields are assigned after construction, they still hold their
 * defaults while the view model's constructor runs, so it must not rely on them.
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
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMessagesFragmentViewModelFactory implements Factory<ChatMessagesFragmentViewModel> {
  private final Provider<F3Database> database;

  private final Provider<ProfilesRepo> profilesRepo;

  private final Provider<ApiFunctions> apiFunctions;

  private final Provider<ChatFunctions> chatFunctions;

  private final Provider<ChatMessagesFunctions> chatMessagesFunctions;

  private final Provider<GiphyFunctions> giphyFunctions;

  private final Provider<ContentResolver> contentResolver;

  private final Provider<Uri> tempPhotoFileUri;

  private final Provider<Preference<Integer>> unseenChatsCount;

  /**
   * Only keeps the providers; values are fetched in get().
   */
  public ChatMessagesFragmentViewModelFactory(Provider<F3Database> database,
      Provider<ProfilesRepo> profilesRepo, Provider<ApiFunctions> apiFunctions,
      Provider<ChatFunctions> chatFunctions, Provider<ChatMessagesFunctions> chatMessagesFunctions,
      Provider<GiphyFunctions> giphyFunctions, Provider<ContentResolver> contentResolver,
      Provider<Uri> tempPhotoFileUri, Provider<Preference<Integer>> unseenChatsCount) {
    this.database = database;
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
   * createViewModel must run first because the setters need an existing instance. A new injected
   * field on the view model needs a provider here and in the members injector, or it stays unset
   * when the view model is built through this factory.
   */
  @Override
  public ChatMessagesFragmentViewModel get() {
    ChatMessagesFragmentViewModel instance = createViewModel(database.get());
    ChatMessagesFragmentViewModelMembersInjector.setProfilesRepo(instance, profilesRepo.get());
    ChatMessagesFragmentViewModelMembersInjector.setApiFunctions(instance, apiFunctions.get());
    ChatMessagesFragmentViewModelMembersInjector.setChatFunctions(instance, chatFunctions.get());
    ChatMessagesFragmentViewModelMembersInjector.setChatMessagesFunctions(instance, chatMessagesFunctions.get());
    ChatMessagesFragmentViewModelMembersInjector.setGiphyFunctions(instance, giphyFunctions.get());
    ChatMessagesFragmentViewModelMembersInjector.setContentResolver(instance, contentResolver.get());
    ChatMessagesFragmentViewModelMembersInjector.setTempPhotoFileUri(instance, tempPhotoFileUri.get());
    ChatMessagesFragmentViewModelMembersInjector.setUnseenChatsCount(instance, unseenChatsCount.get());
    return instance;
  }

  /**
   * Static so the construction step can be called without a factory instance; it passes the
   * database straight to the constructor.
   */
  public static ChatMessagesFragmentViewModel createViewModel(F3Database database) {
    return new ChatMessagesFragmentViewModel(database);
  }
}
