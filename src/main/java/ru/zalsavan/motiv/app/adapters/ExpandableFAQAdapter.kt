/*
 * Feeds an expandable list with FAQ categories as groups and their questions as children. setData
 * sorts both levels by rank, stores the sorted copy and notifies the view. Every getter then reads
 * that copy by position. Row views are reused through bindings stored in each root view's tag.
 */
package ru.zalsavan.motiv.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import androidx.core.view.isVisible

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.ItemCategoryBinding
import ru.zalsavan.motiv.app.databinding.ItemQuestionFaqBinding
import ru.zalsavan.motiv.app.models.main.CategoryQuestions
import ru.zalsavan.motiv.app.models.main.QuestionModel

/**
 * FAQ list: one group per category, one child row per question, both in rank order.
 */
class ExpandableFAQAdapter : BaseExpandableListAdapter() {

    /**
     * Empty until setData is called, so the list shows no groups. Positions passed in by the view
     * index into this list.
     */
    private var categories = emptyList<CategoryQuestions>()

    fun setData(categories: List<CategoryQuestions>) {
        // sortedBy is stable, so categories with equal rank keep their input order. Each category
        // is rebuilt around its rank-sorted questions, and the caller's list is left unsorted.
        this.categories = categories.sortedBy { it.categoryRank }
            .map { CategoryQuestions(it.categoryId, it.categoryRank, it.categoryName, it.questions.sortedBy { q -> q.question_rank }) }
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = categories.size

    override fun getChildrenCount(groupPosition: Int): Int = categories[groupPosition].questions.size

    override fun getGroup(groupPosition: Int): CategoryQuestions = categories[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): QuestionModel =
        categories[groupPosition].questions[childPosition]

    /**
     * Group and child ids are the category and question ids widened to Long. Because hasStableIds
     * is true, the list can match rows by these ids across setData calls.
     */
    override fun getGroupId(groupPosition: Int): Long = categories[groupPosition].categoryId.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long =
        getChild(groupPosition, childPosition).question_id.toLong()

    override fun hasStableIds(): Boolean = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // A recycled row carries its binding in its tag. A new row is inflated only when
        // convertView is null or holds a binding of another type.
        val binding = (convertView?.tag as? ItemCategoryBinding)
            ?: ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .also { it.root.tag = it }
        // The arrow and the divider are set on every bind, because a recycled row keeps the
        // previous group's state. The divider shows only while the group is collapsed.
        binding.categoryExpandImg.setImageResource(if (isExpanded) R.drawable.ic_arrowup else R.drawable.ic_arrowdown)
        binding.delimeter.isVisible = !isExpanded
        binding.categoryName.text = getGroup(groupPosition).categoryName
        return binding.root
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val binding = (convertView?.tag as? ItemQuestionFaqBinding)
            ?: ItemQuestionFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .also { it.root.tag = it }
        binding.questionExpandImg.setImageResource(R.drawable.ic_arrow_right_small)
        binding.questionsName.text = getChild(groupPosition, childPosition).question_text
        return binding.root
    }
}
