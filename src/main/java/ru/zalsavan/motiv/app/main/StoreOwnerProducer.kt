package ru.zalsavan.motiv.app.main

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Function object that forwards each call to the wrapped store-owner producer.
 */
class StoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : (() -> ViewModelStoreOwner) {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
