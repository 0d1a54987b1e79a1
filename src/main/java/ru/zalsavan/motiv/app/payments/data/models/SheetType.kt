/*
 * Defines a closed pair of sheet kinds, Info and Methods, so a when over them can be exhaustive.
 */
package ru.zalsavan.motiv.app.payments.data.models

sealed class SheetType {
    data object Info : SheetType()
    data object Methods : SheetType()
}
