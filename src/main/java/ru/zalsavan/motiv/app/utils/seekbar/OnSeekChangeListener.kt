/*
 * All three callbacks take nullable arguments, so implementations have to handle a null SeekParams
 * or a null seek bar.
 */
package ru.zalsavan.motiv.app.utils.seekbar

/**
 * Listener of an IndicatorSeekBar: onSeeking on every change of the thumb's place, and the start
 * and the end of each drag.
 */
interface OnSeekChangeListener {
    fun onSeeking(seekParams: SeekParams?)
    fun onStartTrackingTouch(seekBar: IndicatorSeekBar?)
    fun onStopTrackingTouch(seekBar: IndicatorSeekBar?)
}
