/*
 * Defines the intents the photo-send screen sends to its view model, shaped like the actions: a
 * sealed base closed to outside subclasses, a Convert intent holding a file and style id, and a
 * shared Initial instance.
 */
package photosend;

import mvi.MviIntent;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public abstract sealed class PhotoSendIntent implements MviIntent {

    private PhotoSendIntent() {}

    public final static class Convert extends PhotoSendIntent {
        private final File file;
        private final int styleId;

        public Convert(File file, int styleId) {
            this.file = file;
            this.styleId = styleId;
        }

        public final File getFile() {
            return this.file;
        }

        public final int getStyleId() {
            return this.styleId;
        }

        @Override
        public boolean equals(Object o) {
            // Value equality over both fields; Intrinsics.areEqual treats two null files as equal
            // and never calls equals on null.
            if (this != o) {
                if (o instanceof Convert) {
                    Convert other = (Convert)o;
                    if (Intrinsics.areEqual(this.file, other.file)) {
                        return this.styleId == other.styleId;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            File currentFile = this.file;
            int fileHash = currentFile != null ? currentFile.hashCode() : 0;
            // Example: a file hashing to 2 with style 4 gives 2 * 31 + 4 = 66.
            return fileHash * 31 + this.styleId;
        }

        @Override
        public String toString() {
            return "Convert(file=" + this.file + ", styleId=" + this.styleId + ")";
        }
    }

    public final static class Initial extends PhotoSendIntent {

        /**
         * There is no equals override, so Initial compares by identity.
         */
        public final static Initial instance = new Initial();
        private Initial(){}
    }
}
