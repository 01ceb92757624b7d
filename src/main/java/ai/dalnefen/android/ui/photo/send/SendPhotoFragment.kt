/*
 * Shows a captured photo and lets the user send it for conversion, then opens a result screen that
 * depends on how many results come back. The image comes from the navigation-argument file. The OK
 * button dispatches a Convert intent with that file and a style index, and the retry title
 * navigates back. The view model's states arrive through render: Idle shows a loader overlay
 * inflated lazily from a view stub, Initial hides it, Success navigates, and OnError shows a
 * message dialog. The loader's close button opens a confirmation whose positive action resets the
 * view model and hides the loader.
 */
package ai.dalnefen.android.ui.photo.send

import ai.dalnefen.android.R
import ai.dalnefen.android.ui.dialogs.MessageFragmentDialog
import ai.dalnefen.android.ui.dialogs.SimpleDialogFragment
import ai.dalnefen.android.ui.model.photo.SavePhotoResultData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.NavHostFragment.findNavController
import androidx.navigation.NavArgsLazy
import app.share.SharedState
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LottieBinding
import app.databinding.SendPhotoBinding
import app.dialog.MessageFragmentDialogArgs
import app.dialog.SimpleDialogFragmentArgs
import app.billing.model.ItemStatus
import app.billing.model.MediaStyle
import app.analytics.AnalyticsSender
import app.ui.FragmentUtils
import app.ui.NavigationIcon
import photosend.HiltMviFragment
import photosend.PhotoSendAction
import photosend.PhotoSendIntent
import photosend.PhotoSendState
import photosend.SendPhotoFragmentArgs
import photosend.SendPhotoFragmentDirections

@AndroidEntryPoint
class SendPhotoFragment : HiltMviFragment<PhotoSendIntent, PhotoSendAction, PhotoSendState, PhotoSendViewModel>() {

    override fun getViewModel() = viewModelDelegate
    /**
     * Scoped to this fragment's own ViewModelStore and built with the default factory, so the view
     * model outlives configuration changes but is not shared with other fragments.
     */
    private val viewModelDelegate by ViewModelLazy(PhotoSendViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
    private val screenName: String = "Photo_Send"
    private val navArgsDelegate: SendPhotoFragmentArgs by NavArgsLazy(SendPhotoFragmentArgs::class) { requireArguments() }
    /**
     * Assigned in onCreateView; the loader helpers and render read it, so they may only run after
     * the view exists.
     */
    private lateinit var binding: SendPhotoBinding
    private fun getNavArgs() = navArgsDelegate

    // -1 means no style was passed in the arguments
    private fun getPhotoIndex() =
        if (getNavArgs().styleId != -1)
            /**
             * Otherwise the shared SharedState.requestCode is used, read when Upload is tapped
             * rather than when the fragment is created.
             */
            getNavArgs().styleId
        else
            SharedState.requestCode

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is discarded; the returned view always comes from this fragment's
        // own binding.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SendPhotoBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun getScreenName() = screenName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentUtils.setupToolbar(
            this, binding.toolbar, null, null, NavigationIcon.CLOSE, 0,
            R.color.white, null, 78, null
        )
        binding.imgPhotoTaken.load(getNavArgs().file)
        binding.buttonsLayout.apply {
            setButtonText(getString(R.string.button_ok))
            setTitleText(getString(R.string.retry))
            setTitleClickListener(::onNavigateUp)
            setButtonClickListener(::onUploadClick)
        }
    }

    private fun onUploadClick(view: View) {
        // The style index is resolved at tap time; the resulting states come back through render.
        getViewModel().dispatch(PhotoSendIntent.Convert(getNavArgs().file, getPhotoIndex()))
    }

    private fun onNavigateUp(view: View) {
        FragmentUtils.navigateUp(this)
    }

    private fun onCancelClick(view: View) {
        showCancelDialog()
    }

    private fun showCancelDialog() {
        val args = SimpleDialogFragmentArgs(
            R.string.button_ok,
            R.string.cancel,
            R.string.cancel_photo_upload_message, null, null, false, null
        )
        SimpleDialogFragment().apply {
            arguments = args.toBundle()
            setPositiveAction {
                // The qualified this is needed because inside apply the receiver is the dialog.
                // Dispatching Initial also leads render to hide the loader, and the direct
                // hideLoader call hides it at once.
                this@SendPhotoFragment.getViewModel().dispatch(PhotoSendIntent.Initial.instance)
                hideLoader()
            }
        }.showIfNotShowing(parentFragmentManager)
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoader()
        } else {
            hideLoader()
        }
    }

    private fun showLoader() {
        // A ViewStub can be inflated only once, so after the first show the already inflated root
        // is reused.
        val loaderInflatedView = if (binding.progressStub.isInflated) {
            binding.progressStub.root
        } else {
            binding.progressStub.viewStub?.inflate()
        }
        // If the inflated view carries no LottieBinding, the safe calls skip the animation start
        // and the close-button wiring, but the view is still made visible.
        val progressBinding = loaderInflatedView?.let { DataBindingUtil.getBinding<LottieBinding>(it) }
        val loaderView = progressBinding?.animation
        loaderView?.animation?.start()
        // Setting the listener on every show replaces the previous one, so repeated shows leave
        // one handler.
        progressBinding?.closeButton?.setOnClickListener(::onCancelClick)
        loaderInflatedView?.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        val loaderView = binding.progressStub

        // If the stub was never inflated there is no overlay, so nothing is hidden.
        if (loaderView.isInflated) {
            val loaderRoot = loaderView.root
            loaderRoot.visibility = View.GONE
            val progressBinding = loaderView.root?.let { DataBindingUtil.getBinding<LottieBinding>(it) }
            progressBinding?.animation?.animation?.cancel()
        }
    }

    override fun render(state: PhotoSendState) {
        when (state) {
            is PhotoSendState.Idle -> setLoading(true)
            is PhotoSendState.Initial -> setLoading(false)
            is PhotoSendState.Success -> {
                val size = state.data.size
                val success = state.data

                // Two or more results go as one array to the multi-result screen; exactly one goes
                // to the save screen; an empty list makes firstOrNull return null, so nothing
                // navigates.
                if (size > 1) {
                    val array = success.toTypedArray()

                    val action = SendPhotoFragmentDirections.Companion.toResultFragmentNew(array)
                    FragmentUtils.navigateSafelyWithDefaults(findNavController(this), action, null, 2, null)
                } else {
                    val item = state.data.firstOrNull()
                    item?.let {
                        // Built with PHOTO_STYLE and NEW status, passing item.id in both id
                        // positions and the item's optionId and imageSource.
                        val data = SavePhotoResultData(
                            MediaStyle.PHOTO_STYLE,
                            item.optionId,
                            item.id,
                            item.id, 0, item.imageSource, ItemStatus.NEW, null, 0, false
                        )
                        val action = SendPhotoFragmentDirections.Companion.toResultSavePhotoFragment(
                            data
                        )
                        FragmentUtils.navigateSafelyWithDefaults(findNavController(this), action, null, 2, null)
                    }
                }
            }
            is PhotoSendState.OnError -> {
                // The dialog goes through childFragmentManager, while the cancel dialog goes
                // through parentFragmentManager. Its retry callback closes the dialog, hides the
                // loader and sends a "server_error" analytics event with this screen as sender.
                MessageFragmentDialog.Companion.show(
                    MessageFragmentDialogArgs(state.error, getString(R.string.retry)),
                    childFragmentManager
                ) {
                    it.dismiss()
                    setLoading(false)
                    AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(this, "server_error", "Photo_Error", null, null, null, 28, null)
                }
            }
        }
    }
}
