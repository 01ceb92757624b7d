/*
 * Tags each intro slide as image or video, with a fixed integer code per type.
 */
package ai.dalnefen.android.ui.start;

public enum StartSlideType {
    IMAGE(0),
    VIDEO(1);
    
    private final int code;

    private StartSlideType(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
