/*
 * A RecyclerView adapter that shows each report item's description as a row and calls a supplied
 * callback with that item when the row is tapped. onCreateViewHolder inflates one row binding, and
 * onBindViewHolder binds the item at the given position. The holder's click listener then hands
 * the bound item to onItemClick.
 */
package report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ReportItemBinding2;
import app.report.ReportItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;

public final class ReportItemAdapter extends RecyclerView.Adapter<ReportItemAdapter.ItemViewHolder>  {
  /**
   * The list is stored by reference, not copied, so the row count and rows follow any later change
   * made to this same list.
   */
  private final List<ReportItem> items;
  private final Function1<ReportItem, Unit> onItemClick;

  public ReportItemAdapter(List<ReportItem> items, Function1<? super ReportItem, Unit> onItemClick) {
    super();
    Intrinsics.checkNotNullParameter(items, "data");
    Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
    this.items = items;
    this.onItemClick = (Function1<ReportItem, Unit>) onItemClick;
  }

  @Override
  public void onBindViewHolder(ReportItemAdapter.ItemViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    ReportItem data = items.get(position);
    holder.bind(data);
  }

  @Override
  public ReportItemAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    ReportItemBinding2 binding =
        ReportItemBinding2
            .inflate(LayoutInflater.from(parent.getContext()), parent, /*attachToParent=*/ false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");
    return new ItemViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public final class ItemViewHolder extends RecyclerView.ViewHolder {

    private final ReportItemBinding2 binding;

    public ItemViewHolder(ReportItemBinding2 binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    public final void bind(ReportItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      this.binding.getRoot().setText(item.getDescription());
      // Each bind replaces the listener, so a recycled row reports the item it shows now, not the
      // one it first held.
      this.binding.getRoot().setOnClickListener(view -> handleClick(ReportItemAdapter.this, item, view));
    }

    private static final void handleClick(ReportItemAdapter this$0, ReportItem $item, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($item, "$item");
      // Passes the item captured at bind time straight to the callback the fragment supplied.
      this$0.onItemClick.invoke($item);
    }
  }
}
