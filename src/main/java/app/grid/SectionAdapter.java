/*
 * Shows two pages, each a titled two-column grid of hints. onCreateViewHolder inflates one
 * hint-pager item per holder. onBindViewHolder turns the page position into a boolean flag.
 * GridHolder.bind passes that flag to HintProvider, once for the title and once for the hint list.
 * The hint list is then shown through a new HintAdapter in the item's nested RecyclerView.
 */
package app.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HintPagerItemBinding;
import app.hints.HintAdapter;
import app.hints.HintProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.GridHolder> {
    @Override
    public void onBindViewHolder(final app.grid.SectionAdapter.GridHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Position 1 gives true and position 0 gives false; getItemCount keeps positions to these
        // two values.
        holder.bind(position == 1);
    }
    
    @Override
    public app.grid.SectionAdapter.GridHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is not attached to parent here, because RecyclerView adds the holder's view
        // itself.
        final HintPagerItemBinding inflate = HintPagerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue((Object)inflate, "inflate(\n               \u2026      false\n            )");
        return new app.grid.SectionAdapter.GridHolder(inflate);
    }
    
    @Override
    public int getItemCount() {
        // The count is fixed at two, one page for each value of the flag used in onBindViewHolder.
        return 2;
    }
    
    public static final class GridHolder extends RecyclerView.ViewHolder
    {
        private final HintPagerItemBinding binding;
        
        public GridHolder(final HintPagerItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter((Object)binding, "binding");
            this.binding = binding;
        }
        
        public final void bind(final boolean b) {
            final Context context = this.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue((Object)context, "binding.root.context");
            this.binding.titleText.setText(HintProvider.getTitleRes(b));
            final RecyclerView recyclerView = this.binding.hintItem.recyclerView;
            // A new adapter is built on every bind, so a recycled holder drops the hint list of
            // the page it showed before.
            recyclerView.setAdapter(new HintAdapter(HintProvider.getHints(b)));
            recyclerView.setHasFixedSize(true);
            // Nested scrolling is off, so scroll gestures on the inner grid go to the enclosing
            // scroll container.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        }
    }
}
