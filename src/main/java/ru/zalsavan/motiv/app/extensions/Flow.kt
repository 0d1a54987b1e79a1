/*
 * Flow helpers for the UI. asResult turns a data flow into a Loading, Success and Error stream,
 * and observeWithLifecycle collects a flow tied to a lifecycle owner.
 */
package ru.zalsavan.motiv.app.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.zalsavan.motiv.app.states.main.Result

/**
 * Wraps each value in [Result.Success], emits [Result.Loading] first, and turns a failure into one
 * final [Result.Error] carrying the server's error body (see [errorResponse]).
 */
fun <T> Flow<T>.asResult(): Flow<Result<T>> =
    map<T, Result<T>> { Result.Success(it) }
        .onStart { emit(Result.Loading) }
        .catch { emit(Result.Error(it.errorResponse)) }

/**
 * Collects the flow in the owner's lifecycle scope while the owner is at least [minActiveState]:
 * collection stops below it and starts again (from the flow's current state) when it comes back.
 */
fun <T> Flow<T>.observeWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
): Job = lifecycleOwner.lifecycleScope.launch {
    // repeatOnLifecycle suspends until the owner is destroyed. It relaunches this block each time
    // the state is reached and cancels it when the state is left. The returned Job lets a caller
    // stop collection earlier.
    lifecycleOwner.repeatOnLifecycle(minActiveState) {
        collect { action(it) }
    }
}
