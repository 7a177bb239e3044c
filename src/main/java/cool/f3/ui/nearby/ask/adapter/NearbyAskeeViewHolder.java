/*
 * Shows one nearby user as a selectable row: the base class handles the avatar, and this holder
 * fills in the username, credentials, verified badge and formatted distance. Selection state lives
 * in the AskeeSelectionListener. bind asks it whether the user is selected and addable, and a row
 * tap toggles the checkbox only when the listener says the user is clickable. Every checked
 * change, from a tap or the checkbox itself, is reported back through onSelectionChanged for the
 * item bound at that moment.
 */
package cool.f3.ui.nearby.ask.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.db.entities.User;
import cool.f3.db.pojo.NearbyAskee;
import cool.f3.ui.common.recycler.ACircleAvatarItemViewHolder;
import cool.f3.ui.widget.Checkbox;
import cool.f3.utils.DistanceUtils;

import com.f2prateek.rx.preferences3.Preference;

public final class NearbyAskeeViewHolder extends ACircleAvatarItemViewHolder<NearbyAskee>
        implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.text_username)
    public TextView usernameText;

    @BindView(R.id.text_user_credentials)
    public TextView userCredentials;

    @BindView(R.id.checkbox_add_askee)
    public Checkbox addAskeeCheckBox;

    @BindView(R.id.img_verified_account)
    public ImageView verifiedAccountImg;

    @BindView(R.id.text_distance)
    public TextView distanceText;

    /**
     * Unit preference handed to DistanceUtils.formatDistance on every bind.
     */
    private final Preference<String> distanceUnitSetting;
    private final Preference<Integer> maxNewFollowings;
    private final AskeeSelectionListener listener;

    public NearbyAskeeViewHolder(View itemView, Picasso picasso,
                                 Preference<String> settingsDistanceUnit,
                                 Preference<Integer> maxNewFollowingsPerMediaRequest,
                                 AskeeSelectionListener listener) {
        // 4: the third argument takes its default value
        super(itemView, picasso, 0, 4, null);

        this.distanceUnitSetting = settingsDistanceUnit;
        this.maxNewFollowings = maxNewFollowingsPerMediaRequest;
        this.listener = listener;

        // Fills the @BindView fields; it must run before the checkbox getter is used below, or
        // those fields are still null.
        ButterKnife.bind(this, itemView);

        // getItem() is read when the click happens, so the tap always acts on the item currently
        // bound to this recycled holder, not the one present at construction.
        itemView.setOnClickListener(view -> {
            if (this.listener.isClickable(getItem().getUser())) {
                getAddAskeeCheckBox().toggle();
            }
        });

        getAddAskeeCheckBox().setOnCheckedChangeListener(this);
    }

    @Override
    protected String getAvatarUrl() {
        return getItem().getUser().getAvatarUrl();
    }

    @Override
    public void bind(NearbyAskee t) {
        super.bind(t);
        User user = t.getUser();
        // The checkbox state is restored from the listener on each bind because holders are
        // recycled and would otherwise show the previous row's choice.
        getAddAskeeCheckBox().setChecked(this.listener.isSelected(t.getUser()), false);
        getUsernameText().setText(user.getUsername());
        getUserCredentials().setText(user.getCredentials());
        getVerifiedAccountImg().setVisibility(user.isVerified() ? View.VISIBLE : View.GONE);
        getDistanceText()
                .setText(DistanceUtils
                        .formatDistance(this.itemView.getResources(), this.distanceUnitSetting, t.getDistance()));

        // A user who is not addable gets 40% opacity and a disabled checkbox. The else branch
        // resets both, since a recycled holder may still carry the dimmed state.
        if (!this.listener.isAddable(t.getUser())) {
            this.itemView.setAlpha(0.4F);
            getAddAskeeCheckBox().setEnabled(false);
        } else {
            this.itemView.setAlpha(1F);
            getAddAskeeCheckBox().setEnabled(true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes the new state for the bound item's user; the holder keeps no selection of its
        // own.
        this.listener.onSelectionChanged(getItem().getUser(), isChecked);
    }

    public final Checkbox getAddAskeeCheckBox() {
        return this.addAskeeCheckBox;
    }

    public final TextView getDistanceText() {
        return this.distanceText;
    }

    public final TextView getUserCredentials() {
        return this.userCredentials;
    }

    public final TextView getUsernameText() {
        return this.usernameText;
    }

    public final ImageView getVerifiedAccountImg() {
        return this.verifiedAccountImg;
    }

    /**
     * Implemented by the owner of the selection, which answers every per-user query this holder
     * makes and receives each change.
     */
    public interface AskeeSelectionListener {
        void onSelectionChanged(User user, boolean isSelected);

        boolean isSelected(User user);

        boolean isAddable(User user);

        boolean isClickable(User user);
    }
}
