package ru.zalsavan.motiv.app.models.main

/**
 * What one indicator (DATA, VOICE or SMS) shows: rest of total with its percent, an unlimited
 * option, or only a price text in valueUnit. Fields follow IndicatorEntity without the id.
 */
data class IndicatorHolder(
    val type: String?,
    val rest: Int?,
    val total: Int?,
    val percent: Int?,
    val unlim: Boolean,
    val valueUnit: String? = null,
    val optionsName: String? = null,
    val dueDate: String? = null
)
