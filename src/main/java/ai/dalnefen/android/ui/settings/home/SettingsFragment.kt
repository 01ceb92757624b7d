/*
 * Shows a settings menu list and a checkout panel, and turns each click into a SettingsIntent sent
 * to SettingsViewModel. The view model's MenuState values arrive in render: MenuItems fills the
 * list and picks the pro or non-pro checkout layout, ItemAction navigates by destination id, and
 * NoOp refreshes one row and opens a sign-in dialog. A separate pro-buttons panel takes the list's
 * place while it is shown, and navigating up closes it first. binding is set in onCreateView, so
 * the later callbacks depend on that having run.
 */
package ai.dalnefen.android.ui.settings.home

import ai.dalnefen.android.R
import app.databinding.SettingsFragmentBinding
import app.ui.ActivityUtils
import app.ui.FragmentUtils
import settings.menu.HiltBaseFragment
import menu.MenuAdapter
import settings.menu.MenuState
import settings.menu.MenuAction
import app.billing.model.NavTarget
import ai.dalnefen.android.ui.MainActivity
import ai.dalnefen.android.ui.authentication.AuthenticationActivity
import ai.dalnefen.android.ui.dialogs.SignInDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragment : HiltBaseFragment<SettingsIntent, MenuAction, MenuState, SettingsViewModel>() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingsFragmentBinding

    private val viewModelLazy = viewModels<SettingsViewModel>()
    /**
     * The viewModels delegate is scoped to this fragment, so the view model is created on first
     * access and survives configuration changes.
     */
    override fun getViewModel(): SettingsViewModel = viewModelLazy.value

    /**
     * Shows the pro panel and hides the list in the same step, so exactly one of the two is
     * visible at a time.
     */
    private fun setProButtonsVisible(visible: Boolean) {
        binding.layoutProButtons.root.visibility = if (visible) View.VISIBLE else View.GONE

        // Change visibility to collapse/expand view
        binding.rvSettingItems.visibility = if (visible) View.GONE else View.VISIBLE

        // Asks contentLayout to measure again now that a child has switched between VISIBLE and
        // GONE.
        binding.contentLayout.requestLayout()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return SettingsFragmentBinding.inflate(inflater, container, false)
            .also {
                binding = it
                // Lets data-binding expressions in the layout observe LiveData against this
                // fragment's lifecycle.
                it.setLifecycleOwner(this)
            }
            .root
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume rather than once, so the title comes back each time the user returns to
        // this screen.
        ActivityUtils.setActionBarTitle(activity, getString(R.string.menu_title_settings))
    }

    override fun onNavigateUp() {
        val isProVisible = binding.layoutProButtons.root.visibility == View.VISIBLE
        // Up navigation works in two stages: the first closes an open pro panel, and only a later
        // one reaches the base class.
        if (isProVisible) setProButtonsVisible(false) else super.onNavigateUp()
    }

    /**
     * The menu is only requested when the host is an AppCompatActivity; otherwise the list stays
     * empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init ViewModel
        (activity as? AppCompatActivity)
            ?.let { viewModel.dispatch(SettingsIntent.GetMenuItems(it)) }

        // Start with the pro buttons hidden
        setProButtonsVisible(false)

        // Both checkout layouts send the same intent, and render keeps only one of them visible.
        binding.layoutCheckout.checkoutButton.setOnClickListener {
            activity?.let { viewModel.dispatch(SettingsIntent.SnapchatClick(it)) }
        }

        binding.layoutCheckoutPro.checkoutButton.setOnClickListener {
            activity?.let { viewModel.dispatch(SettingsIntent.SnapchatClick(it)) }
        }

        binding.backButton.setOnClickListener {
            viewModel.dispatch(SettingsIntent.FacebookClick(view.context))
        }

        binding.searchButton.setOnClickListener {
            viewModel.dispatch(SettingsIntent.InstagramClick(view.context))
        }

        binding.addButton.setOnClickListener {
            viewModel.dispatch(SettingsIntent.TwitterClick(view.context))
        }

        binding.shareButton.setOnClickListener {
            viewModel.dispatch(SettingsIntent.TikTokClick(view.context))
        }

        binding.moreButton.setOnClickListener {
            viewModel.dispatch(SettingsIntent.SnapchatClick(view.context))
        }

        // Fills the footer's version format string with a fixed name and number.
        binding.leftMenuFooter.textView.text = getString(R.string.text_version_s_d, "2.0.5", 30)
    }

    override fun render(state: MenuState) {
        when (state) {
            is MenuState.MenuItems -> {
                // A pro account shows layoutCheckoutPro and hides layoutCheckout; a non-pro
                // account gets the reverse.
                binding.layoutCheckoutPro.root.visibility = if (state.isProAccount) View.VISIBLE else View.GONE
                binding.layoutCheckout.root.visibility = if (state.isProAccount) View.GONE else View.VISIBLE

                // Update recyclerView's adapter
                binding.rvSettingItems.adapter = MenuAdapter(state.items)

                // The RecyclerView's own size does not depend on the adapter contents
                binding.rvSettingItems.setHasFixedSize(true)
            }
            is MenuState.ItemAction -> when (state.value) {
                // Value 0 opens profileFragment through MainActivity rather than through this
                // fragment's nav controller.
                0 -> context?.let { MainActivity.LAUNCHER.start(it, R.id.profileFragment) }
                R.id.toAuthActivity -> context?.let {
                    AuthenticationActivity.start(it, NavTarget.NO_DIRECTION)
                    // Finishing the host after starting authentication keeps back from returning
                    // to this screen.
                    activity?.finish()
                }
                else -> FragmentUtils.navigate(NavHostFragment.findNavController(this), state.value, null)
            }
            is MenuState.NoOp -> {
                // Posted so the row refresh runs after any pending layout pass of the list.
                binding.rvSettingItems.post { binding.rvSettingItems.adapter?.notifyItemChanged(COORDS_POSITION) }
                SignInDialogFragment.show(parentFragmentManager)
            }
        }
    }

    private companion object {
        /**
         * Zero-based adapter position, so the sixth row of the list.
         */
        private const val COORDS_POSITION = 5
    }
}
