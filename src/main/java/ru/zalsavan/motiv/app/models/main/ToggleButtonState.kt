/*
 * Set per service through ServicesListShow.toggleState, which stays null when no state was chosen.
 */
package ru.zalsavan.motiv.app.models.main

/**
 * How the on/off switch of a service is shown: on and locked, on and changeable, off and
 * changeable, or hidden.
 */
enum class ToggleButtonState {
    ActiveAndDisabled,
    ActiveAndEnabled,
    InactiveAndEnabled,
    Invisible
}
