package com.dalrotia.client.ext

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

/** The pixels of a ZXing bit matrix, black on white. */
private fun BitMatrix.toBitmap(): Bitmap {
    val pixels = IntArray(width * height) { if (get(it % width, it / width)) Color.BLACK else Color.WHITE }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}

/** A square QR code of the text, size pixels wide; null for no text. */
fun generateQRCodeBitmap(content: String?, size: Int): Bitmap? {
    if (content.isNullOrEmpty()) return null
    val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
    return MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints).toBitmap()
}

/** A Code 128 bar code of the text, width by height pixels, turned upright (bars running across). */
fun generateVerticalBarcode(content: String, width: Int, height: Int): Bitmap? {
    if (content.isEmpty()) return null
    val bars = MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height).toBitmap()
    return Bitmap.createBitmap(bars, 0, 0, bars.width, bars.height, Matrix().apply { postRotate(90f) }, true)
}
