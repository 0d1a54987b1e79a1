/*
 * Three parcelable singleton actions form a closed set, so a when over them needs no else branch.
 */
package ru.zalsavan.motiv.app.code_word.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CodeWordAction : Parcelable {

    @Parcelize
    data object Add : CodeWordAction()

    @Parcelize
    data object Change : CodeWordAction()

    @Parcelize
    data object Delete : CodeWordAction()
}
