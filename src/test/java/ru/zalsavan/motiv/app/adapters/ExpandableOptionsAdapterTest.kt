/*
 * Checks with Robolectric that ExpandableOptionsAdapter keeps each category's open or closed state
 * with the category, not with the row view. A single view holder is bound to positions 0, 1 and 0
 * in turn, as happens when a RecyclerView recycles rows.
 */
package ru.zalsavan.motiv.app.adapters

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.listeners.OnClickOptionListener
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.CategoriesEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.CategoriesOptionsEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.OptionsEntity
import ru.zalsavan.motiv.app.models.main.ownTariff.domain.entity.PromotionEntity

/** The constructor's category rows, which open and close their options. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpandableOptionsAdapterTest {

    // A row recycled for another category shows that category's own state, not the last one's.
    @Test
    fun aRecycledRowShowsItsOwnCategorysState() {
        // The listener does nothing because the test only looks at visibility.
        val adapter = ExpandableOptionsAdapter(object : OnClickOptionListener {
            override fun onClickOption(isChecked: Boolean, option: OptionsEntity) = Unit
            override fun onClickMore(option: OptionsEntity) = Unit
            override fun onClickPromo(promo: PromotionEntity) = Unit
        })
        // Each category carries one option built from its own name.
        fun category(name: String) = CategoriesEntity(name, false, false, listOf(CategoriesOptionsEntity(name, name)))
        adapter.setData(listOf(category("Интернет"), category("Звонки")), emptyList())
        // A context themed with Theme_Motiv is needed so the row layout can resolve the app's
        // theme attributes when it is inflated.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Motiv)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        val options = holder.itemView.findViewById<View>(R.id.rvOptions)

        adapter.onBindViewHolder(holder, 0)
        // Clicking the row opens category 0's options.
        holder.itemView.performClick()
        assertEquals(View.VISIBLE, options.visibility)
        // The same holder bound to the closed category 1 must hide the options it showed a moment
        // ago.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, options.visibility)
        // Binding category 0 again must bring its open state back.
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, options.visibility)
    }
}
