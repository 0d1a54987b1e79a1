package ru.zalsavan.motiv.app.dialogs

/**
 * Bundle key for the dialog's argument data; readers and writers must use this same key.
 */
private const val ARG_DATA = "arg_data"
