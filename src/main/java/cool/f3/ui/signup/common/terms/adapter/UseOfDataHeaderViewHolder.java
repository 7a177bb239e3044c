/*
 * Renders the header row that explains the use of data, where one phrase inside the sentence is a
 * colored, tappable link that runs the callback given at construction. The constructor keeps that
 * callback and binds the TextView. setupPolicyText must then be called to build and install the
 * text, because the constructor does not fill it. The span's onClick reaches the callback through
 * the static getOnPolicyClick accessor.
 */
package cool.f3.ui.signup.common.terms.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cool.f3.R;
import textspans.ColoredClickableSpan;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

public final class UseOfDataHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_use_of_data)
    public TextView useOfDataText;
    /**
     * Invoked with no arguments each time the linked phrase is tapped; it is non-null from
     * construction on.
     */
    private final Function0<Unit> policyClickListener;

    public UseOfDataHeaderViewHolder(View view, Function0<Unit> onPolicyClick) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(onPolicyClick, "onPolicyClick");
        this.policyClickListener = onPolicyClick;

        ButterKnife.bind(this, view);
    }

    // Lets the anonymous span reach the policy click callback.
    public static final Function0 getOnPolicyClick(UseOfDataHeaderViewHolder holder) {
        return holder.policyClickListener;
    }

    /**
     * Builds the sentence by inserting the link phrase into the format string, then marks the
     * phrase's first occurrence as a clickable span. Calling it again rebuilds the text from
     * scratch rather than adding spans to old text.
     */
    public final void setupPolicyText() {
        Context ctx = this.itemView.getContext();
        final int color = ContextCompat.getColor(ctx, R.color.clear_blue);

        String format = ctx.getString(R.string.tap_the_company_title_to_see_their_policy_of_how_your_data_is_used);
        Intrinsics.checkNotNullExpressionValue(format, "ctx.getString(R.string.tap_the_company_title_to_see_their_policy_of_how_your_data_is_used)");

        final String policyTerms = ctx.getString(R.string.tap_the_company_title_to_see_their_policy_of_how_your_data_is_used_privacy_policy);
        Intrinsics.checkNotNullExpressionValue(policyTerms, "ctx.getString(R.string.tap_the_company_title_to_see_their_policy_of_how_your_data_is_used_privacy_policy)");

        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // The phrase fills the format's placeholder; if the format has no placeholder, the extra
        // argument is ignored and the search below finds nothing.
        String useOfData = String.format(format, Arrays.copyOf(new Object[]{policyTerms}, 1));

        Intrinsics.checkNotNullExpressionValue(useOfData, "java.lang.String.format(format, *args)");

        SpannableStringBuilder ssb = new SpannableStringBuilder(useOfData);

        // The search is case-sensitive and starts at index 0, so if the phrase also appears
        // earlier in the surrounding text, that earlier occurrence receives the link.
        int start = StringsKt.indexOf(ssb, policyTerms, 0, false);
        // With no match the text is still shown, only without a link.
        if (start != -1) {
            // For example, a 14-character phrase found at index 40 gives end 54, so the span
            // covers indices 40 through 53.
            final int end = start + policyTerms.length();

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the phrase outside
            // the link.
            ssb.setSpan(new ColoredClickableSpan(color) {
                @Override
                public void onClick(View widget) {
                    Intrinsics.checkNotNullParameter(widget, "widget");
                    getOnPolicyClick(UseOfDataHeaderViewHolder.this).invoke();
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        getUseOfDataText().setText(ssb);
        // Without LinkMovementMethod a ClickableSpan receives no taps; the transparent highlight
        // then stops the tapped phrase from flashing a selection background.
        getUseOfDataText().setMovementMethod(LinkMovementMethod.getInstance());
        getUseOfDataText().setHighlightColor(Color.TRANSPARENT);
    }

    public final TextView getUseOfDataText() {
        TextView textView = this.useOfDataText;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("useOfDataText");
        throw null;
    }
}
