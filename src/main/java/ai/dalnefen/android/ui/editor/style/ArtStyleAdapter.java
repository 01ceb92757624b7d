/*
 * Binds each ArtStyleItem to an item_art_style row with its preview and title, and keeps one
 * selected style, drawn selected and fully opaque while the others are dimmed to 0.6. A tap moves
 * the selection, redraws the old and new rows, then tells the click listener the item and view and
 * the selection listener the new style. setSelectedStyle changes the selection without redrawing
 * any row, so callers refresh the list themselves.
 */
package ai.dalnefen.android.ui.editor.style;

import ai.dalnefen.android.R;
import ai.dalnefen.android.model.ArtStyle;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The style list of the older editor: each style with its preview, the selected one highlighted.
 */
public final class ArtStyleAdapter extends RecyclerView.Adapter<ArtStyleAdapter.ViewHolder> {
    private final List<ArtStyleItem> items;
    private final Bitmap preview;
    private ArtStyleClickListener clickListener;
    private Function1<? super ArtStyle, Unit> selectionListener;
    /**
     * Starts at ArtStyle's default, ORIGINAL, until setSelectedStyle or a tap changes it.
     */
    private ArtStyle selectedStyle = ArtStyle.Companion.getDefault();

    public ArtStyleAdapter(List<ArtStyleItem> items, Bitmap preview) {
        this.items = items;
        this.preview = preview;
    }

    public void setClickListener(ArtStyleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Told the newly selected style after a tap.
     */
    public void setSelectionListener(Function1<? super ArtStyle, Unit> selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setSelectedStyle(ArtStyle selectedStyle) {
        this.selectedStyle = selectedStyle;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_art_style, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ArtStyleItem item = items.get(position);
        // A previewRes of 0 falls back to the bitmap given to the constructor, the same one for
        // every such row.
        if (item.getPreviewRes() != 0) {
            holder.image.setImageResource(item.getPreviewRes());
        } else {
            holder.image.setImageBitmap(preview);
        }
        if (item.getTitleRes() != 0) {
            holder.title.setText(item.getTitleRes());
        } else {
            // Without a title resource the enum constant's name is shown as is, e.g. TOON_ME.
            holder.title.setText(item.getStyle().name());
        }
        holder.itemView.setSelected(item.getStyle() == selectedStyle);
        holder.itemView.setAlpha(item.getStyle() == selectedStyle ? 1f : 0.6f);
        holder.itemView.setOnClickListener(view -> {
            // The old row's index is found before the selection changes. It is -1 when the old
            // style has no row, and then only the tapped row is redrawn.
            int previous = indexOf(selectedStyle);
            selectedStyle = item.getStyle();
            if (previous >= 0) notifyItemChanged(previous);
            // The position is read at tap time, since the position bound earlier can be stale
            // after the list changes.
            notifyItemChanged(holder.getBindingAdapterPosition());
            // Listeners run after both rows are marked for redraw, and the selection listener gets
            // the style already stored.
            if (clickListener != null) clickListener.onArtStyleClick(item, view);
            if (selectionListener != null) selectionListener.invoke(selectedStyle);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Linear scan: the first row whose style matches, or -1 when none does.
     */
    private int indexOf(ArtStyle style) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getStyle() == style) return i;
        }
        return -1;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageStyle);
            title = itemView.findViewById(R.id.textStyle);
        }
    }
}
