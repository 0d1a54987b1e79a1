/*
 * Base for MVI dialog fragments that shows them as a Material bottom sheet by building a
 * BottomSheetDialog with the fragment's theme; context!! throws if this runs while detached.
 */
package ru.zalsavan.motiv.app.dialogs

import android.app.Dialog
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hannesdorfmann.mosby3.mvi.MviDialogFragment
import com.hannesdorfmann.mosby3.mvi.MviPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

abstract class BaseBottomDialogMVI<V : MvpView, S, P : MviPresenter<V, S>> : MviDialogFragment<V, P>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(context!!, theme)
    }
}
