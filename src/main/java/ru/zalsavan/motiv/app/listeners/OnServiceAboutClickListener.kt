package ru.zalsavan.motiv.app.listeners

/**
 * Tap on the info icon of a service terms row; the pair is the row's title and its description.
 */
interface OnServiceAboutClickListener {
    fun onClickService(info: Pair<String, String>)
}
