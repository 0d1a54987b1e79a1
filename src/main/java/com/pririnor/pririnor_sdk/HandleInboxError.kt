/*
 * Rethrows the given exception, or a plain Exception with no message when it is null.
 */
package com.pririnor.pririnor_sdk

private fun handleInboxError(e: Exception?): Nothing {
    throw e ?: Exception()
}
