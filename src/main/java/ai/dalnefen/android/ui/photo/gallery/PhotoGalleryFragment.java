/*
 * Shows a style preview above a four-column grid of device images, and routes taps to the camera
 * screen, the send-photo screen or the activity's gallery picker. The fragment dispatches
 * GalleryIntent objects to GalleryViewModel, and render takes PhotoGalleryEvent states to update
 * the spinner, the grid, an error dialog or the style header. Storage access is checked on every
 * resume and answered through a callback registered on PhotoActivity in onAttach. The style
 * position comes from navigation arguments, or from SharedState when none was passed, and is
 * handed on to the camera and send-photo screens.
 */
package ai.dalnefen.android.ui.photo.gallery;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;
import ai.dalnefen.android.ui.photo.PhotoActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.GalleryAdapter;

import app.analytics.AnalyticsSender;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.material.appbar.MaterialToolbar;

import dagger.hilt.android.AndroidEntryPoint;

import app.databinding.MaterialButtonBinding;
import app.databinding.PhotoGalleryFragmentBinding;

import app.photo.gallery.BasePhotoGalleryFragment;
import app.photo.gallery.PhotoGalleryEvent;
import app.photo.gallery.PhotoGalleryFragmentArgs;

import app.data.entity.ItemEntity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.report.ReportType;

import app.photo.ImageItem;

import photocamera.PhotoCameraFragmentArgs;

import photosend.SendPhotoFragmentArgs;

import report.ReportFragment;

import app.share.SharedState;

import mvi.MviState;

import app.ui.ActivityUtils;
import app.ui.FragmentUtils;
import app.ui.PermissionUtils;
import app.ui.ViewBindingAdapters;

import java.io.File;
import java.util.List;

@AndroidEntryPoint
public final class PhotoGalleryFragment
        extends BasePhotoGalleryFragment {

    /**
     * Resolves GalleryViewModel on the first getViewModel call, from this fragment's own
     * ViewModelStore and its default factory.
     */
    private final Lazy viewModelDelegate;
    /**
     * Builds PhotoGalleryFragmentArgs from the arguments bundle on first access; ArgumentsSupplier
     * throws if the fragment has no arguments.
     */
    private final NavArgsLazy navArgsDelegate;
    /**
     * Assigned in onCreateView; every helper reads it without a null check, so they all need the
     * view to exist.
     */
    private PhotoGalleryFragmentBinding binding;
    /**
     * Set when a storage request has been answered, so the resume that follows does not ask again
     * at once: a refusal that shows no prompt would otherwise be asked for endlessly.
     */
    private boolean storageRequestAnswered;
    /**
     * Returned as the analytics screen name by getScreenName.
     */
    private final String title = "Try This Style_Photo";

    /**
     * Only creates the lazy delegates; nothing is resolved until getViewModel or getArgs is first
     * called.
     */
    public PhotoGalleryFragment() {
        super();
        viewModelDelegate = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(GalleryViewModel.class),
                new ViewModelStoreSupplier(new FragmentSupplier(this)),
                this::getDefaultViewModelProviderFactory);
        navArgsDelegate = new NavArgsLazy<>(
                Reflection.getOrCreateKotlinClass(PhotoGalleryFragmentArgs.class), new ArgumentsSupplier(this));
    }

    /**
     * Three cases: with permission granted the camera opens at once; when
     * hasCameraPermission(this) is true a dialog is shown instead; otherwise PhotoActivity makes
     * the request. With no host activity, the last two do nothing.
     */
    private final void requestCameraPermission() {
        if (PermissionUtils.isCameraPermissionGranted(getActivity())) {
            openCamera();
        } else if (PermissionUtils.hasCameraPermission(this)) {
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                ActivityUtils.showCameraPermissionDialog(activity);
            }
        } else {
            final PhotoActivity photoActivity = getPhotoActivity();
            if (photoActivity != null) {
                photoActivity.requestCameraPermission();
            }
        }
    }

    private final PhotoGalleryFragmentArgs getArgs() {
        return (PhotoGalleryFragmentArgs) navArgsDelegate.getValue();
    }

    /**
     * requireContext throws IllegalStateException if the fragment is detached, so this is only
     * called from lifecycle and callback paths.
     */
    private final void loadGalleryImages() {
        final BaseMviViewModel baseMviViewModel = getViewModel();
        final GalleryIntent.GetGalleryImages getGalleryImages =
                new GalleryIntent.GetGalleryImages(requireContext());
        baseMviViewModel.dispatch(getGalleryImages);
    }

    /**
     * Returns null when detached or hosted by another activity, and callers treat that as a no-op.
     */
    private final PhotoActivity getPhotoActivity() {
        final FragmentActivity activity = getActivity();
        PhotoActivity photoActivity;
        if ((activity instanceof PhotoActivity)) {
            photoActivity = (PhotoActivity) activity;
        } else {
            photoActivity = null;
        }
        return photoActivity;
    }

    /**
     * For example, args with styleId 7 give 7, while styleId -1 falls back to the request code
     * kept in SharedState.
     */
    private final int getInitialPosition() {
        int intValue;
        // -1 means no style was passed in the navigation arguments
        if (getArgs().getStyleId() != -1) {
            intValue = getArgs().getStyleId();
        } else {
            intValue = SharedState.INSTANCE.getRequestCode();
        }
        return intValue;
    }

    /**
     * Only an inflated stub can be hidden; if the empty view was never shown, there is nothing to
     * do.
     */
    private final void hideEmptyView() {
        final ViewStubProxy noResultsStub = binding.noResultsBinding;
        final boolean j = noResultsStub.isInflated();
        if (j) {
            final View it = noResultsStub.getRoot();
            it.setVisibility(View.GONE);
        }
    }

    /**
     * Navigates to the camera destination, carrying the current style position in
     * PhotoCameraFragmentArgs.
     */
    private final void openCamera() {
        final androidx.navigation.NavOptions args = null;
        FragmentUtils.navigate(NavHostFragment.findNavController(this), R.id.cameraFragment,
                new PhotoCameraFragmentArgs(getInitialPosition()).toBundle(), args, null, 12, null);
    }

    /**
     * Only asks PhotoActivity to launch its gallery picker, and does nothing under any other host.
     */
    private final void exitPhotoActivity() {
        PhotoActivity photoActivity = getPhotoActivity();
        if (photoActivity != null) {
            photoActivity.launchGalleryPicker();
        }
    }

    /**
     * The cast to OnStyleResult holds because this listener is only set in that branch of
     * renderState; the report sheet opens in the child fragment manager for that style's id.
     */
    private static final void onReportClicked(PhotoGalleryEvent state,
                                              PhotoGalleryFragment fragment, View it) {
        final ItemEntity entity = ((PhotoGalleryEvent.OnStyleResult) state).getStyleEntity();
        final ReportFragment dialog = ReportFragment.FACTORY.newInstance(entity.getId(),
                ReportType.TYPE_STYLE_MEDIA);
        dialog.show(fragment.getChildFragmentManager(),
                "ReportBottomSheetDialogFragment");
    }

    /**
     * Each OnData state builds a new adapter and a new layout manager, so the grid is rebuilt from
     * scratch. Image taps lead to send-photo, the camera tile to the camera permission check, and
     * the gallery tile to the activity's picker.
     */
    private final void showGalleryList(List<ImageItem> list) {
        RecyclerView recyclerView = binding.photoRecycler;
        ImageClickListener imageClickListener = new ImageClickListener();
        CameraClickAction cameraClickAction = new CameraClickAction();
        GalleryClickAction galleryClickAction = new GalleryClickAction();
        final GalleryAdapter galleryAdapter = new GalleryAdapter(list,
                imageClickListener, cameraClickAction, galleryClickAction);
        recyclerView.setAdapter(galleryAdapter);
        final GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(),
                4);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The stub is inflated on first use and its root reused afterwards; isInflated is checked
     * first because the ViewStub is gone once inflated. The root is bound as MaterialButtonBinding
     * so that its button can ask for storage access.
     */
    private final void showEmptyView() {
        MaterialButtonBinding buttonBinding = null;
        final ViewStubProxy noResultsStub = binding.noResultsBinding;
        View view = null;
        if (noResultsStub.isInflated()) {
            view = noResultsStub.getRoot();
        } else {
            final ViewStub stub = noResultsStub.getViewStub();
            if (stub != null) {
                final View inflateStub = stub.inflate();
                view = inflateStub;
            }
        }
        if (view != null) {
            buttonBinding = (MaterialButtonBinding) androidx.databinding.DataBindingUtil.bind(view);
        }
        if (buttonBinding != null) {
            buttonBinding.button.setOnClickListener(it -> onEmptyViewButtonClick(this, it));
        }
    }

    /**
     * Returns at once if access is already granted. Otherwise, when
     * hasStoragePermissions(fragment) is false the storage dialog is shown, and when it is true
     * PhotoActivity makes a new request.
     */
    private static final void onEmptyViewButtonClick(
            PhotoGalleryFragment fragment,
            View it
    ) {
        if (PermissionUtils.isStoragePermissionGranted(fragment.getPhotoActivity())) {
            return;
        }
        if (!PermissionUtils.hasStoragePermissions(fragment)) {
            final PhotoActivity activity = fragment.getPhotoActivity();
            if (activity != null) {
                ActivityUtils.showStoragePermissionDialog(activity);
            }
        } else {
            final PhotoActivity activity = fragment.getPhotoActivity();
            if (activity != null) {
                activity.requestStoragePermission();
            }
        }
    }

    /**
     * The view from super.onCreateView is discarded and the binding root is shown instead; binding
     * has to be set here because onViewCreated reads it next.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final PhotoGalleryFragmentBinding inflated = PhotoGalleryFragmentBinding.inflate(
                inflater, container, false);
        final PhotoGalleryFragmentBinding it = inflated;
        binding = it;
        return inflated.getRoot();
    }

    /**
     * clearState runs whenever the view is destroyed, while the view model itself stays in the
     * fragment's store.
     */
    @Override
    public void onDestroyView() {
        GalleryViewModel viewModel = getViewModel();
        viewModel.clearState();
        super.onDestroyView();
    }

    /**
     * Only request code 222 is handled. A non-empty result whose first entry is 0, which is
     * PERMISSION_GRANTED, loads images. Any other result, including the empty array of a cancelled
     * request, shows the empty view and the storage dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // 222 is the storage permission request
        if (requestCode != 222) {
            return;
        }

        if (!(grantResults.length == 0) && grantResults[0] == 0) {
            loadGalleryImages();
        } else {
            showEmptyView();
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ActivityUtils.showStoragePermissionDialog(activity);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check repeats on every onResume call. Without access, the empty view is shown before any
        // request, so the screen is not blank while a prompt is open. With access, the empty view
        // is hidden and images are reloaded.
        if (!PermissionUtils.isStoragePermissionGranted(getActivity())) {
            showEmptyView();
            if (!PermissionUtils.hasStoragePermissions(this)) {
                final PhotoActivity photoActivity = getPhotoActivity();
                if (photoActivity != null && !storageRequestAnswered) {
                    photoActivity.requestStoragePermission();
                }
            } else {
                final PhotoActivity photoActivity = getPhotoActivity();
                if (photoActivity != null) {
                    ActivityUtils.showStoragePermissionDialog(photoActivity);
                }
            }

        } else {
            hideEmptyView();
            loadGalleryImages();
        }
        // Reset after the check, so only the first resume after an answer is skipped and any later
        // resume asks again.
        storageRequestAnswered = false;
    }

    @Override
    public String getScreenName() {
        return title;
    }

    /**
     * Requests the style for the current position before the toolbar is set up; the toolbar takes
     * defaultOppositeColor.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseMviViewModel) getViewModel()).dispatch(new GalleryIntent.GetImageStyle(getInitialPosition()));
        final MaterialToolbar materialToolbar = binding.layoutAppBar.toolbar;
        FragmentUtils.setupToolbar(
                this, materialToolbar, null, null,
                null, 0,
                R.color.defaultOppositeColor, null, 92, null);

    }

    /**
     * The base class passes a general MviState, and the cast expects every state from this view
     * model to be a PhotoGalleryEvent.
     */
    @Override
    public void render(MviState state) {
        renderState((PhotoGalleryEvent) state);
    }

    @Override
    public GalleryViewModel getViewModel() {
        return (GalleryViewModel) viewModelDelegate.getValue();
    }

    /**
     * Loading shows the spinner and returns, and Idle hides it. OnData, OnError and OnStyleResult
     * leave it alone, so the spinner stays as last set until Idle arrives.
     */
    public void renderState(PhotoGalleryEvent state) {
        final boolean a1 = Intrinsics.areEqual(state, PhotoGalleryEvent.Loading.INSTANCE);
        if (a1) {
            ViewBindingAdapters.setVisible(
                    binding.loadingView, true);
            return;
        }
        if (state instanceof PhotoGalleryEvent.OnData) {
            showGalleryList(((PhotoGalleryEvent.OnData) state).getDeviceGalleryImages());
        } else if (state instanceof PhotoGalleryEvent.OnError) {
            // Shows the error text in a dialog; the grid and the spinner are not changed.
            ActivityUtils.showDialogWithDefaults$default(
                    getActivity(), 0, ((PhotoGalleryEvent.OnError)
                            state).getErrorText(), false, null, 0, 0,
                    null, 125, null);
        } else if (Intrinsics.areEqual(state, PhotoGalleryEvent.Idle.INSTANCE)) {
            ViewBindingAdapters.setVisible(
                    binding.loadingView, false);
        } else if (state instanceof PhotoGalleryEvent.OnStyleResult) {
            // The listener captures this state, so the report targets the style from the latest
            // OnStyleResult.
            binding.reportBinding.moreButton.setOnClickListener(it -> onReportClicked(state, this, it));
            TextView textView = binding.reportBinding.usernameText;
            final ItemEntity entity = ((PhotoGalleryEvent.OnStyleResult) state).getStyleEntity();
            textView.setText(entity.getName());
            final ImageView imageExampleBefore = binding.imageExampleBefore;
            final ItemEntity entity2 = ((PhotoGalleryEvent.OnStyleResult) state).getStyleEntity();
            final String uri = entity2.getThumbnailSrc();
            final Context context = imageExampleBefore.getContext();
            // Coil's shared image loader fetches the style thumbnail URI into the "before" image
            // asynchronously.
            final ImageLoader imageLoader = Coil.imageLoader(context);
            Context context2 = imageExampleBefore.getContext();
            final ImageRequest.Builder builder = new ImageRequest.Builder(context2);
            builder.data(uri);
            builder.target(imageExampleBefore);
            imageLoader.enqueue(builder.build());
        }
    }

    /**
     * The callback is registered on every attach, as long as the host is PhotoActivity; under any
     * other host no storage answers reach this fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        PhotoActivity photoActivity = getPhotoActivity();
        if (photoActivity != null) {
            photoActivity.setPermissionCallback(new PhotoGalleryFragment.ActivityResultListener());
        }

    }

    /**
     * Receives the activity's storage outcome: true hides the empty view and loads images, false
     * shows the empty view. Either way the request is marked answered, so the next onResume does
     * not ask again.
     */
    private final class ActivityResultListener
            extends Lambda<Unit>
            implements Function1<Boolean, Unit> {

        @Override
        public Unit invoke(Boolean aBoolean) {
            final boolean result = aBoolean.booleanValue();
            PhotoGalleryFragment.this.storageRequestAnswered = true;
            if (result) {
                PhotoGalleryFragment.this.hideEmptyView();
                PhotoGalleryFragment.this.loadGalleryImages();
            } else {
                PhotoGalleryFragment.this.showEmptyView();
            }
            return Unit.INSTANCE;
        }

        public ActivityResultListener() {
            super(1);
        }
    }

    /**
     * Gallery tile action, which hands off to the activity's gallery picker.
     */
    private final class GalleryClickAction
            extends Lambda<Unit>
            implements Function0<Unit> {

        @Override
        public Unit invoke() {
            PhotoGalleryFragment.this.exitPhotoActivity();
            return Unit.INSTANCE;
        }

        GalleryClickAction() {
            super(0);
        }
    }

    /**
     * Camera tile action, which goes through the camera permission check before any navigation.
     */
    private final class CameraClickAction
            extends Lambda<Unit>
            implements Function0<Unit> {

        @Override
        public Unit invoke() {
            PhotoGalleryFragment.this.requestCameraPermission();
            return Unit.INSTANCE;
        }

        CameraClickAction() {
            super(0);
        }
    }

    /**
     * Image tap: a null or empty path is ignored, and a path to an existing file navigates to
     * send-photo with the style position.
     */
    private final class ImageClickListener
            extends Lambda<Unit>
            implements Function1<ImageItem, Unit> {
        @Override
        public Unit invoke(ImageItem imageItem) {
            final ImageItem it = imageItem;
            final String imageUrl = it.getImageUrl();

            boolean isBlank = (imageUrl == null ||
                    imageUrl.length() == 0);


            if (!isBlank) {
                File file = new File(imageUrl);
                // A path whose file no longer exists does not navigate, but the analytics event is
                // still sent because it sits outside this check.
                if (file.exists()) {
                    FragmentUtils.navigate(NavHostFragment.findNavController(PhotoGalleryFragment.this),
                            R.id.sendPhotoFragment,
                            new SendPhotoFragmentArgs(file, PhotoGalleryFragment.this.getInitialPosition()).toBundle(),
                            null, null, 12, null);
                }

                AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(
                        PhotoGalleryFragment.this, "action", "Inner Gallery Photo_Select",
                        null, null, null, 28, null
                );
            }
            return Unit.INSTANCE;
        }

        ImageClickListener() {
            super(1);
        }
    }
}
