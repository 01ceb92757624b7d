/*
 * Function object; each call builds the four avatar hints in order. Hints 5 and 6 are marked
 * acceptable, with hint 6 reusing the hint_1 image, then hints 3 and 4 are marked not acceptable
 * through the mask constructor.
 */
package app.hints;

import ai.dalnefen.android.R;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

final class AvatarHints extends Lambda<List<HintData>> implements Function0<List<HintData>> {
    public static final AvatarHints INSTANCE = new AvatarHints();

    public final List<HintData> invoke() {
        return CollectionsKt.listOf(new HintData(R.drawable.hint_5, R.string.hint5_text, true), new HintData(R.drawable.hint_1, R.string.hint6_text, true), new HintData(R.drawable.hint_3, R.string.hint3_text, false, 4, null), new HintData(R.drawable.hint_4, R.string.hint4_text, false, 4, null));
    }

    AvatarHints() {
        super(0);
    }
}
