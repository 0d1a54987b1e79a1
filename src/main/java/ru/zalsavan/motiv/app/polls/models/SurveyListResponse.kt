/*
 * Wraps a mutable list of surveys; as a plain class, it compares by identity.
 */
package ru.zalsavan.motiv.app.polls.models

class SurveyListResponse(
    val surveys: MutableList<SurveyResponse>,
)
