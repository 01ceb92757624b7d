/*
 * Ties a fixed list position to a callback, so one listener class can report both the clicked
 * position and the clicked view.
 */
package app.ui2;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    final ClickCallback listener;
    final int position;

    public ClickHandler(ClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClicked(position, v);
    }

    public interface ClickCallback {
        void onItemClicked(int position, View view);
    }
}
