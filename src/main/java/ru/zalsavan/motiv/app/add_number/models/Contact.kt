package ru.zalsavan.motiv.app.add_number.models

import android.graphics.drawable.Drawable

/**
 * A phone-book entry offered for picking: display name (may be empty), the number as 10 national
 * digits, and the picture shown as its avatar.
 */
data class Contact(
    val name: String,
    val number: String,
    val iconDrawable: Drawable
) {
    /** The picture shown in the contact row. */
    val avatar: Drawable
        get() = iconDrawable
}
