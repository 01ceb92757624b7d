/*
 * Supplies BaseCameraFragment with this screen's view finder, capture button and lens-switch
 * button from its view binding, and receives the capture outcome as an ImageCaptureListener. A
 * saved photo file goes to the sendPhotoFragment destination together with the style id from this
 * screen's arguments. A failure shows its message as a long toast. The toolbar's back arrow
 * navigates up.
 */
package ai.dalnefen.android.ui.photo.camera;

import ai.dalnefen.android.R;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.view.PreviewView;
import androidx.navigation.fragment.NavHostFragment;

import app.camera.ImageCaptureListener;
import app.databinding.FragmentPhotoCameraBinding;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;

import photocamera.BaseCameraFragment;
import photocamera.PhotoCameraFragmentArgs;
import photosend.SendPhotoFragmentArgs;

/**
 * The photo camera screen: a view finder with a capture and a lens-switch button; the captured
 * picture goes on to sending, with the style the screen was opened for.
 */
@AndroidEntryPoint
public final class PhotoCameraFragment extends BaseCameraFragment implements ImageCaptureListener {
    private FragmentPhotoCameraBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The getters below read this binding, so they need onCreateView to have run first.
        binding = FragmentPhotoCameraBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        binding.toolbar.setNavigationOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
    }

    @Override
    public PreviewView getViewFinder() {
        return binding.cameraPreview;
    }

    @Override
    public View getCaptureButton() {
        return binding.btnCapture;
    }

    @Override
    public View getSwitchCameraButton() {
        return binding.btnSwitchCamera;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults output, Uri uri, File file) {
        // The style id is read from this screen's arguments only once the photo is saved, then
        // bundled with the file through SendPhotoFragmentArgs. Navigation goes to the destination
        // id directly rather than through an action.
        int styleId = PhotoCameraFragmentArgs.fromBundle(requireArguments()).getStyleId();
        NavHostFragment.findNavController(this).navigate(R.id.sendPhotoFragment, new SendPhotoFragmentArgs(file, styleId).toBundle());
    }

    @Override
    public void onError(String message, ImageCaptureException exception) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }
}
