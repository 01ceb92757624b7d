/*
 * Actions the send-video view model can emit. UploadVideo carries the context, video file and
 * style id for an upload, and EmptyEffect is a shared no-op singleton. The private base
 * constructor limits subclasses to the nested ones.
 */
package z1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import mvi.MviAction;

import java.io.File;

public abstract sealed class SendVideoEffect implements MviAction {

    private SendVideoEffect() {
    }

    public SendVideoEffect(DefaultConstructorMarker marker) {
        this();
    }

    public static final class UploadVideo extends SendVideoEffect {
        private final Context context;
        private final File file;
        private final int styleId;

        public UploadVideo(Context ctx, File file, int i) {
            super();
            // A null context or file throws before any field is set, so the getters and hashCode
            // can rely on both being non-null.
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(file, "file");
            this.context = ctx;
            this.file = file;
            this.styleId = i;
        }

        public final Context getContext() {
            return this.context;
        }

        public final int getStyleId() {
            return this.styleId;
        }

        public final File getFile() {
            return this.file;
        }

        /**
         * Equality is by value over all three fields. Two uploads of the same file with different
         * style ids are distinct.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof UploadVideo))
                return false;
            UploadVideo uploadVideo = (UploadVideo) obj;
            if (!Intrinsics.areEqual(this.context, uploadVideo.context))
                return false;
            if (!Intrinsics.areEqual(this.file, uploadVideo.file))
                return false;
            return this.styleId == uploadVideo.styleId;
        }

        @Override
        public int hashCode() {
            // The fields combine as ((context*31)+file)*31+styleId, the same fields that equals
            // compares.
            return (((this.context.hashCode() * 31) + this.file.hashCode()) * 31) + this.styleId;
        }

        @Override
        public String toString() {
            return "UploadVideo(ctx=" + this.context + ", file=" + this.file + ", styleId=" + this.styleId + ')';
        }
    }

    public static final class EmptyEffect extends SendVideoEffect {

        /**
         * The private constructor leaves INSTANCE as the only value, so the inherited identity
         * equality is enough.
         */
        public static final EmptyEffect INSTANCE = new EmptyEffect();

        private EmptyEffect() {
            super();
        }
    }
}
