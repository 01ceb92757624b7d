package savephoto;

import oe.d_2;

public final class SavePhotoViewModelKeyProvider implements pe.a_2 {

    public static String getViewModelKey() {
        // Derives the map key from the class name given by SavePhotoViewModelKeys.
        return d_2.d(SavePhotoViewModelKeys.viewModelClassName());
    }

}
