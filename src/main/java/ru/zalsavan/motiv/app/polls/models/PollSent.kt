/*
 * A stateless singleton with no members, whose one instance can serve as a marker value.
 */
package ru.zalsavan.motiv.app.polls.models

object PollSent {}
