/*
 * Base class for the sliding panel that lists who liked an answer. The constructor builds a
 * LikesAdapter and registers this object as its user-click listener, so taps on a user are passed
 * on to the Listener by user id. A subclass must bind the views and then call setupObservers. That
 * call installs the layout manager, the adapter and a PagingController driven by the Listener,
 * then subscribes to likes and sync-state updates. All data and paging state come from the
 * Listener; this class only reflects them on the views.
 */
package cool.f3.ui.answer.common.me.controller;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.app.vo.Resource;
import cool.app.db.pojo.AnswerLike;
import cool.f3.db.pojo.AnswerView;
import cool.f3.db.pojo.User;
import cool.f3.repo.sync.SyncState;
import cool.f3.ui.answer.common.me.adapter.likes.LikesAdapter;
import cool.f3.ui.common.paging.PagingController;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class SlidingBarController implements LikesAdapter.OnUserClickListener {
    /**
     * Filled by the view binding, not the constructor; getAnswerLikesRecyclerView throws if it is
     * read before binding.
     */
    @BindView(R.id.recycler_view_answer_likes)
    public RecyclerView answerLikesRecyclerView;

    @BindView(R.id.text_empty_answer_likes)
    public View emptyLikesText;
    /**
     * Created once in the constructor, before the views are bound, and attached to the recycler
     * view in setupRecyclerView.
     */
    private final LikesAdapter adapter;
    private final Fragment fragment;
    private final Picasso picassoForAvatars;
    private final SlidingBarController.Listener listener;

    public SlidingBarController(Fragment fragment, View view, Picasso picassoForAvatars, SlidingBarController.Listener listener) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(picassoForAvatars, "picassoForAvatars");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.fragment = fragment;
        this.picassoForAvatars = picassoForAvatars;
        this.listener = listener;
        // The inflater comes from the fragment's context, so the fragment needs a context when the
        // controller is built.
        LayoutInflater inflater = LayoutInflater.from(this.fragment.getContext());
        Intrinsics.checkExpressionValueIsNotNull(inflater, "LayoutInflater.from(fragment.context)");
        LikesAdapter adapter = new LikesAdapter(inflater, this.picassoForAvatars);
        // Registering this object routes row taps to onUserClick, which passes only the user id to
        // the Listener.
        adapter.setOnUserClickListener(this);
        this.adapter = adapter;
    }

    /**
     * Reads the bound field directly, so it works only after binding; setupObservers is its only
     * caller.
     */
    private final void setupRecyclerView() {

      answerLikesRecyclerView.setLayoutManager(
          new LinearLayoutManager(
              fragment.getContext(), LinearLayoutManager.VERTICAL, false));
      answerLikesRecyclerView.setAdapter(this.adapter);

      // The callback keeps no state of its own: each query reads the current loading and has-more
      // flags from the Listener.
      PagingController.Callback callback = new PagingController.Callback() {

          @Override
          public boolean isLoading() {
              return listener.isLikesLoading();
          }

          @Override
          public void loadMore() {
              listener.loadMoreLikes();
          }

          @Override
          public boolean hasMore() {
              return listener.hasMoreLikes();
          }
      };
      PagingController.Builder builder = new PagingController.Builder(answerLikesRecyclerView, callback);
      // Shows the list_item_loading footer row while more likes are being fetched.
      builder.setLoadingItemFactory(new LoadingFooterFactory());
      builder.setThreshold(5);
      builder.build();

    }

  public abstract void updateCounts(long viewsCount, long likesCount, boolean isInitial);

  @Override
  public void onUserClick(User item) {
    // The null check reports the parameter under the name "user".
    Intrinsics.checkParameterIsNotNull(item, "user");
    listener.onUserClick(item.getId());
  }

    protected void setupObservers() {
      setupRecyclerView();

      listener.observeLikes(new Observer<Resource<List<AnswerLike>>>() {
          @Override
          public final void onChanged(Resource<List<AnswerLike>> resource) {

              List<AnswerLike> list;
              // A null resource is ignored. Null data counts as an empty list, so a SUCCESS with
              // no data still shows the empty-state text.
              if (resource != null) {
                  List<AnswerLike> data = resource.getData();
                  if (data == null) {
                      data = new ArrayList<AnswerLike>();
                  }
                  list = data;
                  // Only SUCCESS replaces the items. Any other status leaves the current list and
                  // its visibility unchanged, so earlier results stay on screen.
                  switch (resource.getStatus()) {

                      case SUCCESS:
                          SlidingBarController.getAdapter(SlidingBarController.this).setItems(list);
                          // For example, a SUCCESS with zero likes hides the list and shows the
                          // empty text, while a SUCCESS with three likes does the reverse.
                          if (list.isEmpty()) {
                              getAnswerLikesRecyclerView().setVisibility(View.GONE);
                              getEmptyLikesText().setVisibility(View.VISIBLE);
                          } else {
                              getAnswerLikesRecyclerView().setVisibility(View.VISIBLE);
                              getEmptyLikesText().setVisibility(View.GONE);
                          }
                          break;
                      default:
                          break;
                  }
              }
          }
      });

      listener.observeDataChanges(new Observer<SyncState>() {

          @Override
          public final void onChanged(SyncState syncState) {
              // Any non-null sync state redraws every row of the current items without replacing
              // the list.
              if (syncState != null) {
                  SlidingBarController.getAdapter(SlidingBarController.this).notifyDataSetChanged();
              }
          }
      });
    }

  /**
   * Static accessor through which the anonymous observers reach the private adapter.
   */
  public static final LikesAdapter getAdapter(SlidingBarController $this) {
    return $this.adapter;
  }

  /**
   * Implemented by the host. It provides the observable likes, views and sync streams, the paging
   * flags and loading, and receives user, close and get-plus actions.
   */
  public interface Listener {
    void observeViews(Observer<Resource<List<AnswerView>>> observer);

    void observeLikes(Observer<Resource<List<AnswerLike>>> observer);

    void loadMoreLikes();

    boolean hasMoreViews();

    boolean hasMoreLikes();

    boolean canGetF3Plus();

    boolean isLikesLoading();

    void onUserClick(String userId);

    void observeDataChanges(Observer<SyncState> observer);

    void observeNetworkState(Observer<SyncState> observer);

    void onLikesCloseClick();

    void onGetF3PlusClick();
  }


  protected final Fragment getFragment() {
    return this.fragment;
  }

  protected final SlidingBarController.Listener getListener() {
    return this.listener;
  }

  public final RecyclerView getAnswerLikesRecyclerView() {
    RecyclerView recyclerView = this.answerLikesRecyclerView;
    // Kotlin's Intrinsics throws here when binding has not set the field, so callers never get a
    // null view back.
    if (recyclerView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("answerLikesRecyclerView");
    }

    return recyclerView;
  }

  public final View getEmptyLikesText() {
    View emptyText = this.emptyLikesText;
    if (emptyText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("emptyLikesText");
    }

    return emptyText;
  }
}
