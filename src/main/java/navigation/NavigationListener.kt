package navigation

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * The navigator of the main window's pages (the graph's fragment destinations), in its fragment
 * container.
 */
@Navigator.Name("fragment")
class NavigationListener(context: Context, manager: FragmentManager, containerId: Int) :
    FragmentNavigator(context, manager, containerId)
