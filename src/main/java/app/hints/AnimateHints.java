/*
 * Function object; each call builds the three animate hints in order. Hint 1 is marked acceptable,
 * then hints 3 and 2 are marked not acceptable through the mask constructor, which forces that
 * flag to false.
 */
package app.hints;

import ai.dalnefen.android.R;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

final class AnimateHints extends Lambda<List<HintData>> implements Function0<List<HintData>> {
    public static final AnimateHints INSTANCE = new AnimateHints();

    public final List<HintData> invoke() {
        return CollectionsKt.listOf(new HintData(R.drawable.hint_1, R.string.hint1_text, true), new HintData(R.drawable.hint_3, R.string.hint3_text, false, 4, null), new HintData(R.drawable.hint_2, R.string.hint2_text, false, 4, null));
    }

    AnimateHints() {
        super(0);
    }
}
