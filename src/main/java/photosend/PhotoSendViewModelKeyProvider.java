/*
 * Returns the photo-send view model key from PhotoSendViewModelKeys after passing it through
 * StringCodec.requireNonNull.
 */
package photosend;

import codec.StringCodec;

import provision.KeyProvider;

public final class PhotoSendViewModelKeyProvider implements KeyProvider {

    public static String provide() {
        return StringCodec.requireNonNull(PhotoSendViewModelKeys.photoSendViewModelKey());
    }
}
