/*
 * RecyclerView adapter that shows a fixed list of HintData items. onCreateViewHolder inflates one
 * ItemHintBinding per view holder and wraps it in a HintViewHolder, then onBindViewHolder picks
 * the item for a position and bind pushes it into that binding. The list is held by reference and
 * its size is the item count, and this class never notifies RecyclerView when the list changes.
 */
package app.hints;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemHintBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.ranges.RangesKt;

import kotlin.collections.CollectionsKt;

public final class HintAdapter extends RecyclerView.Adapter<HintAdapter.HintViewHolder> {
    private final List<HintData> data;

    public HintAdapter(List<HintData> data2) {
        Intrinsics.checkNotNullParameter(data2, "data");
        this.data = data2;
    }

    @Override
    public void onBindViewHolder(HintViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // coerceIn clamps the position into 0..lastIndex, so with three hints a position of 5
        // binds the hint at index 2; getItemCount returns 0 for an empty list, which keeps this
        // call from being reached.
        holder.bind(this.data.get(RangesKt.coerceIn(position, 0, CollectionsKt.getLastIndex(this.data))));
    }

    @Override
    public HintViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemHintBinding binding = ItemHintBinding.inflate(LayoutInflater.from(parent.getContext()));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context))");
        return new HintViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public static final class HintViewHolder extends RecyclerView.ViewHolder {
        private final ItemHintBinding binding;
        private final ImageView.ScaleType defaultScaleType;

        public HintViewHolder(ItemHintBinding binding2) {
            super(binding2.getRoot());
            this.binding = binding2;
            // Captured once from the inflated layout so that a recycled holder can undo the
            // FIT_END set for the fifth hint when it shows a different hint.
            this.defaultScaleType = binding2.leftIcon.getScaleType();
        }

        public final void bind(HintData data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.binding.setHintItem(data);
            // The fifth hint's image is aligned to the bottom of its view
            if (data.getText() == R.string.hint5_text) {
                this.binding.leftIcon.setScaleType(ImageView.ScaleType.FIT_END);
            } else {
                this.binding.leftIcon.setScaleType(this.defaultScaleType);
            }
            // Applies the binding now rather than on the next frame, so the recycled view shows
            // the new hint before it is drawn.
            this.binding.executePendingBindings();
        }
    }
}
