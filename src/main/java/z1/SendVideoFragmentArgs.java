/*
 * Navigation arguments for the send-video screen: a video Uri and a style id. toBundle writes them
 * to a Bundle, and fromBundle reads them back through the FACTORY reader. Both directions use the
 * keys videoUri and styleId. A missing key reads back as a null Uri or a style id of -1, the same
 * defaults the no-argument constructor gives.
 */
package z1;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

public final class SendVideoFragmentArgs implements NavArgs {
    private final Uri videoUri;
    private final int styleId;

    public static final ArgsBundleReader FACTORY = new ArgsBundleReader((kotlin.jvm.internal.DefaultConstructorMarker) null);

    public SendVideoFragmentArgs(Uri uri, int i) {
        this.videoUri = uri;
        this.styleId = i;
    }

    public final Uri getVideoUri() {
        return this.videoUri;
    }

    public final int getStyleId() {
        return this.styleId;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Uri implements Parcelable, so the first branch is taken. A null Uri is still stored
        // under the videoUri key.
        if (Parcelable.class.isAssignableFrom(Uri.class)) {
            bundle.putParcelable("videoUri", (Parcelable) this.videoUri);
        } else if (Serializable.class.isAssignableFrom(Uri.class)) {
            bundle.putSerializable("videoUri", (Serializable) this.videoUri);
        }
        bundle.putInt("styleId", this.styleId);
        return bundle;
    }

    /**
     * Bit 1 of i2 replaces uri with null, and bit 2 replaces i with -1. The no-argument
     * constructor passes 3, so it yields (null, -1) and the 0 it passes is ignored.
     */
    public SendVideoFragmentArgs(Uri uri, int i, int i2, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this(((i2 & 1) != 0 ? null : uri), ((i2 & 2) != 0 ? -1 : i));
    }

    public SendVideoFragmentArgs() {
        this(null, 0, 3, null);
    }

    public static final SendVideoFragmentArgs fromBundle(Bundle bundle) {
        return FACTORY.read(bundle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof SendVideoFragmentArgs))
            return false;
        SendVideoFragmentArgs sendVideoFragmentArgs = (SendVideoFragmentArgs) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videoUri, ((SendVideoFragmentArgs) obj).videoUri))
            return false;
        return this.styleId == sendVideoFragmentArgs.styleId;
    }

    public int hashCode() {
        Uri uri = this.videoUri;
        // A null Uri counts as 0, so args with no Uri and style 5 hash to 5.
        return ((uri == null ? 0 : uri.hashCode()) * 31) + this.styleId;
    }

    @Override
    public String toString() {
        return "SendVideoFragmentArgs(videoUri=" + this.videoUri + ", styleId=" + this.styleId + ')';
    }

    public static final class ArgsBundleReader {
        private ArgsBundleReader() {
        }

        public final SendVideoFragmentArgs read(Bundle bundle) {
            Uri uri;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set first so the Parcelable Uri can be unmarshalled from the
            // bundle.
            bundle.setClassLoader(SendVideoFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("videoUri")) {
                if (Parcelable.class.isAssignableFrom(Uri.class) || Serializable.class.isAssignableFrom(Uri.class)) {
                    // A key that is present but holds null also yields a null Uri.
                    uri = (Uri) bundle.get("videoUri");
                } else
                    throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else
                uri = null;

            // -1 is kept when styleId is absent, matching the default in the masked constructor.
            int i = -1;
            if (bundle.containsKey("styleId"))
                i = bundle.getInt("styleId");
            return new SendVideoFragmentArgs(uri, i);
        }

        public ArgsBundleReader(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
