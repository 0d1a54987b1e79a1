/*
 * Supplies the host activity's ViewModel store; requireActivity throws if the fragment is
 * detached.
 */
package ru.zalsavan.motiv.app.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(
    private val fragment: Fragment,
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
