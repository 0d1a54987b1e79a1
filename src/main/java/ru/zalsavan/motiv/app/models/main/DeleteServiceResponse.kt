/*
 * Carries a service id paired with a status string, as a data class with value equality.
 */
package ru.zalsavan.motiv.app.models.main

data class DeleteServiceResponse (
        val serv_id: Int,
        val status: String
)
