/*
 * Hosts the favorite-products folder tree in a single fragment container and drives its edit state
 * from a toolbar button. The toolbar click flips the fragment's isEditing flag and relabels the
 * button to match. Back press and pause both reset editing, and back press also moves up the
 * folder tree before leaving. The fragment can reset the label through the
 * EditControlFragment.Listener callback.
 */
package kr.co.dralero.valrazo.presentation.mypage.favorite.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import kr.co.dralero.valrazo.presentation.common.fragment.EditControlFragment
import kr.co.dralero.valrazo.presentation.common.fragment.FolderTreeFragment
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import app.navigation.ContextIntentFactoryC
import zn.R

class FavoriteProductActivity : PostProductHistoryUseCase(), EditControlFragment.Listener {

    class FavoriteProductIntentFactory : ContextIntentFactoryC {
        override fun create(context: Context): Intent {
            return Intent(context, FavoriteProductActivity::class.java)
        }
    }

    /**
     * Looked up with findViewById on each access instead of being cached.
     */
    private val toolbarWrapper: CustomToolbarWrapper
        get() {
            return findViewById(R.id.toolbar_wrapper)
        }

    /**
     * Returns null when the container is empty or holds a fragment of another type, so every
     * caller skips its fragment work in that case.
     */
    fun findFolderFragment(): FolderTreeFragment? {
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_favorite_product)
        return if (fragment is FolderTreeFragment) fragment else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite_product)

        findViewById<View>(android.R.id.content).apply {
            setBackgroundColor(Color.WHITE)
            applyBackgroundPadding()
        }

        toolbarWrapper.apply {
            setupNavigation()
            setTitle("즐겨찾는 제품")
            setRightTextButton(
                R.string.appbar_edit,
                Color.parseColor("#5e6666"),
                0F,
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // If no folder fragment is found, the click does nothing and the label
                        // stays unchanged.
                        findFolderFragment()?.let {
                            it.isEditing = !it.isEditing
                            toolbarWrapper.setRightTextButtonText(
                                if (it.isEditing) R.string.appbar_done else R.string.appbar_edit
                            )
                        }
                    }
                }
            )
        }

        // On recreation the fragment manager restores the existing fragment. Adding only on a
        // fresh start avoids a second copy in the container.
        if (savedInstanceState == null) {
            val fragment = FavoriteProductFolderTreeFragment.newInstance()
            supportFragmentManager.beginTransaction().run {
                add(R.id.frame_favorite_product, fragment)
                commit()
            }
        }
    }

    override fun onBackPressed() {
        // Back press handles one step at a time, in this order: leave editing, then move up one
        // folder, and only then fall back to the default back behavior.
        findFolderFragment()?.let {
            if (it.isEditing) {
                toolbarWrapper.setRightTextButtonText(R.string.appbar_edit)
                it.isEditing = false
                return
            }

            if (it.canNavigateUp()) {
                it.navigateUp()
                return
            }
        }

        super.onBackPressed()
    }

    override fun onPause() {
        // Editing is turned off before pausing, and the label is reset with it so the button and
        // the fragment's state agree.
        findFolderFragment()?.apply {
            if (isEditing) {
                toolbarWrapper.setRightTextButtonText(R.string.appbar_edit)
                isEditing = false
            }
        }
        super.onPause()
    }

    override fun getToolbar(): Toolbar {
        return toolbarWrapper.toolbar
    }

    /**
     * Changes only the toolbar label; it does not touch the fragment's isEditing flag.
     */
    override fun resetEditButton() {
        toolbarWrapper.setRightTextButtonText(R.string.appbar_edit)
    }
}
