/*
 * Wraps a click handler so that clicks arriving less than defaultInterval milliseconds after the
 * last accepted click are dropped.
 */
package ru.zalsavan.motiv.app.utils

import android.os.SystemClock
import android.view.View

class SafeClickListener(
  private var defaultInterval: Int,
  private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
  private var lastTimeClicked: Long = 0

  override fun onClick(v: View) {
    if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
      return
    }
    // Only accepted clicks update the timestamp, so rapid ignored taps do not extend the lockout.
    lastTimeClicked = SystemClock.elapsedRealtime()
    onSafeCLick(v)
  }
}
