/*
 * Shows the result of a photo creation: loads the image passed in the navigation arguments and
 * lets the user post it to the feed, save it to the device and move on to sharing, or delete an
 * existing post. User actions either dispatch SavePhotoEvent objects to the view model or call
 * savePhoto directly, and render reacts to the resulting SavePhotoState values. savePhoto
 * downloads the bitmap on the IO dispatcher and writes it through MediaFiles. Its callback then
 * returns to lifecycleScope to update views and run a completion block, usually a navigation.
 * Every view access goes through binding, so onCreateView must run before onViewCreated, onResume
 * or render.
 */
package ai.dalnefen.android.ui.save.photo

import ai.dalnefen.android.R
import ai.dalnefen.android.ui.dialogs.SignInDialogFragment
import ai.dalnefen.android.ui.dialogs.SimpleDialogFragment
import ai.dalnefen.android.ui.model.photo.SavePhotoResultData
import app.dialog.SimpleDialogFragmentArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment.findNavController
import androidx.navigation.NavArgsLazy
import app.databinding.FragmentResultSavePhotoBinding
import app.share.MediaFiles
import app.share.SaveCallback
import app.billing.model.MediaStyle
import savephoto.HiltFragmentBase
import savephoto.SavePhotoAction
import savephoto.SavePhotoEvent
import savephoto.SavePhotoFragmentArgs
import savephoto.SavePhotoState
import app.analytics.AnalyticsSender
import app.sharefragment.SharePhotoResultArgs
import app.ui.ActivityUtils
import app.ui.BitmapUrlLoader
import app.ui.DateFormatter
import app.ui.ImageViewLoader
import app.ui.FragmentUtils
import app.ui.NavigationIcon
import app.ui.PermissionUtils
import app.ui.ViewBindingAdapters
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.util.Date

@AndroidEntryPoint
class SavePhotoFragment : HiltFragmentBase<SavePhotoEvent, SavePhotoAction, SavePhotoState, SavePhotoViewModel>() {
    /**
     * Reported to the base class through getScreenName.
     */
    private val title = "Photo_save and share"

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentResultSavePhotoBinding

    private val capturedFolder: String
        get() = getString(R.string.captured_folder)

    /**
     * Recomputed on every read from the current time, so each save gets a name stamped at the
     * moment savePhoto reads it on the IO thread.
     */
    private val pictureName: String
        get() = String.format(getString(R.string.captured_picture_name), DateFormatter.formatFileTimestamp(Date()))

    /**
     * Scoped to this fragment's own ViewModelStore and handed to the base class through
     * getViewModel.
     */
    private val viewModelDelegate: SavePhotoViewModel by ViewModelLazy(SavePhotoViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
    override fun getViewModel() = viewModelDelegate

    /**
     * Parsed on first access from requireArguments, which throws IllegalStateException if the
     * fragment was created without arguments.
     */
    private val args: SavePhotoFragmentArgs by NavArgsLazy(SavePhotoFragmentArgs::class) { requireArguments() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base implementation is called for its side effects only; its returned view is
        // discarded in favour of the binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentResultSavePhotoBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Runs on every resume, so the checkbox is re-evaluated after returning from a permission
     * prompt or the sign-in dialog.
     */
    override fun onResume() {
        super.onResume()
        val saveCheckBox = binding.checkboxSave
        if (viewModel.hasStoragePermission()) {
            // The listener is cleared before setting isChecked, so restoring the saved-locally
            // value does not trigger onSaveCheckChanged.
            saveCheckBox.setOnCheckedChangeListener(null)
            saveCheckBox.isChecked = viewModel.canSaveLocally()
        } else {
            saveCheckBox.isChecked = false
            saveCheckBox.setOnCheckedChangeListener { _, isChecked ->
                onSaveCheckChanged(this@SavePhotoFragment, saveCheckBox, isChecked)
            }
        }
    }

    /**
     * Only a check action matters: it opens the sign-in dialog and unchecks the box again. The
     * resulting unchecked callback does nothing, so there is no loop.
     */
    private fun onSaveCheckChanged(fragment: SavePhotoFragment, saveCheckBox: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            SignInDialogFragment.show(fragment.parentFragmentManager)
            // revert
            saveCheckBox.isChecked = false
        }
    }

    override fun getScreenName(): String {
        return title
    }

    override fun onNavigateUp() {
        FragmentUtils.navigateUp(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbarLayout.toolbar
        FragmentUtils.setupToolbar(this, toolbar, null, null, NavigationIcon.BACK, 0, 0, {
            onNavigateUp()
        }, 54, null)

        val saveCheckBox = binding.checkboxSave
        val hasStoragePermission = viewModel.hasStoragePermission()
        // The checkbox is visible only when storage permission is already granted.
        saveCheckBox.visibility = if (hasStoragePermission) View.VISIBLE else View.GONE

        args.saveResultModel?.let {
            ImageViewLoader.loadUri(binding.imageView, it.imageUrl, R.color.image_placeholder_dark_color)

            // Error or pending results hide the checkbox with INVISIBLE, which keeps its layout
            // space, and dim the image to 40% opacity.
            if(it.isErrorOrPending()){
                binding.checkboxSave.visibility = View.INVISIBLE
                binding.imageView.alpha = 0.4f
            }
        }

        // Photo and GIF styles load the same URL a second time. Other types, or a null model, keep
        // only the load above.
        when (args.saveResultModel?.type) {
            MediaStyle.PHOTO_STYLE,
            MediaStyle.GIF_STYLE -> {
                args.saveResultModel?.run {
                    ImageViewLoader.loadUri(binding.imageView, imageUrl, R.color.image_placeholder_dark_color)
                }
            }

            else -> {}
        }

        binding.saveShareButton.setOnClickListener {
            onPostClick(binding, this, it)
        }
        // Delete is offered only when the result refers to an existing post.
        binding.btnDelete.visibility =
            if (args.saveResultModel != null && args.saveResultModel!!.isExitingPost) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.btnDelete.setOnClickListener {
            onDeleteClick(this, it)
        }
    }

    /**
     * A checked box sends On_post and dispatches ShareOnFeed. An unchecked box sends Off_post,
     * saves the image and navigates to sharing when the save finishes. The click_event analytics
     * call fires right after the save starts, not after it completes. With a null model, only the
     * first analytics call is sent.
     */
    private fun onPostClick(
        binding: FragmentResultSavePhotoBinding,
        fragment: SavePhotoFragment,
        view: View
    ) {
        if (binding.checkboxSave.isChecked) {
            AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(fragment,
                "action",
                "On_post", null, null, null, 28, null
            )
            args.saveResultModel?.let { initialArguments ->
                fragment.viewModel.dispatch(SavePhotoEvent.ShareOnFeed(initialArguments))
            }
        } else {
            AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(fragment,
                "action",
                "Off_post", null, null, null, 28, null
            )
            args.saveResultModel?.let { saveResultModel ->
                savePhoto(saveResultModel.imageUrl) {
                    ViewBindingAdapters.setVisible(binding.photoContainer, false)
                    fragment.navigateToShare(saveResultModel)
                }
                AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(fragment,
                    "click_event",
                    "Photo_save and share", null, null, null, 28, null
                )
            }
        }
    }

    private fun onDeleteClick(fragment: SavePhotoFragment, view: View) {
        args.saveResultModel?.let { saveResultModel ->
            AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(fragment,
                "click_event",
                "Delete_Post", null, null, null, 28, null
            )
            // A yes/no confirmation dialog on the child fragment manager; only the positive action
            // dispatches the delete event, carrying the post name, style id and file id.
            SimpleDialogFragment().apply {
                arguments = SimpleDialogFragmentArgs(R.string.yes, R.string.no, R.string.delete_post_message, null, null, false, null).toBundle()
                setPositiveAction {
                    fragment.viewModel.dispatch(SavePhotoEvent.OnDeletePostClick(saveResultModel.postName, saveResultModel.styleId, saveResultModel.fileId))
                }

            }.showIfNotShowing(childFragmentManager)

        }
    }

    /**
     * Wraps only the result model in SharePhotoResultArgs, unlike the Idle branch of render, which
     * forwards the whole args bundle.
     */
    private fun navigateToShare(saveResultModel: SavePhotoResultData) {
        val navController = findNavController(this)
        FragmentUtils.navigate(
            navController,
            R.id.action_to_sharePhotoResultFragment,
            SharePhotoResultArgs(saveResultModel).toBundle(), null, null, 12, null
        )
    }

    private fun savePhoto(
        imageUrl: String?,
        onFinish: () -> Unit
    ) {
        // A null URL does nothing: onFinish never runs, so no navigation happens and the progress
        // container is left unchanged.
        imageUrl?.let { url ->
            ViewBindingAdapters.setVisible(binding.photoContainer, true)
            // Download and file write run on the IO dispatcher inside lifecycleScope, so they are
            // cancelled if the fragment's lifecycle is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                val bitmap = BitmapUrlLoader.loadBitmapFromUrl(url)
                MediaFiles.saveAsFile(
                    bitmap,
                    this@SavePhotoFragment.requireActivity(),
                    capturedFolder,
                    pictureName,
                    object : SaveCallback {
                        override fun onSaved(file: File) {
                            // The callback may arrive off the main thread, so view updates and
                            // onFinish are relaunched on lifecycleScope, whose dispatcher is Main.
                            this@SavePhotoFragment.lifecycleScope.launch {
                                ViewBindingAdapters.setVisible(binding.photoContainer, false)
                                onFinish.invoke()
                            }
                        }

                        override fun onFailed(exception: IOException) {
                            this@SavePhotoFragment.lifecycleScope.launch {
                                ViewBindingAdapters.setVisible(binding.photoContainer, false)
                                this@SavePhotoFragment.activity?.run {
                                    ActivityUtils.showToastMessage(this, exception.localizedMessage, 1)
                                }
                                // An IOException whose message contains "denied" is treated as a
                                // permission failure and triggers a storage permission request. A
                                // null message skips this.
                                if (exception.message?.contains("denied") == true) {
                                    this@SavePhotoFragment.activity?.run {
                                        PermissionUtils.requestStoragePermissions(
                                            this
                                        )
                                    }
                                }
                            }
                        }
                    }, 100)
            }
        }
    }

    /**
     * Idle saves the image automatically and then navigates. Existing posts go to the share-post
     * screen and new results go to the share-result screen. Loading and Success show and hide the
     * progress container, OnError shows a toast, and Retry returns to the profile screen.
     */
    override fun render(state: SavePhotoState) {
        when (state) {
            is SavePhotoState.Idle -> {
                args.saveResultModel?.let { saveResultModel ->
                    savePhoto(saveResultModel.imageUrl) {
                        ViewBindingAdapters.setVisible(binding.photoContainer, false)
                        if (args.saveResultModel?.isExitingPost == true) {
                            FragmentUtils.navigate(
                                findNavController(this),
                                R.id.action_resultSaveFragment_to_sharePostFragment,
                                args.toBundle(), null, null, 12, null
                            )
                        } else {
                            FragmentUtils.navigate(
                                findNavController(this),
                                R.id.action_to_sharePhotoResultFragment,
                                args.toBundle(), null, null, 12, null
                            )
                        }
                    }
                }
            }

            is SavePhotoState.Success -> {
                ViewBindingAdapters.setVisible(binding.photoContainer, false)
            }

            is SavePhotoState.Loading -> {
                ViewBindingAdapters.setVisible(binding.photoContainer, true)
            }

            is SavePhotoState.OnError -> {
                ActivityUtils.showToastMessage(requireContext(), state.errMessage, 1)
            }

            is SavePhotoState.Retry -> {
                // With inclusive set to false, profileFragmentHome stays on the back stack and
                // becomes the current destination.
                findNavController(this).popBackStack(R.id.profileFragmentHome, false)
            }
        }
    }
}
