/*
 * Drives the result screen from two activity-scoped view models: the editor model's state stream
 * shows progress, errors, results and style changes, and the send model's stream sets the overlay,
 * the tab and the before/after button. onCreateView stores the binding that every other path
 * reads, so it must run first. Style requests all pass through requestStyle, which needs the
 * network for any style but ORIGINAL and otherwise offers a retry dialog. Save and share results
 * are kept in two flags that decide whether leaving the screen asks for confirmation.
 */
package ai.dalnefen.android.ui.results;

import ai.dalnefen.android.R;
import ai.dalnefen.android.common.base.BaseFragment;
import ai.dalnefen.android.databinding.ActionButtonsBinding;
import ai.dalnefen.android.databinding.FragmentResultBinding;
import ai.dalnefen.android.managers.Analytics;
import ai.dalnefen.android.managers.ExternalAppManager;
import ai.dalnefen.android.managers.MediaSaver;
import ai.dalnefen.android.model.ArtStyle;
import ai.dalnefen.android.model.ComparisonMode;
import ai.dalnefen.android.utils.DateFormatter;
import ai.dalnefen.android.utils.Logger;
import ai.dalnefen.android.utils.NavigationUtils;
import ai.dalnefen.android.utils.NetworkUtils;
import ai.dalnefen.android.utils.SnackbarUtils;
import ai.dalnefen.android.ui.dialogs.SimpleDialogFragment;
import ai.dalnefen.android.ui.editor.EditorState;
import ai.dalnefen.android.ui.editor.EditorViewModel;
import ai.dalnefen.android.ui.editor.style.EditorArtStyleFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.databinding.ViewStubProxy;
import androidx.databinding.f_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.v;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.Date;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ResultFragment extends BaseResultFragment {

   /**
    * Opens Instagram or TikTok from the overlay buttons; the click handler reads it through
    * getExternalAppManager.
    */
   public ExternalAppManager externalAppManager;

   /**
    * Assigned in onCreateView; before that, getBinding returns null, so view access must wait
    * until the view is created.
    */
   private FragmentResultBinding binding;
   /**
    * Both view models take their store and factory from the host activity through the supplier
    * lambdas. Other fragments of the same activity that request these classes in the same way
    * therefore get the same instances. The lazies create them on the first getValue.
    */
   private final Lazy editorViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditorViewModel.class),
           new EditorStoreSupplier(this), new EditorFactorySupplier(this));
   private final Lazy sendViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SendViewModel.class),
           new SendStoreSupplier(this), new SendFactorySupplier(this));
   /**
    * Handed to the base class through getMenuRes.
    */
   private Integer menuResId = R.menu.menu_result;
   /**
    * Each flag is set from the boolean that MediaSaver returns. Once either flag is true,
    * onNavigateBack leaves without the discard dialog. A later failed call overwrites an earlier
    * success with false.
    */
   private boolean shareCompleted;
   private boolean saveCompleted;

   /**
    * Binds the inflated overlay view and installs one listener for all of its buttons. If the
    * binding lookup returns null, the buttons get no listener. Every click first sets the editor
    * flag to false. Then close hides the overlay, Instagram and TikTok open with their app-id
    * string resources, and any other id does nothing further.
    */
   private void setupStubClickListeners(View v) {
      ActionButtonsBinding binding = (ActionButtonsBinding)f_2.a(v);
      if(binding != null) {
         binding.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
               getEditorViewModel().setFlag(false);
               int i = v.getId();
               if(i != R.id.button_close) {
                  if(i != R.id.button_instagram) {
                     if(i == R.id.button_tiktok) {
                        ExternalAppManager appManager = getExternalAppManager();
                        Context context = v.getContext();
                        String appId = getString(R.string.tik_tok_app_id);
                        appManager.openTikTok(context, appId);
                     }
                  } else {
                     ExternalAppManager appManager = getExternalAppManager();
                     Context context = v.getContext();
                     String appId = getString(R.string.instagram_app_id);
                     appManager.openInstagram(context, appId);
                  }
               } else {
                  setOverlayVisible(false);
               }
            }
         });
      }
   }

   /**
    * ORIGINAL goes straight to the send model with no network check. Any other style is sent only
    * when online. When offline, a no-internet dialog appears whose retry calls requestStyle again
    * with the same style, so each retry repeats the online check and can show the dialog again.
    */
   private final void requestStyle(final ArtStyle style) {
      if(style == ArtStyle.ORIGINAL) {
         getSendViewModel().onArtStyleSelected(style);
      } else if(NetworkUtils.isOnline(this.r())) {
         getSendViewModel().onArtStyleSelected(style);
      } else {
         // Requests the same style again
         final class RetryStyleRequest extends Lambda implements Function0 {
            public final void invokeAction() {
               requestStyle(style);
            }

            @Override
            public Object invoke() {
               this.invokeAction();
               return Unit.INSTANCE;
            }

            RetryStyleRequest() {
               super(0);
            }
         }

         NavigationUtils.showNoInternetDialog(this, R.string.no_internet, new RetryStyleRequest());
      }

   }

   /**
    * Handles the error states of both view models. It resets the editor style to the default,
    * passes the given resource id to navigateToId, and then clears the selection in the style
    * picker.
    */
   private final void openDestination(int messageRes) {
      this.getEditorViewModel().setStyle(ArtStyle.Companion.getDefault());
      NavigationUtils.navigateToId(this, messageRes, null, 2, null);
      FragmentContainerView view = this.getBinding().layoutStyles.styleContainer;
      Fragment fragment = v.a((View)view);
      // The cast below would fail for any other fragment type, so a non-matching or absent
      // fragment becomes null and the reset is skipped.
      if(!(fragment instanceof EditorArtStyleFragment)) {
         fragment = null;
      }

      EditorArtStyleFragment styleFragment = (EditorArtStyleFragment)fragment;
      if(styleFragment != null) {
         styleFragment.resetSelection();
      }

   }

   private final EditorViewModel getEditorViewModel() {
      return (EditorViewModel)this.editorViewModel.getValue();
   }

   private final String getAppName() {
      String appName = this.getString(R.string.app_name);
      return appName;
   }

   /**
    * Formats the captured-picture string resource with the current date as its only argument. Each
    * call builds a fresh name, and save and share each call it on their own.
    */
   private final String buildFileName() {
      String format = this.getString(R.string.captured_picture_name);
      Object[] objects = new Object[]{DateFormatter.format(new Date())};
      String fileName = String.format(format, Arrays.copyOf(objects, objects.length));
      return fileName;
   }

   /**
    * Save and share both read the bitmap currently shown in the result image view.
    */
   private final Bitmap getCurrentBitmap() {
      return this.getBinding().imageResult.getBitmap();
   }

   private final SendViewModel getSendViewModel() {
      return (SendViewModel)this.sendViewModel.getValue();
   }

   /**
    * Home goes through onNavigateBack, so it gets the same discard check as the back button. Save
    * and share record their outcome flags and log a click. Any other id goes to handleMenuAction.
    * super is called in every case, and its result is returned.
    */
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      switch(item.getItemId()) {
      case android.R.id.home:
         this.onNavigateBack();
         break;
      case R.id.action_save:
         this.saveCompleted = MediaSaver.saveImage(this.h(), this.getCurrentBitmap(), this.buildFileName(), this.getAppName());
         Analytics.logEvent(this.getAnalytics(), "button_click", "save", null, null, null, 28, null);
         break;
      case R.id.action_share:
         this.shareCompleted = MediaSaver.shareImage(this.h(), this.getCurrentBitmap(), this.buildFileName());
         Analytics.logEvent(this.getAnalytics(), "button_click", "share", null, null, null, 28, null);
         break;
      default:
         this.handleMenuAction(item.getItemId());
      }

      return super.onOptionsItemSelected(item);
   }

   /**
    * Only request code 222 is handled; any other code is logged and the method returns. A grant
    * means a non-empty result whose first entry is 0 (PERMISSION_GRANTED). In that case it logs
    * the grant and repeats the menu's save path. An empty or denied result shows the storage
    * permission message with the app-details settings action.
    */
   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // 222 is the storage permission request
      if(requestCode != 222) {
         Logger.debug("dalnefenApp:", "Got unexpected permission result: " + requestCode);
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);
         return;
      }

      if(grantResults.length != 0 && ArraysKt.first(grantResults) == 0) {
         Analytics.logEvent(this.getAnalytics(), "permission_granted", "storage", null, null, null, 28, null);
         Logger.debug("dalnefenApp:", "Storage permission granted - can use the storage");
         this.saveCompleted = MediaSaver.saveImage(this.h(), this.getCurrentBitmap(), this.buildFileName(), this.getAppName());
         Analytics.logEvent(this.getAnalytics(), "button_click", "save", null, null, null, 28, null);
         return;
      }

      BaseFragment.showMessageDialog(this, R.string.storage_permission_text, null, false, "android.settings.APPLICATION_DETAILS_SETTINGS", 0, 0, 54, null);
   }

   /**
    * Shows the overlay only when the editor's current style is ANIME and the editor reports ready;
    * every other style hides it. This keeps the overlay in step with the style each time this
    * runs.
    */
   @Override
   public void J0() {
      super.J0();
      if(this.getEditorViewModel().getCurrentStyle() == ArtStyle.ANIME) {
         this.setOverlayVisible(this.getEditorViewModel().isReady());
      } else {
         this.setOverlayVisible(false);
      }

      this.getBinding().n();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      MaterialToolbar toolbar = this.getBinding().toolbar;
      final class ToolbarNavigationAction extends Lambda implements Function0 {
         public final void invokeAction() {
            onNavigateBack();
         }

         @Override
         public Object invoke() {
            this.invokeAction();
            return Unit.INSTANCE;
         }

         ToolbarNavigationAction() {
            super(0);
         }
      }

      // The toolbar's navigation icon and the system back handler below both route to
      // onNavigateBack, so each way out of the screen passes the save/share check.
      NavigationUtils.setupToolbar(this, toolbar, null, 0, new ToolbarNavigationAction(), false, R.drawable.ic_nav_back, R.color.app_navigation_color, 22, null);
      final class BackPressAction extends Lambda implements Function0 {
         public final void invokeAction() {
            onNavigateBack();
         }

         @Override
         public Object invoke() {
            this.invokeAction();
            return Unit.INSTANCE;
         }

         BackPressAction() {
            super(0);
         }
      }

      SnackbarUtils.registerBackHandler(this, new BackPressAction());
      this.getBinding().btnBeforeAfter.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Opens the comparison screen; the send observer hides this button for ORIGINAL
            // results.
            NavigationUtils.navigate(FragmentKt.findNavController(ResultFragment.this), ResultNavDirections.Companion.toComparison(), null, 2, null);
         }
      });
      // Bound to the layout so its data-bound views read this same activity-scoped model.
      final EditorViewModel model = this.getEditorViewModel();
      this.getBinding().setViewModel(model);
      // Loading shows progress, Error leaves through openDestination, Success puts the data into
      // the binding, StyleChanged feeds requestStyle, and Hidden hides progress. Idle and any
      // other state change nothing.
      model.getEditorStateLiveDataPublic().observe(this.T(), new Observer<EditorState>() {
         @Override
         public final void onChanged(EditorState currentState) {
            if(currentState instanceof EditorState.Loading) {
               showProgress(true);
            } else if(currentState instanceof EditorState.Error) {
               openDestination(((EditorState.Error)currentState).getMessageRes());
            } else if(currentState instanceof EditorState.Success) {
               getBinding().setResult(((EditorState.Success)currentState).getData());
            } else if(currentState instanceof EditorState.StyleChanged) {
               requestStyle(((EditorState.StyleChanged)currentState).getStyle());
            } else if(!(currentState instanceof EditorState.Idle) && currentState instanceof EditorState.Hidden) {
               showProgress(false);
            }
         }
      });
      // Loading shows progress, Error leaves through openDestination, Success updates the button,
      // overlay, tab and binding, and Reset hides progress.
      this.getSendViewModel().getState().observe(this.T(), new Observer<SendViewState>() {
         @Override
         public final void onChanged(SendViewState currentState) {
            if(currentState instanceof SendViewState.Loading) {
               showProgress(true);
            } else if(currentState instanceof SendViewState.Error) {
               openDestination(((SendViewState.Error)currentState).getMessageRes());
            } else if(currentState instanceof SendViewState.Success) {
               // Visibility 0 is VISIBLE and 8 is GONE, so any style but ORIGINAL shows the
               // before/after button.
               boolean isBeforeAfterVisible = ((SendViewState.Success)currentState).getData().getStyle() != ArtStyle.ORIGINAL;
               View beforeAfterButton = getBinding().btnBeforeAfter;
               beforeAfterButton.setVisibility(isBeforeAfterVisible?0:8);
               // ORIGINAL hides the overlay and selects the tab at index equal to the default
               // comparison mode's value. If that tab was not already selected, the setupTabs
               // listener fires and passes ComparisonMode.values()[index] to selectTool. ANIME
               // shows the overlay only when the editor is ready, and every other style hides it.
               switch(((SendViewState.Success)currentState).getData().getStyle()) {
               case ORIGINAL:
                  setOverlayVisible(false);
                  getBinding().layoutStyles.tabLayout.selectTab(getBinding().layoutStyles.tabLayout.getTabAt(ComparisonMode.Companion.getDefault().getValue()));
                  break;
               case ANIME:
                  setOverlayVisible(getEditorViewModel().isReady());
                  break;
               default:
                  setOverlayVisible(false);
               }

               getBinding().setResult(((SendViewState.Success)currentState).getData());
            } else if(currentState instanceof SendViewState.Reset) {
               showProgress(false);
            }
         }
      });
      // Observers and tabs are registered before the default style is requested, so the states
      // that request triggers reach them.
      this.setupTabs();
      this.requestStyle(ArtStyle.Companion.getDefault());
   }

   @Override
   protected Integer getMenuRes() {
      return this.menuResId;
   }

   /**
    * With neither a completed share nor a completed save, this shows a delete/cancel dialog on the
    * parent fragment manager. Its positive action is DiscardSaveAction. Otherwise it navigates
    * back directly.
    */
   @Override
   public void onNavigateBack() {
      if(!this.shareCompleted && !this.saveCompleted) {
         SimpleDialogFragment dialog = SimpleDialogFragment.Companion.newInstance(SimpleDialogFragment.Companion, R.string.message_discard_save_result, R.string.delete, R.string.cancel, null, 8, null);
         dialog.setOnPositiveClick(new DiscardSaveAction(dialog, this));
         FragmentManager fragmentManager = this.getParentFragmentManager();
         dialog.showDialog(fragmentManager);
      } else {
         NavigationUtils.navigate(FragmentKt.findNavController(this), ResultNavDirections.Companion.toBack(), null, 2, null);
      }

   }

   public final ExternalAppManager getExternalAppManager() {
      return this.externalAppManager;
   }

   /**
    * The first show inflates the overlay ViewStub and wires its buttons; later shows only make the
    * existing root visible again. Both paths raise Z to 100. Hiding acts only on an inflated
    * overlay, so hiding before the first show does nothing.
    */
   private final void setOverlayVisible(final boolean isVisible) {
      ViewStubProxy overlayStub = this.getBinding().stubOverlayMenu;
      if(isVisible) {
         if(!overlayStub.isInflated()) {
            ViewStub stub = overlayStub.getViewStub();
            View inflated = null;
            // When the stub is null, inflated stays null, so no listeners or Z are set.
            if(stub != null) {
               inflated = stub.inflate();
            }

            if(inflated != null) {
               this.setupStubClickListeners(inflated);
               View menuRoot = overlayStub.getRoot();
               // Keeps the overlay menu drawn above the other views
               menuRoot.setZ(100.0F);
            }
         } else {
            View stubRoot = overlayStub.getRoot();
            stubRoot.setVisibility(0);
            View menuRoot = overlayStub.getRoot();
            menuRoot.setZ(100.0F);
         }
      } else if(overlayStub.isInflated()) {
         View stubRoot = overlayStub.getRoot();
         stubRoot.setVisibility(8);
      }
   }

   /**
    * A selected tab's position indexes ComparisonMode.values() directly, so the tab order must
    * match the enum's declaration order. A position past the last constant would throw
    * ArrayIndexOutOfBoundsException. A null tab is ignored.
    */
   private final void setupTabs() {
      this.getBinding().layoutStyles.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
         @Override
         public void onTabSelected(TabLayout.Tab tab) {
            if(tab != null) {
               int position = tab.getPosition();
               EditorViewModel editorViewModel = getEditorViewModel();
               editorViewModel.selectTool(ComparisonMode.values()[position]);
            }

         }

         @Override
         public void onTabUnselected(TabLayout.Tab tab) {
         }

         @Override
         public void onTabReselected(TabLayout.Tab tab) {
         }
      });
   }

   /**
    * Each order or subscribe item navigates to its screen and then logs a menu_choose event with
    * its own label. Unrecognised ids do nothing.
    */
   private final void handleMenuAction(int menuActionId) {
      switch(menuActionId) {
      case R.id.action_order_api:
         NavigationUtils.navigate(FragmentKt.findNavController(this), ResultNavDirections.Companion.toOrderApi(), null, 2, null);
         Analytics.logEvent(this.getAnalytics(), "menu_choose", "request_api", null, null, null, 28, null);
         return;
      case R.id.action_order_edit:
         NavigationUtils.navigate(FragmentKt.findNavController(this), ResultNavDirections.Companion.toOrderEdit(), null, 2, null);
         Analytics.logEvent(this.getAnalytics(), "menu_choose", "request_magic_hand", null, null, null, 28, null);
         return;
      case R.id.action_order_item:
         NavigationUtils.navigate(FragmentKt.findNavController(this), ResultNavDirections.Companion.toOrderItem(), null, 2, null);
         Analytics.logEvent(this.getAnalytics(), "menu_choose", "request_order", null, null, null, 28, null);
         return;
      case R.id.action_subscribe:
         NavigationUtils.navigate(FragmentKt.findNavController(this), ResultNavDirections.Companion.toSubscribe(), null, 2, null);
         Analytics.logEvent(this.getAnalytics(), "menu_choose", "subscribe_menu", null, null, null, 28, null);
      default:
      }
   }

   private final FragmentResultBinding getBinding() {
      return this.binding;
   }

   /**
    * Stores the binding before anything reads it. Setting the fragment as lifecycle owner lets
    * LiveData bound in the layout update the views.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      FragmentResultBinding resultBinding = FragmentResultBinding.inflate(inflater, container, false);
      this.binding = resultBinding;
      resultBinding.setLifecycleOwner(this);
      this.v1(true);
      View root = this.getBinding().getRoot();
      return root;
   }
}
