package ru.zalsavan.motiv.app.models

/**
 * A login (phone digits) and password pair sent to authorize. Also used as a plain pair of texts,
 * e.g. for service terms rows, where username is shown as the cost.
 */
data class AuthModel(
    val login: String,
    val password: String
) {
    /** The login under the name the OAuth password grant uses for it. */
    val username: String get() = login
}
