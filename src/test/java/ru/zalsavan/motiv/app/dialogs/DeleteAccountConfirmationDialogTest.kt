/*
 * Shows DeleteAccountConfirmationDialog in a bare FragmentActivity, checks the sizing of its
 * window and root layout, then presses the confirm button. The listener records each callback as a
 * word, so the final list shows exactly which buttons fired. The main looper is idled after show
 * and again after the click, because the fragment transaction and the dismissal both run there.
 */
package ru.zalsavan.motiv.app.dialogs

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.DialogDeleteAccountConfirmationBinding

/** A dialog in its named style (Theme.AppCompat.NoActionBar), laid out by its resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteAccountConfirmationDialogTest {

    @Test
    fun confirmationOpensFullWidthAndReportsTheChoice() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val choices = mutableListOf<String>()
        val dialog = DeleteAccountConfirmationDialog.newInstance()
        dialog.setDialogClickListener(object : ConfirmationClickListener {
            override fun onConfirmButtonClicked() { choices += "yes" }
            override fun onCancelButtonClicked() { choices += "no" }
            override fun onCloseButtonClicked() { choices += "close" }
        })
        dialog.show(activity.supportFragmentManager, DeleteAccountConfirmationDialog.TAG)
        // show commits its transaction asynchronously; idling runs it, so the dialog and its view
        // exist for the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.requireDialog().isShowing)
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.requireDialog().window!!.attributes.width)
        val margin = activity.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
        val root = DialogDeleteAccountConfirmationBinding.bind(dialog.requireView()).root
        // The root fills the display less one margin on each side. For example, on a 1080-pixel
        // display with a 16-pixel margin it is 1048 pixels wide.
        assertEquals(activity.resources.displayMetrics.widthPixels - 2 * margin, root.layoutParams.width)
        assertEquals(margin, (root.layoutParams as ViewGroup.MarginLayoutParams).marginStart)

        // bind wraps the dialog's existing view without inflating a new one, so the click reaches
        // the real button.
        DialogDeleteAccountConfirmationBinding.bind(dialog.requireView()).btnYes.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("yes"), choices)
        // Confirming also dismisses the dialog, so the fragment is no longer added.
        assertFalse(dialog.isAdded)
    }
}
