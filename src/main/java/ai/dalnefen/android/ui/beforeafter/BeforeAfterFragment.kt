/*
 * Shows the before and after images as a full-height bottom-sheet dialog and lets the user save or
 * share them as a single picture. onCreateView inflates the data binding, then onViewCreated gives
 * it the view model whose bitmaps the layout observes and wires the back, save and share buttons.
 * Save and share both turn imagesLayout into a bitmap and pass it, with a name stamped with the
 * current date, to the save and share helpers. An analytics click event is logged only when the
 * helper reports success.
 */
package ai.dalnefen.android.ui.beforeafter

import ai.dalnefen.android.R
import ai.dalnefen.android.databinding.FragmentBeforeAfterBinding
import ai.dalnefen.android.managers.Analytics
import ai.dalnefen.android.managers.save
import ai.dalnefen.android.managers.share
import ai.dalnefen.android.utils.dateString
import ai.dalnefen.android.utils.navigateBack
import ai.dalnefen.android.utils.toBitmap
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Date
import javax.inject.Inject

class BeforeAfterFragment : BaseDialogFragment() {

    /**
     * Set in onCreateView, which runs before onViewCreated, so later uses find it initialized.
     */
    private lateinit var binding: FragmentBeforeAfterBinding

    private val viewModel: BeforeAfterViewModel by viewModels()

    @Inject
    lateinit var analytics: Analytics

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout observes the view model's bitmaps through this variable, and the
        // lifecycleOwner set in onCreateView lets it pick up updates.
        binding.viewModel = viewModel

        binding.backButton.setOnClickListener {
            navigateBack()
        }

        binding.saveButton.setOnClickListener {
            // Each click takes a new snapshot, so the picture matches what is on screen at that
            // moment.
            val bitmap = captureBitmap()
            saveBitmap(bitmap)
        }

        binding.shareButton.setOnClickListener {
            val bitmap = captureBitmap()
            shareBitmap(bitmap)
        }

        analytics.logEvent("open_screen", BeforeAfterFragment::class.java.simpleName)
    }

    private fun captureBitmap(): Bitmap {
        return binding.imagesLayout.toBitmap()
    }

    private fun saveBitmap(bitmap: Bitmap) {
        // The date-stamped file name is built again on each save, so repeated saves on different
        // dates get different names.
        val saved = save(activity, bitmap, pictureFileName, appName)
        if (saved) {
            logSaveButtonClick()
        }
    }

    private fun shareBitmap(bitmap: Bitmap) {
        val shared = share(activity, bitmap, pictureFileName)
        if (shared) {
            logShareButtonClick()
        }
    }

    private fun logSaveButtonClick() {
        analytics.logEvent("button_click", "save")
    }

    private fun logShareButtonClick() {
        analytics.logEvent("button_click", "share")
    }

    private val appName: String
        get() = getString(R.string.app_name)

    /**
     * Read again on each access because it formats the current date into the string resource.
     */
    private val pictureFileName: String
        get() = getString(R.string.captured_picture_name_before_after).format(Date().dateString())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet's view exists only once the dialog is shown, so resizing happens in the
            // show listener.
            setOnShowListener { dialog ->
                val d = dialog as BottomSheetDialog
                val bottomSheet =
                    d.findViewById<View>(R.id.design_bottom_sheet)
                // If the sheet view is not found, the dialog keeps its default height and state.
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    bottomSheet.setFullHeight()
                    // Expanding as well as setting full height opens the sheet at full size
                    // instead of its peek height.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    private fun View.setFullHeight() {
        val layoutParams = layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Assigning the params back makes the view request a new layout, so the new height takes
        // effect.
        this.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentBeforeAfterBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }
}
