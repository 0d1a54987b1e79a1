/*
 * Typed Ktor resource for the fixed /delivery path; it carries no parameters.
 */
package com.pririnor.pririnor_sdk.datasource.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Resource("/delivery")
@Serializable
class Delivery
