/*
 * A bottom sheet that lets the user pick a report reason for something identified by an id and a
 * ReportType, and passes each choice to a Hilt-provided ReportViewModel. onCreateView inflates the
 * binding. onViewCreated then reloads the id and type from the arguments, wires the close and
 * submit buttons, and observes the view model's state. handleState turns each ReportResult into
 * UI, and item taps come back from ReportItemAdapter as ItemClicked events.
 */
package report;

import ai.dalnefen.android.ui.dialogs.report.ReportViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.analytics.AnalyticsTracker;
import app.databinding.ReportBottomSheetBinding;
import app.report.ReportItem;
import app.report.ReportType;
import app.ui.ActivityUtils;
import app.ui.FragmentUtils;
import app.ui.ViewBindingAdapters;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

@AndroidEntryPoint
public final class ReportFragment extends HiltBottomSheetFragment {
  private int reportId;
  private ReportType reportType;
  public static final Factory FACTORY = new Factory(null);
  private ReportItemAdapter adapter;
  private ReportBottomSheetBinding binding;
  /**
   * A Kotlin Lazy, so the view model is created only on first use in requireViewModel.
   */
  private final Lazy viewModel;

  public ReportFragment(int reportId, ReportType type) {
    super();
    Intrinsics.checkNotNullParameter(type, "type");
    this.reportId = reportId;
    this.reportType = type;
    // Kept as arguments too, so a sheet the system recreates reports the same item.
    Bundle args = new Bundle();
    args.putInt("reportId", reportId);
    args.putSerializable("reportType", type);
    setArguments(args);
    FragmentProvider ownerProducer = new FragmentProvider(this);
    // No factory producer is passed, so the view model comes from the fragment's default factory,
    // which the Hilt base class supplies. The store comes from this fragment through
    // FragmentProvider and ViewModelStoreProvider.
    this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReportViewModel.class),
        new ViewModelStoreProvider(ownerProducer), null);
  }

  /**
   * The system uses this constructor when it recreates the sheet. The 0 and TYPE_FEED set here are
   * overwritten in onViewCreated by whatever the arguments hold.
   */
  public ReportFragment() {
    this(0, ReportType.TYPE_FEED);
  }

  private static final void onCloseClick(ReportFragment this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.dismiss();
  }

  private static final void onSubmitClick(ReportFragment this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    ViewBindingAdapters.setLoading(this$0.binding.getRoot(), /*loading=*/ true);
    // Loading is shown on the root before dispatching, and it stays on until a later Closed or
    // Items state clears it.
    this$0.requireViewModel().dispatch(ReportEvent.Dismiss.INSTANCE);
  }

  private static final void handleState(ReportFragment this$0, ReportResult state) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    final ReportFragment fragment = this$0;
    // Closed clears the loading state and Started sets it. Error shows an error with a dismiss
    // callback. Items fills the list. Success shows a toast and closes the sheet. Any other result
    // is ignored.
    if (Intrinsics.areEqual(state, ReportResult.Closed.INSTANCE)) {
      ViewBindingAdapters.setLoading(this$0.binding.getRoot(), /*loading=*/ false);
    } else if (state instanceof ReportResult.Error) {
      class DismissAction extends Lambda<Unit> implements Function0<Unit> {
        DismissAction() {
          super(0);
        }

        public final void dispatch() {
          fragment.requireViewModel().dispatch(ReportEvent.Dismiss.INSTANCE);
        }

        @Override
        public Unit invoke() {
          dispatch();
          return Unit.INSTANCE;
        }
      }

      // When the error UI invokes the DismissAction passed here, it dispatches Dismiss to the view
      // model.
      FragmentUtils.showError(this$0, ((ReportResult.Error) state).getError(),
          new DismissAction()
      );
    } else if (Intrinsics.areEqual(state, ReportResult.Started.INSTANCE)) {
      ViewBindingAdapters.setLoading(this$0.binding.getRoot(), /*loading=*/ true);
    } else if (state instanceof ReportResult.Items) {
      this$0.showItems(((ReportResult.Items) state).getData());
    } else if (state instanceof ReportResult.Success) {
      FragmentActivity activity = this$0.getActivity();
      if (activity != null) {
        // String.valueOf turns a null message into the text "null" instead of throwing. The toast
        // is skipped when the fragment has no activity, but dismiss still runs.
        ActivityUtils.showToastMessage(activity, String.valueOf(((ReportResult.Success) state).getMessage()),
            android.widget.Toast.LENGTH_SHORT);
      }
      this$0.dismiss();
    }
  }

  private final void showItems(List<ReportItem> data) {
    ViewBindingAdapters.setLoading(binding.getRoot(), /*loading=*/ false);
    View reportLayout = binding.reportLayout;
    Intrinsics.checkNotNullExpressionValue(reportLayout, "reportLayout");
    reportLayout.setVisibility(View.GONE);
    View reportItemsLayout = binding.reportItemsLayout;
    Intrinsics.checkNotNullExpressionValue(reportItemsLayout, "reportItemsLayout");
    reportItemsLayout.setVisibility(View.VISIBLE);

    ReportItemAdapter localAdapter = this.adapter;
    // The adapter is built only on the first Items state. Later states call notifyDataSetChanged
    // on the existing adapter, which still holds the list it was built with.
    if (localAdapter == null) {
      final ReportFragment fragment = this;
      class ItemClickAction extends Lambda<Unit> implements Function1<ReportItem, Unit> {
        ItemClickAction() {
          super(1);
        }

        public final void onItemClick(ReportItem it) {
          Intrinsics.checkNotNullParameter(it, "it");
          // The clicked item is copied with its own description but with this sheet's reportId and
          // reportType. So the event carries the sheet's target rather than the values the list
          // item came with.
          fragment.requireViewModel().dispatch(
              new ReportEvent.ItemClicked(
                  it.copy(it.getDescription(), fragment.reportId, fragment.reportType)));
          AnalyticsTracker.logEventDefault(AnalyticsTracker.INSTANCE, "click_event", it.getDescription(),
              it.getType().name(), null, null, 24, null);
        }

        @Override
        public Unit invoke(ReportItem p1) {
          onItemClick(p1);
          return Unit.INSTANCE;
        }
      }

      adapter = new ReportItemAdapter(data, /*onItemClick=*/ new ItemClickAction());
      binding.reportList.setAdapter(adapter);
      binding.reportList.setHasFixedSize(true);
    } else {
      localAdapter.notifyDataSetChanged();
    }
  }

  private final ReportViewModel requireViewModel() {
    return (ReportViewModel) this.viewModel.getValue();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    super.onCreateView(inflater, container, savedInstanceState);
    ReportBottomSheetBinding bindingTmp = ReportBottomSheetBinding.inflate(inflater);
    Intrinsics.checkNotNullExpressionValue(bindingTmp, "it");
    binding = bindingTmp;
    LinearLayout root = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater).also {\u2026nding = it\n        }.root");
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Reads back the values the constructor stored, so a sheet built by the no-argument
    // constructor still reports the stored id and type.
    reportId = requireArguments().getInt("reportId");
    reportType = (ReportType) requireArguments().getSerializable("reportType");
    // The sheet is made non-cancelable before listeners are set.
    setCancelable(false);
    binding.closeButton.setOnClickListener(v -> onCloseClick(ReportFragment.this, v));
    binding.reportButton.setOnClickListener(v -> onSubmitClick(ReportFragment.this, v));
    // Delivery is tied to the view lifecycle, so states arrive only while the view exists and
    // binding is set.
    requireViewModel().getState().observe(getViewLifecycleOwner(),
        (state -> handleState(ReportFragment.this, state)));
  }


  public static final class Factory {
    private Factory() {}

    /**
     * Same as calling the two-argument constructor, which puts the id and type into the arguments.
     */
    public final ReportFragment newInstance(int reportId, ReportType type) {
      Intrinsics.checkNotNullParameter(type, "type");
      return new ReportFragment(reportId, type);
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }
  }
}
