package di;

import app.phone.AlbumLoader;
import app.phone.PhoneAlbumLoader;

public final class ProvideAuthRepositoryFactory {

    /**
     * The loader of the device's photo albums (MediaStore).
     */
    public static AlbumLoader provideAuthRepository() {
        // Each call gives a new PhoneAlbumLoader, exposed as AlbumLoader.
        return new PhoneAlbumLoader();
    }
}
