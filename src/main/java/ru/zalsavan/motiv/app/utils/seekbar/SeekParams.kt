package ru.zalsavan.motiv.app.utils.seekbar

/**
 * What an IndicatorSeekBar reports while it is moved: thumbPosition is the index of the tick the
 * thumb stands on, 0 for a bar without ticks.
 */
class SeekParams(val thumbPosition: Int)
