package ru.zalsavan.motiv.app.fragments.main

/**
 * Bundle key under which the service category argument is passed.
 */
private const val ARG_SERVICE_CATEGORY = "arg_service_category"
