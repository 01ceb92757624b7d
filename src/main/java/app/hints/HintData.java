/*
 * Immutable description of one hint: an image resource, a text resource and whether the example is
 * acceptable, which getIconRes maps to ic_ok or ic_wrong. Equality, hashing and toString cover all
 * three fields.
 */
package app.hints;

import ai.dalnefen.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HintData {
    private final int imageRes;
    private final boolean isOk;
    private final int text;

    public HintData(int imageRes2, int text2, boolean isOk2) {
        this.imageRes = imageRes2;
        this.text = text2;
        this.isOk = isOk2;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final int getIconRes() {
        return this.isOk ? R.drawable.ic_ok : R.drawable.ic_wrong;
    }

    public final int getText() {
        return this.text;
    }

    public HintData(int i, int i2, boolean z, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 of the mask replaces isOk with false; AnimateHints and AvatarHints pass 4 for
        // their not-acceptable hints.
        this(i, i2, (i3 & 4) != 0 ? false : z);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HintData)) {
            return false;
        }
        HintData hintData = (HintData) obj;
        if (this.imageRes != hintData.imageRes) {
            return false;
        }
        if (this.text != hintData.text) {
            return false;
        }
        if (this.isOk == hintData.isOk) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The hash is (imageRes*31 + text)*31, plus 1 when isOk is true. For example, imageRes 2,
        // text 3 and true give 65*31+1 = 2016.
        int result = ((this.imageRes * 31) + this.text) * 31;
        boolean z = this.isOk;
        if (z) {
            z = true;
        }
        return result + (z ? 1 : 0);
    }

    public String toString() {
        int i = this.imageRes;
        int i2 = this.text;
        return "HintData(imageRes=" + i + ", text=" + i2 + ", isOk=" + this.isOk + ")";
    }
}
