/*
 * Shows a searchable list of skill rows, each a name with a checkbox, and reports every check or
 * uncheck to a SkillListener. originalList is the full set that searches run over, filteredList is
 * what gets counted and bound, and items follows whichever list was set last. A filter pass
 * publishes a new filteredList, while updateList points all three at one fresh copy.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R

@SuppressLint("NotifyDataSetChanged")
class SignupSkillAdapter(var items : MutableList<SkillPicker>, val skillListener: SkillListener) : RecyclerView.Adapter<SignupSkillAdapter.SkillViewHolder>() , Filterable {
    class SkillViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvSkillName : TextView = view.findViewById(R.id.tvSkillName)
        val cbSkill : CheckBox = view.findViewById(R.id.cbSkill)
        val clSkillPicker : ConstraintLayout = view.findViewById(R.id.clSkillPicker)
    }

    interface SkillListener {
        fun onSkillAdded(skillId: Int, name: String)
        fun onSkillRemoved(skillId: Int, name: String)
        fun onEditSkillsClicked()
    }
    /**
     * At construction items, originalList and filteredList are the same list object, so a change
     * through one shows in the others until a reference is replaced.
     */
    var originalList : MutableList<SkillPicker>  = items
    var filteredList : MutableList<SkillPicker> = items as MutableList<SkillPicker>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillViewHolder {
        return SkillViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.subitem_signup_skill_picker_2,parent,false))
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
        // Positions past the end of filteredList are left unbound.
        if(position<filteredList.size){
            holder.tvSkillName.text = filteredList[position].skillName
            holder.cbSkill.isChecked = filteredList[position].checked
            // The checkbox has already toggled itself when this runs, so isChecked is the new
            // state: checked reports an add, unchecked a removal.
            holder.cbSkill.setOnClickListener {
                if (holder.cbSkill.isChecked) addSkill(filteredList[position].id, holder.tvSkillName.text.toString()) else if(!holder.cbSkill.isChecked) removeSkill(
                    filteredList[position].id,
                    holder.tvSkillName.text.toString()
                )
            }
            // A tap elsewhere on the row flips the checkbox by hand and then reports the same way
            // as a tap on the box.
            holder.clSkillPicker.setOnClickListener {
                holder.cbSkill.isChecked = !holder.cbSkill.isChecked
                if(holder.cbSkill.isChecked) addSkill(filteredList[position].id, holder.tvSkillName.text.toString())
                else if(!holder.cbSkill.isChecked) removeSkill(filteredList[position].id, holder.tvSkillName.text.toString())
            }
        }

    }

    private fun addSkill(skillId : Int, name: String){
        skillListener.onSkillAdded(skillId, name)
    }

    private fun removeSkill(skillId: Int, name: String){
        skillListener.onSkillRemoved(skillId, name)
    }

    /**
     * Clears the old list first, which also empties originalList and filteredList while they share
     * it, then makes all three one copy of newList and drops any active filter.
     */
    fun updateList(newList : List<SkillPicker>){
        items.clear()
        items = newList.toMutableList()
        originalList.clear()
        originalList = items
        filteredList = originalList as MutableList<SkillPicker>
        notifyDataSetChanged()
    }

    data class SkillPicker(var id : Int, var skillName : String? = null, var checked: Boolean = false)





    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Kotlin turns a null constraint into the text "null", so only an empty string
                // keeps every row.
                val charSearch = constraint.toString()
                val resultList: MutableList<SkillPicker>
                if (charSearch.isEmpty()) {
                    resultList = originalList.toMutableList()
                } else {
                    resultList = ArrayList()
                    for (row in originalList) {
                        // Matching ignores case and looks anywhere in the name, so "wel" keeps
                        // "Welding"; a null name is compared as "null".
                        if (row.skillName.toString().lowercase()
                                .contains(charSearch.lowercase())
                        ) {
                            resultList.add(row)
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // originalList is left alone here, so the next search still runs over the full
                // set.
                filteredList = results?.values as MutableList<SkillPicker>
                items = filteredList
                notifyDataSetChanged()
            }
        }
    }
}
