/*
 * Two ways to run code after a delay on the main thread. One is a coroutine tied to a fragment's
 * view lifecycle; the other is an RxJava timer that the caller must dispose.
 */
package ru.zalsavan.motiv.app.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs [action] with [value] after [delayMillis] on the main thread, only while the fragment's
 * view exists: the wait is dropped when the view is destroyed, and nothing is scheduled without a
 * view. Passing the value lets the action compare it with the latest one (debounce).
 */
fun <T> Fragment.postDelayedSafe(value: T, delayMillis: Long, action: (T) -> Unit) {
    // This check must come first, because viewLifecycleOwner throws when there is no view, such as
    // before onCreateView or after onDestroyView.
    if (view == null) return
    viewLifecycleOwner.lifecycleScope.launch {
        delay(delayMillis)
        action(value)
    }
}

/**
 * Runs [action] on the main thread after [seconds]. Disposing the result (e.g. by clearing the
 * CompositeDisposable it was added to) cancels it, so it cannot touch a destroyed view.
 */
fun postDelayedSafeRx(seconds: Int, action: () -> Unit): Disposable =
    Completable.timer(seconds.toLong(), TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        .subscribe(action)
