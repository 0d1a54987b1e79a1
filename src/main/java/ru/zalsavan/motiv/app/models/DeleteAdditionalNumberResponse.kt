package ru.zalsavan.motiv.app.models

/**
 * Класс содержит пустое тело ответа.
 */
object DeleteAdditionalNumberResponse
