package no

import catalog.ProductAttribute

/**
 * One attribute chip of a sale-goods category: [id] null stands for every attribute ("전체").
 */
data class AttributeItem(val id: Int?, val name: String) {
    companion object {
        fun toAttributeItem(attribute: ProductAttribute) = AttributeItem(attribute.id, attribute.name)
    }
}
