/*
 * Builds the list of image items for a picker. The repository's albums are flattened into mapped
 * items through LoadedAlbumsHandler, and repository errors are passed to LogErrorHandler, which
 * logs them. After fetchImages returns, loadImages sorts whatever items were collected by date,
 * newest first, and logs each one. It then puts a camera button first and a gallery button second,
 * so the returned list always starts with those two entries, even when no photos were added.
 */
package usecase;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.photo.ImageItem;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.video.mapper.ImageMapper;
import app.phone.PhoneAlbum;
import app.phone.PhonePhoto;
import app.billing.model.PickerSource;
import app.repository.ImagesRepository;
import app.ui.LogUtils;

public final class ImagesUseCase {

    private final ImagesRepository repository;
    private final ImageMapper mapper;

    public ImagesUseCase(
            final ImagesRepository _repository,
            final ImageMapper _mapper
    ) {
        this.repository = _repository;
        this.mapper = _mapper;
    }

    public final List<ImageItem> loadImages(Context context) {
        List<ImageItem> data = new ArrayList<>();

        // The handler appends into the local list, so the sorting and insertion below see only the
        // items that were added before fetchImages returned.
        repository.fetchImages(context,
                new LoadedAlbumsHandler(data, this),
                LogErrorHandler.INSTANCE);

        if (data.size() > 1) {
            CollectionsKt.sortWith(data, new Comparator() {
                public final int compare(Object a, Object b) {
                    // The arguments are swapped (b before a) to get descending order;
                    // compareValues ranks null below any value, so items without a date end up
                    // last.
                    return ComparisonsKt.compareValues(((ImageItem) b).getDate(), ((ImageItem) a).getDate());
                }
            });
        }

        for (ImageItem item : data) {
            Long timestamp = item.getDate();
            Uri uri = item.getImageUri();
            Log.i("Images_info", timestamp + " " + uri);
        }

        ArrayList<ImageItem> defaults = this.defaultButtons();
        // The two inserts must run after sorting so the buttons are not moved by date; the second
        // insert goes at index 1 and leaves the camera button at 0.
        data.add(0, CollectionsKt.first(defaults));
        ImageItem button = (ImageItem) defaults.get(1);
        data.add(1, button);
        return data;
    }

    /**
     * Returns a new list on each call, camera button first and gallery button second, which
     * loadImages relies on by position.
     */
    public final ArrayList<ImageItem> defaultButtons() {
        return CollectionsKt.arrayListOf(
                new ImageItem(null, null, null, PickerSource.CAMERA_BUTTON, null, 23, null),
                new ImageItem(null, null, null, PickerSource.GALLERY_BUTTON, null, 23, null)
        );
    }

    final static class LoadedAlbumsHandler extends Lambda<Unit> implements Function1<List<? extends PhoneAlbum>, Unit> {


        final List<ImageItem> list;
        final ImagesUseCase useCase;

        LoadedAlbumsHandler(final List<ImageItem> list, ImagesUseCase useCase) {
            super(1);
            this.list = list;
            this.useCase = useCase;
        }

        /**
         * Walks albums in the order given and each album's photos in their order, mapping every
         * photo through the use case's mapper and appending it to the shared list.
         */
        public final void addAlbumItems(List<? extends PhoneAlbum> it) {
            List<ImageItem> list = this.list;
            ImagesUseCase uc = this.useCase;
            for (PhoneAlbum item : it) {
                for (PhonePhoto photo : item.getAlbumPhotos()) {
                    list.add(ImagesUseCase.getMapper(uc).map(photo));
                }
            }
        }

        @Override
        public Unit invoke(List<? extends PhoneAlbum> phoneAlbums) {
            addAlbumItems(phoneAlbums);
            return Unit.INSTANCE;
        }
    }

    /**
     * Static accessor that lets the nested handler read the private mapper field.
     */
    public static final ImageMapper getMapper(ImagesUseCase useCase) {
        return useCase.mapper;
    }

    final static class LogErrorHandler extends Lambda<Unit> implements Function1<String, Unit> {
        public final static LogErrorHandler INSTANCE = new LogErrorHandler();

        LogErrorHandler() {
            super(1);
        }

        /**
         * Passes the error text from the repository to LogUtils.logThrowable; nothing else is done
         * with it.
         */
        final public void logError(String it) {
            LogUtils.logThrowable(it);
        }

        @Override
        public Unit invoke(String s) {
            logError(s);
            return Unit.INSTANCE;
        }
    }
}
