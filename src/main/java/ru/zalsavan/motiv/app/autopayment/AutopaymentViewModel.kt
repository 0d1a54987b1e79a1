/*
 * Keeps the chosen minimum sum in two places: in SavedStateHandle, so it survives process
 * recreation, and in LiveData for observers.
 */
package ru.zalsavan.motiv.app.autopayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AutopaymentViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle) :
    ViewModel() {

    private val _minSum: MutableLiveData<String> = MutableLiveData(null)

    fun setMinSum(minSum: String) {
        savedStateHandle.set("aupayment_min_sum", minSum)
        _minSum.value = minSum
    }

    /**
     * Reads from saved state, not from the LiveData, and returns null until setMinSum is first
     * called.
     */
    fun getMinSum(): String? = savedStateHandle.get("aupayment_min_sum")

    val minSum: LiveData<String>
        get() = _minSum
}
