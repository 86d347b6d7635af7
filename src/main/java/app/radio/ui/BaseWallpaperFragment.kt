/*
 * Base fragment that pairs a subclass-made ViewBinding with wallpaper and status-bar handling.
 * onCreate subscribes to the wallpaper theme and the shared status-bar state. onCreateView builds
 * the binding and then calls initViews. onResume hands the wallpaper manager to the subclass's
 * wallpaper layout again. Each status-bar change calls setPaddingView, which sets the root's top
 * padding to the status-bar height or back to zero.
 */
package app.radio.ui

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.example.dabclient.MyApplication
import com.example.wallpaperlibrary.customControls.WallpaperLay
import com.example.wallpaperlibrary.viewModel.OtherWallpaperViewModel
import app.storage.Logger
import app.statusbar.StatusBarColor
import app.statusbar.StatusBarStore
import app.dab.viewmodel.RadioViewModel
abstract class BaseWallpaperFragment<T : ViewBinding> : app.base.BaseFragment() {
    // 获取子类的 ViewBinding 实例
    lateinit var bd: T
    @JvmField val tag: String = this::class.java.simpleName


    /**
     * Scoped to this fragment, so each fragment instance gets its own OtherWallpaperViewModel.
     */
    private val wallpaperModel: OtherWallpaperViewModel by viewModels()
    /**
     * The application is used as the ViewModelStoreOwner, so every fragment gets the same
     * RadioViewModel instance. The lazy block needs the fragment attached to an activity on first
     * access.
     */
    val viewModel: RadioViewModel by lazy {
        ViewModelProvider(
            requireActivity().application as MyApplication,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(RadioViewModel::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to the fragment's lifecycle. Each theme change passes the manager to the wallpaper
        // layout again, but only when getWallpaperLay returns a WallpaperLay.
        wallpaperModel.wallpaperModelManager
            .themeLiveData.observe(this){
                Log.d(tag, "onCreate:当前的生命周期为 当前的壁纸数据发生了改变 $it")
                if (getWallpaperLay() is WallpaperLay){
                    (getWallpaperLay() as WallpaperLay).mWallpaperModelManager = getWallpaperViewModel().wallpaperModelManager
                }
            }

    // It calls requireView, so it relies on LiveData delivering only while the lifecycle is at
    // least STARTED, which is after onCreateView has returned the view.
    val dataObserver: Observer<StatusBarColor> =  Observer { data ->
        Log.d(tag, "onDataChange: 状态栏数据发生了改变请及时跟新  $data  ${requireView()}")
        // 判断是否需要占满状态栏
        setPaddingView(requireView())
    }
        //添加监听器
        observingPaddingView(dataObserver)

    }

    override fun onDestroy() {
        Logger.logInfo(this.javaClass.simpleName, "onDestroy")
        super.onDestroy()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.logInfo(this.javaClass.simpleName, "onCreateView")
        // 由子类创建 ViewBinding
        bd = createBinding(inflater, container)
        // 确保在 ViewBinding 初始化后再调用 initViews()
        initViews()

        return bd.root
    }

    override fun onResume() {
        super.onResume()
        Log.d(tag, "onResume: 当前进行数据刷新======  ${getWallpaperLay()}")
        // getWallpaperLay may return null or another View type; then nothing is updated.
        if (getWallpaperLay() is WallpaperLay){
            val lay = getWallpaperLay() as WallpaperLay
            val manager = getWallpaperViewModel().wallpaperModelManager
            Log.d(tag, "onResume: 当前的数据是否正常   $manager")
            lay.mWallpaperModelManager = manager
        }
    }
    // 抽象方法，由子类实现创建对应的 ViewBinding
    protected abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): T

     /**
     * 安全观察状态栏数据变化
     * 带有生命周期绑定版本
     */
    protected fun observingPaddingView(data: Observer<StatusBarColor> ) {
        // The observer is removed when this fragment's lifecycle is destroyed. Each call adds
        // another observer.
        StatusBarStore.getInstance().getColorState().observe(this, data)

    }
        //获取数据
    protected open val statusBarFlag: Int
        get() = StatusBarStore.getInstance().getColorState().value?.transparentStart ?: 0


    // 抽象方法，子类实现获取对应的 维纳布局
    protected abstract fun getWallpaperLay(): View ?;


    // 抽象方法，由子类实现视图初始化逻辑
    protected abstract fun initViews()

    fun getBinding(): T = bd

    fun getWallpaperViewModel():OtherWallpaperViewModel {
        return wallpaperModel
    }
    // 公开 RadioViewModel 给子类
    protected fun getDabViewModel(): RadioViewModel {
        return viewModel
    }
    /**
     * 响应状态栏处理的方法
     */
    fun setPaddingView(view: View) {
        Log.d("TAG", "setPaddingView: 当前获取到是否需要使用透明状态栏  $statusBarFlag   ${activity?.windowManager?.defaultDisplay?.displayId}")
        // Padding is added only when the flag is 1 and the activity is on the default display. In
        // every other case the top padding is reset to zero, which also replaces any padding the
        // layout declared.
        if (statusBarFlag == 1 && activity?.windowManager?.defaultDisplay?.displayId == Display.DEFAULT_DISPLAY) {
            // 根据当前手机类型，去处理==============
            Log.d("TAG", "setPaddingView: 当前进行给状态栏留空间  $view")
            // 设置内边距使内容不被状态栏遮挡
            val statusBarHeight = run {
                // Looks up the platform's status_bar_height dimension. If it is missing, the
                // height falls back to 0.
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    resources.getDimensionPixelSize(resourceId)
                } else 0
            }
            // These are the system-wide metrics, not the activity window's size.
            val displayMetrics = Resources.getSystem().displayMetrics
            if (displayMetrics != null) {
                Log.i(
                    displayMetrics.javaClass.simpleName,
                    "displayMetrics widthPixels= " + displayMetrics.widthPixels + " , heightPixels = " + displayMetrics.heightPixels
                )
                //宽度
                val widthPixels = displayMetrics.widthPixels
                //高度
                val heightPixels = displayMetrics.heightPixels
                // 特定分辨率下额外补偿状态栏高度
                val is1920x1080 = widthPixels == 1920 && heightPixels == 1080
                // Example: with statusBarHeight 48 on a 2000×1200 screen, the top padding becomes
                // 88. On 1920×1080 it becomes 68.
                val is2000x1200 = widthPixels == 2000 && heightPixels == 1200
                if (is1920x1080) {
                    view.setPadding(
                        0,
                        statusBarHeight + 20,
                        0,
                        0
                    ) // 状态栏高度，使内容不被状态栏遮挡
                } else if (is2000x1200) {
                    view.setPadding(
                        0,
                        statusBarHeight + 40,
                        0,
                        0
                    ) // 状态栏高度，使内容不被状态栏遮挡
                } else {
                    view.setPadding(0, statusBarHeight, 0, 0) // 状态栏高度，使内容不被状态栏遮挡
                }
            } else {
                view.setPadding(0, statusBarHeight, 0, 0) // 状态栏高度，使内容不被状态栏遮挡
            }
        } else {
            // 重置内边距
            view.setPadding(0, 0, 0, 0)
        }
    }
}
