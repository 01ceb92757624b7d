/*
 * Base holder for settings menu rows: bind accepts a row's data and only rejects null, leaving the
 * drawing to subclasses that override it.
 */
package settings.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class MenuViewHolder extends RecyclerView.ViewHolder {

    public MenuViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    public void bind(MenuItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
    }
}
