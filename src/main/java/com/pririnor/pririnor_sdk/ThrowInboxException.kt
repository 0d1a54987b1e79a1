/*
 * Rethrows the given non-null exception unchanged. The Nothing return type lets callers use it as
 * an expression.
 */
package com.pririnor.pririnor_sdk

private fun throwInboxException(e: Exception): Nothing {
    throw e
}
