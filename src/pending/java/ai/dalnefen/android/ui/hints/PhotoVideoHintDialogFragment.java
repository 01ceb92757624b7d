package ai.dalnefen.android.ui.hints;

import ai.dalnefen.android.k.PhotoVideoHintBinding;
import ai.dalnefen.android.repository.HintRepository;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import i.z.d.k_2;
import i.z.d.w;

/**
 * Shows either the photo or the video hint, chosen once from the fragment arguments, and records
 * that hint as shown when confirmed.
 */
public final class PhotoVideoHintDialogFragment extends BaseHintFragment {

    public HintRepository repository;

    private PhotoVideoHintBinding binding;
    /**
     * Resolved lazily on first use, so the arguments are read only when a hint flag is first
     * needed, not at construction.
     */
    private final androidx.navigation.f_2 viewModelDelegate = new androidx.navigation.f_2<>(
            w.b(HintViewModel.class),
            new PhotoVideoHintDialogFragment$ArgumentsProvider(this)
    );

    public PhotoVideoHintDialogFragment() {
        super();
    }

    @Override
    public void N0(View view, Bundle savedInstanceState) {
        k_2.e(view, "view");

        super.N0(view, savedInstanceState);
        T1(false);

        PhotoVideoHintBinding b = this.binding;

        // Only the hint type currently displayed is marked as shown; the other keeps its state.
        b.confirmButton.setOnClickListener(v -> {
            if (this.isPhotoHintEnabled()) {
                this.getRepository().setPhotoHintShown(true);
            } else {
                this.getRepository().setVideoHintShown(true);
            }
            // Dismisses only after the shown flag is stored, so the hint will not reappear on next
            // open.
            this.M1();
        });

        b.titleText.setText(HintContent.getTitle(this.isPhotoHintEnabled()));

        RecyclerView rV = b.hintsContent.recyclerView;
        rV.setAdapter(new HintAdapter(HintContent.getItems(this.isPhotoHintEnabled())));
        rV.setHasFixedSize(true);
        // The list sits inside a scrolling dialog, so nested scrolling is off and the outer
        // container scrolls instead.
        rV.setNestedScrollingEnabled(false);
        // Two columns; items fill rows left to right.
        rV.setLayoutManager(new GridLayoutManager(rV.getContext(), 2));
    }

    @Override
    public View s0(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        k_2.e(inflater, "inflater");

        super.s0(inflater, container, savedInstanceState);

        // Must run before N0, which reads this binding without a null check.
        this.binding = PhotoVideoHintBinding.inflate(inflater, container, false);
        return this.binding.s();
    }

    private boolean isPhotoHintEnabled() {
        return this.getViewModel().isPhotoHint();
    }

    public final HintRepository getRepository() {
        HintRepository hintRepository = this.repository;
        if (hintRepository != null) {
            return hintRepository;
        }
        // Reached when injection has not yet filled the field; k_2.o throws, so the null throw
        // below never runs.
        k_2.o("repository");
        throw null;
    }

    private final HintViewModel getViewModel() {
        return (HintViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Static bridge giving outside code access to the private flag.
     */
    public static final boolean accessIsPhotoHintEnabled(PhotoVideoHintDialogFragment fragment) {
        return fragment.isPhotoHintEnabled();
    }
}
