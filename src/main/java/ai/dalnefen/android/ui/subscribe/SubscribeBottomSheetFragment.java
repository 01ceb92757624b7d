/*
 * Shows the subscribe sheet, sends the subscribe request through its view model and reacts to the
 * resulting state. A tap on the subscribe button logs an analytics event. It then calls submit on
 * the view model when the network is available, or shows a no internet message whose retry reruns
 * the same handler. The view model's subscribeState drives the screen: loading toggles a loading
 * overlay on rootLayout, an error shows a retry message, and success shows a snackbar and
 * dismisses the sheet. The view model is created lazily in this fragment's own ViewModelStore, and
 * both binding and analytics must be set before onViewCreated runs or it throws.
 */
package ai.dalnefen.android.ui.subscribe;

import ai.dalnefen.android.R;
import ai.dalnefen.android.databinding.FragmentSubscribeBottomSheetBinding;
import ai.dalnefen.android.managers.Analytics;
import ai.dalnefen.android.utils.NavigationUtils;
import ai.dalnefen.android.utils.NetworkUtils;
import ai.dalnefen.android.utils.SnackbarUtils;
import ai.dalnefen.android.utils.ViewUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SubscribeBottomSheetFragment extends SubscribeBaseFragment {

	/**
	 * View binding instance
	 */
	private FragmentSubscribeBottomSheetBinding binding;

	/**
	 * Analytics instance
	 */
	public Analytics analytics;
	
	/**
	 * viewModel instance of type SubscribeBottomSheetViewModel
	 */
	private final Lazy viewModel$delegate =

		FragmentViewModelLazyKt.createViewModelLazy(
				this,
			    Reflection.getOrCreateKotlinClass(SubscribeBottomSheetViewModel.class),
			    new ViewModelStoreSupplier(new FragmentSupplier(this)),
			    null
		);
	
	/**
	 * Logs the click, then subscribes when online
	 * or shows a no internet message with a retry action
	 */
	private final void onSubscribeClicked() {

		// analytics is a public field filled from outside this class; if it is still unset, the
		// else branch throws before any network check.
		Analytics analytics = this.analytics ;

		if(analytics != null) {
			Analytics.logEvent$default(
				analytics,
				"button_click",
				"subscribe_button",
				null,
				null,
				null,
				28,
				null
			);
			
			// Without a connection, submit is never called. The retry action reruns this whole
			// method, so each retry logs another button_click event and checks the network again.
			if (NetworkUtils.isNetworkAvailable(getContext())) {
				this.getViewModel().submit();
			} else {
				NavigationUtils.showRetryMessage(this, R.string.no_internet, new NoInternetRetryAction());

			}

		} else {
			Intrinsics.throwUninitializedPropertyAccessException("analytics");
			throw null;
		}
	}
	
	/**
	 * on view creation
	 * -> assign viewModel to binding
	 * -> attach observer to subscribeState
	 * -> set binding title and click event
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);

		FragmentSubscribeBottomSheetBinding viewBinding = this.binding;

		if(viewBinding != null) {

			// Giving the binding the view model lets the layout bind to it directly. Calling
			// getViewModel here also creates the lazy view model if nothing did before.
			viewBinding.setViewModel(this.getViewModel());

			// Observing with the view lifecycle owner drops the observer when the view is
			// destroyed, so a recreated view gets a fresh observer tied to its own binding.
			this
					.getViewModel()
					.getSubscribeState()
					.observe(
							this.getViewLifecycleOwner(),
							new Observer<SubscribeViewState>() {

								@Override
								public final void onChanged(SubscribeViewState it) {

									SubscribeViewState viewState = it;

									// Loading and Reset are compared by equality with their single
									// instances, while ShowError and ShowSuccess carry data and
									// are matched by type; any other state is ignored.
									if (Intrinsics.areEqual(viewState, SubscribeViewState.Loading.instance)) {

										ViewUtils.setLoading(SubscribeBottomSheetFragment.getBinding(SubscribeBottomSheetFragment.this).rootLayout, true);

									} else if (viewState instanceof SubscribeViewState.ShowError) {

										NavigationUtils.hideProgress(SubscribeBottomSheetFragment.this);
										// Retrying an error also goes through onRetry, repeating
										// the whole click flow rather than calling submit
										// directly.
										NavigationUtils.showRetryMessage(SubscribeBottomSheetFragment.this, ((SubscribeViewState.ShowError)viewState).getMessageRes(), new ErrorRetryAction());

									} else if (viewState instanceof SubscribeViewState.ShowSuccess) {

										NavigationUtils.hideProgress(SubscribeBottomSheetFragment.this);
										SnackbarUtils.showMessage(SubscribeBottomSheetFragment.this.getActivity(), ((SubscribeViewState.ShowSuccess)viewState).getMessage(), 0, 2, null);
										// Unlike the error branch, success ends the flow by
										// dismissing the sheet after the message is shown.
										dismiss();

									} else if (Intrinsics.areEqual(viewState, SubscribeViewState.Reset.instance)) {

										// Reset clears the overlay set by Loading; the error and
										// success branches call hideProgress instead.
										ViewUtils.setLoading(SubscribeBottomSheetFragment.getBinding(SubscribeBottomSheetFragment.this).rootLayout, false);
									}
								}
							}
					);

		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		
		FragmentSubscribeBottomSheetBinding viewbindingSubscribe2 = this.binding;

		if(viewbindingSubscribe2 != null) {

			viewbindingSubscribe2.setTitle(
					this.getString(R.string.subscribe_title_text)
			);

			viewbindingSubscribe2.subscribeButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public final void onClick(View v) {

					onSubscribeClicked();
				}
			});

		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}

		Analytics analytics = this.analytics;

		if(analytics != null) {
			// The screen name is the simple class name, SubscribeBottomSheetFragment, and it is
			// logged each time the view is created.
			String contextName = SubscribeBottomSheetFragment.class.getSimpleName();
			Analytics.logEvent$default(
					analytics,
					"open_screen",
					contextName,
					null,
					null,
					null,
					28,
					null
			);

		} else {
			Intrinsics.throwUninitializedPropertyAccessException("analytics");
			throw null;
		}
	}
	
	/**
	 * on view creation
	 * set viewbinding instance
	 * return binding view
	 */
	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		
		Intrinsics.checkNotNullParameter(inflater, "inflater");

		super.onCreateView(inflater, container, savedInstanceState);
		
		FragmentSubscribeBottomSheetBinding inflate = FragmentSubscribeBottomSheetBinding.inflate(inflater, container, false);

		Intrinsics.checkNotNullExpressionValue(
				inflate,
				"FragmentSubscribeBottomS\u2026          false\n        )"
		);

		this.binding = inflate;

		FragmentSubscribeBottomSheetBinding viewbinding = this.binding;


		if(viewbinding != null) {
			viewbinding.setLifecycleOwner(this);

			FragmentSubscribeBottomSheetBinding viewbinding2 = this.binding;

			if(viewbinding2 != null) {
				// rootLayout is returned as the root view, and it is also the view the loading
				// overlay is toggled on.
				FrameLayout layout = viewbinding2.rootLayout;
				Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
				return layout;
			}
		}

		Intrinsics.throwUninitializedPropertyAccessException("binding");
		throw null;
	}
	
	/**
	 * view model getter
	 * @return instance of viewModel
	 * */
	private final SubscribeBottomSheetViewModel getViewModel() {

		// The first access creates the view model through createViewModelLazy, scoped to the store
		// that ViewModelStoreSupplier reads from this fragment; later calls return the same
		// instance.
		return (SubscribeBottomSheetViewModel)this.viewModel$delegate.getValue();
	}

	/**
	 * Static accessor used by the anonymous observer; it throws instead of returning null when the
	 * binding was never created.
	 */
	public static final FragmentSubscribeBottomSheetBinding getBinding(SubscribeBottomSheetFragment fragment) {
		FragmentSubscribeBottomSheetBinding binding = fragment.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		return binding;
	}

	/**
	 * retry callable for the no internet message
	 */
    private final class NoInternetRetryAction
            extends Lambda
            implements Function0 {

        /**
         * Retrying after a lost connection reruns onSubscribeClicked, including the analytics log
         * and the network check.
         */
        public final void retry() {

            SubscribeBottomSheetFragment.onRetry(SubscribeBottomSheetFragment.this);
        }

		@Override
		public Object invoke() {
			// invoke returns Unit.INSTANCE because Function0 callers expect a value even though
			// retry has none.
			this.retry();
			return Unit.INSTANCE;
		}
		
		NoInternetRetryAction() {
			super(0);
		}
	}
	
	/**
	 * retry callable for the error message
	 */
    private final class ErrorRetryAction
            extends Lambda
            implements Function0 {
	
		
		/**
		 * Behaves the same as NoInternetRetryAction: the retry reruns onSubscribeClicked rather
		 * than calling submit directly.
		 */
		public final void retry() {

			SubscribeBottomSheetFragment.onRetry(SubscribeBottomSheetFragment.this);
		}
		
		@Override
		public Object invoke() {
			this.retry();
			return Unit.INSTANCE;
		}

		ErrorRetryAction() {
			super(0);
		}
	}
	
	/**
	 * Static bridge so both inner retry actions reach the private click handler.
	 */
	public static final void onRetry(SubscribeBottomSheetFragment fragment) {

		fragment.onSubscribeClicked();
	}

}
