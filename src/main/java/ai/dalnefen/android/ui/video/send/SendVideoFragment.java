/*
 * Previews a recorded video and uploads it with a style id in an MVI loop: clicks dispatch
 * SendVideoEvent values to the fragment-scoped SendVideoViewModel, and render maps each
 * SendVideoViewState onto the screen. Loading shows a progress overlay held in a view stub, which
 * is inflated on first use and only toggled afterwards. The overlay's binding is cached in
 * progressBinding so that upload percentages observed from the view model can update it, and
 * onDestroyView clears it. The overlay's close button opens a confirmation dialog that hides the
 * overlay and dispatches Dismissed. Success either dismisses the fragment or shows a message sheet
 * that pops back to the camera destination.
 */
package ai.dalnefen.android.ui.video.send;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.dialogs.MessageBottomSheetDialogFragment;
import ai.dalnefen.android.ui.dialogs.SimpleDialogFragment;

import app.analytics.AnalyticsSender;
import app.databinding.ActionRowBinding;
import app.databinding.LottieBinding;
import app.databinding.SendVideoBinding;
import app.dialog.SimpleDialogFragmentArgs;
import app.ui.FragmentUtils;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.io.File;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import z1.BaseHiltMviFragment;
import z1.SendVideoEvent;
import z1.SendVideoFragmentArgs;
import z1.SendVideoFragmentDirections;
import z1.SendVideoViewState;

@AndroidEntryPoint
public final class SendVideoFragment extends BaseHiltMviFragment<SendVideoEvent, z1.SendVideoEffect, SendVideoViewState, SendVideoViewModel> {
   private SendVideoBinding binding;
   /**
    * Set by showProgress from the inflated overlay; onUploadProgress writes through it, and
    * onDestroyView resets it so a destroyed view gets no updates.
    */
   private LottieBinding progressBinding;
   private final String screenName;
   /**
    * Built on the first getValue from this fragment's own ViewModelStore through FragmentProvider,
    * so the view model is scoped to this fragment.
    */
   private final Lazy viewModelDelegate;
   /**
    * Parses SendVideoFragmentArgs (video URI and style id) from getArguments on first use,
    * throwing IllegalStateException when the bundle is null.
    */
   private final NavArgsLazy argsDelegate;

   public SendVideoFragment() {
      this.screenName = "Video_Send";
      FragmentProvider provider = new FragmentProvider(this);
      this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SendVideoViewModel.class), new ViewModelStoreProvider(provider), () -> getDefaultViewModelProviderFactory());
      this.argsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SendVideoFragmentArgs.class), new FragmentArgumentsProvider(this));
   }

   // Static accessor used by the cancel confirmation action.
   public static final void access$hideProgress(SendVideoFragment fragment) {
      fragment.hideProgress();
   }

   private final SendVideoFragmentArgs getArgs() {
      return (SendVideoFragmentArgs)this.argsDelegate.getValue();
   }

   /**
    * Does nothing if the progress stub was never inflated. Otherwise hides it and
    * cancels any animation attached to the animation view.
    */
   private final void hideProgress() {
      SendVideoBinding binding = this.binding;
      LottieBinding progress = null;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      ViewStubProxy progressStub = binding.progressStub;
      if (progressStub.isInflated()) {
         View root = progressStub.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "this.root");
         root.setVisibility(View.GONE);
         View inflatedRoot = progressStub.getRoot();
         if (inflatedRoot != null) {
            // The overlay binding is recovered from the inflated root rather than read from
            // progressBinding, so hiding still works after that field has been cleared.
            progress = (LottieBinding)DataBindingUtil.getBinding(inflatedRoot);
         }

         if (progress != null) {
            ImageView animationView = progress.animation;
            if (animationView != null) {
               Animation animation = animationView.getAnimation();
               if (animation != null) {
                  animation.cancel();
               }
            }
         }
      }

   }

   private static final void onUploadProgress(SendVideoFragment fragment, Integer percent) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      LottieBinding progress = fragment.progressBinding;
      TextView percentView;
      if (progress == null) {
         percentView = null;
      } else {
         percentView = progress.primaryText;
      }

      if (percentView != null) {
         // The percent is formatted into the R.string.percent template; updates that arrive before
         // the overlay exists, or after onDestroyView, are dropped because progressBinding is
         // null.
         percentView.setText((CharSequence)fragment.getString(R.string.percent, new Object[]{percent}));
      }

   }

   /**
    * Sends only when the argument URI has a non-empty path. The event carries the clicked view's
    * context, a File for that path and the style id, and a "Try This Style_Video" action is
    * logged. A null URI, null path or empty path falls through to a not-found toast and a
    * "Video_Error" server_error event carrying the same message.
    */
   private static final void onSendClick(SendVideoFragment fragment, ActionRowBinding buttons, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(buttons, "buttons");
      Uri uri = fragment.getArgs().getVideoUri();
      if (uri != null) {
         String path = uri.getPath();
         if (path != null) {
            boolean hasPath;
            if (path.length() > 0) {
               hasPath = true;
            } else {
               hasPath = false;
            }

            if (!hasPath) {
               path = null;
            }

            if (path != null) {
               fragment.getViewModel().dispatch(new SendVideoEvent.OnSendClick(view.getContext(), new File(path), fragment.getArgs().getStyleId()));
               AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(fragment, "action", "Try This Style_Video", null, null, null, 28, null);
               return;
            }
         }
      }

      String message = fragment.getString(R.string.video_file_has_not_found);
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.video_file_has_not_found)");
      FragmentUtils.showToast(fragment, message, null, 2, null);
      AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(fragment, "server_error", "Video_Error", message, null, null, 24, null);
   }

   private static final void onRetryClick(SendVideoFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Navigates through the directions action with this screen's style id, so the next
      // destination keeps the same style.
      FragmentUtils.navigate(NavHostFragment.findNavController(fragment), SendVideoFragmentDirections.FACTORY.actionTo(fragment.getArgs().getStyleId()), null, 2, null);
   }

   /**
    * Only the positive action is wired here; the dialog is shown on the parent fragment manager,
    * not the child one used for the success sheet.
    */
   private final void showCancelDialog() {
      SimpleDialogFragment dialog = SimpleDialogFragment.Companion.fromArgs(new SimpleDialogFragmentArgs(R.string.button_ok, R.string.cancel, R.string.cancel_video_upload_message, null, null, false, null, 120, null));
      final class ConfirmCancel extends Lambda implements Function0 {
         public final void confirm() {
            // The overlay is hidden and the dialog dismissed before Dismissed is dispatched to the
            // view model.
            SendVideoFragment.access$hideProgress(SendVideoFragment.this);
            FragmentUtils.dismiss(dialog);
            SendVideoFragment.this.getViewModel().dispatch(SendVideoEvent.Dismissed.INSTANCE);
         }

         @Override
         public Object invoke() {
            this.confirm();
            return Unit.INSTANCE;
         }

         ConfirmCancel() {
            super(0);
         }
      }

      dialog.setPositiveAction(new ConfirmCancel());
      FragmentManager manager = this.getParentFragmentManager();
      Intrinsics.checkNotNullExpressionValue(manager, "parentFragmentManager");
      dialog.showIfNotShowing(manager);
   }

   /**
    * Makes the progress overlay visible, inflating the stub on the first call and only toggling
    * visibility after that. Each call rebinds progressBinding, shows the percent view, starts any
    * attached animation, sets the secondary text (null when Loading has no text resource) and
    * re-attaches the close listener.
    */
   private final void showProgress(String text) {
      SendVideoBinding binding = this.binding;
      LottieBinding progress = null;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      ViewStubProxy progressStub = binding.progressStub;
      View root;
      if (progressStub.isInflated()) {
         root = progressStub.getRoot();
         root.setVisibility(View.VISIBLE);
      } else {
         ViewStub stub = progressStub.getViewStub();
         // A missing stub leaves root null, so progressBinding becomes null and the setup below is
         // skipped.
         if (stub == null) {
            root = null;
         } else {
            root = stub.inflate();
         }
      }

      if (root != null) {
         progress = (LottieBinding)DataBindingUtil.getBinding(root);
      }

      this.progressBinding = progress;
      if (progress != null) {
         TextView percentView = progress.primaryText;
         Intrinsics.checkNotNullExpressionValue(percentView, "it.percentTextView");
         percentView.setVisibility(View.VISIBLE);
         Animation animation = progress.animation.getAnimation();
         if (animation != null) {
            animation.start();
         }

         progress.secondaryText.setText(text);
         progress.closeButton.setOnClickListener(clicked -> onCloseClick(this, clicked));
      }

   }

   private static final void onCloseClick(SendVideoFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.showCancelDialog();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      SendVideoBinding inflated = SendVideoBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "this");
      this.binding = inflated;
      inflated.setLifecycleOwner(this);
      View root = inflated.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026eoFragment\n        }.root");
      return root;
   }

   @Override
   public void onDestroyView() {
      // Cleared before super so that later upload-progress updates find no overlay to write to;
      // binding itself is kept until the next onCreateView replaces it.
      this.progressBinding = null;
      super.onDestroyView();
   }

   @Override
   public String getScreenName() {
      return this.screenName;
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      // Tied to the view lifecycle owner, so the observer stops with the view and is added again
      // on the next onViewCreated.
      this.getViewModel().getUploadProgress().observe(this.getViewLifecycleOwner(), percent -> onUploadProgress(this, percent));
      SendVideoBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      Uri uri = this.getArgs().getVideoUri();
      // Without a URI the player is left empty, but the send button still works and reports the
      // missing file through onSendClick.
      if (uri != null) {
         binding.videoPlayer.setVideoUri(uri);
         binding.videoPlayer.mirror();
      }

      // The row's button sends the video and its title text retries; both labels are set before
      // the listeners.
      ActionRowBinding buttons = binding.buttonsLayout;
      buttons.setButtonText(this.getString(R.string.send));
      buttons.setTitleText(this.getString(R.string.retry));
      buttons.setButtonClickListener(clicked -> onSendClick(this, buttons, clicked));
      buttons.setTitleClickListener(clicked -> onRetryClick(this, clicked));
   }

   @Override
   public SendVideoViewModel getViewModel() {
      return (SendVideoViewModel)this.viewModelDelegate.getValue();
   }

   /**
    * Idle hides the overlay, Loading shows it, OnError logs and toasts, OnSuccess dismisses this
    * fragment and OnSuccessWithMessage shows a message sheet. Any other state throws
    * NoWhenBranchMatchedException.
    */
   @Override
   public void render(SendVideoViewState state) {
      Intrinsics.checkNotNullParameter(state, "state");
      if (Intrinsics.areEqual(state, SendVideoViewState.Idle.INSTANCE)) {
         this.hideProgress();
      } else if (state instanceof SendVideoViewState.Loading) {
         String text;
         Number textResId = ((SendVideoViewState.Loading)state).getTextResId();
         // A Loading state without a text resource passes null, which showProgress sets as the
         // secondary text.
         if (textResId != null) {
            text = this.getString(textResId.intValue());
         } else {
            text = null;
         }

         this.showProgress(text);
      } else if (state instanceof SendVideoViewState.OnError) {
         SendVideoViewState.OnError error = (SendVideoViewState.OnError)state;
         // A resource id takes priority over the raw message, and each branch sends the same text
         // to analytics and the toast. This branch leaves the overlay as it is.
         if (error.getErrMessageResId() != null) {
            Integer messageResId = error.getErrMessageResId();
            AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(this, "server_error", "Video_Error", this.getString(messageResId), null, null, 24, null);
            FragmentUtils.showToast(this, error.getErrMessageResId(), null, 2, null);
         } else {
            String message = error.getErrorMessage();
            AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(this, "server_error", "Video_Error", message, null, null, 24, null);
            FragmentUtils.showToast(this, error.getErrorMessage(), null, 2, null);
         }
      } else if (state instanceof SendVideoViewState.OnSuccess) {
         FragmentUtils.dismiss(this);
      } else {
         if (!(state instanceof SendVideoViewState.OnSuccessWithMessage)) {
            throw new NoWhenBranchMatchedException();
         }

         MessageBottomSheetDialogFragment.Companion companion = MessageBottomSheetDialogFragment.Companion;
         FragmentManager manager = this.getChildFragmentManager();
         Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
         final class OnDismiss extends Lambda implements Function1 {
            public final void onDismiss(DialogInterface dialogInterface) {
               Intrinsics.checkNotNullParameter(dialogInterface, "it");
               // Pops back to videoCameraFragment and keeps it on the stack (inclusive is false),
               // whatever way the sheet is dismissed.
               NavHostFragment.findNavController(SendVideoFragment.this).popBackStack(R.id.videoCameraFragment, false);
            }

            @Override
            public Object invoke(Object dialogInterface) {
               this.onDismiss((DialogInterface)dialogInterface);
               return Unit.INSTANCE;
            }

            OnDismiss() {
               super(1);
            }
         }

         companion.show(manager, this.getString(R.string.upload_video_success_message), new OnDismiss());
         // The overlay is hidden right after the sheet is shown, not when the sheet is dismissed.
         this.hideProgress();
      }

   }
}
