package app.base

import androidx.fragment.app.Fragment

/**
 * A page of the main window; the back key leaves a page only when it lets it.
 */
open class BaseFragment : Fragment() {
    open fun canNavigateBack(): Boolean = true
}
