/*
 * Shows one row per branch with its name and reports a row tap to the listener. It reads the list
 * it was given by reference, so the list's contents at bind time decide what each row shows.
 */
package com.evletor.apps.picks.ui.registration.findcesbranch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evletor.apps.picks.databinding.FindCesBranchItemBinding
import com.evletor.apps.picks.models.CESBranch

class FindCesBranchRecyclerViewAdapter(
        val branches : List<CESBranch>,
        val listener : OnBranchClickListener?) : RecyclerView.Adapter<FindCesBranchRecyclerViewAdapter.FindCesBranchViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindCesBranchViewHolder {
        val binding = FindCesBranchItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return FindCesBranchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FindCesBranchViewHolder, position: Int) {
        holder.bind(branches[position])
        // Reattached on every bind and captures that bind's position; a tap reports the branch at
        // that index and requires a non-null listener.
        holder.itemView.setOnClickListener {
            listener!!.onBranchClick(branches[position])
        }
    }

    override fun getItemCount(): Int {
        return branches.size
    }

    /**
     * Inner, so the holder can reach the adapter's members; bind only sets the name text.
     */
    inner class FindCesBranchViewHolder(val binding : FindCesBranchItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(branch : CESBranch) {
            binding.findCesBranchNameTextView.text = branch.name
        }
    }

    interface OnBranchClickListener {
        fun onBranchClick(branch: CESBranch)
    }
}
