/*
 * Feeds a ListView with payment rows grouped under month-and-year headings. setData replaces the
 * stored payments. getView builds each row, reusing a recycled view and its tagged holder when one
 * is passed in. A row shows a heading only when its month and year differ from the row above. The
 * payments of a month therefore need to be adjacent to share a single heading.
 */
package ru.zalsavan.motiv.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.models.main.SubPaymentsResponse
import ru.zalsavan.motiv.app.utils.TimeUtils
import java.text.NumberFormat

class RepAdapter : BaseAdapter() {
    private val payments: MutableList<SubPaymentsResponse> = mutableListOf()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // The currency suffix is appended directly after the formatted amount, with no space
        // added.
        val rub_sum = parent?.context?.resources?.getString(R.string.rub_value)

        var function_view = convertView
        val holder: ViewHolder
        val inflater = LayoutInflater.from(parent?.context)
        // A view is inflated only when no recycled view is given; the holder kept in the tag
        // avoids repeating the findViewById lookups.
        if (function_view == null) {
            function_view = inflater.inflate(R.layout.replenichment_item, parent, false)
            holder =
                ViewHolder(function_view)
            function_view.tag = holder
        } else {
            holder = function_view.tag as ViewHolder
        }
        val payment = getItem(position)
        // Row 0 has no previous payment, so it always shows its heading.
        val previousPayment = if (position != 0) {
            getItem(position - 1)
        } else {
            null
        }
        if (
            previousPayment != null &&
            TimeUtils.getMonthAndYearFromDate(payment.date)
            == TimeUtils.getMonthAndYearFromDate(previousPayment.date)
        ) {
            holder.monthDivider.visibility = View.GONE
        } else {
            holder.monthDivider.visibility = View.VISIBLE
            holder.monthDivider.text = TimeUtils.getMonthAndYearFromDate(payment.date)
        }
        holder.date.text = TimeUtils.getDateForListView(payment.date)
        holder.gateway.text = payment.gateway
        // NumberFormat.getInstance() follows the device's default locale, so 1500 may show as
        // "1,500" or "1 500" before the suffix.
        holder.sum.text = "${NumberFormat.getInstance().format(payment.amount)}$rub_sum"
        return function_view as View
    }

    fun setData(payments: List<SubPaymentsResponse>?) {
        this.payments.clear()
        // A null list empties the adapter instead of failing.
        this.payments.addAll(payments ?: emptyList())
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): SubPaymentsResponse {
        return payments[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return payments.size
    }

    private class ViewHolder(view: View?) {
        val monthDivider: TextView = view?.findViewById<View>(R.id.tvMonthDivider) as TextView
        val gateway: TextView = view?.findViewById<View>(R.id.tvGateway) as TextView
        val date: TextView = view?.findViewById<View>(R.id.tvDate) as TextView
        val sum: TextView = view?.findViewById<View>(R.id.tvSum) as TextView
    }
}
