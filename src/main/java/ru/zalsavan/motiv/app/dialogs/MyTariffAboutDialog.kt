package ru.zalsavan.motiv.app.dialogs

/**
 * Bundle keys for this package's dialogs; they are file-private, so each key is visible only in
 * this file.
 */
private const val ARG_ALTERNATIVE_OPTION = "arg_alternative_option"
private const val ARG_DATA = "arg_data"
private const val ARG_TARIFF_CHANGE = "arg_tariff_change"
