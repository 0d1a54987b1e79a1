/*
 * Ktor typed resource for the /read path, with no query parameters.
 */
package com.pririnor.pririnor_sdk.datasource.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Resource("/read")
@Serializable
class Read
