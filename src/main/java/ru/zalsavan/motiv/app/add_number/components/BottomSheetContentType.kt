/*
 * Names the two kinds of content a bottom sheet can show.
 */
package ru.zalsavan.motiv.app.add_number.components

enum class BottomSheetContentType {
    AboutService,
    SimCardSelection
}
