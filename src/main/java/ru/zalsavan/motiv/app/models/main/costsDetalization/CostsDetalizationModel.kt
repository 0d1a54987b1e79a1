/*
 * Pairs category totals with operations; both default to empty lists, and operations can be
 * reassigned later.
 */
package ru.zalsavan.motiv.app.models.main.costsDetalization

data class CostsDetalizationModel(
    val categories: List<CategoryDetalization> = listOf(),
    var operations: List<OperationDetalization> = listOf()
)
