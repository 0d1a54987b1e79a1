/*
 * Supplies the host activity's default ViewModel factory, read at call time; throws when the
 * fragment has no activity.
 */
package ru.zalsavan.motiv.app.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(
    private val fragment: Fragment,
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
