/*
 * Finds every generated ViewBinding class by listing the directory that holds
 * AbsLayoutBinding.class, loads each one and calls its static inflate method with a themed
 * inflater. Any inflate that throws becomes a line naming the binding and its cause. The test
 * passes only when that list is empty.
 */
package ru.zalsavan.motiv.app.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.R

/** Every layout inflates through its ViewBinding class, so no screen fails for want of a view or resource. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // Wraps the application in the app theme, so theme attributes used by the layouts resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Motiv)
        val inflater = LayoutInflater.from(context)
        // parentFile.list() works only while the binding classes are plain files in a directory on
        // the classpath, not packed inside a jar.
        val classes = File(ClassLoader.getSystemResource("ru/zalsavan/motiv/app/databinding/AbsLayoutBinding.class").toURI()).parentFile
            .list()!!.filter { it.endsWith("Binding.class") }.map { Class.forName("ru.zalsavan.motiv.app.databinding." + it.removeSuffix(".class")) }
        // A lower bound, so a listing that finds too few classes fails here instead of passing on
        // a short list.
        assertTrue("all binding classes are in the build", classes.size >= 162)

        val failures = classes.mapNotNull { binding ->
            try {
                // A <merge> layout's binding inflates into the parent it is given.
                val root = FrameLayout(context)
                // Ordinary bindings have inflate(inflater, parent, attachToParent) and are called
                // with false; when that overload is missing, the two-argument form is used.
                val inflated = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, root, false)
                    ?: binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, root)
                (inflated as ViewBinding).root
                // null marks a binding that inflated without error, so mapNotNull keeps only the
                // failures.
                null
            } catch (e: InvocationTargetException) {
                "${binding.simpleName}: ${e.cause}"
            }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
