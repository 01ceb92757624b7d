/*
 * Defines the closed set of states for the photo gallery screen: idle, loading, loaded images, an
 * error, or a chosen style result. Idle and Loading are singletons compared by identity. The
 * variants that carry data compare and hash by their single field. The class is sealed and
 * declares no permits clause, so its only subclasses are the five nested here, each of which
 * reaches the private constructor by passing a null marker.
 */
package app.photo.gallery;

import app.data.entity.ItemEntity;

import app.photo.ImageItem;

import java.util.List;

import mvi.MviState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract sealed class PhotoGalleryEvent implements MviState {
    private PhotoGalleryEvent() {}

    public PhotoGalleryEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Idle extends PhotoGalleryEvent {
        /**
         * The single shared instance; no equals override exists, so comparisons rely on this being
         * the only one.
         */
        public static final PhotoGalleryEvent.Idle INSTANCE = new PhotoGalleryEvent.Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class OnData extends PhotoGalleryEvent {
        private final List<ImageItem> deviceGalleryImages;

        /**
         * The list must not be null, since checkNotNullParameter throws on null; an empty list is
         * accepted.
         */
        public OnData(List<ImageItem> deviceGalleryImages) {
            super(null);
            Intrinsics.checkNotNullParameter(deviceGalleryImages, "deviceGalleryImages");
            this.deviceGalleryImages = deviceGalleryImages;
        }

        public final List<ImageItem> getDeviceGalleryImages() {
            return deviceGalleryImages;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PhotoGalleryEvent.OnData)) {
                return false;
            }
            PhotoGalleryEvent.OnData other = (PhotoGalleryEvent.OnData) o;
            // areEqual is a null-safe equals, so two events whose lists hold equal elements in the
            // same order are equal.
            if (!Intrinsics.areEqual(deviceGalleryImages, other.deviceGalleryImages)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return deviceGalleryImages.hashCode();
        }

        @Override
        public String toString() {
            return "OnData(deviceGalleryImages=" + deviceGalleryImages + ")";
        }
    }

    public static final class OnError extends PhotoGalleryEvent {
        /**
         * May be null; unlike the other payloads in this file, it is not null-checked.
         */
        private String errorText;

        public OnError(String errorText) {
            super(null);
            this.errorText = errorText;
        }

        public final String getErrorText() {
            return errorText;
        }

        // Bit 1 of mask marks errorText as taking its default value
        public OnError(String errorText, int mask, DefaultConstructorMarker marker) {
            // Example: new OnError("x", 1, null) stores null, while mask 0 keeps "x".
            this((mask & 1) != 0 ? null : errorText);
        }

        public OnError() {
            // Passes mask 1, so the text defaults to null.
            this(null, 1, null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PhotoGalleryEvent.OnError)) {
                return false;
            }
            PhotoGalleryEvent.OnError other = (PhotoGalleryEvent.OnError) o;
            if (!Intrinsics.areEqual(errorText, other.errorText)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String errorText = this.errorText;
            // A null text hashes to 0, which matches equals, since two null texts compare equal.
            return errorText == null ? 0 : errorText.hashCode();
        }

        @Override
        public String toString() {
            return "OnError(errorText=" + errorText + ")";
        }
    }

    public static final class Loading extends PhotoGalleryEvent {
        /**
         * A shared singleton like Idle, so compare it by reference.
         */
        public static final PhotoGalleryEvent.Loading INSTANCE = new PhotoGalleryEvent.Loading();

        private Loading() {
            super(null);
        }
    }

    public static final class OnStyleResult extends PhotoGalleryEvent {
        private final ItemEntity styleEntity;

        public OnStyleResult(ItemEntity styleEntity) {
            super(null);
            // A null entity throws here at construction, so getStyleEntity never returns null.
            Intrinsics.checkNotNullParameter(styleEntity, "styleEntity");
            this.styleEntity = styleEntity;
        }

        public final ItemEntity getStyleEntity() {
            return styleEntity;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PhotoGalleryEvent.OnStyleResult)) {
                return false;
            }
            PhotoGalleryEvent.OnStyleResult other = (PhotoGalleryEvent.OnStyleResult) o;
            if (!Intrinsics.areEqual(styleEntity, other.styleEntity)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Delegates to the entity's own hashCode, so these events behave in sets and maps only
            // if ItemEntity keeps equals and hashCode consistent.
            return styleEntity.hashCode();
        }

        @Override
        public String toString() {
            return "OnStyleResult(styleEntity=" + styleEntity + ")";
        }
    }
}
