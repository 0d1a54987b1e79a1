/*
 * Encodes an app drawable as one-line Base64 PNG text for web content.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import java.io.ByteArrayOutputStream

/**
 * The drawable rendered at its intrinsic size as a PNG, Base64-encoded on one line, for use in
 * "data:image/png;base64,..." URLs. A missing resource gives "".
 */
fun convertDrawableToBase64(context: Context, @DrawableRes drawableId: Int): String {
    val drawable = ContextCompat.getDrawable(context, drawableId) ?: return ""
    // Drawables without an intrinsic size, such as plain colours, report -1, so they are drawn
    // into a 1×1 bitmap instead.
    val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 1
    val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 1
    val bitmap = drawable.toBitmap(width, height)
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument of 100 has no effect.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
}
