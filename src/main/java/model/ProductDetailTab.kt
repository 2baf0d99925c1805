package model

/** The product detail's tabs: goods, reviews and ingredients; a sample's detail has no goods tab. */
data class ProductDetailTab(val name: String, val type: Type) {
    enum class Type { Default }

    companion object {
        fun defaultTabs() = listOf(ProductDetailTab("goods", Type.Default), ProductDetailTab("review", Type.Default), ProductDetailTab("ingredient", Type.Default))

        fun sampleTabs() = listOf(ProductDetailTab("review", Type.Default), ProductDetailTab("ingredient", Type.Default))
    }
}
