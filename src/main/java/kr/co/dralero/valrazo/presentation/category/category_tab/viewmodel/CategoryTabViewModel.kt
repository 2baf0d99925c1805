package kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import catalog.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import menu.DividerMenu
import menu.HeaderSubMenu
import menu.Menu
import menu.SingleMenu
import menu.SubMenu
import response.ApiErrors
import snackbar.SnackBarStyles
import snackbar.SnackBarType

/**
 * The category tab: the product categories as a menu column (the top categories) beside one list
 * of all their sub menus (each top category's heading, its sub-categories and a line before the
 * next section); a sub menu opens the category's explore screen.
 */
class CategoryTabViewModel(
    private val apiService: ApiService,
) : ViewModel() {

    data class MenuState(
        val isLoading: Boolean = false,
        val menus: List<Menu> = emptyList(),
        val subMenus: List<SubMenu> = emptyList(),
    ) {
        /** The sub menu list shows once the menus are loaded and there are some. */
        val isSubMenuVisible: Boolean get() = !isLoading && menus.isNotEmpty()
    }

    /** A message for the snack bar; [timestamp] tells a repeated message from the last one. */
    data class SnackBarEvent(val message: String, val type: SnackBarType, val timestamp: Long)

    private val mutableMenuState = MutableStateFlow(MenuState(isLoading = true))
    val menuState: StateFlow<MenuState> = mutableMenuState.asStateFlow()

    private val mutableScrollTop = MutableStateFlow(0L)
    /** Changes each time both lists are to go back to their start. */
    val scrollTop: StateFlow<Long> = mutableScrollTop.asStateFlow()

    private val mutableSnackBar = MutableStateFlow<SnackBarEvent?>(null)
    val snackBar: StateFlow<SnackBarEvent?> = mutableSnackBar.asStateFlow()

    private val events = MutableSharedFlow<CategoryTabEvent>(extraBufferCapacity = 16)

    fun uiEvent(): Flow<CategoryTabEvent> = events.asSharedFlow()

    fun onAction(action: CategoryTabIntent) = emit(action)

    fun emit(intent: Any) {
        when (intent) {
            FetchCategories -> fetchCategories()
            ScrollToTop -> mutableScrollTop.value += 1
            is MenuSelectIntent -> events.tryEmit(MenuClickEvent(intent.menu))
            is MenuClickIntent -> events.tryEmit(MenuAutoClickEvent(intent.menu))
            is SubMenuClickIntent -> events.tryEmit(SubMenuClickEvent(intent.subMenu))
        }
    }

    private fun fetchCategories() {
        val shown = mutableMenuState.value
        // The skeleton shows only while there is nothing to show yet.
        mutableMenuState.value = shown.copy(isLoading = shown.menus.isEmpty())
        viewModelScope.launch {
            try {
                val categories = apiService.getCategories().data.orEmpty()
                mutableMenuState.value = toMenuState(categories)
            } catch (error: Exception) {
                // A failed first load leaves no menus (the retry screen); a failed reload keeps the
                // menus shown and tells why, when the server says.
                mutableMenuState.value = shown.copy(isLoading = false)
                if (shown.menus.isNotEmpty()) {
                    val message = ApiErrors.parse(error)?.message.orEmpty()
                    mutableSnackBar.value = SnackBarEvent(message, SnackBarType.Error(SnackBarStyles.Error), System.currentTimeMillis())
                }
            }
        }
    }

    private fun toMenuState(categories: List<Category>): MenuState {
        val menus = mutableListOf<Menu>()
        val subMenus = mutableListOf<SubMenu>()
        categories.forEachIndexed { index, category ->
            val items = mutableListOf<SubMenu>(HeaderSubMenu(category.id, category.name, null, exploreLink(category.id)))
            category.children.orEmpty().mapTo(items) { SingleMenu(it.id, it.name, exploreLink(it.id)) }
            if (index < categories.lastIndex) items += DividerMenu(category.id)
            menus += Menu(category.name, items, subMenus.size)
            subMenus += items
        }
        return MenuState(isLoading = false, menus = menus, subMenus = subMenus)
    }

    private fun exploreLink(categoryId: Int) =
        "$APP_LINK_SCHEME://${DeepLinkHost.CATEGORY_EXPLORE.value}?category_id=$categoryId"

    private companion object {
        const val APP_LINK_SCHEME = "beautyapp.link"
    }
}
