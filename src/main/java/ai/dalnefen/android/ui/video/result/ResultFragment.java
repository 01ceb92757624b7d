/*
 * Shows up to two video results from a drafts item and passes the chosen one to the save screen.
 * onViewCreated takes the item from the raw argument bundle, or from the navigation args if the
 * bundle has none. When the args item is not yet SEEN, it reports the item to the fragment-scoped
 * ResultViewModel. It then either fills both players or, with exactly one option, navigates at
 * once. Clicks on either player log an event and go through selectOption, which checks the index
 * before navigating. The binding is set in onCreateView and must exist before onViewCreated reads
 * it.
 */
package ai.dalnefen.android.ui.video.result;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.view.widgets.VideoPlayer;
import ai.dalnefen.android.ui.model.profile.DraftsViewData;
import ai.dalnefen.android.ui.model.profile.OptionViewData;

import app.analytics.AnalyticsSender;
import app.analytics.AnalyticsTracker;
import app.billing.model.ItemStatus;
import app.databinding.VideoResultBinding;
import app.ui.FragmentUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;

import com.google.android.material.appbar.MaterialToolbar;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import videoresult.BaseResultFragment;
import videoresult.ResultFragmentArgs;
import videoresult.SaveVideoResultFragmentDirections;

@AndroidEntryPoint
public final class ResultFragment extends BaseResultFragment {
   private VideoResultBinding binding;
   /**
    * Built on the first getValue; the store comes from this fragment through FragmentProvider, so
    * the view model lives only as long as this fragment's store.
    */
   private final Lazy viewModelDelegate;
   /**
    * Parses ResultFragmentArgs from getArguments on first use; throws IllegalStateException when
    * the fragment has no arguments bundle.
    */
   private final NavArgsLazy argsDelegate;

   public ResultFragment() {
      FragmentProvider provider = new FragmentProvider(this);
      this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ResultViewModel.class), new ViewModelStoreProvider(provider), () -> getDefaultViewModelProviderFactory());
      this.argsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ResultFragmentArgs.class), new FragmentArgumentsProvider(this));
   }

   private final ResultFragmentArgs getArgs() {
      return (ResultFragmentArgs)this.argsDelegate.getValue();
   }

   private final ResultViewModel getViewModel() {
      return (ResultViewModel)this.viewModelDelegate.getValue();
   }

   /**
    * Navigates to the save screen with the option at index, converted by toSaveVideoResult. Does
    * nothing when the option list is null or empty or the index is out of range: with two options,
    * index 1 passes and index 2 gets null from getOrNull. A null element at the index is skipped
    * as well.
    */
   private final void selectOption(DraftsViewData data, int index) {
      Collection options = data.getOptions();
      boolean isEmpty;
      if (options != null && !options.isEmpty()) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      if (!isEmpty && CollectionsKt.getOrNull(data.getOptions(), index) != null) {
         FragmentUtils.navigate(NavHostFragment.findNavController(this), SaveVideoResultFragmentDirections.Companion.actionToSaveVideoFragment(data.toSaveVideoResult(index)), null, 2, null);
      }

   }

   private static final void onFirstVideoClick(ResultFragment fragment, DraftsViewData data, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(data, "$data");
      AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
      // Logs through AnalyticsTracker under category "action"; the second player's handler logs
      // through AnalyticsSender under "click_event" instead.
      AnalyticsTracker.logEventDefault(tracker, "action", "Video_select_option 1", null, null, null, 28, null);
      fragment.selectOption(data, 0);
   }

   private static final void onSecondVideoClick(ResultFragment fragment, DraftsViewData data, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(data, "$data");
      AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(fragment, "click_event", "Video_select_option 2", null, null, null, 28, null);
      fragment.selectOption(data, 1);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      super.onCreateView(inflater, container, bundle);
      VideoResultBinding inflated = VideoResultBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "this");
      this.binding = inflated;
      inflated.setLifecycleOwner(this);
      View root = inflated.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026ltFragment\n        }.root");
      return root;
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      VideoResultBinding binding = this.binding;
      // throwUninitializedPropertyAccessException throws, so this method needs onCreateView to
      // have set the binding first.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      MaterialToolbar toolbar = binding.includedLayout.toolbar;
      Intrinsics.checkNotNullExpressionValue(toolbar, "layoutAppBar.toolbar");
      final class BackClick extends Lambda implements Function0 {
         public final void onClick() {
            ResultFragment.this.onNavigateUp();
         }

         @Override
         public Object invoke() {
            this.onClick();
            return Unit.INSTANCE;
         }

         BackClick() {
            super(0);
         }
      }

      // Passes the result subtitle string, a colour resource and BackClick, whose invoke calls
      // onNavigateUp.
      FragmentUtils.setupToolbar(this, toolbar, null, R.string.choose_result_sub_title_text, null, 0, R.color.defaultOppositeColor, new BackClick(), 26, null);
      DraftsViewData argsData;
      // Only an args item whose status is not SEEN is reported by id, so an item already marked
      // SEEN sends nothing. Reading getArgs here throws if the fragment has no arguments bundle.
      if (this.getArgs().getData() != null && this.getArgs().getData().getStatus() != ItemStatus.SEEN) {
         ResultViewModel viewModel = this.getViewModel();
         argsData = this.getArgs().getData();
         Intrinsics.checkNotNull(argsData);
         viewModel.videoAlreadySeen(argsData.getId());
      }

      // A parcelable under "data" in the raw bundle takes priority; the parsed navigation args are
      // used only when that key gives null.
      Bundle arguments = this.getArguments();
      if (arguments == null) {
         argsData = null;
      } else {
         argsData = (DraftsViewData)arguments.getParcelable("data");
      }

      DraftsViewData data = argsData;
      if (argsData == null) {
         data = this.getArgs().getData();
      }

      if (data != null) {
         List<OptionViewData> options = data.getOptions();
         if (options != null) {
            List<OptionViewData> nonEmptyOptions = options;
            if (options.isEmpty()) {
               nonEmptyOptions = null;
            }

            if (nonEmptyOptions != null) {
               // A single option leaves nothing to choose: the toolbar title is cleared, option 1
               // is logged and the fragment navigates at once, returning before any click listener
               // is set.
               if (nonEmptyOptions.size() == 1) {
                  VideoResultBinding currentBinding = this.binding;
                  if (currentBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     currentBinding = null;
                  }

                  currentBinding.includedLayout.toolbar.setTitle((CharSequence)null);
                  AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                  AnalyticsTracker.logEventDefault(tracker, "action", "Video_select_option 1", null, null, null, 28, null);
                  this.selectOption(data, 0);
                  return;
               }

               // With two or more options, the first player shows the first option and the second
               // player shows the second, at indices 0 and 1.
               OptionViewData option = (OptionViewData)CollectionsKt.first(nonEmptyOptions);
               VideoPlayer player = binding.firstVideo;
               player.setThumbnail(option.getVideoThumbnail());
               player.setVideoUrl(option.getSrc());
               option = (OptionViewData)nonEmptyOptions.get(1);
               player = binding.secondVideo;
               player.setThumbnail(option.getVideoThumbnail());
               player.setVideoUrl(option.getSrc());
               Intrinsics.checkNotNullExpressionValue(player, "");
               // The second player is made visible only on this path.
               player.setVisibility(View.VISIBLE);
            }
         }

         // Also reached when options are null or empty; the players then stay unfilled and clicks
         // reach selectOption, which does not navigate. A null item gets no listeners at all.
         DraftsViewData clickedData = data;
         binding.firstVideo.setOnClickListener(clicked -> onFirstVideoClick(this, clickedData, clicked));
         binding.secondVideo.setOnClickListener(clicked -> onSecondVideoClick(this, clickedData, clicked));
      }

   }
}
