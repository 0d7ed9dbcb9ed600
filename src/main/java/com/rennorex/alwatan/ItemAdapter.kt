/*
 * Shows each item JsonObject as a two-line text row: the order code and owner's name, then a
 * status label. The owner is found by matching the item's customerId against each customer's id.
 * The status is passed through statusLabels, and the raw status string is shown when no label
 * exists.
 */
package com.rennorex.alwatan

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject

// One row per garment: order code, owner's name and status label
class ItemAdapter(private val items: List<JsonObject>, private val customers: List<JsonObject>) :
    RecyclerView.Adapter<ItemAdapter.Row>() {

    /**
     * Row builds its own padded TextView rather than inflating a layout, so the cast of itemView
     * in text always holds.
     */
    class Row(parent: ViewGroup) : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(16, 16, 16, 16) }) {
        val text = itemView as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        val customerId = item.get("customerId")?.asInt
        // When no customer id matches, including when customerId is absent and no customer lacks
        // an id, the row shows Inconnu.
        val ownerName = customers.find { it.get("id")?.asInt == customerId }?.get("name")?.asString ?: "Inconnu"
        val status = item.get("status")?.asString
        holder.text.text = "📋 #${item.get("orderCode")?.asString ?: ""}  👤 $ownerName\n📊 ${statusLabels[status] ?: status}"
    }
}
