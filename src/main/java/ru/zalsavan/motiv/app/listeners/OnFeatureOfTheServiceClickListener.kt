package ru.zalsavan.motiv.app.listeners

/**
 * Tap on a "more about the service" row; the pair is the row's title and its text.
 */
interface OnFeatureOfTheServiceClickListener {
    fun onClick(info: Pair<String, String>)
}
