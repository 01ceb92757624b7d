package ai.dalnefen.android.ui.editor.style;

import android.view.View;

/**
 * Hears a tap on a style of the style list.
 */
public interface ArtStyleClickListener {

    /**
     * Called after the selection has changed, with the tapped row's view.
     */
    void onArtStyleClick(ArtStyleItem clickedData, View itemView);
}
