package ru.zalsavan.motiv.app.dialogs

/**
 * Bundle keys for this dialog's arguments.
 */
private const val ARG_DATA = "arg_data"
private const val ARG_IS_LOSS = "arg_is_loss"
