/*
 * Shows each paycheck as a row with its date and a US-dollar amount, and passes row taps to the
 * supplied callback. updatePaycheckList replaces the list wholesale and triggers a full rebind.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.selectpaycheck

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.invisible
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.PaycheckDomainModel
import java.text.NumberFormat
import java.util.Currency

class SelectPaycheckAdapter(
    private val itemClick: (PaycheckDomainModel) -> Unit
) : RecyclerView.Adapter<SelectPaycheckAdapter.SelectPaycheckHolder>() {
    private var paycheckItems: List<PaycheckDomainModel> = emptyList()

    override fun getItemCount(): Int {
        return paycheckItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectPaycheckAdapter.SelectPaycheckHolder {
        return SelectPaycheckHolder(LayoutInflater.from(parent.context).inflate(R.layout.subitem_support_paycheck, parent, false))
    }

    override fun onBindViewHolder(holder: SelectPaycheckAdapter.SelectPaycheckHolder, position: Int) {
        holder.bind(paycheckItems[position], position, itemClick)
    }

    /**
     * Stores the given list reference itself and redraws every row with notifyDataSetChanged, with
     * no per-item diffing.
     */
    fun updatePaycheckList(paycheckItems: List<PaycheckDomainModel>) {
        this.paycheckItems = paycheckItems
        notifyDataSetChanged()
    }

    inner class SelectPaycheckHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(paycheck: PaycheckDomainModel, position: Int, clickListener: (PaycheckDomainModel) -> Unit) {
            itemView.findViewById<TextView>(R.id.paystub_date_value).text = paycheck.paycheckDate
            // The currency instance takes symbol placement and separators from the device locale
            // while the currency is fixed to USD. With a US locale, 1234.5 formats as $1,234.50.
            val numberFormat = NumberFormat.getCurrencyInstance()
            numberFormat.maximumFractionDigits = 2
            numberFormat.currency = Currency.getInstance("USD")
            val paycheckAmount = numberFormat.format(paycheck.paycheckAmount)
            itemView.findViewById<TextView>(R.id.amount_value).text = paycheckAmount
            // Both branches are needed because holders are recycled; a holder that once showed row
            // 0 would otherwise keep its top divider.
            if (position == 0) {
                itemView.findViewById<View>(R.id.divider_top).visible()
            } else {
                itemView.findViewById<View>(R.id.divider_top).invisible()
            }
            // The listener is replaced on every bind so a recycled row reports its current
            // paycheck.
            itemView.setOnClickListener {
                clickListener(paycheck)
            }
        }
    }
}
