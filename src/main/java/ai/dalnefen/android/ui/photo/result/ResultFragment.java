/*
 * Shows the converted photo results and lets the user pick one to continue to the save screen.
 * Arguments come through a lazy reader, and onCreateView inflates the binding that onViewCreated
 * then uses. onViewCreated sets up the toolbar and either forwards a lone result straight to the
 * save screen or fills a list, whose item clicks navigate the same way. Going back from the
 * toolbar asks for confirmation in a dialog whose positive action pops back to the gallery, and
 * analytics events record which option was chosen.
 */
package ai.dalnefen.android.ui.photo.result;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.dialogs.SimpleDialogFragment;
import ai.dalnefen.android.ui.model.photo.ConvertedPhotoViewData;
import ai.dalnefen.android.ui.model.photo.SavePhotoResultData;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsSender;
import app.billing.model.MediaStyle;
import app.databinding.PhotoResultBinding;
import app.ui.FragmentUtils;

import com.google.android.material.appbar.MaterialToolbar;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import photoresult.HiltFragment;
import photoresult.PhotoResultAdapter;
import photoresult.ResultFragmentArgs;
import photoresult.ResultFragmentDirections;

@AndroidEntryPoint
public final class ResultFragment extends HiltFragment {

    /**
     * Arguments are parsed from the fragment's bundle on the first call to getArgs; a missing
     * bundle throws through the provider.
     */
    private final NavArgsLazy argsLazy = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(ResultFragmentArgs.class),
            new ResultFragment$ResultArgumentsProvider(this)
    );


    /**
     * Static entry the item click listener uses to reach the private navigateToResult; it only
     * forwards.
     */
    public static final void navigateWithPhoto(ResultFragment $this, ConvertedPhotoViewData photo) {
        $this.navigateToResult(photo);
    }

    private final ResultFragmentArgs getArgs() {
        return (ResultFragmentArgs) this.argsLazy.getValue();
    }

    /**
     * Builds the save-screen data from the chosen photo and navigates there. It passes the photo
     * style, the photo's option id, its id twice and its image source.
     */
    private final void navigateToResult(ConvertedPhotoViewData photo) {

        NavController navController = NavHostFragment.findNavController(this);
        ResultFragmentDirections.Companion instance = ResultFragmentDirections.instance;


        NavDirections navDirections = instance.actionPhotoResultToResultSave(
                new SavePhotoResultData(
                        MediaStyle.PHOTO_STYLE,
                        photo.getOptionId(),
                        photo.getId(),
                        photo.getId(),
                        0, photo.getImageSource(),
                        null,
                        null, 0, false, 976, null)
        );
        FragmentUtils.navigateSafelyWithDefaults(navController, navDirections, null, 2, null);

    }

    /**
     * Set in onCreateView; onViewCreated throws an uninitialized-property error if it is still
     * null.
     */
    private PhotoResultBinding binding;

    /**
     * Held on the fragment instance, not in saved state. When the view is rebuilt from saved
     * state, the savedInstanceState check blocks the forward instead.
     */
    private boolean singlePhotoForwarded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        PhotoResultBinding inflated = PhotoResultBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "this");
        binding = inflated;

        // Makes this fragment the lifecycle owner the binding uses to observe live data.
        inflated.setLifecycleOwner(this);
        View root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026ltFragment\n        }.root");
        return root;

}

    @Override
    public void onNavigateUp() {
        // The confirmation uses the retake message and title with yes and no buttons; only the
        // positive button gets an action, which pops to the gallery.
        SimpleDialogFragment dialog = SimpleDialogFragment.Companion.newInstance$default(
                SimpleDialogFragment.Companion,
                R.string.message_dialog_back_result_retake,
                R.string.yes,
                R.string.no,
                null, getString(R.string.message_dialog_back_result_retake_title), 8, null);
        dialog.setPositiveAction(new ResultFragment$GalleryNavAction(dialog));
        FragmentManager parentFragmentManager = getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        dialog.showIfNotShowing(parentFragmentManager);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PhotoResultBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        MaterialToolbar toolbar = binding.layoutAppBar.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "layoutAppBar.toolbar");
        // The toolbar gets the subtitle text, the opposite-colour tint and a back action that
        // routes to onNavigateUp, so the arrow shows the same confirmation dialog.
        FragmentUtils.setupToolbar(this, toolbar, null, R.string.choose_result_sub_title_text, null, 0, R.color.defaultOppositeColor, new ResultBackAction(), 26, null);

        // A null array leaves only the toolbar set up; neither the forward nor the list runs.
        ConvertedPhotoViewData[] photos = this.getArgs().getPhotos();


        if (photos != null) {

            // A single result is opened directly instead of showing the chooser
            if (photos.length == 1 && !singlePhotoForwarded && savedInstanceState == null) {
                // Navigation happens from onViewCreated only once, so returning to this screen
                // shows the list instead of forwarding again.
                singlePhotoForwarded = true;
                // Example: with one photo on a fresh start, the save screen opens at once and the
                // option 1 event is sent, just as if the first list item were tapped.
                navigateToResult(ArraysKt.first(photos));

                AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(ResultFragment.this,
                        "click_event", "Photo_select_option 1",
                        null, null, null, 28, null);
                PhotoResultBinding llBinding = this.binding;
                if (llBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                llBinding.layoutAppBar.toolbar.setTitle((CharSequence) null);
            } else {

                // Reached with zero photos, two or more, or one photo when the forward already
                // happened or the state is being restored; an empty array still gets an adapter.
                RecyclerView photoList = binding.photoList;

                photoList.setAdapter(
                        new PhotoResultAdapter(photos, new ResultItemClickListener())
                );


                // Declares that adapter changes do not change the list's own size, so the list can
                // skip re-measuring itself.
                photoList.setHasFixedSize(true);
            }
        }

    }

    /**
     * Receives the tapped photo and its index from the adapter. Every tap navigates to the save
     * screen, then index 0 logs option 1 and any other index logs option 2, so index 3 also logs
     * option 2.
     */
    final class ResultItemClickListener extends Lambda implements Function2 {
        ResultItemClickListener() {
            super(2);
        }

        public final void onItemClicked(ConvertedPhotoViewData it, int index) {
            Intrinsics.checkNotNullParameter(it, "it");
            navigateWithPhoto(ResultFragment.this, it);
            if (index == 0) {
                AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(ResultFragment.this,
                        "click_event", "Photo_select_option 1",
                        null, null, null, 28, null);
            } else {
                AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(ResultFragment.this,
                        "click_event", "Photo_select_option 2",
                        null, null, null, 28, null);
            }
        }


        @Override
        public Object invoke(Object item, Object position) {
            this.onItemClicked((ConvertedPhotoViewData) item, ((Number) position).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Toolbar back action that defers to onNavigateUp, so the arrow and the up path share one
     * confirmation dialog.
     */
    final class ResultBackAction extends Lambda implements Function0 {
        ResultBackAction() {
            super(0);
        }

        public final void run() {
            ResultFragment.this.onNavigateUp();
        }


        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }
    }

}
