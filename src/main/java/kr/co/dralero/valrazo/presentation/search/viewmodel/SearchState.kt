/*
 * Lists the item kinds the search screen can render under one sealed interface, so a when over
 * SearchState can be exhaustive. Only keyword shortcuts have a builder, which maps an entity to
 * this type field by field.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import fn.KeywordShortcutEntity

sealed interface SearchState {

    data class KeywordShortcut(
        val id: Int,
        val label: String?,
        val title: String,
        val description: String?,
        val imageUrl: String?,
        val deepLink: String
    ) : SearchState {
        companion object {
            /**
             * Copies each entity field as is, so label, description and imageUrl stay null when
             * the entity's values are null.
             */
            fun fromEntity(entity: KeywordShortcutEntity) = KeywordShortcut(
                label = entity.label,
                title = entity.title,
                description = entity.description,
                imageUrl = entity.imageUrl,
                deepLink = entity.deepLink,
                id = entity.id,
            )
        }
    }

    data class Banner(val banner: xj.Banner) : SearchState
    data class BrandList(val brandList: List<*>) : SearchState
    data class ProductList(val productList: List<*>, val productPointsMap: Map<*, *>) : SearchState
    data class GoodsList(val goodsList: List<*>) : SearchState
    data class ReviewList(val reviewList: List<*>) : SearchState
    /**
     * Singleton case for a result with nothing to show, and it carries no data.
     */
    data object EmptyList : SearchState
}
