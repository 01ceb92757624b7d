/*
 * Media styles, each paired with the file extension used for its output: jpg, gif or mp4, with AD
 * having none.
 */
package app.billing.model;

import kotlin.NoWhenBranchMatchedException;

public enum MediaStyle {
    AD(0),
    PHOTO_STYLE(1),
    GIF_STYLE(2),
    VIDEO_STYLE(3)
    ;

    MediaStyle(int value) {
    }

    public final String getExtension() {
        switch (this) {
            case GIF_STYLE:
                return "gif";
            case VIDEO_STYLE:
                return "mp4";
            case PHOTO_STYLE:
                return "jpg";
            case AD:
                return "";
        }
        // Reached only if a constant is added without a case above.
        throw new NoWhenBranchMatchedException();
    }
}
