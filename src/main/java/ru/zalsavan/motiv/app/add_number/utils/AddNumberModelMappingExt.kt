package ru.zalsavan.motiv.app.add_number.utils

import ru.zalsavan.motiv.app.add_number.models.VerifyCode

/**
 * Maps the empty (Unit) answer of the code check to the VerifyCode singleton.
 */
fun Unit.toExternal(): VerifyCode = VerifyCode
