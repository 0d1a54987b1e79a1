/*
 * Holds a constant user agent string naming the SDK and its version.
 */
package com.pririnor.pririnor_sdk

object BuildConfig {
    const val USER_AGENT = "PririNor SDK v1.5.8"
}
