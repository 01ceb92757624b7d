/*
 * Builds the fixed list of art style entries for the editor's style picker: ORIGINAL, GLAMOUR,
 * ANIME, TOON_ME and GLAM_ON, in that order. EditorArtStyleFragment hands the shared INSTANCE to a
 * lazy holder, so the list is built once per fragment, on first use.
 */
package ai.dalnefen.android.ui.editor.style;

import ai.dalnefen.android.model.ArtStyle;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class DefaultArtStyles extends Lambda<List<? extends ArtStyleItem>> implements Function0<List<? extends ArtStyleItem>> {
    public static final DefaultArtStyles INSTANCE = new DefaultArtStyles();

    @Override
    public final List<ArtStyleItem> invoke() {
        return CollectionsKt.listOf(new ArtStyleItem[]{new ArtStyleItem(ArtStyle.ORIGINAL, 0, 0, 6, null), new ArtStyleItem(ArtStyle.GLAMOUR, 0, 0, 6, null), new ArtStyleItem(ArtStyle.ANIME, 0, 0, 6, null), new ArtStyleItem(ArtStyle.TOON_ME, 0, 0, 6, null), new ArtStyleItem(ArtStyle.GLAM_ON, 0, 0, 6, null)});
    }

    DefaultArtStyles() {
        super(0);
    }
}
