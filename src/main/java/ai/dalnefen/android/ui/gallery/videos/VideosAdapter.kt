/*
 * Shows a fixed list of VideoEntry items as plain centred TextViews built in code, and reports a
 * tapped entry through onItemSelected.
 */
package ai.dalnefen.android.ui.gallery.videos

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The gallery's cells: each shows a video's name; a tap hands the entry to [onItemSelected].
 */
class VideosAdapter(private val videos: List<VideoEntry>) :
    RecyclerView.Adapter<VideosAdapter.VideoViewHolder>() {

    /**
     * Read at tap time, so a listener set after binding still receives taps; while it is null,
     * taps do nothing.
     */
    var onItemSelected: ((VideoEntry) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        // 8dp converted to pixels for the screen's density, e.g. 16 px at density 2.0, used as
        // padding on all four sides.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, parent.resources.displayMetrics
        ).toInt()
        val text = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        }
        return VideoViewHolder(text)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val entry = videos[position]
        holder.text.text = entry.name
        // The listener is replaced on each bind, so a recycled view reports its current entry and
        // not an earlier one.
        holder.text.setOnClickListener { onItemSelected?.invoke(entry) }
    }

    override fun getItemCount(): Int = videos.size

    class VideoViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
