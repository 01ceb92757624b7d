package ai.dalnefen.android.ui.editor

import ai.dalnefen.android.model.ArtStyle
import ai.dalnefen.android.model.ComparisonMode

/**
 * What the older editor shows: a tool picked, a style picked, loading, idle, or an error message.
 */
sealed class EditorState {

    /**
     * ToolSelected and StyleChanged are plain classes, so two with the same value are not equal.
     */
    class ToolSelected(val tool: ComparisonMode) : EditorState()

    class StyleChanged(val style: ArtStyle) : EditorState()

    object Loading : EditorState()

    object Idle : EditorState()

    class Error(val messageRes: Int) : EditorState()
}
