/*
 * Shows a dialog where the user picks a color in HSV, either by touching a vertical hue strip and
 * a saturation/value palette or by typing a hex code. All inputs write into one shared
 * three-element hsv array, and the color getter converts that array back to an ARGB int each time
 * it is read. Each touch or valid hex entry updates hsv, then moves the cursor and target markers
 * and pushes the color to the data binding. The starting color comes from the "key_color" argument
 * in onCreate and is loaded into hsv in onViewCreated. The markers are first placed after the
 * first layout, because their positions need measured sizes.
 */
package com.zalnelor.colorpicker

import ai.dalnefen.android.R
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zalnelor.colorpicker.databinding.ColorPickerDialogBinding
import java.util.Locale
import kotlin.math.floor

class ColorPickerDialogFragment : DialogFragment(), View.OnTouchListener, View.OnClickListener {

    /**
     * Holds hue in degrees, then saturation and value in 0..1; every getter and setter below reads
     * or writes this array in place.
     */
    private val hsv: FloatArray by lazy { FloatArray(3) }
    private var listener: ColorPickerListener? = null
    /**
     * Starts as the color of the array's initial zeros, until onCreate replaces it with the
     * argument; initViews then copies it into hsv.
     */
    private var selectedColor: Int = color
    private lateinit var binding: ColorPickerDialogBinding

    val color: Int
        get() = Color.HSVToColor(hsv)

    private val hue: Float
        get() = hsv[0]
    private val saturation: Float
        get() = hsv[1]
    private val value: Float
        get() = hsv[2]

    /**
     * This method set specified color on view
     *
     * @param color the specified color
     */
    private fun setColor(color: Int) {
        selectedColor = color
        binding.colorValue = color
        // Masking drops the alpha byte, so 0xFF336699 becomes "#336699"; six digits are always
        // printed, leading zeros included.
        val hex = String.format("#%06X", 0xFFFFFF and color)

        binding.hexValue = hex
    }

    /**
     * This method set specified color value by given hex code on view
     *
     * @param hexValue the specified hex color
     */
    private fun setColorFromHex(hexValue: String) {
        // Reached only with strings HexColorValidator accepted; updates the swatch, palette hue
        // and both markers but leaves the text field as typed.
        Color.colorToHSV(Color.parseColor(hexValue), hsv)

        binding.colorValue = color

        binding.viewPalette.hue = hue
        updateHueCursor()
        updateTargetPosition()
    }

    private fun initViews() {
        Color.colorToHSV(selectedColor, hsv)
        binding.viewPalette.hue = hue

        setColor(color)
        // The watcher is attached after the first setColor, so it handles only later edits of the
        // hex field.
        binding.editHex.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?, start: Int, after: Int, count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Shorter input is ignored, so partial typing shows no error until at least six
                // characters exist.
                if (editable == null || editable.length < 6) return

                applyHexInput(editable)
            }
        })
    }

    private fun updateHueCursor() {
        // Maps hue to a distance down the strip: with height 360, hue 90 gives 270 and hue 0 gives
        // 360, which the next line wraps to 0 so red sits at the top.
        var position = binding.viewHue.measuredHeight - hue * binding.viewHue.measuredHeight / 360

        if (position.toInt() == binding.viewHue.measuredHeight) position = 0f

        val layoutParams = binding.viewCursor.layoutParams as ViewGroup.MarginLayoutParams

        // Centers the cursor on the strip's left edge, minus the container padding the margins are
        // measured inside; measured sizes are zero before layout, hence the global layout
        // listener.
        layoutParams.leftMargin =
            (binding.viewHue.left - floor(binding.viewCursor.measuredWidth * 0.5) - binding.container.paddingLeft).toInt()
        layoutParams.topMargin =
            (binding.viewHue.top + position - floor(binding.viewCursor.measuredHeight * 0.5) - binding.container.paddingTop).toInt()

        binding.viewCursor.layoutParams = layoutParams
    }

    private fun updateTargetPosition() {
        // Saturation runs left to right and value bottom to top: on a 200 by 100 palette,
        // saturation 0.5 and value 0.25 put the target center at 100, 75.
        val satPoint = saturation * binding.viewPalette.measuredWidth
        val valPoint = (1f - value) * binding.viewPalette.measuredHeight
        val layoutParams = binding.viewTarget.layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.leftMargin = (binding.viewPalette.left + satPoint - floor(
            binding.viewTarget.measuredWidth * 0.5
        ) - binding.container.paddingLeft).toInt()
        layoutParams.topMargin = (binding.viewPalette.top + valPoint - floor(
            binding.viewTarget.measuredHeight * 0.5
        ) - binding.container.paddingTop).toInt()

        binding.viewTarget.layoutParams = layoutParams
    }

    private fun applyHexInput(editable: CharSequence) {
        var hexIncludeHash = editable.toString()
        val isEditTextContainHash = editable.contains("#")

        if (!isEditTextContainHash) {
            // The missing hash is prepended and written back upper-cased; that setText reenters
            // afterTextChanged, but the text now contains "#", so it does not repeat.
            hexIncludeHash = "#$editable"
            binding.editHex.setText(hexIncludeHash.uppercase(Locale.getDefault()))
        }

        if (HexColorValidator.isValid(hexIncludeHash)) {
            setColorFromHex(hexIncludeHash)

            binding.textHex.error = null
        } else {
            binding.textHex.error = "Please enter valid hex color value"
        }
    }

    private fun setHue(hue: Float) {
        hsv[0] = hue
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        binding.viewHue.setOnTouchListener(this)
        binding.viewPalette.setOnTouchListener(this)
        binding.buttonOk.setOnClickListener(this)
        binding.buttonCancel.setOnClickListener(this)
    }

    private fun setSaturation(saturation: Float) {
        hsv[1] = saturation
    }

    private fun setValue(value: Float) {
        hsv[2] = value
    }

    private fun setupLayoutListener() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    updateHueCursor()
                    updateTargetPosition()

                    // Runs once, after the first layout; later marker moves come from touches and
                    // hex input.
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        setupLayoutListener()
        setupListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            selectedColor = it.getInt("key_color")
        }

        setCancelable(true)
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog)
    }

    fun setListener(listener: ColorPickerListener?) {
        this.listener = listener
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.buttonOk -> {
                // The listener is notified before dismiss, and every click, whatever the view,
                // ends in dismiss.
                listener?.onColorSelected(this, color)
            }
            R.id.buttonCancel -> {
                listener?.onCancelled(this)
            }
        }

        dismiss()

    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.performClick()

        if (v == binding.viewHue) {
            if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
                var y = event.y
                if (y < 0f) y = 0f

                val measuredHeight = binding.viewHue.measuredHeight.toFloat()
                // Inverts y so the top is 360: on a 300-pixel strip, y 150 gives 180; y 0 gives
                // 360, wrapped to 0 next; y past the bottom uses height minus 0.001, giving about
                // 0.0012.
                var hue = 360f - 360f / measuredHeight * if (y > measuredHeight) measuredHeight - 0.001f else y
                if (hue == 360f) hue = 0f

                setHue(hue)
                binding.viewPalette.hue = hue
                updateHueCursor()
                setColor(color)

                return true
            }
        } else if (v == binding.viewPalette) {
            if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
                var x = event.x
                var y = event.y
                // Clamping keeps saturation and value within 0..1 when the finger leaves the
                // palette.
                if (x < 0f) x = 0f
                if (x > binding.viewPalette.measuredWidth) x = binding.viewPalette.measuredWidth.toFloat()
                if (y < 0f) y = 0f
                if (y > binding.viewPalette.measuredHeight) y = binding.viewPalette.measuredHeight.toFloat()

                // Example: x 50 on a 200-wide palette gives saturation 0.25; y 25 on a 100-high
                // palette gives value 0.75.
                setSaturation(1f / binding.viewPalette.measuredWidth * x)
                setValue(1f - 1f / binding.viewPalette.measuredHeight * y)
                updateTargetPosition()
                setColor(color)

                return true
            }
        }
        // Other actions, such as cancel, and touches on other views are not consumed.
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The returned view comes from the binding, not from super's result; the binding must
        // exist before onViewCreated uses it.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.color_picker_dialog, container, false
        )

        return binding.root
    }

    override fun onDetach() {
        // Drops the listener on detach; it must be set again through setListener on a new
        // instance.
        listener = null

        super.onDetach()
    }

    fun showDialog(fm: FragmentManager) {
        show(fm, ColorPickerDialogFragment::class.java.name)
    }

    companion object {
        /**
         * A picker that opens on [color].
         */
        @JvmStatic
        fun newInstance(color: Int): ColorPickerDialogFragment = ColorPickerDialogFragment().apply {
            // Stored under the same key onCreate reads, so the starting color is read back in
            // onCreate.
            arguments = Bundle().apply { putInt("key_color", color) }
        }
    }
}
