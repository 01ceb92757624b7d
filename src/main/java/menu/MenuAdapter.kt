package menu

import ai.dalnefen.android.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SettingsSwitchBinding
import settings.menu.MenuItem
import settings.menu.MenuViewHolder

/** The settings rows: an item without a title is a gap row; the others show their title and, for a switch item, the switch. */
class MenuAdapter(private val items: List<MenuItem>) : RecyclerView.Adapter<MenuViewHolder>() {

    /** The left menu (ui.menu) hands its rows as an array. */
    constructor(items: Array<out MenuItem>) : this(items.asList())

    override fun getItemCount() = items.size

    /**
     * The view type is the layout id itself, and a title of 0 marks a gap row.
     */
    override fun getItemViewType(position: Int) =
        if (items[position].title == 0) R.layout.item_left_menu_gap else R.layout.item_left_menu

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Only full rows get a binding, and `!!` throws if that layout has no data binding. Gap
        // rows bind nothing beyond the base holder.
        return if (viewType == R.layout.item_left_menu) RowViewHolder(DataBindingUtil.bind(view)!!) else object : MenuViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) = holder.bind(items[position])

    private class RowViewHolder(private val binding: SettingsSwitchBinding) : MenuViewHolder(binding.root) {
        override fun bind(data: MenuItem) {
            super.bind(data)
            binding.setViewModel(data)
            binding.executePendingBindings()
            // The listener is dropped first, so setting the stored value does not report a change.
            binding.toggle.setOnCheckedChangeListener(null)
            // Visibility and state are set on every bind, because recycled holders keep what the
            // previous item left.
            binding.toggle.visibility = if (data.hasSwitch()) View.VISIBLE else View.GONE
            binding.toggle.isChecked = data.switchHasChecked
            // This is set last, so only user taps reach switchCheckedFunc. A null func makes the
            // switch do nothing.
            binding.toggle.setOnCheckedChangeListener { _, checked -> data.switchCheckedFunc?.invoke(checked) }
        }
    }
}
