package ai.dalnefen.android.ui.editor.style;

import ai.dalnefen.android.model.ArtStyle;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One entry of the style list: the style, and optionally a title and a preview picture (string and
 * drawable resources; 0 shows the style's name and the picture being edited).
 */
public final class ArtStyleItem {
    private final ArtStyle style;
    private final int titleRes;
    private final int previewRes;

    /**
     * The adapter takes any non-zero value as a resource id.
     */
    public ArtStyleItem(ArtStyle style, int titleRes, int previewRes) {
        this.style = style;
        this.titleRes = titleRes;
        this.previewRes = previewRes;
    }

    // Bit 2 leaves the title resource 0, bit 4 the preview resource 0.
    public ArtStyleItem(ArtStyle style, int titleRes, int previewRes, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 clears both, so the style's name and the picture being edited are shown.
        this(style, (mask & 2) != 0 ? 0 : titleRes, (mask & 4) != 0 ? 0 : previewRes);
    }

    public final ArtStyle getStyle() {
        return style;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getPreviewRes() {
        return previewRes;
    }
}
