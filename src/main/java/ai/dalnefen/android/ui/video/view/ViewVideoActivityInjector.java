package ai.dalnefen.android.ui.video.view;

/**
 * Injection entry point that Hilt_ViewVideoActivity casts its generated component to.
 */
public interface ViewVideoActivityInjector {
    /**
     * Fills the activity's injected members from Hilt's generated component.
     */
    void injectViewVideoActivity(ViewVideoActivity activity);
}
