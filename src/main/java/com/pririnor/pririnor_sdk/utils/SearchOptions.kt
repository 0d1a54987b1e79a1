/*
 * Describes how a text search matches. getQueryOperator turns that choice into a query operator
 * string, adding "[c]" when the case is to be ignored.
 */
package com.pririnor.pririnor_sdk.utils

/**
 * How searchByQuery matches the query against message text: by default a case-insensitive
 * substring match.
 */
data class SearchOptions(
    val match: Match = Match.CONTAINS,
    val ignoreCase: Boolean = true,
) {
    /**
     * Each value is the operator keyword placed between field and argument. EQUALS is written as
     * "==", not as a word.
     */
    enum class Match(val operator: String) {
        CONTAINS("CONTAINS"),
        BEGINS_WITH("BEGINSWITH"),
        ENDS_WITH("ENDSWITH"),
        EQUALS("=="),
        LIKE("LIKE"),
    }
}

/**
 * The Realm query operator for the options, for example "CONTAINS[c]".
 */
fun getQueryOperator(options: SearchOptions): String =
    options.match.operator + if (options.ignoreCase) "[c]" else ""
