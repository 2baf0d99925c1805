/*
 * Shows material ingredients in a RecyclerView through data binding, and DiffUtil decides which
 * rows to update when a new list is submitted. Rows are matched by id and are redrawn only when
 * the ingredient no longer equals the previous one.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ItemMaterialIngredientBinding

import model.MaterialIngredient

internal class MaterialIngredientAdapter :
    ListAdapter<MaterialIngredient, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The safe cast always succeeds here, since onCreateViewHolder creates only
     * MaterialIngredientViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MaterialIngredientViewHolder)?.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMaterialIngredientBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MaterialIngredientViewHolder(binding)
    }

    class MaterialIngredientViewHolder(val binding: ItemMaterialIngredientBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(materialIngredient: MaterialIngredient) {
            binding.materialIngredient = materialIngredient
            // Applies the binding at once instead of on the next frame, so a recycled row does not
            // briefly show the previous ingredient.
            binding.executePendingBindings()
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MaterialIngredient>() {
            override fun areItemsTheSame(
                oldItem: MaterialIngredient,
                newItem: MaterialIngredient
            ): Boolean {
                // The same id means the same row even if other fields changed; areContentsTheSame
                // then decides whether that row is rebound.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: MaterialIngredient,
                newItem: MaterialIngredient
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
