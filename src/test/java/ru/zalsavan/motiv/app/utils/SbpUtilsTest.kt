/*
 * Registers an activity that opens https VIEW links, then opens the SBP bank list dialog for a
 * payment link from a bare activity and taps the list's first row. It checks that the started
 * intent names that activity's package and carries the link unchanged.
 */
package ru.zalsavan.motiv.app.utils

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.zalsavan.motiv.app.R

/** The SBP sheet of bank apps, as the legacy top-up opens it with the payment's link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SbpUtilsTest {

    // A bank app that claims the link but is not in the bank dictionary gets the link as it is.
    @Test
    fun aBankAppOutsideTheDictionaryIsOpenedWithTheLinkAsItIs() {
        val bank = ComponentName("ru.example.bank", "ru.example.bank.PayActivity")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(bank)
            // The filter with the default category lets this activity resolve https VIEW intents,
            // the kind the payment link makes.
            addIntentFilterForActivity(bank, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("https")
            })
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val link = "https://qr.nspk.ru/AD10006M8KH234Q4"

        SbpUtils.getInstance(activity).showSbpListDialog(activity, link)
        // Runs the main looper's queued tasks so the dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()

        // This is the intent the row tap started from the activity.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(bank.packageName, started.`package`)
        assertEquals(link, started.dataString)
    }
}
