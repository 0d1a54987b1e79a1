package ru.zalsavan.motiv.app.utils

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

/**
 * The app's own NestedScrollView class for its layouts; it scrolls exactly like its parent.
 */
class MyNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs)
