/*
 * Binds work history entries into rows showing title, company, a duration label and the leave
 * date, and sends row taps to an EditListener by position. The list lives in items: updateList
 * swaps in a copy, while addEntry and removeEntry change it in place. Each of the three redraws
 * the whole list.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.array
import com.teldaria.bluecrew.domain.models.WorkHistoryModel

class SignupWorkHistoryAdapter(var items : MutableList<WorkHistoryModel>, val editListener: EditListener) : RecyclerView.Adapter<SignupWorkHistoryAdapter.WorkHistoryViewHolder>(){
    class WorkHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvWorkHistoryTitle : TextView = view.findViewById(R.id.tvWorkHistoryTitle)
        val tvWorkHistoryCompany : TextView = view.findViewById(R.id.tvWorkHistoryCompany)
        val tvWorkHistoryDuration : TextView = view.findViewById(R.id.tvWorkHistoryDuration)
        val tvWorkHistoryYear : TextView = view.findViewById(R.id.tvWorkHistoryYear)
        val clWorkHistoryEntry : ConstraintLayout = view.findViewById(R.id.clWorkHistoryEntry)
    }

    interface EditListener {
        fun onEditClicked(position : Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkHistoryViewHolder {
        return WorkHistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.subitem_signup_work_history_entry,parent,false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: WorkHistoryViewHolder, position: Int) {
        // For example a jobDuration of "3_6_MONTHS" shows label 2, while null or any code not
        // listed falls back to label 0.
        items[position].apply {
            holder.tvWorkHistoryTitle.text = positionName
            holder.tvWorkHistoryCompany.text = companyName

            // Maps the stored duration code to its label index in R.array.job_duration
            holder.tvWorkHistoryDuration.text = when (jobDuration){
                "LESS_3_MONTHS" -> array(R.array.job_duration)[1]
                "3_6_MONTHS" -> array(R.array.job_duration)[2]
                "6_12_MONTHS" -> array(R.array.job_duration)[3]
                "1_2_YEARS" -> array(R.array.job_duration)[4]
                "MORE_2_YEARS" -> array(R.array.job_duration)[5]
                else -> array(R.array.job_duration)[0]
            }
            // The text "null" counts as no leave date. The year view is cleared for it and shows
            // the date for any other value.
            if (dateLeft != "null") {
                holder.tvWorkHistoryYear.text = dateLeft
            } else {
                holder.tvWorkHistoryYear.text = ""
            }
        }
        // The position captured here is the one from this bind, and it is what onEditClicked
        // receives.
        holder.clWorkHistoryEntry.setOnClickListener {
            onClick(position)
        }
    }

    /**
     * Passes the row index straight to the listener without reading the entry.
     */
    fun onClick(position: Int){
        editListener.onEditClicked(position)
    }

    /**
     * Keeps a copy, so later addEntry or removeEntry calls change this adapter's list and not the
     * caller's newList.
     */
    fun updateList(newList : List<WorkHistoryModel>){
        items = newList.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Appends at the end, so the new entry shows as the last row.
     */
    fun addEntry(addedJob : WorkHistoryModel){
        items.add(addedJob)
        notifyDataSetChanged()
    }

    /**
     * Removes the first entry equal to deletedJob; if none is equal, the list stays the same but
     * is still redrawn.
     */
    fun removeEntry(deletedJob : WorkHistoryModel){
        items.remove(deletedJob)
        notifyDataSetChanged()
    }


}
