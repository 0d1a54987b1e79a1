/*
 * Names the two cost kinds, DYNAMIC and FIXED, with no further data.
 */
package ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity

enum class CostType {
    DYNAMIC, FIXED
}
