/*
 * Shows the onboarding video and decides where the user goes next. onStart either skips straight
 * ahead when the repository says onboarding was already shown, or wires the continue button and
 * loads a looping video whose player is handed back through VideoPreparedListener. Pressing
 * continue records onboarding as shown, then navigates forward when PermissionUtils.hasPermissions
 * is true or to the permission-required screen otherwise. The repository field must be assigned
 * before onStart runs, and the binding is created in onCreateView; onStop stops playback each time
 * the fragment leaves the screen.
 */
package ai.dalnefen.android.ui.start;

import ai.dalnefen.android.R;
import ai.dalnefen.android.databinding.FragmentStartVideoOnboardingBinding;
import ai.dalnefen.android.repository.HintRepository;
import ai.dalnefen.android.utils.NavigationUtils;
import app.ui.PermissionUtils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StartVideoFragment extends StartBaseFragment {

    /**
     * View Binding
     */
    private FragmentStartVideoOnboardingBinding binding;

    /**
     * Media Player instance
     */
    private MediaPlayer mediaPlayer;

    /**
     * Hint Repository instance
     */
    public HintRepository repository;

    /**
     * Navigate to the next screen
     */
    private final void navigateForward() {

        // Shared by onStart's skip path and completeOnboarding, so both routes reach the same
        // destination.
        NavigationUtils.navigateSafe(
                NavHostFragment.findNavController(this),
                StartVideoFragmentDirections.Companion.actionForward(),
                null,
                2,
                null
        );
    }

    /**
     * On continue
     * -> Mark onboarding as completed
     * -> check if user has all permissions else show Permission Required dialog
     * @see #navigateForward
     */
    private final void completeOnboarding() {

        HintRepository hintRepository = this.repository;

        if (hintRepository != null) {
            // The flag is written before navigating, so a later onStart takes the skip branch even
            // if the user leaves the permission screen without granting anything.
            hintRepository.setOnboardingShown(true);
            // With permissions the user goes forward; otherwise the permission-required screen is
            // opened instead.
            if (PermissionUtils.hasPermissions(getContext())) {
                this.navigateForward();
            } else {
                NavigationUtils.navigateSafe(
                        NavHostFragment.findNavController(this),
                        StartVideoFragmentDirections.Companion.actionPermissionRequired(),
                        null,
                        2,
                        null
                );
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
    }

    /**
     * Skips ahead when onboarding was already shown, otherwise
     * -> set up view click event
     * -> load video to XML view
     */
    @Override
    public void onStart() {
        Context ctx;
        super.onStart();

        HintRepository hintRepository = this.repository;

        if(hintRepository != null) {
            // Once completeOnboarding has stored the flag, every later start jumps forward without
            // loading the video or wiring the button.
            if(hintRepository.isOnboardingShown()) {

                this.navigateForward();

            } else {

                FragmentStartVideoOnboardingBinding viewbinding = this.binding;
                if (viewbinding != null) {
                    viewbinding.continueButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            StartVideoFragment.this.completeOnboarding();
                        }
                    });
                    FragmentStartVideoOnboardingBinding videoBinding = this.binding;
                    if (videoBinding != null) {
                        videoBinding.videoView.setVideoURI(Uri.parse("android.resource://" + ((getView() != null && (ctx = getView().getContext()) != null) ? ctx.getPackageName() : null) + '/' + R.raw.ob_video_small));
                        // Playback starts only once the video is prepared; the listener then loops
                        // it and stores the player via setMediaPlayer.
                        videoBinding.videoView.setOnPreparedListener(new VideoPreparedListener(videoBinding.videoView, this));
                        // Returning here skips the throw below, which is reached only when the
                        // binding is missing.
                        return;
                    }
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;

            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
    }

    /**
     * Stop video playback
     */
    @Override
    public void onStop() {

        super.onStop();

        FragmentStartVideoOnboardingBinding viewbinding = this.binding;

        if(viewbinding != null) {

            // stopPlayback releases the video's player each time the screen is hidden; onStart
            // sets the URI again when the fragment comes back.
            viewbinding.videoView.stopPlayback();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        super.onCreateView(inflater, container, savedInstanceState);

        FragmentStartVideoOnboardingBinding inflate = FragmentStartVideoOnboardingBinding.inflate(inflater, container, false);

        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentStartVideoOnboar…flater, container, false)");

        // The binding is kept in a field because onStart and onStop read it after this method
        // returns.
        this.binding = inflate;

        FragmentStartVideoOnboardingBinding viewbinding = this.binding;

        if (viewbinding != null) {
            return viewbinding.getRoot();

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Static setter used by VideoPreparedListener, which lives outside this class and cannot write
     * the private field.
     */
    public static final void setMediaPlayer(StartVideoFragment fragment, MediaPlayer mediaPlayer) {
        fragment.mediaPlayer = mediaPlayer;
    }

    /**
     * Static bridge to the private completeOnboarding.
     */
    public static final void onContinueClicked(StartVideoFragment fragment) {
        fragment.completeOnboarding();
    }

}
