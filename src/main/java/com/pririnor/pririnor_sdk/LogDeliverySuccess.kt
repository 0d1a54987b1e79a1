package com.pririnor.pririnor_sdk

import io.github.aakira.napier.Napier

/**
 * Logs at info level under the shared "PririNor" tag, so it carries the delivered message id.
 */
private fun logDeliverySuccess(id: String) {
    Napier.i("delivery success: $id", tag = "PririNor")
}
