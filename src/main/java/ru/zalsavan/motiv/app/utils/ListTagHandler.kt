/*
 * Builds list formatting while Html.fromHtml streams tags. A stack of open lists supplies the
 * numbering and depth. Zero-width marker spans remember where each item began until its closing
 * tag adds the bullet and indent spans. Numbers are counted per list, so a nested list starts
 * again at 1 and its parent resumes its own count.
 */
package ru.zalsavan.motiv.app.utils

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import org.xml.sax.XMLReader

/**
 * Renders HTML lists that [Html.fromHtml] leaves to a tag handler. [StringUtils.fromHtml] renames
 * ul/ol/li to "unordered"/"ordered"/"listitem" so they reach this handler. Each item starts on its
 * own line; items of unordered lists get a bullet, items of ordered lists "1. ", "2. " and so on.
 * Nested lists are indented one step further per level.
 */
open class ListTagHandler(
    private val unorderedTag: String = "unordered",
    private val orderedTag: String = "ordered",
    private val itemTag: String = "listitem"
) : Html.TagHandler {

    /**
     * count holds the last number given in an ordered list; unordered lists leave it at 0.
     */
    private class ListState(val ordered: Boolean, var count: Int = 0)

    /** Marks where an open list item starts in the output. */
    private class ItemStart(val ordered: Boolean)

    /**
     * State is kept between calls, so one instance should serve one fromHtml call; unbalanced tags
     * left over would shift the depth of the next call.
     */
    private val lists = ArrayDeque<ListState>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        when (tag.lowercase()) {
            unorderedTag, orderedTag -> {
                if (opening) {
                    lists.addLast(ListState(ordered = tag.equals(orderedTag, ignoreCase = true)))
                } else {
                    // An extra closing tag with an empty stack is ignored rather than throwing.
                    lists.removeLastOrNull()
                }
                ensureNewLine(output)
            }
            itemTag -> if (opening) startItem(output) else endItem(output)
        }
    }

    private fun startItem(output: Editable) {
        ensureNewLine(output)
        val list = lists.lastOrNull()
        val ordered = list?.ordered == true
        // Items outside any list are treated as unordered and get a bullet.
        if (list != null && ordered) {
            list.count++
            output.append("${list.count}. ")
        }
        // SPAN_MARK_MARK keeps the zero-width mark at the item's start while the item's text is
        // appended after it.
        output.setSpan(ItemStart(ordered), output.length, output.length, Spanned.SPAN_MARK_MARK)
    }

    private fun endItem(output: Editable) {
        ensureNewLine(output)
        // The innermost open item is the one that started last.
        val mark = output.getSpans(0, output.length, ItemStart::class.java)
            .maxByOrNull { output.getSpanStart(it) } ?: return
        val start = output.getSpanStart(mark)
        output.removeSpan(mark)
        val end = output.length
        if (start == end) return
        // Depth is read before the enclosing list closes. An item in a second-level list is
        // therefore indented 30 px, and top-level items get no margin.
        val depth = lists.size.coerceAtLeast(1)
        val indent = INDENT_PX * (depth - 1)
        if (indent > 0) {
            output.setSpan(LeadingMarginSpan.Standard(indent), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (!mark.ordered) {
            output.setSpan(BulletSpan(BULLET_GAP_PX), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun ensureNewLine(output: Editable) {
        if (output.isNotEmpty() && output[output.length - 1] != '\n') output.append('\n')
    }

    private companion object {
        const val INDENT_PX = 30
        const val BULLET_GAP_PX = 15
    }
}
