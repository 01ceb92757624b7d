/*
 * User intents for the send-video screen. Dismissed is a shared singleton, and OnSendClick carries
 * the context, file and style id chosen when sending. OnSendClick's fields mirror
 * SendVideoEffect.UploadVideo field for field.
 */
package z1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import mvi.MviIntent;

import java.io.File;

public abstract sealed class SendVideoEvent implements MviIntent {

    private SendVideoEvent() {
    }

    public SendVideoEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Dismissed extends SendVideoEvent {

        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super();
        }
    }

    public static final class OnSendClick extends SendVideoEvent {
        private final Context context;
        private final File file;
        private final int styleId;

        public OnSendClick(Context context, File file, int i) {
            super();
            // A null context or file throws here. The context is reported under the name ctx.
            Intrinsics.checkNotNullParameter(context, "ctx");
            Intrinsics.checkNotNullParameter(file, "file");
            this.context = context;
            this.file = file;
            this.styleId = i;
        }

        public final Context getContext() {
            return this.context;
        }

        public final File getFile() {
            return this.file;
        }

        public final int getStyleId() {
            return this.styleId;
        }

        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof OnSendClick))
                return false;
            OnSendClick onSendClick = (OnSendClick) obj;
            if (!Intrinsics.areEqual(this.context, onSendClick.context))
                return false;
            if (!Intrinsics.areEqual(this.file, onSendClick.file))
                return false;
            return this.styleId == onSendClick.styleId;
        }

        public int hashCode() {
            // With a context hash of 1, a file hash of 2 and styleId 3, this gives (1*31+2)*31+3 =
            // 1026.
            return (((this.context.hashCode() * 31) + this.file.hashCode()) * 31) + this.styleId;
        }

        public String toString() {
            return "OnSendClick(ctx=" + this.context + ", file=" + this.file + ", styleId=" + this.styleId + ')';
        }
    }
}
