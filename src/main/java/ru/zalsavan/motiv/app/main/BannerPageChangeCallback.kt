package ru.zalsavan.motiv.app.main

import androidx.viewpager2.widget.ViewPager2

class BannerPageChangeCallback(private val pager: ViewPager2) : ViewPager2.OnPageChangeCallback() {

    // Jumps from the edge copies to the matching real page so the banner list loops endlessly
    override fun onPageScrollStateChanged(state: Int) {
        if (state != ViewPager2.SCROLL_STATE_IDLE) return
        val itemCount = pager.adapter?.itemCount ?: 0
        // Fewer than two items leaves no edge copy to jump from.
        if (itemCount < 2) return

        when (pager.currentItem) {
            // With items [C, A, B, C', A'], index 0 jumps to itemCount - 2, the real last page.
            0 -> pager.setCurrentItem(itemCount - 2, false)
            // Unanimated jump back to index 1, the real first page, hides the loop.
            itemCount - 1 -> pager.setCurrentItem(1, false)
        }
    }
}
