/*
 * Defines three constants for a position: first, middle or last.
 */
package ru.zalsavan.motiv.app.special_offer.components

enum class StepPosition {
    /**
     * Declaration order gives ordinals 0, 1, 2 and sets compareTo order.
     */
    FIRST, MIDDLE, LAST
}
