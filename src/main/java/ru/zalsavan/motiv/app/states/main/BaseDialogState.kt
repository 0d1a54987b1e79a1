package ru.zalsavan.motiv.app.states.main

/** Base dialog state */
interface BaseDialogState
