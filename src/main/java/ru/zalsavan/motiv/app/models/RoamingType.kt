/*
 * Roaming scopes, each paired with a one-letter code in codeName.
 */
package ru.zalsavan.motiv.app.models

enum class RoamingType(val codeName: String){
    LOCAL("L"),
    NATIONAL("N"),
    INTERNATIONAL("I")

}
