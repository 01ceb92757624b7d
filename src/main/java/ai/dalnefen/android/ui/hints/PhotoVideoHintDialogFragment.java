/*
 * Shows a non-cancelable hint dialog for either photos or videos, chosen by a flag in an arguments
 * object parsed from the fragment's bundle. onCreateView inflates the binding. onViewCreated then
 * fills the title and a two-column grid of hints from HintProvider, and wires the confirm button.
 * Pressing confirm records in AppPreferences that the matching hint was shown, then dismisses the
 * dialog. The same flag therefore decides the content shown and the preference that is stored.
 */
package ai.dalnefen.android.ui.hints;

import ai.dalnefen.android.k.PhotoVideoHintBinding;
import app.share.AppPreferences;
import app.hints.HintAdapter;
import app.hints.HintProvider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.NavArgsLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PhotoVideoHintDialogFragment extends BaseHintFragment {

    /**
     * Must be set before confirm is pressed, because getRepository throws while it is still null.
     */
    public AppPreferences repository;

    private PhotoVideoHintBinding binding;
    /**
     * Parsed from the argument bundle on the first getValue call and reused after that. That first
     * access throws IllegalStateException if the fragment has no arguments.
     */
    private final NavArgsLazy<HintViewModel> viewModelDelegate = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(HintViewModel.class),
            new PhotoVideoHintDialogFragment$ArgumentsProvider(this)
    );

    public PhotoVideoHintDialogFragment() {
        super();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);
        // Back presses and taps outside do not close the dialog, so it closes through the confirm
        // button.
        setCancelable(false);

        PhotoVideoHintBinding b = this.binding;

        b.confirmButton.setOnClickListener(v -> {
            // The flag is read at click time, and it picks which of the two preferences is set.
            if (this.isPhotoHintEnabled()) {
                this.getRepository().setPhotoHintShown(true);
            } else {
                this.getRepository().setVideoHintShown(true);
            }
            this.dismiss();
        });

        // The flag is inverted here: HintProvider receives true for the video hint and false for
        // the photo hint.
        b.titleText.setText(HintProvider.getTitleRes(!this.isPhotoHintEnabled()));

        RecyclerView rV = b.hintsContent.recyclerView;
        rV.setAdapter(new HintAdapter(HintProvider.getHints(!this.isPhotoHintEnabled())));
        rV.setHasFixedSize(true);
        rV.setNestedScrollingEnabled(false);
        // Two columns laid out row by row: for example, five hints fill three rows, with the last
        // row holding one.
        rV.setLayoutManager(new GridLayoutManager(rV.getContext(), 2));
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        super.onCreateView(inflater, container, savedInstanceState);

        // Must run before onViewCreated, which reads this binding without a null check.
        this.binding = PhotoVideoHintBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    private boolean isPhotoHintEnabled() {
        return this.getViewModel().isPhotoHint();
    }

    public final AppPreferences getRepository() {
        AppPreferences hintRepository = this.repository;
        if (hintRepository != null) {
            return hintRepository;
        }
        // Reached when injection has not yet filled the field; this throws, so the null throw
        // below never runs.
        Intrinsics.throwUninitializedPropertyAccessException("repository");
        throw null;
    }

    private final HintViewModel getViewModel() {
        return (HintViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Static bridge that lets code outside the class reach the private flag check.
     */
    public static final boolean accessIsPhotoHintEnabled(PhotoVideoHintDialogFragment fragment) {
        return fragment.isPhotoHintEnabled();
    }
}
