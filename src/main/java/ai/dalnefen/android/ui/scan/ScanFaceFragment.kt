/*
 * Runs a camera screen that takes a photo, records a video while the capture button is held, or
 * picks one image from the gallery, then navigates to an editor with the result. Photo mode uses
 * the capture button's click listener. Video mode adds a touch listener: a press starts recording
 * after a short delay, a release stops it, and a countdown timer caps the length. Choosing video
 * first goes through a sign-in check whose events are observed before the request is sent. Images
 * reach the activity-scoped EditorViewModel as encoded bytes, while a saved video's Uri is passed
 * as a navigation argument.
 */
package ai.dalnefen.android.ui.scan

import ai.dalnefen.android.ui.MainActivity
import ai.dalnefen.android.R
import ai.dalnefen.android.common.fragment.BaseFragment
import ai.dalnefen.android.common.image.ImageLoaderEngine
import ai.dalnefen.android.databinding.FragmentScanBinding
import ai.dalnefen.android.managers.FileUtils
import ai.dalnefen.android.ui.authentication.signin.SignInState
import ai.dalnefen.android.ui.authentication.signin.SignInViewModel
import ai.dalnefen.android.ui.dialogs.SimpleDialogFragment
import ai.dalnefen.android.ui.editor.EditorViewModel
import ai.dalnefen.android.utils.CameraHelper
import ai.dalnefen.android.utils.Logger
import app.ui.PermissionUtils
import ai.dalnefen.android.utils.getColorCompat
import ai.dalnefen.android.utils.keepScreenOn
import ai.dalnefen.android.utils.loadBitmap
import ai.dalnefen.android.utils.navigateSafe
import ai.dalnefen.android.utils.setOnBackPressed
import ai.dalnefen.android.utils.setupToolbar
import ai.dalnefen.android.utils.showError
import ai.dalnefen.android.utils.showMessage
import ai.dalnefen.android.utils.showSnackbar
import ai.dalnefen.android.utils.showSnackbarRes
import ai.dalnefen.android.utils.toBytes

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator

import androidx.appcompat.app.AlertDialog
import androidx.camera.view.CameraView
import androidx.camera.view.PreviewView
import androidx.camera.view.video.OnVideoSavedCallback
import androidx.camera.view.video.OutputFileResults
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment.findNavController

import com.google.android.material.tabs.TabLayout
import com.zalnelor.rottko.bitmap.square
import com.zalnelor.rottko.bitmap.watermark
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy

import kotlin.random.Random

@SuppressLint("UnsafeExperimentalUsageError")
class ScanFaceFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so any access before that, including through cameraView, throws.
     */
    private lateinit var binding: FragmentScanBinding
    /**
     * True from finger-down until stopRecording. startRecording checks it when its delay ends, so
     * a quick tap never starts the camera.
     */
    private var recordButtonHeld: Boolean = false
    /**
     * True only once the camera has actually been told to record. stopRecording uses it to decide
     * whether the camera and timer need stopping.
     */
    private var isRecording: Boolean = false

    private val editorViewModel: EditorViewModel by activityViewModels()
    private val signInViewModel: SignInViewModel by activityViewModels()

    // Camera facing direction indicator
    private var useBackCamera = true
    /**
     * Reads the binding on every access, so it is only usable while the view exists.
     */
    private val cameraView: CameraView get() = binding.cameraView

    /**
     * Built on first use, when applyCaptureMode(true) attaches it to the capture button. Returning
     * true consumes the whole gesture.
     */
    private val touchListener: View.OnTouchListener by lazy {
        View.OnTouchListener { view, motionEvent ->
            view.performClick()

            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Start video recording.
                    analytics.logEvent("button_click", "record video")
                    recordButtonHeld = true

                    // recordButtonHeld was just set to true, so both frame views are hidden while
                    // the button is held.
                    binding.enableFrame.visibility = if (recordButtonHeld) View.GONE else View.VISIBLE
                    binding.enableFrameText.visibility =
                        if (recordButtonHeld) View.GONE else View.VISIBLE

                    handleTouchEvent(view, motionEvent)
                    // Recording starts 200 ms after the press, not at once. startRecording
                    // re-reads recordButtonHeld at that point, so a release within 200 ms cancels
                    // the start.
                    Handler().postDelayed({
                        startRecording(createOutputFileName())
                    }, 200)
                }

                // Loading is shown at release and stopRecording clears it straight away.
                // onVideoSaved clears it again when the file is ready.
                MotionEvent.ACTION_UP -> {
                    // Stop video recording.
                    binding.loading = true
                    stopRecording()
                    handleTouchEvent(view, motionEvent)
                }
            }

            // On a press, isRecording is still false here because recording starts only after the
            // delay. On a release, stopRecording has already reset it.
            view.isSelected = isRecording

            true
        }
    }

    /**
     * Lazy because it needs resources, so the fragment must be attached at first use. It counts
     * down the configured number of seconds in 1000 ms steps.
     */
    private val countdownTimer: CountDownTimer by lazy {
        object : CountDownTimer(
            resources.getInteger(R.integer.record_video_length_in_seconds) * 1000L,
            1000
        ) {
            /**
             * Reaching the limit shows the length dialog and then stops recording through the same
             * path as a finger release.
             */
            override fun onFinish() {
                showSimpleDialog(
                    msg = getString(
                        R.string.video_length_error,
                        resources.getInteger(R.integer.record_video_length_in_seconds)
                    )
                )
                stopRecording()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value. For example, 2500 ms left shows "2", and any
                // value of 3 or less turns the text red. Nothing in this class sets the colour
                // back.
                val seconds = millisUntilFinished / 1000
                binding.timerText.text = seconds.toString()

                if (seconds <= 3)
                    binding.timerText.setTextColor(context.getColorCompat(R.color.red))
            }

        }
    }

    private fun createOutputFileName(): String {
        // Falls back to a fixed name when there is no signed-in account.
        val username = signInViewModel.getAccount()?.name ?: "nimbo"
        // Random value from 0 to 9999. Together with the millisecond timestamp it keeps names
        // distinct between recordings.
        val random = Random.nextInt(10000)
        val id = System.currentTimeMillis().toString()
        val platform = "androidVideo"
        // The style is stored as its enum ordinal, so reordering the enum changes the names of new
        // files.
        val style = editorViewModel.getCurrentStyleValue().ordinal
        val videoExtension = "mp4"
        // The six values are placed in the order the format string expects, so reordering them
        // here changes the file name.
        return getString(
            R.string.video_file_name_format,
            random,
            id,
            username,
            platform,
            style,
            videoExtension
        )
    }

    /**
     * Shrinks the view to 88% over 300 ms with an overshoot. It always returns true so it can be
     * used as a handler result.
     */
    private fun scaleDown(view: View?): Boolean {
        view?.animate()
            ?.scaleY(0.88f)
            ?.scaleX(0.88f)
            ?.setDuration(300)
            ?.setInterpolator(OvershootInterpolator())
            ?.start()
        return true
    }

    /**
     * Returns the view to full size with the same timing and curve as scaleDown.
     */
    private fun scaleUp(view: View?): Boolean {
        view?.animate()
            ?.scaleY(1f)
            ?.scaleX(1f)
            ?.setDuration(300)
            ?.setInterpolator(OvershootInterpolator())
            ?.start()
        return true
    }

    /**
     * Only down and up animate. Other actions, such as move, leave the scale unchanged.
     */
    private fun handleTouchEvent(view: View, motionEvent: MotionEvent): Boolean = when {
        motionEvent.action == MotionEvent.ACTION_DOWN -> scaleDown(view)
        motionEvent.action == MotionEvent.ACTION_UP -> scaleUp(view)
        else -> true
    }

    private fun setupToolbarNavigation() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_menu)
        binding.toolbar.setNavigationOnClickListener {
            findNavController(this).navigateSafe(ScanFaceFragmentDirections.actionScanToMenu())
        }
    }

    private fun setupTabs() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    // Tab position 1 is video and any other position is photo, matching the index
                    // applyCaptureMode selects.
                    onCaptureModeSelected(position == 1)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // no-op
            }

            // Reselection changes nothing. This is why applyCaptureMode can select the tab that is
            // already selected without looping.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // no-op
            }
        })
    }

    private fun onCaptureModeSelected(videoMode: Boolean) {
        requireSignIn(videoMode)
    }

    private fun onPhotoCaptured(bitmap: Bitmap) {
        // The editor is reset before the new image is saved and before navigating.
        resetCaptureState()

        val encodedImage = bitmap.toBytes()
        editorViewModel.saveEncodedImage(encodedImage)
        findNavController(this).navigateSafe(ScanFaceFragmentDirections.actionScanToEditor())
    }

    private fun onVideoPicked(uri: Uri?) {
        uri?.let {
            findNavController(this).navigateSafe(ScanFaceFragmentDirections.actionScanToVideoEditor(it))
        }
    }

    private fun onGalleryImageLoaded(bitmap: Bitmap?) {
        resetCaptureState()

        // Squares the bitmap even when onActivityResult has already squared it. A square input
        // keeps its size.
        val originalImage = bitmap?.square()

        // Gallery images are encoded at the quality from resources, while camera photos use the
        // default of toBytes.
        val qualitySize = resources.getInteger(R.integer.uploaded_image_quality)
        val encodedImage = originalImage.toBytes(qualitySize)
        editorViewModel.saveEncodedImage(encodedImage)
        findNavController(this).navigateSafe(ScanFaceFragmentDirections.actionScanToEditor())
    }

    /**
     * Requests a sign in before switching to the video mode.
     */
    private fun requireSignIn(requestedMode: Boolean) {
        // Only video mode needs a sign-in. Photo mode is applied directly.
        if (requestedMode) {
            if (!signInViewModel.isSignedIn()) {
                // The observer is attached before requestSignIn so that the events it triggers are
                // received. It is tied to the view lifecycle, so it stops when the view is
                // destroyed.
                signInViewModel.signInEvent.observe(viewLifecycleOwner, Observer {
                    when {
                        it is SignInState.SignInSuccess -> {
                            applyCaptureMode(true)
                        }
                        it is SignInState.SignInMessage -> {
                            activity.showSnackbar(it.message)
                        }
                        it is SignInState.SignInNavigateError -> {
                            showError(it.error)
                        }
                        // The coins state turns video mode off in the view model and sends the
                        // user to the coins screen. The argument is true when the user has no
                        // coins.
                        it is SignInState.SignInCoins -> {
                            editorViewModel.setVideoMode(false)

                            findNavController(this).navigateSafe(
                                ScanFaceFragmentDirections.actionScanToCoins(!signInViewModel.hasCoins())
                            )
                            // Passes the coin count, converted to Int, to showSnackbarRes.
                            it.coins?.let { coins ->
                                activity.showSnackbarRes(coins.toInt())
                            }
                        }
                        it == SignInState.SignInLoading -> {
                            binding.loading = true
                        }
                        it == SignInState.SignInIdle -> {
                            binding.loading = false
                        }
                    }
                })

                signInViewModel.requestSignIn()
            } else {
                // When already signed in, observers left from an earlier request are removed
                // before video mode is applied.
                signInViewModel.signInEvent.removeObservers(viewLifecycleOwner)
                applyCaptureMode(true)
            }
        } else {
            applyCaptureMode(false)
        }
    }

    @SuppressLint("ClickableViewAccessibility", "MissingPermission")
    private fun applyCaptureMode(videoMode: Boolean) {
        // The view model, the camera mode and the tab are updated together, so all three match the
        // requested mode.
        editorViewModel.setVideoMode(videoMode)
        cameraView.setCaptureMode(if (videoMode) CameraView.CaptureMode.VIDEO else CameraView.CaptureMode.IMAGE)

        // Selecting a different tab calls onTabSelected, which calls requireSignIn again.
        // Selecting the current tab is a reselection, which does nothing.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(if (videoMode) 1 else 0))

        // Video mode opens the styles screen unless isLoaded() is true. Photo mode opens it unless
        // isFlagSet() is true.
        if (!(if (videoMode) editorViewModel.isLoaded() else editorViewModel.isFlagSet())) {
            findNavController(this).navigateSafe(ScanFaceFragmentDirections.actionScanToStyles(videoMode))
        }

        // Video mode captures through the touch listener. Photo mode removes that listener so that
        // taps reach the click listener set in onViewCreated.
        if (videoMode) {
            binding.captureButton.setOnTouchListener(touchListener)
        } else {
            // Stop recording video.
            countdownTimer.cancel()
            // Leaving video mode stops a recording the camera still has running, and cancels the
            // countdown before it.
            if (cameraView.isRecording) {
                cameraView.stopRecording()
            }
            binding.captureButton.setOnTouchListener(null)
        }
    }

    /**
     * Shows a dialog with an action that opens the app's system settings page.
     */
    private fun showRecordAudioPermissionRequired() {
        showSimpleDialog(
            R.string.record_audio_permission_is_required,
            settingsAction = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        )
    }

    private fun openGallery() {
        val permissionStatus =
            ContextCompat.checkSelfPermission(requireContext(), READ_EXTERNAL_STORAGE)

        // Storage access is requested in the app unless a rationale should be shown. In that case
        // the user is sent to the app's system settings page.
        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
            // When no rationale is needed, both storage permissions are requested together. The
            // result returns to onRequestPermissionsResult under REQUEST_STORAGE_PERMISSION.
            if (!PermissionUtils.shouldShowRationale(this, READ_EXTERNAL_STORAGE)) {
                PermissionUtils.requestPermissions(
                    this,
                    REQUEST_STORAGE_PERMISSION,
                    arrayOf(
                        READ_EXTERNAL_STORAGE,
                        WRITE_EXTERNAL_STORAGE
                    )
                )
            } else {
                context?.let {
                    AlertDialog.Builder(it)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setMessage(R.string.storage_permission_text)
                        .setTitle(R.string.permission_required)
                        .setPositiveButton(R.string.label_ok) { dialog, _ ->
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:ai.dalnefen.android")
                            )
                            // Opens the app's details page in system settings, where the user can
                            // grant storage access by hand.
                            startActivity(intent)
                            dialog.dismiss()
                        }
                        .show()
                }
            }
        } else {
            // With read access already granted, the picker opens without asking.
            openMatisse()
        }
    }

    private fun takePhoto() {
        // The callback converts the captured frame to a Bitmap and passes it to onPhotoCaptured,
        // which stores it and navigates to the editor.
        CameraHelper.takePicture(cameraView,
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    super.onCaptureSuccess(image)
                    binding.loading = false
                    val bitmap = CameraHelper.toBitmap(image)
                    onPhotoCaptured(bitmap)
                }

                override fun onError(exception: ImageCaptureException) {
                    super.onError(exception)
                    // A failed capture shows the exception message and does not navigate.
                    showError(exception.message)
                }
            }
        )
    }

    /**
     * Tells to MainActivity that app cannot start without camera permission.
     */
    private fun finishMainActivity() {
        // Only a MainActivity host that is not finishing is asked to show the permission dialog.
        // Other hosts get nothing.
        if (activity is MainActivity) {
            activity?.takeUnless {
                it.isFinishing
            }?.let {
                (it as MainActivity).showPermissionRequiredDialog()
            }
        }
    }

    /**
     * Permissions.
     */

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Unknown request codes are logged and passed on without showing any dialog.
        if (requestCode != REQUEST_CAMERA_PERMISSION && requestCode != REQUEST_STORAGE_PERMISSION) {
            Logger.debug("FaceTracker", "Got unexpected permission result: $requestCode")
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }

        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Only the first result is checked. For the storage request that is
            // READ_EXTERNAL_STORAGE, since it comes first in the requested array.
            if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                Logger.debug(
                    "FaceTracker",
                    "Camera permission granted - initialize the camera source"
                )
                analytics.logEvent("permission_granted", "camera")
                // Once camera access is granted, the camera is bound to the view lifecycle
                // straight away rather than waiting for onResume.
                CameraHelper.bindToLifecycle(cameraView, viewLifecycleOwner)
                return
            }
        } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                analytics.logEvent("permission_granted", "storage")
                openMatisse()
                return
            }
        }

        // Reached only when the camera or storage request was denied. Both cases show the same
        // dialog, with an action that opens app settings.
        showSimpleDialog(
            R.string.camera_permission_text,
            settingsAction = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the gallery picker's result is handled. A cancel, or an empty selection, changes
        // nothing.
        when (requestCode) {
            REQUEST_CODE_CHOOSE -> {
                if (resultCode == Activity.RESULT_OK) {
                    analytics.logEvent("action", "image chosen")
                    val uri = Matisse.obtainResult(data).firstOrNull()
                    if (uri != null) {
                        context?.let { ctx ->
                            ctx.contentResolver?.query(uri, null, null, null, null)?.use {
                                it.moveToFirst()

                                // The also block applies to the nullable chain, so
                                // onGalleryImageLoaded runs with null when loadBitmap returns
                                // null.
                                loadBitmap(ctx, uri)
                                    // crop to square
                                    ?.square()
                                    ?.watermark(ctx, uri)
                                    // update fragment UI
                                    .also { bitmap -> onGalleryImageLoaded(bitmap) }
                                it.close()
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    private fun startRecording(outputFileName: String) {
        // If the button was released during the 200 ms delay, stopRecording has already cleared
        // this flag and nothing starts.
        if (!recordButtonHeld) {
            return
        }
        isRecording = true

        binding.timerText.visibility = View.VISIBLE
        // The countdown starts alongside the camera, and its onFinish stops the recording at the
        // length limit.
        countdownTimer.start()
        analytics.logEvent("action", "recording video")

        // The file is placed by FileUtils under the app name, using the name built by
        // createOutputFileName.
        val outputFile = FileUtils.getOutputFile(
            cameraView.context,
            getString(R.string.app_name),
            outputFileName
        )

        CameraHelper.startRecording(
            cameraView,
            outputFile,
            object : OnVideoSavedCallback {
                // A failure is logged to analytics, shown in a snackbar, and written to the log.
                // No navigation happens.
                override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                    analytics.logEvent("android_error", message)
                    cameraView.context.showSnackbar("Recording Failed $message")
                    Logger.error("onError $videoCaptureError $message")
                }

                override fun onVideoSaved(outputFileResults: OutputFileResults) {
                    binding.loading = false

                    val videoFile = outputFileResults.savedUri?.toFile()
                    // Check lengths < min length
                    val duration: Long = FileUtils.getDuration(videoFile, cameraView.context)
                    val minVideoLenghth =
                        cameraView.resources.getInteger(R.integer.record_video_min_length_in_milli_seconds)
                    if (duration < minVideoLenghth) {
                        showMessage(R.string.video_is_less)
                        return
                    }
                    cameraView.context.showSnackbar("Recording Saved")
                    Logger.info("onVideoSaved ${outputFileResults.savedUri}")
                    // Only a saved recording at or above the minimum length gets here and opens
                    // the video editor with its Uri.
                    onVideoPicked(outputFileResults.savedUri)
                }
            }
        )
    }

    /**
     * Stop the recording process.
     */
    @SuppressLint("UnsafeExperimentalUsageError")
    private fun stopRecording() {
        binding.loading = false
        recordButtonHeld = false
        // recordButtonHeld is false at this point, so both frame views are always made visible
        // again.
        binding.enableFrame.visibility = if (recordButtonHeld) View.GONE else View.VISIBLE
        binding.enableFrameText.visibility =
            if (recordButtonHeld) View.GONE else View.VISIBLE
        // The camera is told to stop only if recording actually began. A release before the delay
        // only resets the flags and the frame views.
        if (isRecording) {
            isRecording = false
            // Stop recording video.
            cameraView.stopRecording()
            countdownTimer.cancel()
            binding.timerText.visibility = View.GONE
        }
    }

    /**
     * Capture counts as locked while the editor view model reports processing. Photo taps are
     * ignored then, and onPause and onResume branch on it.
     */
    private fun isCaptureLocked() = editorViewModel.isProcessing()

    /**
     * Open a gallery.
     */
    private fun openMatisse() {
        // Opens the picker for a single image, in portrait only. The result returns to
        // onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse
            .from(this)
            .choose(MimeType.ofImage())
            .countable(false)
            .maxSelectable(1)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .theme(R.style.Matisse_Zhihu)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .imageEngine(ImageLoaderEngine())
            .forResult(REQUEST_CODE_CHOOSE)
    }

    private fun resetCaptureState() {
        // Clears the shared editor state before each new image is saved.
        editorViewModel.resetEditor()
    }

    /**
     * Lifecycle.
     */

    override fun onPause() {
        super.onPause()

        // Recording is stopped and the timer cancelled only when capture is locked.
        if (isCaptureLocked()) {
            stopRecording()
            countdownTimer.cancel()
        }
    }

    override fun onResume() {
        super.onResume()

        // Each resume binds the camera again and restores the capture mode. Without camera
        // permission the host activity is asked to show its permission dialog.
        if (PermissionUtils.hasCameraPermission(activity)) {
            CameraHelper.bindToLifecycle(cameraView, viewLifecycleOwner)

            cameraView.scaleType = PreviewView.ScaleType.FILL_CENTER

            // A locked capture returns to video mode, which needs audio permission. Otherwise the
            // screen resets to photo mode.
            if (isCaptureLocked()) {
                if (PermissionUtils.hasAudioPermission(activity)) {
                    requireSignIn(true)
                } else {
                    showRecordAudioPermissionRequired()
                }
            } else {
                requireSignIn(false)
            }
        } else {
            finishMainActivity()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Any running recording is stopped when the view goes away, and the keep-screen-on flag is
        // turned off.
        cameraView.stopRecording()
        activity.keepScreenOn(false)
    }

    override fun showExitConfirmation() {
        val dialog = (SimpleDialogFragment.Companion as SimpleDialogFragment.Companion).newInstance(
            R.string.message_exit,
            R.string.yes,
            R.string.no, null, null
        )
        // Confirming finishes the host activity. Declining only closes the dialog.
        dialog.setPositiveAction {
            dialog.activity?.finish()
        }
        dialog.showIfNotShowing(parentFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentScanBinding
            .inflate(inflater, container, false)
            .also {
                // Data-binding expressions only follow LiveData updates once a lifecycle owner is
                // set.
                it.lifecycleOwner = this
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout binds directly to the shared editor view model.
        binding.viewModel = editorViewModel

        binding.toolbar.let {
            setupToolbar(
                toolbar = it,
                showTitle = false,
                backgroundColor = R.color.app_navigation_color
            )
        }

        // Back presses on this screen open the exit dialog instead of navigating back.
        setOnBackPressed {
            showExitConfirmation()
        }

        // Every time the view is created, the editor's previous image is cleared.
        editorViewModel.clearImage()

        binding.galleryButton.setOnClickListener {
            analytics.logEvent("button_click", "gallery")
            openGallery()
        }

        binding.enableFrame.setOnClickListener {
            // Flips the view's own selection and passes the new state to setChristmasStyle.
            it.isSelected = !it.isSelected
            editorViewModel.setChristmasStyle(it.isSelected)
        }

        binding.captureButton.setOnClickListener {
            // Taps are ignored while capture is locked. In video mode, this listener also runs
            // through performClick from the touch listener.
            if (!isCaptureLocked()) {
                analytics.logEvent("button_click", "capture photo")
                takePhoto()
            }
        }

        binding.switchCameraButton.setOnClickListener {
            analytics.logEvent("button_click", "switch camera")
            setCameraFacing(!useBackCamera)
        }

        setupToolbarNavigation()
        setupTabs()
    }

    private fun setCameraFacing(facingBack: Boolean) {
        // toggleCamera flips the camera whatever the argument is, so useBackCamera stays correct
        // only because each call passes its negation.
        useBackCamera = facingBack
        cameraView.toggleCamera()
    }

    companion object {
        /**
         * The three request codes are distinct, so each result can be matched to the request that
         * caused it.
         */
        private const val REQUEST_CAMERA_PERMISSION = 2

        /**
         * Request code for the Storage permission.
         */
        private const val REQUEST_STORAGE_PERMISSION = 222
        private const val REQUEST_CODE_CHOOSE = 100
    }
}
