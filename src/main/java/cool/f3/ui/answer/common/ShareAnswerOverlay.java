/*
 * Runs a share overlay on top of a fragment. It has a searchable, paginated list of followed users
 * with checkboxes, a horizontal row of share options, and a message box with a send button. The
 * constructor binds the views, wires both adapters and the paginator, and subscribes to the
 * listener's user and paging-state streams. After that, show() loads options and makes the overlay
 * visible, and hide() hides it. The set of selected user ids is the shared state. Any selection
 * hides the option row and shows the send layout, and send hands a copy of the ids plus the
 * trimmed message to the listener.
 */
package cool.f3.ui.answer.common;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.data.share.ShareFunctions;
import cool.app.db.pojo.Participant;
import cool.app.vo.Resource;
import cool.f3.data.share.AnswerShareOption;
import cool.f3.repo.pagination.PagingState;
import cool.f3.ui.answer.common.adapter.ShareAdapter;
import cool.f3.ui.answer.common.adapter.UserAdapter;
import cool.f3.ui.common.KeyboardHeightProvider;
import cool.f3.ui.common.pagination.Paginator;
import cool.f3.ui.widget.SearchBar;
import cool.app.utils.StringUtils;
import cool.app.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ShareAnswerOverlay implements KeyboardHeightProvider.KeyboardHeightListener,
        UserAdapter.OnUserActionListener,
        ShareAdapter.OnShareClickListener,
        Paginator.PaginatorCallbacks {

    private final com.trello.rxlifecycle4.components.support.RxFragment fragment;
    private final ShareListener listener;
    private final ShareAdapter shareOptionsAdapter;
    /**
     * Replaced on each show() that has a context. onPositionClicked indexes into it, so it must
     * stay the same list last submitted to shareOptionsAdapter.
     */
    private List<AnswerShareOption> shareOptions = new ArrayList<>();
    /**
     * A set, so checking the same user twice stores it once. Its size drives the option row, the
     * send layout and the send button label.
     */
    private final Set<String> selectedUserIds;
    private UserAdapter followingsAdapter;
    private Paginator paginator;

    /**
     * The last text typed into the search bar, passed on to loadMore(). It is null until the user
     * types.
     */
    private String searchQuery;
    /**
     * Set in show() and read again in refreshSelectionUi(), so the option row stays hidden when
     * the selection goes back to empty.
     */
    private boolean shareOptionsHidden;

    @BindView(R.id.container_share_answer_overlay)
    public ViewGroup shareAnswerOverlay;
    @BindView(R.id.search_bar)
    public SearchBar searchBar;
    @BindView(R.id.recycler_view_followings)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    public View emptyView;
    @BindView(R.id.recycler_view_share_options)
    public RecyclerView shareOptionsRecyclerView;
    @BindView(R.id.layout_send_message)
    public View sendMessageLayout;
    @BindView(R.id.edit_text_message)
    public EditText messageEditText;
    @BindView(R.id.view_bottom_margin)
    public View bottomMarginView;
    @BindView(R.id.btn_send)
    public TextView sendBtn;
    @BindView(R.id.view_touch_stealer)
    public View touchStealer;

    public ShareAnswerOverlay(com.trello.rxlifecycle4.components.support.RxFragment fragment,
                       ShareListener listener,
                       Picasso picassoForAvatars,
                       View view) {
        this.fragment = fragment;
        this.listener = listener;

        this.selectedUserIds = new HashSet<>();

        // Must run before any bound field is touched, because the lines below use
        // shareAnswerOverlay, touchStealer and the other bound views.
        ButterKnife.bind(this, view);

        shareOptionsAdapter = new ShareAdapter(LayoutInflater.from(fragment.getContext()), this);

        // The overlay itself is passed as the starting ViewParent, so the search checks the
        // overlay and then each ancestor. The result is null if no ancestor is a ViewPager.
        ViewPager viewPager = findViewPager(shareAnswerOverlay);
        // Tapping the overlay's background dismisses it.
        shareAnswerOverlay.setOnClickListener(v -> hide());

        // Keep the enclosing ViewPager from intercepting touches on the overlay
        touchStealer.setOnTouchListener((v, event) -> {
            if (viewPager != null) {
                viewPager.requestDisallowInterceptTouchEvent(true);
            }

            // Returning false leaves the event unconsumed, so the touch is still handled normally
            // after the pager is told not to intercept.
            return false;
        });

        followingsAdapter = new UserAdapter(LayoutInflater.from(fragment.getContext()), picassoForAvatars, this);
        // Must follow the adapter's creation, because the setup attaches followingsAdapter to the
        // list and builds the paginator.
        setupFollowingsList();
        setupShareOptions();

        listener.observeUsers(users -> {
            if (users != null) {
                List<Participant> newOptions = users.getData();
                // Null data is treated as an empty list. A SUCCESS result with null data therefore
                // shows the empty state and turns paging off.
                if (newOptions == null) {
                    newOptions = new ArrayList<>();
                }

                // Any other status leaves the list as it is.
                switch (users.getStatus()) {
                    case SUCCESS: {
                        followingsAdapter.submitList(newOptions);
                        updateEmptyViews(newOptions.isEmpty());
                        // For example, SUCCESS with 0 users shows the empty view (when the search
                        // bar is empty) and disables paging, while SUCCESS with 3 users shows the
                        // list and keeps paging on.
                        setPaginationEnabled(!newOptions.isEmpty());
                        break;
                    }
                    // On error, whatever data arrived is still shown, but paging is turned off.
                    case ERROR: {
                        followingsAdapter.submitList(newOptions);
                        setPaginationEnabled(false);
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        listener.observeSearchState(this::onFollowingsChanged);

        // Each text change is forwarded to the listener before it is stored for later loadMore()
        // calls. The lambda returns Unit to satisfy the Kotlin function type.
        searchBar.setTextChangeFunction(s -> {
            listener.onSearchQuery(s);

            searchQuery = s;
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean hasMorePages() {
        return listener.hasMoreUsers();
    }

    private void updateEmptyViews(boolean isShown) {
        // The empty view appears only when there are no users and no query. With a query and zero
        // matches, the list and search bar stay visible so the user can change the query.
        boolean shouldShowEmptyView = isShown && searchBar.isEmpty();

        recyclerView.setVisibility(shouldShowEmptyView ? View.GONE : View.VISIBLE);
        searchBar.setVisibility(shouldShowEmptyView ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(shouldShowEmptyView ? View.VISIBLE : View.GONE);
    }

    public void show(boolean hideShareOptions, boolean hideMediaOptions) {
        Context context = fragment.getContext();
        if (context != null) {
            // Options are rebuilt on every show(). If the fragment has no context, the previous
            // list and adapter contents are kept.
            shareOptions = ShareFunctions.Companion.getShareOptions(context, hideMediaOptions);
            shareOptionsAdapter.submitList(shareOptions);
        }

        // A listener that shares only to users keeps the option row hidden too.
        this.shareOptionsHidden = hideShareOptions || listener.isDirectShareOnly();

        // For example, with no hide flags and 0 selected users the row is VISIBLE, and once 1 user
        // is selected it is GONE.
        shareOptionsRecyclerView.setVisibility(selectedUserIds.isEmpty() && !shareOptionsHidden ? View.VISIBLE : View.GONE);
        shareAnswerOverlay.setVisibility(View.VISIBLE);
        // Every opening starts the option row at the first option.
        shareOptionsRecyclerView.scrollToPosition(0);

        listener.onShareOverlayShown();
    }

    @Override
    public void onKeyboardHeightChanged(int height, boolean animate) {
        // The spacer's height tracks the keyboard height, pushing the send layout above the
        // keyboard. The update is skipped when the view has no layout params yet.
        ViewGroup.LayoutParams params = bottomMarginView.getLayoutParams();
        if (params != null) {
            params.height = height;
            bottomMarginView.setLayoutParams(params);
        }
    }

    @Override
    public void onCheckedChange(String userId, boolean selected) {
        if (selected) {
            selectedUserIds.add(userId);
        } else {
            selectedUserIds.remove(userId);
        }

        refreshSelectionUi();
    }

    @Override
    public boolean isChecked(String userId) {
        return selectedUserIds.contains(userId);
    }

    @Override
    public boolean isLoading() {
        return listener.isLoadingUsers();
    }

    private void onFollowingsChanged(PagingState state) {
        if (state != null) {
            // Any non-null paging state redraws every user row.
            followingsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the selection, the message and the search text. hide() keeps all three, so callers
     * use this to start fresh.
     */
    public void reset() {
        selectedUserIds.clear();
        messageEditText.setText(null);
        searchBar.setText("");

        refreshSelectionUi();
    }

    private void refreshSelectionUi() {
        // A full refresh makes every row re-read isChecked().
        followingsAdapter.notifyDataSetChanged();

        shareOptionsRecyclerView.setVisibility(selectedUserIds.isEmpty() && !shareOptionsHidden ? View.VISIBLE : View.GONE);
        sendMessageLayout.setVisibility(selectedUserIds.isEmpty() ? View.GONE : View.VISIBLE);

        // For example, 2 selected users show send_separately, while 0 or 1 show send.
        sendBtn.setText(selectedUserIds.size() > 1 ? R.string.send_separately : R.string.send);
    }

    /**
     * Returns Unit once the paginator exists and null before setupFollowingsList() builds it.
     * Callers here ignore the value.
     */
    private Unit setPaginationEnabled(boolean isEnabled) {
        if (paginator != null) {
            paginator.setHasMore(isEnabled);

            return Unit.INSTANCE;
        }

        return null;
    }

    private void setupFollowingsList() {
        RecyclerView followingsListView = getRecyclerView();
        followingsListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any drag or fling of the user list hides the search keyboard.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    getSearchBar().hideKeyboard();
                }
            }
        });
        followingsListView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), RecyclerView.VERTICAL, false));
        followingsListView.setAdapter(followingsAdapter);
        followingsListView.setItemAnimator(null);

        // The paginator calls back into this overlay through hasMorePages(), isLoading() and
        // loadMore(), and shows LoadingItemFactory's row while loading.
        paginator = new Paginator.PaginatorBuilder(getRecyclerView(), this)
                .setLoadingItemFactory(new LoadingItemFactory())
                .setThreshold(5)
                .build();
    }

    private void setupShareOptions() {
        Context context = fragment.getContext();
        // The share option list gets its layout manager, animator and adapter only if the fragment
        // has a context at construction.
        if (context != null) {
            getShareOptionsRecyclerView().setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

            SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
            // Turning off change animations stops DefaultItemAnimator from cross-fading items when
            // an option is rebound.
            itemAnimator.setSupportsChangeAnimations(false);
            getShareOptionsRecyclerView().setItemAnimator(itemAnimator);
            getShareOptionsRecyclerView().setAdapter(shareOptionsAdapter);
        }
    }

    @OnClick(R.id.btn_send)
    public void onSendClick() {
        Editable messageEditable = getMessageEditText().getText();
        // message is null when the field has no text object, or when nothing is left once the
        // text is trimmed.
        String message = messageEditable != null ? StringUtils.emptyToNull(StringsKt.trim(messageEditable.toString()).toString()) : null;

        KeyboardUtils.hideKeyboard(getMessageEditText());
        getSearchBar().hideKeyboard();

        // The selected ids are copied into a new list for the listener. The overlay is neither
        // hidden nor reset here.
        ShareAnswerOverlay.this.listener.onSendToUsers(kotlin.collections.CollectionsKt.toList(selectedUserIds), message);
    }

    public boolean isShown() {
        // Visibility is the only state that counts as shown.
        return getShareAnswerOverlay().getVisibility() == View.VISIBLE;
    }

    public void hide() {
        // Only the view is hidden, so the selection, message and search text survive until
        // reset().
        getShareAnswerOverlay().setVisibility(View.GONE);

        listener.onShareOverlayClose();
    }

    @Override
    public void loadMore() {
        // Passes the last typed query, which is null if the user never typed.
        listener.onLoadMoreUsers(searchQuery);
    }

    @Override
    public void onPositionClicked(int position) {
        // position indexes the list last submitted in show(), and only the option's id reaches the
        // listener.
        listener.onShareOptionClick(shareOptions.get(position).getId());
    }

    /**
     * Walks up the parent chain one level per call. For example, overlay → FrameLayout → ViewPager
     * returns the pager, and reaching a null parent returns null.
     */
    private static ViewPager findViewPager(ViewParent parent) {
        if (parent != null && !(parent instanceof ViewPager)) {
            return findViewPager(parent.getParent());
        }

        if (parent instanceof ViewPager) {
            return (ViewPager) parent;
        }

        return null;
    }

    public ViewGroup getShareAnswerOverlay() {
        return shareAnswerOverlay;
    }

    public SearchBar getSearchBar() {
        return searchBar;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public RecyclerView getShareOptionsRecyclerView() {
        return shareOptionsRecyclerView;
    }

    public View getSendMessageLayout() {
        return sendMessageLayout;
    }

    public EditText getMessageEditText() {
        return messageEditText;
    }

    public View getBottomMarginView() {
        return bottomMarginView;
    }

    public TextView getSendBtn() {
        return sendBtn;
    }

    public View getTouchStealer() {
        return touchStealer;
    }

    /**
     * The overlay holds no user data itself: the listener supplies the user stream, paging state
     * and flags, and receives every search, scroll, option and send action.
     */
    public interface ShareListener {
        void observeUsers(Observer<Resource<List<Participant>>> observer);
        void observeSearchState(Observer<PagingState> observer);

        void onSearchQuery(String query);
        void onShareOverlayShown();

        void onShareOptionClick(int optionId);
        void onLoadMoreUsers(String lastQuery);
        void onShareOverlayClose();

        boolean hasMoreUsers();
        boolean isLoadingUsers();
        /**
         * Read in show(). When true, the share option row stays hidden regardless of the
         * hideShareOptions argument.
         */
        boolean isDirectShareOnly();
        void onSendToUsers(List<String> userIds, String message);
    }
}
