/*
 * Supplies the save-photo view-model class name from SavePhotoViewModelKeys, passed through
 * StringCodec.requireNonNull.
 */
package savephoto;

import codec.StringCodec;
import provision.KeyProvider;

public final class SavePhotoViewModelKeyProvider implements KeyProvider {

    public static String provide() {
        return StringCodec.requireNonNull(SavePhotoViewModelKeys.viewModelClassName());
    }

}
