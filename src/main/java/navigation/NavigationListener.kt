package navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * The navigator of the main window's pages (the graph's fragment destinations). It shows one page
 * at a time in the container, under the given (the activity's) fragment manager, swapping only
 * the page itself, so the NavHostFragment that owns the controller stays in place.
 */
@Navigator.Name("fragment")
class NavigationListener(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int,
) : Navigator<FragmentNavigator.Destination>() {

    override fun createDestination() = FragmentNavigator.Destination(this)

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        for (entry in entries) {
            show(entry)
            state.push(entry)
        }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        val stack = state.backStack.value
        val below = stack.getOrNull(stack.indexOf(popUpTo) - 1)
        state.pop(popUpTo, savedState)
        if (below != null) {
            show(below)
        }
    }

    private fun show(entry: NavBackStackEntry) {
        val destination = entry.destination as FragmentNavigator.Destination
        val page = manager.fragmentFactory.instantiate(context.classLoader, destination.className)
        page.arguments = entry.arguments ?: Bundle()
        // The old page is gone before the new one is created, so the two never observe at once.
        manager.findFragmentByTag(PAGE)?.let { manager.beginTransaction().remove(it).commitNow() }
        manager.beginTransaction().add(containerId, page, PAGE).commitNow()
    }

    private companion object {
        const val PAGE = "page"
    }
}
