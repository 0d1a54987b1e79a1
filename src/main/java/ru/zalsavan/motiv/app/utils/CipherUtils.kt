/*
 * Encrypts a string with AES in CBC mode for embedding in a link. The key and IV are taken
 * directly from the bytes of the given text.
 */
package ru.zalsavan.motiv.app.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CipherUtils {

    /**
     * AES/CBC/PKCS5Padding of [text] with the UTF-8 bytes of [key] and [iv], as one-line Base64 for
     * a URL token. A key that is not 16, 24 or 32 bytes long is zero-padded to the next of these
     * lengths (or cut at 32), and the IV to 16 bytes, so the cipher always gets valid sizes.
     */
    fun encrypt(text: String, key: String, iv: String): String {
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // Key length example: a 20-byte key becomes 24 bytes with 4 zero bytes appended, and a
        // 40-byte key is cut to 32. An IV longer than 16 bytes is truncated.
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(keyBytes.copyOf(listOf(16, 24, 32).firstOrNull { it >= keyBytes.size } ?: 32), "AES"),
            IvParameterSpec(iv.toByteArray(Charsets.UTF_8).copyOf(16))
        )
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
