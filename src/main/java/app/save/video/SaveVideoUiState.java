/*
 * Models the save-video screen's states, which implement MviState. Cleared, Idle and Initial are
 * separate singletons compared by identity. DownloadSuccess holds a required File, Downloading
 * holds optional progress text, OnError holds an optional message, and OnSaved holds optional
 * result data. The data-carrying states compare and hash by their single field. The public marker
 * constructor is the route the nested states take to the private one.
 */
package app.save.video;

import ai.dalnefen.android.ui.model.profile.SaveVideoResultData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import mvi.MviState;

public abstract class SaveVideoUiState implements MviState {


    /**
     * A singleton built in the static initializer; with no equals override, equality is by
     * identity.
     */
    public final static class Cleared extends SaveVideoUiState {
        public static final app.save.video.SaveVideoUiState.Cleared INSTANCE;

        private Cleared() {
            super(null);
        }

        static {
            app.save.video.SaveVideoUiState.Cleared cleared;
            INSTANCE = cleared = new app.save.video.SaveVideoUiState.Cleared();
        }
    }

    public final static class DownloadSuccess extends SaveVideoUiState {
        private final File file;

        public final File getFile() {
            return this.file;
        }

        /**
         * A null file throws, and the error message names the parameter "data" rather than the
         * field.
         */
        public DownloadSuccess(File file) {
            super(null);
            Intrinsics.checkNotNullParameter(file, "data");
            this.file = file;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof DownloadSuccess)) {
                return false;
            }
            DownloadSuccess other = (DownloadSuccess)object;
            // Relies on java.io.File equality, which compares path names and does not check file
            // contents.
            if (!Intrinsics.areEqual(this.file, other.file)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // The constructor rules out null, so this can delegate straight to the File.
            return this.file.hashCode();
        }

        @Override
        public String toString() {
            File file = this.file;
            return "DownloadSuccess(data=" + file + ")";
        }
    }

    public final static class Downloading extends SaveVideoUiState {
        private final String text;

        public final String getText() {
            return this.text;
        }

        public Downloading(String text) {
            super(null);
            this.text = text;
        }

        /**
         * Mask bit 1 replaces the text with null.
         */
        public Downloading(String text, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : text);
        }

        /**
         * Passes mask 1, so the state starts with no text.
         */
        public Downloading() {
            this(null, 1, null);
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Downloading)) {
                return false;
            }
            Downloading other = (Downloading)object;
            if (!Intrinsics.areEqual(this.text, other.text)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            String text = this.text;
            // A null text hashes to 0, so a default Downloading and new Downloading(null) compare
            // and hash alike.
            return text == null ? 0 : text.hashCode();
        }

        @Override
        public String toString() {
            String text = this.text;
            return "Downloading(text=" + text + ")";
        }
    }

    /**
     * A separate singleton from Initial and Cleared, and never equal to either, because comparison
     * is by identity.
     */
    public final static class Idle extends SaveVideoUiState {
        public static final app.save.video.SaveVideoUiState.Idle INSTANCE;

        static {
            app.save.video.SaveVideoUiState.Idle idle;
            INSTANCE = idle = new app.save.video.SaveVideoUiState.Idle();
        }

        private Idle() {
            super(null);
        }
    }

    /**
     * A singleton built in the static initializer and compared by identity.
     */
    public final static class Initial extends SaveVideoUiState {
        public static final app.save.video.SaveVideoUiState.Initial INSTANCE;

        static {
            app.save.video.SaveVideoUiState.Initial initial;
            INSTANCE = initial = new app.save.video.SaveVideoUiState.Initial();
        }

        private Initial() {
            super(null);
        }
    }

    public final static class OnError extends SaveVideoUiState {
        private final String errText;

        public final String getErrText() {
            return this.errText;
        }

        /**
         * errText is not null-checked, so an error state may carry no message.
         */
        public OnError(String errText) {
            super(null);
            this.errText = errText;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof OnError)) {
                return false;
            }
            OnError other = (OnError)object;
            if (!Intrinsics.areEqual(this.errText, other.errText)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            String errText = this.errText;
            // A null message hashes to 0.
            return errText == null ? 0 : errText.hashCode();
        }

        @Override
        public String toString() {
            String errText = this.errText;
            return "OnError(errText=" + errText + ")";
        }
    }

    public final static class OnSaved extends SaveVideoUiState {
        private final SaveVideoResultData data;

        public final SaveVideoResultData getData() {
            return this.data;
        }

        /**
         * Unlike SaveVideoIntent.ShareOnFeed, this state accepts null data.
         */
        public OnSaved(SaveVideoResultData saveVideoResultData) {
            super(null);
            this.data = saveVideoResultData;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof OnSaved)) {
                return false;
            }
            OnSaved other = (OnSaved)object;
            if (!Intrinsics.areEqual(this.data, other.data)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            SaveVideoResultData saveVideoResultData = this.data;
            // Returns 0 for null data, matching the null-tolerant equals above.
            return saveVideoResultData == null ? 0 : saveVideoResultData.hashCode();
        }

        @Override
        public String toString() {
            SaveVideoResultData saveVideoResultData = this.data;
            return "OnSaved(data=" + saveVideoResultData + ")";
        }
    }

    private SaveVideoUiState() {
    }

    /**
     * The nested states reach the private constructor through this one by passing null.
     */
    public SaveVideoUiState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
