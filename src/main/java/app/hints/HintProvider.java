package app.hints;

import ai.dalnefen.android.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class HintProvider {
    private static final Lazy animateHints = LazyKt.lazy(AnimateHints.INSTANCE);
    private static final Lazy avatarHints = LazyKt.lazy(AvatarHints.INSTANCE);

    /**
     * True returns the animate list and false the avatar list, the same pairing as getTitleRes.
     */
    public static final List<HintData> getHints(boolean animate) {
        return animate ? getAnimateHints() : getAvatarHints();
    }

    private static final List<HintData> getAnimateHints() {
        return (List) animateHints.getValue();
    }

    private static final List<HintData> getAvatarHints() {
        return (List) avatarHints.getValue();
    }

    /**
     * Here true gives the animate title, matching the list getHints gives for the same argument.
     */
    public static final int getTitleRes(boolean animate) {
        return animate ? R.string.title_text_animate_better : R.string.title_text_avatar_better;
    }
}
