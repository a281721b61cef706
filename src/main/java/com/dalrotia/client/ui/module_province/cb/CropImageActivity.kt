/*
 * Decodes the image and cuts the largest centred rectangle of the ratio. The crop is written to
 * the cache as a JPEG at quality 90 and shown with a confirm button. A missing or undecodable
 * image finishes the activity at once without a result.
 */
package com.dalrotia.client.ui.module_province.cb

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import java.io.File

/**
 * Crops the image of intent.data to the centre of the ratio in extra "RATIO" ("1:1", "16:9",
 * "4:3"), shows it, and on 确定 returns the cropped file's Uri as the result's data.
 */
class CropImageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.data?.let { uri ->
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }
        if (source == null) {
            finish()
            return
        }
        // A missing RATIO means "1:1"; w and h are the two parts of the ratio.
        val (w, h) = (intent.getStringExtra("RATIO") ?: "1:1").split(":").map { it.toFloat() }
        var width = source.width
        // Full width first, then full height if that is too tall. For 1000×800 at 16:9 this gives
        // 1000×562 (562.5 truncated). At 1:1 the height of 1000 exceeds 800, so the crop is
        // 800×800.
        var height = (width * h / w).toInt()
        if (height > source.height) {
            height = source.height
            width = (height * w / h).toInt()
        }
        // The offsets centre the crop: 800×800 from 1000×800 starts at x 100, y 0.
        val cropped = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
        // Each run gets a new time-stamped name, so earlier crops stay in the cache.
        val file = File(cacheDir, "crop_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }

        val image = ImageView(this).apply {
            setImageBitmap(cropped)
            adjustViewBounds = true
        }
        val confirm = Button(this).apply {
            text = "确定"
            setOnClickListener {
                setResult(RESULT_OK, android.content.Intent().setData(Uri.fromFile(file)))
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(confirm)
        })
    }
}
