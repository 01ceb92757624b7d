/*
 * Shows the result screen for a saved photo: it reads an image URL from the navigation arguments,
 * reports the save, previews the image and wires three share buttons. Each share handler logs a
 * click event, then starts a coroutine on the IO dispatcher, tied to the fragment's lifecycle,
 * that passes the URI (or a bitmap downloaded from the URL) to a share helper on the host
 * activity. The binding is created in onCreateView and must exist before onViewCreated reads it.
 * The complete menu item opens the main activity on the home destination and finishes this one.
 */
package ai.dalnefen.android.ui.share

import ai.dalnefen.android.R
import ai.dalnefen.android.ui.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import app.analytics.AnalyticsSender
import app.share.shareBitmap
import app.share.shareToInstagram
import app.share.shareToSnapchat
import app.sharefragment.BaseHiltFragment
import app.sharefragment.SharePhotoResultArgs
import app.ui.BitmapUrlLoader
import app.ui.FragmentUtils
import app.ui.ImageViewLoader
import app.ui.ViewBindingAdapters
import app.databinding.FragmentSharePhotoResultBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SharePhotoResultFragment : BaseHiltFragment() {

  private lateinit var binding: FragmentSharePhotoResultBinding
  /**
   * Parsed lazily on first access; requireArguments throws if the fragment was created without an
   * arguments bundle.
   */
  private val resultArgs by NavArgsLazy(SharePhotoResultArgs::class) { requireArguments() }

  override fun getMenuResId(): Int? = R.menu.complete_menu

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    binding = FragmentSharePhotoResultBinding.inflate(inflater, container, false)
    binding.lifecycleOwner = this
    setHasOptionsMenu(true)
    return binding.root
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Only the complete item is handled here; it does nothing when the fragment is detached and
    // context is null.
    if (item.itemId == R.id.complete) {
      context?.let {
        MainActivity.start(it, R.id.homeFragment)
        // Finishing the current activity after starting the main one removes this screen from the
        // back stack.
        activity?.finish()
      }
    }
    // Reached for every item, including complete, so the return value comes from the base class.
    return super.onOptionsItemSelected(item)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val toolbar = binding.layoutAppBar.toolbar
    FragmentUtils.setupToolbar(this, toolbar, null, null, null, 0, R.color.defaultOppositeColor, null, 94, null)

    with(binding) {

      with(saveStatusText) {
        text = getString(R.string.successfully_saved, context.getString(R.string.photo))
        ViewBindingAdapters.setVisible(this, true)
      }

      val imageUrl = resultArgs.resultData?.imageUrl

      // With a null or empty URL only a toast is shown and no click listeners are set, so the
      // share buttons do nothing.
      if (imageUrl.isNullOrEmpty()) {
        Toast.makeText(context, getString(R.string.error_url_is_empty), Toast.LENGTH_SHORT)
          .show()
      } else {
        ImageViewLoader.loadUri(imageChosen, imageUrl, R.color.image_placeholder_dark_color)

        shareButtons.shareButtons.apply {
          btnShareOther.setOnClickListener { onSaveClick(imageUrl, it) }
          btnInstagram.setOnClickListener { onInstagramClick(imageUrl, it) }
          btnSnapchat.setOnClickListener { onSnapchatClick(imageUrl, it) }
        }
      }

    }

  }

  private fun onInstagramClick(imageUrl: String, view: View) {
    AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(this, "click_event", "Photo Share_Instagram", null, null, null, 28, null)
    lifecycleScope.launch(Dispatchers.IO) {
      activity.shareToInstagram(imageUrl.toUri())
    }
  }

  private fun onSnapchatClick(imageUrl: String, view: View) {
    AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(this, "click_event", "Photo Share_Snapchat", null, null, null, 28, null)
    lifecycleScope.launch(Dispatchers.IO) {
      activity.shareToSnapchat(imageUrl.toUri())
    }
  }

  private fun onSaveClick(imageUrl: String, view: View) {
    AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(this, "click_event", "Photo Share_Icon", null, null, null, 28, null)
    lifecycleScope.launch(Dispatchers.IO) {
      // If the download yields null, the coroutine ends without sharing anything and without
      // telling the user.
      BitmapUrlLoader.loadBitmapFromUrl(imageUrl)?.let {
        activity.shareBitmap(it)
      }
    }
  }

}
