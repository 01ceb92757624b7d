/*
 * Declares the method Hilt_PhotoActivity calls to inject dependencies into a PhotoActivity.
 */
package ai.dalnefen.android.ui.photo;

public interface PhotoActivityComponent {
    void inject(PhotoActivity activity);
}
