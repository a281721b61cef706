/*
 * draw rotates the canvas about the centre, then stamps the text on a grid that overshoots the
 * bounds by a full width and height each way, leaving room for the tilt.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A background that repeats the given text as a faint, tilted watermark over its whole bounds.
 */
class WatermarkDrawable(private val text: String) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1A000000")
        textSize = 36f
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val height = bounds.height()
        // Columns are one text width plus 120 px apart and rows 160 px: text 200 px wide in 1080
        // px bounds gives 11 copies a row.
        val step = paint.measureText(text) + 120f
        canvas.save()
        canvas.rotate(-30f, width / 2f, height / 2f)
        var y = -height.toFloat()
        while (y < height * 2) {
            var x = -width.toFloat()
            while (x < width * 2) {
                canvas.drawText(text, x, y, paint)
                x += step
            }
            y += 160f
        }
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        // Replaces the paint's whole alpha, including the faint one set above: 255 draws the text
        // fully opaque.
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
