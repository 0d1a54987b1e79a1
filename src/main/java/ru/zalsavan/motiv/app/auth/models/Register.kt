/*
 * Carries the registration fields. Only the software statement is passed in; the software ID and
 * device type are fixed per build.
 */
package ru.zalsavan.motiv.app.auth.models

import ru.zalsavan.motiv.app.BuildConfig

/**
 * What the app sends to register itself as an OAuth client: the software statement received
 * before sign-in, plus fixed values naming this app and the kind of device.
 */
data class Register(
    val softwareStatementParam: String
) {
    val softwareStatement: String get() = softwareStatementParam

    /**
     * Getter-only properties sit outside the constructor, so equals, hashCode and toString ignore
     * them.
     */
    val softwareId: String get() = BuildConfig.APPLICATION_ID

    val deviceType: String get() = "android"
}
