/*
 * Binds each customer JsonObject to a text row showing name, phone and a garment count. The count
 * is found by scanning the whole items list for entries whose customerId equals the customer's id.
 * Rows reuse ItemAdapter.Row as their holder.
 */
package com.rennorex.alwatan

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject

// One row per customer: name, phone and how many garments are theirs
class ClientAdapter(private val customers: List<JsonObject>, private val items: List<JsonObject>) :
    RecyclerView.Adapter<ItemAdapter.Row>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemAdapter.Row(parent)

    override fun getItemCount() = customers.size

    override fun onBindViewHolder(holder: ItemAdapter.Row, position: Int) {
        val customer = customers[position]
        // Both ids are read as nullable ints, so an item with no customerId also counts for a
        // customer that has no id. The scan runs once for each bind.
        val count = items.count { it.get("customerId")?.asInt == customer.get("id")?.asInt }
        holder.text.text = "👤 ${customer.get("name")?.asString ?: ""}\n📞 ${customer.get("phone")?.asString ?: ""}  🧺 $count habit(s)"
    }
}
