/*
 * Tells DiffUtil how two AlternativeOption lists differ. Items with the same id are the same row,
 * and full data-class equality means the row is unchanged. A change limited to isActive produces a
 * partial payload instead of a full rebind.
 */
package ru.zalsavan.motiv.app.adapters

import androidx.recyclerview.widget.DiffUtil

import ru.zalsavan.motiv.app.models.catalogTariff.AlternativeOption

/**
 * Options match by id; when only the active flag changed, the payload is a map with the new
 * "isActive" value, which AlternativeOptionsAdapter reads.
 */
object ItemDiffUtilCallback : DiffUtil.ItemCallback<AlternativeOption>() {
    override fun areItemsTheSame(oldItem: AlternativeOption, newItem: AlternativeOption): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AlternativeOption, newItem: AlternativeOption): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: AlternativeOption, newItem: AlternativeOption): Any? {
        // Copying the old item with the new flag checks that nothing else changed. For example, if
        // only isActive goes from false to true, the result is {isActive=true}. Any other
        // difference returns null, which forces a full bind.
        return if (oldItem.copy(isActive = newItem.isActive) == newItem) mapOf("isActive" to newItem.isActive) else null
    }
}
