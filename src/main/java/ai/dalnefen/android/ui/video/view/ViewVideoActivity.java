package ai.dalnefen.android.ui.video.view;

/**
 * The older video viewer, of which only its Hilt base and view model are in the tree.
 */
public final class ViewVideoActivity extends Hilt_ViewVideoActivity {
}
