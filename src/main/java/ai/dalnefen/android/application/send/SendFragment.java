/*
 * Shows the captured photo and a send button, and turns the state of an activity-scoped view model
 * into navigation. A click logs an analytics event and calls generateIllustration on that view
 * model. When it reports SHOW_LOADING, the progress dialog is pushed, and any later state removes
 * that dialog if it is still on top. The dialog observes the same view model and decides between
 * the results and error screens.
 */
package ai.dalnefen.android.application.send;

import ai.dalnefen.android.R;
import app.analytics.AnalyticsTracker;
import ai.dalnefen.android.core.AppSettings;
import ai.dalnefen.android.databinding.SendFragmentBinding;
import ai.dalnefen.android.enums.ArtStyleType;
import ai.dalnefen.android.enums.ConvertState;
import ai.dalnefen.android.ui.base.BaseFragment;
import ai.dalnefen.android.utils.BindingInflater;
import ai.dalnefen.android.utils.ImageUtilsKt;
import ai.dalnefen.android.utils.NetworkUtilsKt;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class SendFragment extends BaseFragment {
    private SendFragmentBinding binding;
    private HashMap findViewCache;
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new SendFragmentViewModelSupplier(this, new SendViewModelFactory()));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = (SendFragmentBinding) BindingInflater.inflate$default(this, R.layout.fragment_send, null, null,
                false, true, 14, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MaterialToolbar toolbar = binding.toolbar;
        BindingInflater.setupToolbar$default(this, toolbar, null, 0, null, false, 0, R.color.white, 62, null);
        // Hands the view model to the layout's data-binding expressions.
        binding.setViewModel(getViewModel());
        getViewModel().getStateLiveData().observe(getViewLifecycleOwner(), new Observer<ConvertState>() {
            @Override
            public void onChanged(ConvertState status) {
                NavController controller = NavHostFragment.findNavController(SendFragment.this);
                // SHOW_LOADING pushes the progress dialog; every other state is treated as the end
                // of loading.
                if (status == ConvertState.SHOW_LOADING) {
                    NavDirections directions = SendFragmentDirections.actionDrawProgressDialogFragment();
                    BindingInflater.navigate$default(controller, directions, null, 2, null);
                } else {
                    NavDestination currentDestination = controller.getCurrentDestination();
                    // The dialog is popped only when it is the current destination, so a state
                    // change while another screen is showing leaves the back stack alone; the true
                    // flag removes the dialog entry itself, not just what lies above it.
                    if (currentDestination != null
                            && currentDestination.getId() == R.id.drawProgressDialogFragment) {
                        controller.popBackStack(R.id.drawProgressDialogFragment, true);
                    }
                }
            }
        });
        // Coil loads the decoded bitmap into the preview asynchronously; enqueue returns before
        // the image is shown.
        ImageView imageCaptured = binding.imageCaptured;
        Bitmap bitmap = getCapturedBitmap();
        ImageLoader imageLoader = Coil.imageLoader(imageCaptured.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageCaptured.getContext());
        builder.data(bitmap);
        builder.target(imageCaptured);
        imageLoader.enqueue(builder.build());
        binding.buttonSend.setOnClickListener(clicked -> {
            // With no network an error dialog is shown first, and its callback calls triggerSend
            // without checking the connection again.
            if (NetworkUtilsKt.isNetworkAvailable(getContext())) {
                triggerSend();
            } else {
                BindingInflater.showErrorDialog(this, R.string.no_internet, () -> {
                    triggerSend();
                    return Unit.INSTANCE;
                });
            }
        });
    }

    /**
     * Logs the send click, then asks the shared view model to generate a GLAMOUR-style
     * illustration using the URL held in the convert_url string resource.
     */
    private void triggerSend() {
        AnalyticsTracker.logEventDefault(AnalyticsTracker.INSTANCE, "button_click", "OK (send)", null, null, null, 28, null);
        getViewModel().generateIllustration(ArtStyleType.GLAMOUR, getString(R.string.convert_url));
    }

    /**
     * Decodes synchronously on the calling thread, here the main thread during onViewCreated.
     */
    private Bitmap getCapturedBitmap() {
        return ImageUtilsKt.decodeBitmap(AppSettings.INSTANCE.getCapturedImage());
    }

    private SendViewModel getViewModel() {
        return (SendViewModel) viewModel.getValue();
    }

    @Override
    public void clearFindViewByIdCache() {
        // Copied to a local before the null check; clearing only happens if the cache was ever
        // created.
        HashMap findViewCache = this.findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }
}
