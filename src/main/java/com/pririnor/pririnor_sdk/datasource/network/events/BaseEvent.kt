/*
 * Abstract serializable parent shared by the network event payload data classes below.
 */
package com.pririnor.pririnor_sdk.datasource.network.events

import kotlinx.serialization.Serializable

@Serializable
abstract class BaseEvent
