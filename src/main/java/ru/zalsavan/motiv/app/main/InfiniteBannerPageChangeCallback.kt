/*
 * Page-change callback that overrides nothing, so every event is ignored.
 */
package ru.zalsavan.motiv.app.main

import androidx.viewpager2.widget.ViewPager2

class InfiniteBannerPageChangeCallback : ViewPager2.OnPageChangeCallback()
