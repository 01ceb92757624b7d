package report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ReportItemBinding;
import app.report.ReportItem;

import cf.Function1;

import df.Intrinsics;

import java.util.List;

import qe.Unit;

/**
 * Shows each report item as text and forwards taps to the given callback.
 */
public final class ReportItemAdapter extends RecyclerView.Adapter<ReportItemAdapter.ItemViewHolder>  {
  private final List<ReportItem> items;
  private final Function1<ReportItem, Unit> onItemClick;

  public ReportItemAdapter(List<ReportItem> items, Function1<? super ReportItem, Unit> onItemClick) {
    super();
    Intrinsics.e(items, "data");
    Intrinsics.e(onItemClick, "onItemClick");
    // The list is stored, not copied, so outside changes show after notifyDataSetChanged.
    this.items = items;
    this.onItemClick = (Function1<ReportItem, Unit>) onItemClick;
  }

  @Override
  public void onBindViewHolder(ReportItemAdapter.ItemViewHolder holder, int position) {
    Intrinsics.e(holder, "holder");
    // Position must be below getItemCount, or List.get throws.
    ReportItem data = items.get(position);
    holder.bind(data);
  }

  @Override
  public ReportItemAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.e(parent, "parent");
    ReportItemBinding binding =
        ReportItemBinding
            .inflate(LayoutInflater.from(parent.getContext()), parent, /*attachToParent=*/ false);
    Intrinsics.d(binding, "inflate(\n               \u2026      false\n            )");
    return new ItemViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public final class ItemViewHolder extends RecyclerView.ViewHolder {

    private final ReportItemBinding binding;

    public ItemViewHolder(ReportItemBinding binding) {
      super(binding.getRoot());
      Intrinsics.e(binding, "binding");
      this.binding = binding;
    }

    public final void bind(ReportItem item) {
      Intrinsics.e(item, "item");
      // The binding root is used directly as the text view for the row.
      this.binding.getRoot().setText(item.getDescription());
      // Rebinding replaces the listener, so a recycled row reports its current item.
      this.binding.getRoot().setOnClickListener(view -> handleClick(ReportItemAdapter.this, item, view));
    }

    private static final void handleClick(ReportItemAdapter this$0, ReportItem $item, View view) {
      Intrinsics.e(this$0, "this$0");
      Intrinsics.e($item, "$item");
      // The callback gets the original item, unchanged.
      this$0.onItemClick.invoke($item);
    }
  }
}
