/*
 * Feed row holder for the user's own answer: it shows an upload status or the stored username,
 * plus a failure marker when the answer is flagged. A tap anywhere on the row hands the caller's
 * callback the item bound to the holder at tap time, so one listener serves every item the holder
 * is recycled for. failedBeaconImg is filled by ButterKnife.bind in the constructor and read
 * through getFailedBeaconImg.
 */
package cool.f3.ui.feed.adapter.answers;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.db.pojo.FeedItem;
import cool.f3.db.pojo.MyAnswer;
import cool.f3.ui.feed.adapter.BaseFeedItemViewHolder;

import com.f2prateek.rx.preferences3.Preference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MyAnswersFeedItemViewHolder extends BaseFeedItemViewHolder {
    @BindView(R.id.img_failed_beacon)

    public View failedBeaconImg;
    private final Preference<String> username;
    public MyAnswersFeedItemViewHolder(View view, Picasso picasso, Preference<String> username, int avatarRadius, Function1<? super FeedItem, Unit> itemClickCallback) {
        super(view, picasso, avatarRadius);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(itemClickCallback, "itemClickCallback");
        
        this.username = username;
        ButterKnife.bind(this, view);
        view.setOnClickListener(e -> notifyItemClicked(itemClickCallback, this, e));
    }
    @Override
    public void bind(FeedItem t) {
        Intrinsics.checkNotNullParameter(t, "t");
        super.bind(t);
        setId(t.getId());
        // The cast throws ClassCastException for any other FeedItem type, so this holder must only
        // be given MyAnswer rows.
        MyAnswer myAnswer = (MyAnswer) t;
        if (myAnswer.isUploading()) {
            setStatusResource(R.string.uploading);
        } else {
            // The preference is read at bind time, so a later username change shows only after the
            // row is bound again.
            setStatusText(this.username.get());
        }
        // GONE rather than INVISIBLE, so the marker takes no layout space when the answer is not
        // flagged.
        getFailedBeaconImg().setVisibility(myAnswer.isFailedBeacon() ? View.VISIBLE : View.GONE);
    }
    private static final void notifyItemClicked(Function1 itemClickCallback, MyAnswersFeedItemViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(itemClickCallback, "$itemClickCallback");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        itemClickCallback.invoke(holder.getItem());
    }
    /**
     * Fails fast when the view was never bound or was cleared by unbind, rather than returning
     * null.
     */
    public final View getFailedBeaconImg() {
        View view = this.failedBeaconImg;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("failedBeaconImg");
        throw null;
    }
}
