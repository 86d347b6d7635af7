package app.radio.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.storage.Logger
import tags.FragmentTags.tagOf
import app.dab.viewmodel.RadioViewModel
import com.example.dabclient.MyApplication

abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {
    /**
     * Scoped to the application's viewModelStore, so every fragment shares one RadioViewModel.
     * It is lazy because requireActivity throws before the fragment is attached.
     */
    val viewModel: RadioViewModel by lazy {
        val application = requireActivity().application as MyApplication
        val factory = ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ViewModelProvider(application.viewModelStore, factory).get(RadioViewModel::class.java)
    }
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bd: T
    val TAG: String = javaClass.simpleName

    /** The binding and the view model under the names the DAB pages and their helpers use. */
    fun getBinding(): T = bd

    fun getDabViewModel(): RadioViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.logDebug(tagOf(this), "onCreateView")
        bd = createBinding(inflater, container)
        // Runs after bd is assigned, so subclasses can use bd in initViews.
        initViews()
        return bd.root
    }

    open fun onAfterResume() {}

    override fun onResume() {
        super.onResume()
        onAfterResume()
    }
    override fun onDestroy() {
        Logger.logDebug(tagOf(this), "onDestroy")
        super.onDestroy()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    abstract fun initViews()
}
