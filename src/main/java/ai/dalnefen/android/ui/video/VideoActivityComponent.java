/*
 * Injection entry point that Hilt_VideoActivity casts its generated component to.
 */
package ai.dalnefen.android.ui.video;

public interface VideoActivityComponent {

    void inject(final VideoActivity activity);

}
