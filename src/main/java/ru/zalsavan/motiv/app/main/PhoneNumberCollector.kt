/*
 * Flow collector that ignores each emitted phone number and reloads the fragment's main info.
 */
package ru.zalsavan.motiv.app.main

import kotlinx.coroutines.flow.FlowCollector

class PhoneNumberCollector(
    private val fragment: MainPageFragment,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.loadMainInfo()
    }
}
