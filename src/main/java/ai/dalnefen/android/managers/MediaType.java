package ai.dalnefen.android.managers;

/**
 * Specifies a kind of user generated media content by its MIME type pattern.
 */
public enum MediaType {
    IMAGE("image/*"), // Specifies photos only
    MP4("video/*");   // Specifies videos

    private final String mimeType;

    MediaType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final String getMimeType() {
        return mimeType;
    }
}
