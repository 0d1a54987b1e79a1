/*
 * Holds the JSON key names that the socket event serializers read and describe.
 */
package com.pririnor.pririnor_sdk.datasource.serializers

abstract class EventFields private constructor() {
    companion object {
        const val ACTION_NAME: String = "action_name"
        const val ID: String = "id"
        const val DATA: String = "data"
        const val DETAILS: String = "details"
        const val EVENT_ID: String = "event_id"
    }
}
