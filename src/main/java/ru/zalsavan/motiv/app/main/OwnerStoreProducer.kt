/*
 * Returns a store owner's ViewModel store, resolving the lazy owner on the first call.
 */
package ru.zalsavan.motiv.app.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
