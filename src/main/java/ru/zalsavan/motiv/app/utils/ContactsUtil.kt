/*
 * Queries the Android contacts provider for names and numbers, and draws letter avatars for them.
 * getContactsList runs on the IO dispatcher and gives each kept contact an avatar from
 * createInitialsAvatar. getContactName is a blocking single query on the calling thread.
 */
package ru.zalsavan.motiv.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.add_number.models.Contact
import ru.zalsavan.motiv.app.extensions.onlyDigitsFromPhoneNumber

/**
 * Reads the phone's address book. Callers must hold READ_CONTACTS.
 */
object ContactsUtil {

    /**
     * Avatar bitmaps are this many pixels square, whatever the screen density.
     */
    private const val AVATAR_SIZE_PX = 120

    /**
     * Display name of the contact that has this number, or "" when there is none (or the number is
     * blank).
     */
    fun getContactName(phoneNumber: String?, context: Context): String {
        if (phoneNumber.isNullOrBlank()) return ""
        // The number is URL-encoded into the path so characters such as + or spaces survive.
        // PhoneLookup then compares it with stored numbers by phone-number matching, not exact
        // text.
        val uri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(phoneNumber)
        )
        val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // Only the first match is used when several contacts share the number; a null name
                // gives "".
                return cursor.getString(0).orEmpty()
            }
        }
        return ""
    }

    /**
     * All contact phone numbers, sorted by name. Numbers are kept as their 10 national digits
     * ("+7 (912) 345-67-89" becomes "9123456789"); numbers of another length are skipped, and a
     * number listed twice is kept once, under the first name.
     */
    suspend fun getContactsList(context: Context): List<Contact> = withContext(Dispatchers.IO) {
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        // Keyed by the 10-digit number, this map drops duplicates while keeping the cursor's name
        // order.
        val contacts = LinkedHashMap<String, Contact>()
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} COLLATE LOCALIZED ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val name = cursor.getString(0).orEmpty()
                // A row whose number column is null is skipped.
                val number = cursor.getString(1)?.onlyDigitsFromPhoneNumber ?: continue
                // The length check runs after normalisation, so a 4-digit service code or a longer
                // foreign number is dropped. For a repeated number, the first row wins because
                // later ones hit containsKey.
                if (number.length != 10 || contacts.containsKey(number)) continue
                // Each kept contact gets its own avatar bitmap here, so a large address book draws
                // one bitmap per number.
                contacts[number] = Contact(
                    name = name,
                    number = number,
                    iconDrawable = createInitialsAvatar(context, name)
                )
            }
        }
        contacts.values.toList()
    }

    /**
     * A round avatar with up to two initials ("Ivan Petrov" gives "IP", "anna" gives "A").
     * Special entries (not a person, e.g. the one that opens the contacts list) use the accent
     * colours. A name without letters or digits gives the plain contact icon.
     */
    fun createInitialsAvatar(context: Context, name: String, isSpecial: Boolean = false): Drawable {
        // Splits on single spaces only. A run of spaces gives empty words that firstOrNull skips,
        // so "  Ivan  Petrov" still gives "IP", and "+7 Shop" gives "7S".
        val initials = name.split(" ")
            .mapNotNull { word -> word.firstOrNull { it.isLetterOrDigit() } }
            .take(2)
            .joinToString("")
            .uppercase()
        if (initials.isEmpty()) {
            // If the icon resource is missing, the code falls through and draws an empty circle
            // instead.
            ContextCompat.getDrawable(context, R.drawable.ic_contact)?.let { return it }
        }

        val background = ContextCompat.getColor(
            context,
            if (isSpecial) R.color.accent_background_color else R.color.contact_background_color
        )
        val textColor = ContextCompat.getColor(
            context,
            if (isSpecial) R.color.accent_text_color else R.color.secondary_text_color
        )

        val bitmap = Bitmap.createBitmap(AVATAR_SIZE_PX, AVATAR_SIZE_PX, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val half = AVATAR_SIZE_PX / 2f
        val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = background }
        canvas.drawCircle(half, half, half, circlePaint)

        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textSize = AVATAR_SIZE_PX * 0.4f
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
        }
        // The baseline is moved down by half the glyph height so the text is centred vertically.
        val baseline = half - (textPaint.descent() + textPaint.ascent()) / 2
        // With an ascent of -44 and a descent of 12, for instance, the baseline computed above is
        // 60 + 16 = 76.
        canvas.drawText(initials, half, baseline, textPaint)

        // Passing resources sets the drawable's target density from the screen.
        return BitmapDrawable(context.resources, bitmap)
    }
}
