/*
 * Holds the send-photo screen's navigation arguments, a source file and a style id, and converts
 * them to and from a Bundle under the keys "file" and "styleId". Missing values fall back to a
 * null file and style id -1, both in the no-arg constructor and when reading a bundle.
 */
package photosend;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.Serializable;

public final class SendPhotoFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion();
    private final File file;
    private final int styleId;

    public SendPhotoFragmentArgs(File file, int styleId) {
        this.file = file;
        this.styleId = styleId;
    }

    public SendPhotoFragmentArgs() {
        this((File)null, -1);
    }

    public final File getFile() {
        return this.file;
    }

    public final int getStyleId() {
        return this.styleId;
    }

    public static final SendPhotoFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // File is Serializable but not Parcelable, so this takes the putSerializable branch; a
        // null file is still stored under the key.
        if (Parcelable.class.isAssignableFrom(File.class)) {
            bundle.putParcelable("file", (Parcelable)this.file);
        } else if (Serializable.class.isAssignableFrom(File.class)) {
            bundle.putSerializable("file", (Serializable)this.file);
        }

        bundle.putInt("styleId", this.styleId);
        return bundle;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof SendPhotoFragmentArgs)) {
                return false;
            } else {
                SendPhotoFragmentArgs other = (SendPhotoFragmentArgs)o;
                if (Intrinsics.areEqual(this.file, other.file)) {
                    return this.styleId == other.styleId;
                } else {
                    return false;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        File currentFile = this.file;
        int fileHash = currentFile != null ? currentFile.hashCode() : 0;
        // Example: a null file with style 7 hashes to 0 * 31 + 7 = 7.
        return fileHash * 31 + this.styleId;
    }

    @Override
    public String toString() {
        return "SendPhotoFragmentArgs(file=" + this.file + ", styleId=" + this.styleId + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final SendPhotoFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Set before reading so the deserialized File resolves through this class's loader.
            bundle.setClassLoader(SendPhotoFragmentArgs.class.getClassLoader());
            File file = null;

            // An absent key gives -1, matching the no-arg constructor.
            int styleId = bundle.containsKey("styleId") ? bundle.getInt("styleId") : -1;
            if (bundle.containsKey("file")) {
                if (!Parcelable.class.isAssignableFrom(File.class) && !Serializable.class.isAssignableFrom(File.class)) {
                    throw new UnsupportedOperationException(File.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                // Round trip: new SendPhotoFragmentArgs().toBundle() stores a null "file", so
                // containsKey is true, get returns null, and the result equals the original args.
                file = (File)bundle.get("file");
            }

            return new SendPhotoFragmentArgs(file, styleId);
        }
    }
}
