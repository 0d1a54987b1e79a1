package ru.zalsavan.motiv.app.dialogs

import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose content is inflated from the given layout.
 */
abstract class BaseBottomSheet(@LayoutRes contentLayoutId: Int) : BottomSheetDialogFragment(contentLayoutId)
