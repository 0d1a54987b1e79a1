/*
 * Orders SubPaymentsResponse items by their date strings parsed as yyyy-MM-dd'T'HH:mm:ss, and
 * treats any pair it cannot parse as equal by returning 0.
 */
package ru.zalsavan.motiv.app.utils

import java.text.SimpleDateFormat
import java.util.Comparator

import ru.zalsavan.motiv.app.models.main.SubPaymentsResponse

class StringDateComparator:Comparator<SubPaymentsResponse> {
    private var dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    override fun compare(lhs: SubPaymentsResponse, rhs: SubPaymentsResponse): Int {
        return try {
            dateFormat.parse(lhs.date)!!
                .compareTo(dateFormat.parse(rhs.date ))
        } catch (e: Exception) {
            0
        }
    }
}
