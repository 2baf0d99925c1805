package kr.co.dralero.valrazo.presentation.util

import com.google.android.material.tabs.TabLayout

/** Lays the tabs of the layout out side by side over the whole width, the first one selected. */
fun TabLayout.initTabs() {
    tabMode = TabLayout.MODE_FIXED
    tabGravity = TabLayout.GRAVITY_FILL
    getTabAt(0)?.select()
}
