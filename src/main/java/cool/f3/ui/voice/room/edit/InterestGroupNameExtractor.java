/*
 * Provides a shared, single-instance function that maps a Highlight to its id, used as the
 * per-item transform when interest groups are joined into one string.
 */
package cool.f3.ui.voice.room.edit;

import cool.app.db.entities.Highlight;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InterestGroupNameExtractor extends Lambda<CharSequence> implements Function1<Highlight, CharSequence> {

    public static final InterestGroupNameExtractor INSTANCE = new InterestGroupNameExtractor();

    InterestGroupNameExtractor() {
        // Arity 1 matches the single Highlight argument of invoke.
        super(1);
    }

    @Override
    public final CharSequence invoke(Highlight highlight) {
        Intrinsics.checkNotNullParameter(highlight, "it");
        // The joined text is made from getId(), so each item contributes its id.
        return highlight.getId();
    }
}
