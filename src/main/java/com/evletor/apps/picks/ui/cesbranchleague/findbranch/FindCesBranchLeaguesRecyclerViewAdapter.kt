/*
 * Binds each branch's name into a row and reports taps on a row back through
 * OnBranchClickListener. The list is read live by index and count and is not copied, so changes to
 * it show up on the next layout.
 */
package com.evletor.apps.picks.ui.cesbranchleague.findbranch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evletor.apps.picks.databinding.FindCesBranchItemBinding
import com.evletor.apps.picks.models.CESBranch

class FindCesBranchLeaguesRecyclerViewAdapter(val branches: List<CESBranch>, val listener: OnBranchClickListener?) : RecyclerView.Adapter<FindCesBranchLeaguesRecyclerViewAdapter.FindCesBranchViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindCesBranchViewHolder {
        val binding = FindCesBranchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FindCesBranchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FindCesBranchViewHolder, position: Int) {
        // The item at position is fetched again when bound, so a refilled list shows its new
        // contents.
        holder.bind(branches[position])
        // The position captured at bind time is used to look up the branch on tap; a null listener
        // throws here.
        holder.itemView.setOnClickListener { listener!!.onBranchClick(branches[position]) }
    }

    override fun getItemCount(): Int {
        return branches.size
    }

    interface OnBranchClickListener {
        fun onBranchClick(branch: CESBranch)
    }

    /**
     * Inner, so it holds a reference to the enclosing adapter.
     */
    inner class FindCesBranchViewHolder(val binding: FindCesBranchItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(branch: CESBranch) {
            binding.findCesBranchNameTextView.text = branch.name
        }
    }
}
