/*
 * Draws a dashed oval guide centered on the view and, above it, every registered Graphic, with
 * coordinates mapped from camera-preview pixels to view pixels. Callers report the preview size
 * and facing through setCameraInfo, and onDraw then derives the scale factors that Graphic
 * subclasses read through scaleX, scaleY, translateX and translateY. The graphics set, preview
 * size and facing are shared between threads under one lock, and each mutator schedules a redraw
 * with postInvalidate.
 */
package com.zalnelor.facecamera

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zalnelor.facecamera.utils.percent
import com.zalnelor.facecamera.utils.withRatio

class GraphicOverlay(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    var faceOvalStrokeSize = 0f
    var faceOvalColor =  0
    /**
     * The paint reads faceOvalColor and faceOvalStrokeSize once, on first access in onDraw, so
     * both must be set before the first draw; later changes are ignored.
     */
    private val ovalPaint by lazy {
        Paint().apply {
            color = faceOvalColor
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(40f, 40f), 0f)
            strokeWidth = faceOvalStrokeSize
        }
    }

    var hideArea: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private val lock = Any()
    private var scaleX = 1f
    private var scaleY = 1f
    private var imageWidth = 0
    private var imageHeight = 0
    // 1 means the preview is mirrored horizontally
    private var facing = 1
    /**
     * Insertion-ordered and free of duplicates, so graphics draw in the order they were added and
     * adding the same one twice has no effect.
     */
    private val graphics = LinkedHashSet<Graphic>()

    abstract class Graphic(private val overlay: GraphicOverlay) {
        abstract fun draw(canvas: Canvas?)

        fun scaleX(horizontal: Float): Float {
            return horizontal * overlay.scaleX
        }

        fun scaleY(vertical: Float): Float {
            return vertical * overlay.scaleY
        }

        // With facing 1 the x axis is flipped: a view width of 1080 and a preview width of 480
        // give scaleX 2.25, so x 100 maps to 1080 - 225 = 855.
        fun translateX(x: Float): Float {
            return when (overlay.facing) {
                1 -> {
                    overlay.width - scaleX(x)
                }
                else -> {
                    scaleX(x)
                }
            }
        }

        fun translateY(y: Float): Float {
            return scaleY(y)
        }

        fun update() {
            overlay.postInvalidate()
        }
    }

    fun clear() {
        synchronized(lock) {
            graphics.clear()
        }
        postInvalidate()
    }

    fun add(graphic: Graphic) {
        synchronized(lock) {
            graphics.add(graphic)
        }
        postInvalidate()
    }

    fun remove(graphic: Graphic?) {
        synchronized(lock) {
            graphics.remove(graphic)
        }
        postInvalidate()
    }

    fun getOvalBounds(canvas: Canvas): RectF {
        val left: Float
        val top: Float
        val right: Float
        val bottom: Float
        // Default face sizes
        val w = canvas.width
        val h = canvas.height

        val faceWidth = w.percent(50)
        val faceHeight = faceWidth.withRatio(1.36F)
        left = (w / 2).toFloat() - (faceWidth / 2)
        top = (h / 2).toFloat() - (faceHeight / 2) - 0
        right = left + faceWidth
        bottom = top + faceHeight

        return RectF(left, top, right, bottom)
    }

    fun setCameraInfo(previewWidth: Int, previewHeight: Int, facing: Int) {
        synchronized(lock) {
            imageWidth = previewWidth
            imageHeight = previewHeight
            this.facing = facing
        }
        postInvalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (hideArea.not())
            canvas.drawOval(getOvalBounds(canvas), ovalPaint)

        synchronized(lock) {
            // Until setCameraInfo supplies a nonzero size, the scales keep their last values,
            // which are 1 at first.
            if (imageWidth != 0 && imageHeight != 0) {
                scaleX = width.toFloat() / imageWidth.toFloat()
                scaleY = height.toFloat() / imageHeight.toFloat()
            }

            // Drawing inside the lock means add, remove or clear called from another thread waits
            // until this pass ends.
            for (graphic in graphics) {
                graphic.draw(canvas)
            }
        }
    }


}
