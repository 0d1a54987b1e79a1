package ru.zalsavan.motiv.app.main

import kotlinx.coroutines.delay

// Advances the banner pager every 4 seconds while there is more than one real banner
internal suspend fun autoScrollBanners(fragment: MainPageFragment) {
    while (true) {
        // Loops until the calling coroutine is cancelled; the delay is the cancellation point.
        delay(4000L)
        fragment.binding.bannersSection.vpBanner.let {
            // More than two items means at least one real banner beyond the edge copies; the edge
            // callback handles wraparound.
            if ((it.adapter?.itemCount ?: 0) > 2)
                it.setCurrentItem(it.currentItem + 1, true)
        }
    }
}
