/*
 * Completion hooks for a file save, receiving the written file or the IOException.
 */
package app.share;

import java.io.File;
import java.io.IOException;

public interface SaveCallback {
    void onSaved(File file);

    void onFailed(IOException ex);
}
