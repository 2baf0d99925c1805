package kr.co.dralero.valrazo.presentation.search.ingredient_search.view
