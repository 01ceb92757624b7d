/*
 * Shows the result screen for one video, with a player, a save/share button, a delete button and
 * an auto-save checkbox, all driven by the SaveVideoResultData passed in navigation arguments.
 * User actions become SaveVideoUiEvent objects dispatched to SaveVideoResultViewModel. The view
 * model answers through render, which maps each SaveVideoUiState to a change on screen. A download
 * moves through Downloading (a progress overlay fed with percentages from the progress LiveData),
 * then DownloadSuccess (a media scan, then DownloadCallback), then sharing or navigation to the
 * result. The binding must be set in onCreateView before onViewCreated, onResume or render touch
 * it.
 */
package ai.dalnefen.android.ui.save.video;

import ai.dalnefen.android.R;
import ai.dalnefen.android.managers.MediaType;
import ai.dalnefen.android.ui.dialogs.SignInDialogFragment;
import ai.dalnefen.android.ui.dialogs.SimpleDialogFragment;
import ai.dalnefen.android.ui.model.profile.OptionViewData;
import ai.dalnefen.android.ui.model.profile.SaveVideoResultData;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsSender;
import app.databinding.LottieBinding;
import app.databinding.ResultSaveVideoBinding;
import app.dialog.SimpleDialogFragmentArgs;
import app.save.video.HiltSaveVideoFragment;
import app.save.video.SaveVideoDirections;
import app.save.video.SaveVideoFragmentArgs;
import app.save.video.SaveVideoUiEvent;
import app.save.video.SaveVideoUiState;
import app.share.MediaScanListener;
import app.ui.ActivityUtils;
import app.ui.FragmentUtils;
import app.ui.ViewBindingAdapters;

import com.google.android.material.appbar.MaterialToolbar;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

@AndroidEntryPoint
public final class SaveVideoFragment extends HiltSaveVideoFragment<SaveVideoUiEvent, app.save.video.SaveVideoIntent, SaveVideoUiState, SaveVideoResultViewModel> {

    /**
     * Reads SaveVideoFragmentArgs from the fragment arguments on first use and keeps them; see
     * getArgs.
     */
    private final NavArgsLazy argsLazy;

    /**
     * Binding of the inflated progress overlay. It is set by showDownloadProgress and cleared in
     * onDestroyView, and while it is null updatePercent has nowhere to write.
     */
    private LottieBinding lottieBinding;

    /**
     * Main screen binding, assigned in onCreateView; every method that reads it throws an
     * uninitialized-property exception if it is called earlier.
     */
    private ResultSaveVideoBinding binding;

    private final String screenName;

    private final Lazy viewModelLazy;

    /**
     * Nothing is created here yet: the view model and the arguments are built on the first call to
     * getViewModel or getArgs, so that first call needs an attached fragment with its arguments
     * set.
     */
    public SaveVideoFragment() {
        this.screenName = "Video_Save and Share";
        SaveVideoFragment fragment = this;
        FragmentSupplier fragmentSupplier = new FragmentSupplier(fragment);
        // The view model is scoped to this fragment's own ViewModelStore (FragmentSupplier feeds
        // ViewModelStoreSupplier) and built with the fragment's default factory, so it outlives
        // configuration changes but not removal of the fragment.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SaveVideoResultViewModel.class), new ViewModelStoreSupplier(fragmentSupplier), () -> getDefaultViewModelProviderFactory());
        this.argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SaveVideoFragmentArgs.class), new ArgumentsSupplier(fragment));
    }

    /**
     * Throws IllegalStateException through ArgumentsSupplier if the fragment has no arguments at
     * all.
     */
    private final SaveVideoFragmentArgs getArgs() {
        return (SaveVideoFragmentArgs) this.argsLazy.getValue();
    }

    /**
     * Hides the progress overlay and cancels any animation on its image; if the stub was never
     * inflated there is nothing to hide and the call does nothing.
     */
    private final void hideProgress() {
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ViewStubProxy progressStub = binding.progressVideo;
        if (progressStub.isInflated()) {
            View root = progressStub.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "this.root");
            root.setVisibility(View.GONE);
            View stubRoot = progressStub.getRoot();
            LottieBinding stubBinding = null;
            if (stubRoot != null) {
                // The binding is looked up from the inflated root rather than from the
                // lottieBinding field, so this still works after that field has been cleared.
                stubBinding = (LottieBinding) DataBindingUtil.getBinding(stubRoot);
            }
            if (stubBinding != null) {
                ImageView imageView = stubBinding.animation;
                if (imageView != null) {
                    Animation an = imageView.getAnimation();
                    if (an != null) {
                        an.cancel();
                    }
                }
            }
        }
    }

    /**
     * Asks for confirmation before deleting, and a null data is ignored. Confirming runs
     * DeletePostAction, which dispatches DeletePost to the view model.
     */
    private final void showDeleteDialog(SaveVideoResultData data) {
        if (data != null) {
            // Logged as a click event when the dialog opens, not when the deletion is confirmed.
            AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(this, "click_event", "Delete_Post", null, null, null, 28, null);
            SimpleDialogFragment dialog = SimpleDialogFragment.Companion.newInstance$default(SimpleDialogFragment.Companion, R.string.delete_post_message, R.string.yes, R.string.no, null, null, 24, null);
            DeletePostAction deletePostAction = new DeletePostAction(data);
            dialog.setPositiveAction(deletePostAction);
            FragmentManager fragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
            // Shown through the child fragment manager, while the cancel-download dialog uses the
            // parent one.
            dialog.showIfNotShowing(fragmentManager);
        }
    }

    /**
     * Shows the progress overlay with the given secondary text, inflating the stub on the first
     * call and reusing the inflated view after that.
     */
    private final void showDownloadProgress(String text) {
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        View view = null;
        if (binding.progressVideo.isInflated()) {
            view = binding.progressVideo.getRoot();
            view.setVisibility(View.VISIBLE);
        } else {
            ViewStub viewStub = binding.progressVideo.getViewStub();
            // Without a stub there is nothing to inflate, so view stays null and the overlay setup
            // below is skipped.
            if (viewStub == null) {
                view = null;
            } else {
                view = viewStub.inflate();
            }
        }
        LottieBinding lottieBinding2 = null;
        if (view != null) {
            lottieBinding2 = (LottieBinding) DataBindingUtil.getBinding(view);
        }
        // Stored so updatePercent can write incoming percentages into primaryText while the
        // overlay is up.
        this.lottieBinding = lottieBinding2;
        if (lottieBinding2 != null) {
            View percentTextView = lottieBinding2.primaryText;
            Intrinsics.checkNotNullExpressionValue(percentTextView, "it.percentTextView");
            percentTextView.setVisibility(View.VISIBLE);
            Animation an = lottieBinding2.animation.getAnimation();
            if (an != null) {
                an.start();
            }
            lottieBinding2.secondaryText.setText((CharSequence)text);
            SaveVideoFragment saveVideoFragment = this;
            // The close button asks for confirmation before cancelling; see
            // showCancelDownloadDialog.
            lottieBinding2.closeButton.setOnClickListener(new View.OnClickListener() {

                public final void onClick(View it) {
                    onCancelDownloadClick(saveVideoFragment, it);
                }

            });
        }
    }

    /**
     * Errors only show a toast. Initial hides the delete area and the progress, and Downloading
     * shows the progress. DownloadSuccess starts a media scan whose callback finishes the save,
     * and OnSaved navigates to the result. Cleared pops back to the profile home, and Idle shows
     * the delete area again.
     */
    @Override
    public void render(SaveVideoUiState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Read from the navigation arguments on each call; it may be null and is handed to
        // DownloadCallback as it is.
        final SaveVideoResultData data = this.getArgs().getVideoSaveShareData();
        if (state instanceof SaveVideoUiState.OnError) {
            FragmentUtils.showToast(this, ((SaveVideoUiState.OnError)state).getErrText(), null, 2, null);
        } else {
            if (Intrinsics.areEqual(state, SaveVideoUiState.Initial.INSTANCE)) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                ViewBindingAdapters.setVisible(binding.deleteContainer, false);
                hideProgress();
            }
            // This check and the Initial one are plain ifs, so after them the state still goes
            // through the DownloadSuccess chain below.
            if (state instanceof SaveVideoUiState.Downloading) {
                showDownloadProgress(((SaveVideoUiState.Downloading)state).getText());
            }
            if (state instanceof SaveVideoUiState.DownloadSuccess) {
                File file = ((SaveVideoUiState.DownloadSuccess)state).getFile();
                Context ctx = requireContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
                // DownloadCallback receives a Uri from the scan listener and finishes the save on
                // the UI thread.
                new MediaScanListener(ctx, file, MediaType.MP4, new DownloadCallback(data, file));
            } else {
                if (state instanceof SaveVideoUiState.OnSaved) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        // Navigation is posted to the UI thread; if the fragment has no activity,
                        // the saved result is dropped without navigating.
                        Runnable runnable = () -> navigateOnSaved(SaveVideoFragment.this, state);
                        activity.runOnUiThread(runnable);
                    }
                } else {
                    if (Intrinsics.areEqual(state, SaveVideoUiState.Cleared.INSTANCE)) {
                        // Pops back to profileFragmentHome with inclusive false, so that
                        // destination stays on top of the back stack.
                        NavHostFragment.findNavController(this).popBackStack(R.id.profileFragmentHome, false);

                    } else {
                        if (Intrinsics.areEqual(state, SaveVideoUiState.Idle.INSTANCE)) {
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            ViewBindingAdapters.setVisible(binding.deleteContainer, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates the screen without attaching it to container and ties the binding to this
     * fragment's lifecycle so bound LiveData updates reach the views. It stores the binding before
     * onViewCreated reads it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        ResultSaveVideoBinding bind = ResultSaveVideoBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(bind, "this");
        SaveVideoFragment saveVideoFragment = this;
        bind.setLifecycleOwner(saveVideoFragment);
        binding = bind;

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026eoFragment\n        }.root");
        return root;
    }

    /**
     * Only the overlay binding is cleared, so late progress values in updatePercent find null and
     * do nothing; the main binding is kept.
     */
    @Override
    public void onDestroyView() {
        lottieBinding = null;
        super.onDestroyView();
    }

    /**
     * Syncs the auto-save checkbox each time the screen resumes. With storage ready, the box
     * mirrors isDownloadReady and has no listener; otherwise it starts unchecked and any tick
     * opens the sign-in dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        CheckBox checkBox = binding.checkboxSave;
        if (getViewModel().isStorageReady()) {
            // The listener is removed before setChecked so this state change cannot fire a sign-in
            // listener left over from an earlier onResume.
            checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
            checkBox.setChecked(getViewModel().isDownloadReady());
        } else {
            checkBox.setChecked(false);
            SaveVideoFragment saveVideoFragment = this;
            checkBox.setOnCheckedChangeListener((button, isChecked) -> onAutoSaveCheckedChanged(saveVideoFragment, button, isChecked));
        }
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    /**
     * Sets up the toolbar first. If navigation data was passed, it then sets up the delete button,
     * the checkbox, and either the error layout or the player with its save/share button. Progress
     * observation is registered in every case.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        MaterialToolbar toolbar = binding.toolbarLayout.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbarLayout.toolbar");
        FragmentUtils.setupToolbar(this, toolbar, null, null, null, 0, R.color.defaultOppositeColor, new BackAction(), 30, null);

        final SaveVideoResultData data = this.getArgs().getVideoSaveShareData();
        // With no data none of the button setup runs, and only the progress is observed.
        if (data != null) {
            View deleteButton = binding.btnDelete;
            Intrinsics.checkNotNullExpressionValue(deleteButton, "btnDelete");
            deleteButton.setVisibility(View.VISIBLE);
            SaveVideoFragment saveVideoFragment = this;
            binding.btnDelete.setOnClickListener(new View.OnClickListener(){

                public final void onClick(View v) {
                    SaveVideoFragment.this.onDeleteClick(saveVideoFragment, data, v);
                }

            });
            // Existing posts hide the auto-save checkbox, and new ones show it.
            boolean isShared = data.isExitingPost();

            CheckBox checkBox = binding.checkboxSave;
            Intrinsics.checkNotNullExpressionValue(checkBox, "checkboxSave");
            checkBox.setVisibility(!isShared ? View.VISIBLE : View.GONE);

            // An errored result shows only a dimmed thumbnail and the delete button: the save
            // button and the checkbox are hidden, and the delete listener set above is replaced.
            if (data.isError()) {
                OptionViewData optionViewData = data.getOption();
                binding.videoPlayer.setThumbnail(optionViewData == null ? null : optionViewData.getThumbnail());

                // Alpha 0.2 leaves the player at one fifth of full opacity.
                binding.videoPlayer.setAlpha(0.2F);
                CheckBox saveCheckBox = binding.checkboxSave;
                Intrinsics.checkNotNullExpressionValue(saveCheckBox, "checkboxSave");
                saveCheckBox.setVisibility(View.GONE);
                binding.btnDelete.setOnClickListener(new View.OnClickListener(){


                    public final void onClick(View v) {
                        SaveVideoFragment.this.onDeleteFromSavedClick(saveVideoFragment, data, v);
                    }

                });

                View deleteButtonAgain = binding.btnDelete;
                Intrinsics.checkNotNullExpressionValue(deleteButtonAgain, "btnDelete");
                deleteButtonAgain.setVisibility(View.VISIBLE);
                View saveButton = binding.btnSaveShare;
                Intrinsics.checkNotNullExpressionValue(saveButton, "btnSaveShare");
                saveButton.setVisibility(View.GONE);
            } else {
                OptionViewData feedOption = data.getOption();
                String src = feedOption == null ? null : feedOption.getSrc();
                // With no source URL the player gets no video and the save/share button gets no
                // listener.
                if (src != null) {
                    String url = src;

                    binding.videoPlayer.setVideoUrl(src);
                    binding.videoPlayer.setThumbnail(feedOption.getVideoThumbnail());

                    binding.btnSaveShare.setOnClickListener(new View.OnClickListener(){

                        public final void onClick(View v) {
                            SaveVideoFragment.this.onDownloadClick(url, saveVideoFragment, url, v);
                        }

                    });
                }
            }
        }
        SaveVideoFragment fragment = this;
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed; each value goes to updatePercent.
        getViewModel().getProgress().observe(this.getViewLifecycleOwner(), percent -> updatePercent(fragment, percent));
    }

    @Override
    public SaveVideoResultViewModel getViewModel() {
        return (SaveVideoResultViewModel)this.viewModelLazy.getValue();
    }

    /**
     * Runs on the UI thread, posted from render. The cast back to OnSaved holds because it is only
     * posted from that branch.
     */
    private static final void navigateOnSaved(SaveVideoFragment this$0, SaveVideoUiState state) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(state, "$state");
        this$0.navigateToResult(((SaveVideoUiState.OnSaved)state).getData());
    }

    /**
     * Confirming runs CancelDownloadAction, which hides the overlay, dismisses this dialog and
     * dispatches OnIdle to the view model.
     */
    private final void showCancelDownloadDialog() {
        SimpleDialogFragment dialog = SimpleDialogFragment.Companion.fromArgs(new SimpleDialogFragmentArgs(R.string.button_ok, R.string.cancel, R.string.cancel_video_download_message, null, null, false, null, 120, null));
        dialog.setPositiveAction(new CancelDownloadAction(dialog));
        FragmentManager fragmentManager = getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentFragmentManager");
        dialog.showIfNotShowing(fragmentManager);
    }

    /**
     * Navigates with SaveVideoDirections; data may be null when updateAfterSave had none.
     */
    private final void navigateToResult(SaveVideoResultData data) {
        FragmentUtils.navigate(NavHostFragment.findNavController(this), SaveVideoDirections.Companion.toAction(data), null, 2, null);
    }

    private static final void onCancelDownloadClick(SaveVideoFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showCancelDownloadDialog();
    }

    /**
     * A tick never stays: it opens sign-in and unchecks the box at once. That setChecked(false)
     * calls this listener again with false, which is ignored, so there is no loop.
     */
    private static final void onAutoSaveCheckedChanged(SaveVideoFragment this$0, CompoundButton button, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (isChecked) {
            SignInDialogFragment.Companion companion = SignInDialogFragment.Companion;
            FragmentManager fragmentManager = this$0.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentFragmentManager");
            companion.show(fragmentManager, null);
            button.setChecked(false);
        }
    }

    /**
     * Delete handler for the normal layout; it opens the confirmation dialog.
     */
    private static final void onDeleteClick(SaveVideoFragment this$0, SaveVideoResultData data, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(data, "data");
        this$0.showDeleteDialog(data);
    }

    /**
     * Delete handler for the error layout; it leads to the same confirmation dialog.
     */
    private static final void onDeleteFromSavedClick(SaveVideoFragment this$0, SaveVideoResultData data, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(data, "data");
        this$0.showDeleteDialog(data);
    }

    /**
     * Ignores a null or empty URL. Otherwise it dispatches OnDownloadClicked with the clicked
     * view's context and the URL.
     */
    private static final void onDownloadClick(String url, SaveVideoFragment this$0, String $it, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($it, "$it");
        if ((url == null || url.length() == 0)) {
        } else {
            Context context = v.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "v.context");
            this$0.getViewModel().dispatch(new SaveVideoUiEvent.OnDownloadClicked(context, $it));
        }
    }

    /**
     * Writes each progress value into the overlay's primaryText through the percent string
     * resource; for example, a value of 42 is passed as its format argument. Nothing happens while
     * the overlay binding is null.
     */
    private static final void updatePercent(SaveVideoFragment this$0, Integer percent) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LottieBinding progressBinding = this$0.lottieBinding;
        TextView percentTextView;
        if (progressBinding == null) {
            percentTextView = null;
        } else {
            percentTextView = progressBinding.primaryText;
        }
        if (percentTextView != null) {
            percentTextView.setText(this$0.getString(R.string.percent, percent));
        }
    }

    /**
     * Receives the saved file's Uri after the media scan and moves the follow-up work to the UI
     * thread, using the navigation data and the file from the render call that created it.
     */
    private final class DownloadCallback extends Lambda<Unit> implements Function1<Uri, Unit> {

        private final SaveVideoResultData data;

        private final File file;

        /**
         * Shows a success toast, then chooses the next step from the checkbox. Checked with a new
         * post, it dispatches OnShareFeedClicked with a copy carrying the file. Checked with an
         * existing post, it navigates with the original data, and checked with null data it does
         * nothing more. Unchecked, it navigates with the copy.
         */
        private void updateAfterSave(SaveVideoFragment this$0, SaveVideoResultData data, File $file) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($file, "$file");
            ActivityUtils.showToastMessageWithDefaults$default(this$0.getContext(), this$0.getString(R.string.successfully_saved, this$0.getString(R.string.video)), 0, 2, null);
            ResultSaveVideoBinding resultBinding = this$0.binding;
            if (resultBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            if (resultBinding.checkboxSave.isChecked()) {
                if (data != null) {
                    if (!data.isExitingPost()) {
                        SaveVideoResultData copy = SaveVideoResultData.copy$default(data, 0, null, null, null, $file, 0, false, 0, null, 495, null);
                        this$0.getViewModel().dispatch(new SaveVideoUiEvent.OnShareFeedClicked(copy));
                    } else {
                        this$0.navigateToResult(data);
                    }
                }
            } else {
                this$0.navigateToResult(data != null
                        ? SaveVideoResultData.copy$default(data, 0, null, null, null, $file, 0, false, 0, null, 495, null)
                        : null);
            }
        }

        DownloadCallback(SaveVideoResultData data, File file) {
            super(1);
            this.data = data;
            this.file = file;
        }

        /**
         * If getActivity returns null, the toast and the navigation are skipped entirely.
         */
        @Override
        public Unit invoke(Uri it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Activity activity = SaveVideoFragment.this.getActivity();
            if (activity != null) {
                SaveVideoFragment fragment = SaveVideoFragment.this;
                Runnable runnable = () -> updateAfterSave(fragment, data, file);
                activity.runOnUiThread(runnable);
            }
            return Unit.INSTANCE;
        }

    }

    /**
     * Positive action of the delete dialog; it tells the view model which post to delete by file
     * id, file name and style id.
     */
    private final class DeletePostAction extends Lambda<Unit> implements Function0<Unit> {

        private final SaveVideoResultData data;

        DeletePostAction(SaveVideoResultData data) {
            super(0);
            this.data = data;
        }

        @Override
        public Unit invoke() {
            SaveVideoFragment.this.getViewModel().dispatch(new SaveVideoUiEvent.DeletePost(data.getFileId(), data.getFileName(), data.getStyleId()));
            return Unit.INSTANCE;
        }

    }

    /**
     * Positive action of the cancel-download dialog; it hides the progress before dismissing, then
     * returns the view model to idle with OnIdle.
     */
    private final class CancelDownloadAction extends Lambda<Unit> implements Function0<Unit> {

        private final SimpleDialogFragment dialog;

        CancelDownloadAction(SimpleDialogFragment dialog) {
            super(0);
            this.dialog = dialog;
        }

        @Override
        public Unit invoke() {
            SaveVideoFragment.this.hideProgress();
            FragmentUtils.dismiss(dialog);
            SaveVideoFragment.this.getViewModel().dispatch(SaveVideoUiEvent.OnIdle.INSTANCE);
            return Unit.INSTANCE;
        }

    }

    /**
     * Toolbar back action, delegating to onNavigateUp.
     */
    private final class BackAction extends Lambda<Unit> implements Function0<Unit> {

        BackAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            SaveVideoFragment.this.onNavigateUp();
            return Unit.INSTANCE;
        }

    }

}
