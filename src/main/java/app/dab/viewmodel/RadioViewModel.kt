/*
 * Android ViewModel that drives a DAB and FM/AM tuner through a bound remote service and takes the
 * service's callbacks as a ProgramListener. One RadioStore (cache) and one FmAmStore (data) are
 * shared: DataProcessing sees them as collections and radioData, and GarbeRelController sees the
 * RadioStore as playerState, so a change made through any of them is seen by all. Construction
 * registers radioCallback, then on IO loads saved favourites and caches, builds the preset tables
 * and binds GarbeRelClient, linking it to the player and then to processing. Most commands need
 * processing.getUsbNormal() non-null and a linked client, and otherwise return early or skip the
 * service call. Service callbacks update the stores and post results to AppStateFlows and the car
 * data manager.
 */
package app.dab.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ex.dabclient.pad.GarbeRelClient
import com.ex.dabclient.pad.FMAmProgram
import com.ex.dabclient.pad.SimpleAudioProgramInfo
import com.example.dabclient.common.bean.FmAmItem
import com.example.dabclient.common.bean.GridItem
import com.example.dabclient.common.bean.PageType
import com.example.dabclient.common.manager.DataProcessing
import com.example.dabclient.common.manager.RadioManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.StageTable
import app.band.adapter.CommonUtils
import app.dab.DabStateListener
import app.carkey.CarKeyHandler
import app.zenletix.CarDabStateController
import app.zenletix.RadioEventDispatcher
import app.zenletix.GarbeRelController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.dab.listener.ProgramListener
import app.radio.FmAmStore
import app.radio.RadioStore
import app.storage.AppStateFlows
import app.storage.Carrier
import app.storage.FrequencyFormatter
import app.storage.Logger
import app.storage.SharedPrefsStore
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.CancellationException

/**
 * DAB收音机ViewModel
 * 管理DAB播放、数据处理和UI状态
 */
open class RadioViewModel(application: Application) : AndroidViewModel(application), ProgramListener {

    companion object {
        // 单例实例
        @JvmField
        @Volatile
        var instance: RadioViewModel? = null
    }

    /**
     * Null until the IO coroutine started in init creates and binds the client; onCleared and
     * onServiceConnect skip their service calls while it is null.
     */
    var serviceHandle: GarbeRelClient? = null

    /** 0 DAB列表 1 DAB分组 2 收藏列表 */
    @JvmField var playbackMode: Int = 0

    // DAB电台回调监听器
    @JvmField var radioCallback: DabStateListener? = null

    // 延迟播放任务
    var delayJob: Job? = null

    // 扫描准备任务
    var scanJob: Job? = null

    // 预设扫描检查任务
    var presetScanJob: Job? = null

    // 收音机搜索任务
    var seekJob: Job? = null

    // 服务重连状态标志，防止多个定时任务并发
    var reconnecting: Boolean = false

    /**
     * Exposes the constructor's Application as a field; the IO block in init hands it to
     * GarbeRelClient.
     */
    @JvmField
    val application: Application = application

    /**
     * Starts unlocked; periodicItemSync takes it with tryLock, so at most one preset-station sweep
     * runs at a time, and a second sweep returns at once instead of waiting.
     */
    val mutex: Mutex = Mutex(false)

    /** 业务处理器 */
    val processingLazy: Lazy<DataProcessing> = lazy {
        // Built on first use; reading cache and data here creates those stores too, so collections
        // and radioData are the very objects the view model reads through cache and data.
        val processing = DataProcessing()
        processing.collections = cache
        processing.radioData = data
        processing
    }

    val processing: DataProcessing get() = processingLazy.value

    /**
     * 播放器控制器，管理DAB播放逻辑
     */
    val playerLazy: Lazy<GarbeRelController> = lazy {
        val player = GarbeRelController()
        // The player and processing.collections hold the same object from cache, so play state set
        // through either one is seen by both.
        player.playerState = cache
        player
    }

    fun getPlayer(): GarbeRelController = playerLazy.value

    /**
     * Handler for timeout scheduling.
     * 用于超时调度的 Handler。
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Removes any further queued copies of itself before posting, so each firing queues
     * PublishProgramListTask once on the main looper; onServiceDisconnect also removes it.
     */
    val timeoutRunnable: Runnable = Runnable {
        handler.removeCallbacks(timeoutRunnable)
        handler.post(PublishProgramListTask(this, "timeout"))
    }

    /** DAB 数据缓存 */
    val cacheLazy: Lazy<RadioStore> = lazy { ObjectFactory() as RadioStore }

    /**
     * Open so a subclass can supply its own store; the default getter returns the single
     * RadioStore made by ObjectFactory, which processing and the player share.
     */
    open val cache: RadioStore get() = cacheLazy.value

    /** FM/AM 数据持有者 */
    val dataLazy: Lazy<FmAmStore> = lazy { InstanceFactory() as FmAmStore }

    /**
     * The default getter returns the FmAmStore that InstanceFactory also publishes as
     * FmAmStore.instance, which updateCurrentFmAmData reads for the current stage.
     */
    open val data: FmAmStore get() = dataLazy.value

    /**
     * Order matters: initReceiver must set radioCallback before register, or the !! throws, and
     * because initReceiver is open, an override runs before the subclass's own property
     * initializers.
     */
    init {
        Logger.logInfo(this@RadioViewModel, "initMode...")
        instance = this@RadioViewModel
        initReceiver()
        RadioEventDispatcher.INSTANCE.register(radioCallback!!, Handler(Looper.getMainLooper()))
        // 设置rds状态
        data.isInitialized = RadioManager.getInstance().getDataManager().getInt("data.factory.rds_enable", 0) == 1

        // serviceHandle, player.client and processing.dabClient are set only at the end of this
        // block, so commands issued before then find no client.
        viewModelScope.launch(Dispatchers.IO) {
            // 加载DAB收藏缓存
            val processing = processing
            // An empty string leaves the DAB favourites as they are; any other value clears them
            // and adds the parsed list, and a JSON null leaves them empty.
            val collect = SharedPrefsStore.instance!!.get("cache_collect", "")
            if (collect.length > 0) {
                val list: MutableList<SimpleAudioProgramInfo>? =
                    Gson().fromJson(collect, object : TypeToken<MutableList<SimpleAudioProgramInfo>>() {}.type)
                Logger.logDebug(processing, "loadCollections $list")
                val collections = processing.collections!!.getAudioPrograms()
                collections.clear()
                if (list != null) {
                    collections.addAll(list)
                }
            }

            // 加载播放列表缓存
            val processing1 = this@RadioViewModel.processing
            // The boolean is true for the fm keys and false for the am keys; cache_fm_collect and
            // cache_am_collect are the keys saveRadioCollection writes.
            processing1.loadProgramCache("cache_fm_data", true)
            processing1.loadProgramCache("cache_am_data", false)
            val processing2 = this@RadioViewModel.processing
            processing2.loadCollectCache("cache_fm_collect", true)
            processing2.loadCollectCache("cache_am_collect", false)

            //初始化预设表
            processing2.initPresetTable(2)
            // Band 2 is used for FM and 1 for AM, the same numbers processFmProgramList and
            // processAmProgramList pass.
            processing2.initPresetTable(1)
            data.sourceType = RadioManager.getInstance().radioV2Helper.radioState.area
            // getOrNull keeps the previous currentStage when the area reported by the radio is not
            // a valid index into the stage table.
            data.currentStage = StageTable.getStages().getOrNull(data.sourceType) ?: data.currentStage

            // The client is created and bound, then handed to the player, then the player to
            // processing, so processing.dabClient?.client resolves only once both links are set.
            serviceHandle = GarbeRelClient(application, this@RadioViewModel)
            serviceHandle!!.bindService()
            getPlayer().client = serviceHandle
            this@RadioViewModel.processing.dabClient = getPlayer()
        }
    }

    /**
     * 添加或删除FM/AM收藏
     */
    fun saveRadioCollection(isLove: Boolean, program: FMAmProgram, notifier: String = "") {
        // The band comes from data.isFmScanning, not from the program, so the favourite goes into
        // the FM map (band 2) or AM map (band 1) of whichever band is selected. Adding a frequency
        // already present returns at once, leaving list flags, prefs and the bookmark flow
        // untouched.
        val processing = processing
        val band = if (data.isFmScanning) 2 else 1
        val collections = processing.radioData!!
        val map: MutableMap<Int, FMAmProgram> =
            if (band == 2) collections.getFmCollections() else collections.getAmCollections()
        val freq = program.freq
        if (isLove) {
            if (map.containsKey(freq)) {
                Logger.logDebug(processing, "saveRadioCollection have already exist")
                return
            }
            val copy = CommonUtils.copyProgram(program)
            map[copy.freq] = copy
        } else {
            map.remove(freq)
        }
        val store = processing.radioData!!
        // Every list entry that is the same programme gets the new flag, so the station list
        // reflects the change without a reload.
        for (item in if (band == 2) store.getFmList() else store.getAmList()) {
            if (item.coreData.isSameProgramme(program)) {
                item.isLove = isLove
            }
        }
        val gson = Gson()
        // The whole map for the band is serialized and replaces the earlier value under
        // cache_fm_collect or cache_am_collect, the keys init reads back through loadCollectCache.
        val save = gson.toJson(map)
        Logger.logInfo(gson, "saveList $save")
        val prefs = SharedPrefsStore.instance!!
        prefs.put(if (band == 2) "cache_fm_collect" else "cache_am_collect", save)
        val current = processing.radioData?.currentFmAmItem
        // The bookmark flow is posted only when the changed program is the one now playing.
        if (current != null && current.coreData.isSameProgramme(program)) {
            current.isLove = isLove
            AppStateFlows.getBookmarkFlow().postValue(isLove)
        }
    }

    fun clearSeekState(stopSeek: Boolean = true, stopFreqSeek: Boolean = true): Boolean {
        return processing.clearSeekState(stopSeek, stopFreqSeek)
    }

    /**
     * Cancelling the previous scanJob means only the latest call runs to the end; inside it the
     * scan range is applied before any work-mode switch and before TA is turned on.
     */
    fun preparePlay(isFm: Boolean = true, checkMode: Boolean = false, openTa: Boolean = false) {
        scanJob?.cancel()
        scanJob = viewModelScope.launch(Dispatchers.IO) {
            // 应用扫描范围（FM/AM）
            applyScanRange()
            if (checkMode) {
                checkPresetScan(isFm)
            }
            if (openTa) {
                setFmTaEnabled(true)
            }
        }
    }

    /**
     * On TA start with the TA switch on (connectedFlow, posted by updateFmTaSwitchState), the
     * selected band and copyProgram of the playing program are saved in taState, then the tuner
     * moves to freq. On TA end, processFmTaSingle tunes back to taState.old.
     */
    override fun updateFmTaRunningState(start: Boolean, freq: Int) {
        Logger.logDebug(this, "updateFMTARunningState() start:$start ,freq: $freq ")
        AppStateFlows.getSortOrderFlow().postValue(start)
        if (start) {
            if (AppStateFlows.getConnectedFlow().value == true) {
                val state = data.taState
                state.fm = data.isFmScanning
                val coreData = data.currentFmAmItem?.coreData
                state.old = if (coreData != null) CommonUtils.copyProgram(coreData) else null
            }
            if (AppStateFlows.getConnectedFlow().value == true) {
                playFmFrequency(true, freq, "playFMWithSwitch()")
            }
        } else {
            processFmTaSingle(AppStateFlows.getConnectedFlow().value == true, true)
        }
    }

    /**
     * Start scanning for DAB services.
     * 开始扫描 DAB 服务
     */
    fun startScan() {
        // Needs getUsbNormal() non-null and a RadioStore in processing.collections; service
        // following is stopped and the scan state marked with its start time before the player and
        // client are checked.
        val processing = processing
        processing.getUsbNormal() ?: return
        val radioData = processing.collections ?: return
        if (radioData.isServiceFollowing) {
            Logger.logDebug(processing, "scan() mIsServiceFollowing ${radioData.isServiceFollowing} ${radioData.isAnnouncement}")
            processing.dabClient?.client?.stopServiceFollowing()
        }
        val scanState = radioData.getScanState()
        scanState.isScanning = true
        scanState.startTime = System.currentTimeMillis()
        val player = processing.dabClient ?: return
        val client = player.client ?: return
        if (player.playerState!!.isAnnouncement) {
            client.stopAnnouncement()
        }
        // State 6 is the one logged as STATE_SCANNING, and then no scan is sent, so a second
        // request never restarts a running scan; otherwise the primary carrier is reset and the
        // car told DAB is not playing before scan() is called.
        if (client.getCurrentState() == 6) {
            Logger.logDebug(player, "scan() STATE_SCANNING")
        } else {
            AppStateFlows.getPrimaryCarrierFlow().postValue(Carrier())
            CarDabStateController.getInstance().setDabPlayState(false)
            Log.i("garbeRelClient", "client scan")
            try {
                // A RemoteException from the remote service is printed and dropped here, as in the
                // other service calls of this class.
                client.service.scan()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 处理AM节目列表，去掉重复频率后更新到UI
     */
    override fun processAmProgramList(list: List<FMAmProgram?>?) {
        // Stops the station seek but not the frequency seek and clears the scanning flag, since a
        // delivered list means the scan is over.
        val processing = processing
        processing.clearSeekState(true, false)
        processing.radioData!!.getScanState().isScanning = false
        val list2: ArrayList<FMAmProgram?>
        // Duplicates are dropped by frequency, keeping the first: [531, 999, 531] becomes [531,
        // 999]. An empty or null list falls back to the AM cache instead of clearing the stations.
        if (!list.isNullOrEmpty()) {
            val seen: MutableSet<Int> = HashSet<Int>()
            list2 = ArrayList<FMAmProgram?>()
            for (item in list) {
                if (seen.add(item!!.freq)) {
                    list2.add(item)
                }
            }
        } else {
            list2 = ArrayList<FMAmProgram?>()
            list2.addAll(processing.radioData!!.getAmCache())
        }
        Logger.logDebug(processing, "processAmProgramList() am ${list?.size} ,${list2.size}")
        // The list is saved before the AM preset table is rebuilt and before code 1 publishes it,
        // so what is published is the saved list; updatePlaying then marks the playing entry.
        processing.saveProgramList(list2, 1)
        processing.initPresetTable(1)
        AppStateFlows.getStationListFlow().postValue(Carrier(1, null, processing.radioData?.getAmList(), null))
        processing.updatePlaying(processing.radioData?.getAmList(), false)
    }

    fun setAnnouncement(type: Int) {
        processing.getUsbNormal() ?: return
        val client = getPlayer().client ?: return
        Log.i("garbeRelClient", "client setAnnouncement$type")
        try {
            client.service.setAnnouncement(type)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * 解析形如 [level,usn,wam,offset] 的AF参数并保存
     */
    override fun updateFmParam(param: String?) {
        Logger.logDebug(this, "updateFmParam() pr:$param")
        var values: List<Int>? = null
        // The text is stripped of its brackets, split on commas and each part parsed: "[12, 3, 40,
        // 7]" saves level 12, usn 3, wam 40, offset 7. Parts that are not integers are dropped, so
        // the first four that parse are used; fewer than four logs a warning and saves nothing.
        if (!param.isNullOrBlank()) {
            try {
                values = param.trim().trimStart('[').trimEnd(']')
                    .split(",")
                    .mapNotNull { it.trim().toIntOrNull() }
            } catch (e: Throwable) {
                Logger.logError(this, "parseFmAfParam() error=${e.message}")
            }
        }
        if (values != null && values.size >= 4) {
            val prefs = SharedPrefsStore.instance
            // Without the preference store the values are only logged, and the method still
            // returns before the warning.
            if (prefs != null) {
                prefs.put("af_lever_level", values[0])
                prefs.put("af_lever_usn", values[1])
                prefs.put("af_lever_wam", values[2])
                prefs.put("af_lever_offset", values[3])
            }
            Logger.logInfo(this, "updateFmParam() saved level=${values[0]} ,usn=${values[1]} ,wam=${values[2]} ,offset=${values[3]}")
            return
        }
        Logger.logWarning(this, "updateFmParam() parse failed, pr=$param")
    }

    /**
     * A missing client only skips the service call; the log line is still written.
     */
    fun setFmAfParam(info: String?) {
        val processing = processing
        processing.getUsbNormal() ?: return
        val client = processing.dabClient?.client
        if (client != null) {
            Log.i("garbeRelClient", "client setFmAfParam:$info")
            try {
                client.service.setFmAfParam(info)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        Logger.logInfo(processing, "setFmAfParam param=$info")
    }

    /**
     * The text is posted before the car update, so the UI receives it even when setString throws;
     * that failure is only logged.
     */
    override fun updateDls(dls: String?) {
        Logger.logDebug(this, "updateDls()... $dls")
        AppStateFlows.getBufferingFlow().postValue(dls)
        val controller = CarDabStateController.getInstance()
        val error = runCatching {
            controller.carDataManager?.setString("state.dab.dls", dls)
        }.exceptionOrNull()
        if (error != null) {
            Logger.logError(controller, "dabDlsInfo() fail ${error.message}")
        }
    }

    /**
     * Indexes the stage table directly, so sourceType must be a valid index. FM bounds are scaled
     * by 100 and the step divided by 10: fmS 87.5, fmE 108.0 and fStep 100 give 8750, 10800 and
     * 10. AM bounds and step pass through as integers.
     */
    fun applyScanRange() {
        val data = data
        val stage = StageTable.getStages()[data.sourceType]
        if (data.isFmScanning) {
            processing.setScanRange(
                (stage.fmS * 100).toInt(),
                (stage.fmE * 100).toInt(),
                (stage.fStep / 10).toInt(), data.isFmScanning
            )
        } else {
            processing.setScanRange(
                stage.amS.toInt(),
                stage.amE.toInt(),
                stage.aStep.toInt(), data.isFmScanning
            )
        }
    }

    /**
     * TA开启时切回TA记录的FM频率
     */
    fun processFmTaSingle(index: Boolean, isSwitch: Boolean) {
        // index is true only when the TA switch is on; with no program in taState.old nothing is
        // tuned, and playFmFrequency applies its own source, mode and band checks.
        if (index) {
            val program: FMAmProgram? = data.taState.old
            if (program != null) {
                playFmFrequency(isSwitch, program.freq, "processFmTaSingle()")
            }
        }
    }

    override fun updateSlideShow(bitmap: Bitmap?) {
        // A null bitmap is ignored, so the flow keeps its last image.
        if (bitmap != null) {
            AppStateFlows.getSleepTimerFlow().postValue(bitmap)
        }
    }

    /**
     * Acts as a toggle: if a station sweep or a frequency seek is running (either state not 10 or
     * 0), both states are set to 10, seekJob is cancelled and nothing new starts.
     */
    fun startPresetScan(seekType: SeekType) {
        val store = data
        if (store.seekState != 10 && store.seekState != 0 || store.freqSeekState != 10 && store.freqSeekState != 0) {
            Logger.logInfo(this, "startPresetScan is already run,seekState=${store.seekState}, freqSeekState=${store.freqSeekState}")
            val current = data
            current.seekState = 10
            current.freqSeekState = 10
            seekJob?.cancel()
            return
        }
        // SEEK_FOUNDED sweeps the stored list of the selected band; every other type only sets
        // freqSeekState to 1 when a normal USB device is present and sends nothing to the service
        // here.
        when (seekType) {
            SeekType.SEEK_FOUNDED -> {
                val list = if (store.isFmScanning) store.getFmList() else store.getAmList()
                if (list.isEmpty()) {
                    Logger.logInfo(this, "browserObj isEmpty!")
                } else {
                    // Every listed station is tuned in turn on IO, each for 4 s, until seekState is 10;
                    // a stop asked for just before (stopProcessing) ends first.
                    seekJob = viewModelScope.launch(Dispatchers.IO) {
                        presetScanJob?.join()
                        periodicItemSync(store, list, seekType)
                    }
                }
            }
            else -> {
                if (processing.getUsbNormal() != null) {
                    store.freqSeekState = 1
                }
            }
        }
    }

    /**
     * 在FM收听模式下切换到指定的FM频率
     *
     * @param isSwitch 是否执行切换
     * @param freq 要播放的FM频率
     * @param tag 调试标识
     */
    fun playFmFrequency(isSwitch: Boolean, freq: Int, tag: String) {
        // Tunes only when all checks hold: a switch was asked for, the car's current source is
        // 65740, the work mode is 2 and FM is selected; no current item or an unchanged frequency
        // does nothing.
        try {
            if (isSwitch && RadioManager.getInstance().getCurrentSource() == 65740 && getPlayMode() == 2 && data.isFmScanning) {
                val coreData = data.currentFmAmItem?.coreData
                if (coreData != null && coreData.freq != freq) {
                    Logger.logInfo(this, "$tag currentFmAmData=${coreData.freq} ,freq()=$freq")
                    tuneFmAm(FMAmProgram(freq), true)
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so a calling coroutine still stops; any other exception is
            // logged with its full stack trace and swallowed.
            if (e is CancellationException) {
                throw e
            }
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            e.printStackTrace(printWriter)
            printWriter.flush()
            Logger.logError("tc", writer.toString())
        }
    }

    /**
     * processing.progress keeps the raw value and the flow receives one only when it changes;
     * while the play state is 3 the posted value is 100. Example: 40 while playing stores 40 and
     * posts 100, and a repeated 40 posts nothing.
     */
    override fun updateScanProgress(progress: Int, freq: Int) {
        Logger.logInfo(this, "updateScanProgress p1=$freq")
        val processing = processing
        var current = progress
        if (current != processing.progress) {
            processing.progress = current
            if (processing.dabClient?.getPlayState() == 3) {
                current = 100
            }
            Logger.logDebug(processing, "updateScanProgress() progress $current")
            AppStateFlows.getVolumeFlow().postValue(current)
        }
        val mode = processing.dabClient?.getWorkMode()
        // In work modes 1 and 2, which checkPresetScan uses for AM and FM, the frequency is posted
        // only while a frequency seek runs (freqSeekState not 10 or 0).
        if (mode == 1 || mode == 2) {
            if (processing.radioData?.freqSeekState != 10 && processing.radioData?.freqSeekState != 0) {
                AppStateFlows.getSelectedFlow().postValue(freq)
            }
        }
    }

    /**
     * Empties the partial program list and totalSize under the lock mergeProgramList uses, drops a
     * pending timeoutRunnable and schedules ReconnectServiceTask after 3 s; while reconnecting is
     * true, later disconnects schedule nothing more.
     */
    override fun onServiceDisconnect() {
        Logger.logWarning(this, "onServiceDisconnect() ,reconnect later")
        processing.setServiceState(false, 1)
        val store = cache
        synchronized(store.lock) {
            store.getReceiverData().clear()
            store.totalSize = 0
        }
        handler.removeCallbacks(timeoutRunnable)
        if (!reconnecting) {
            reconnecting = true
            handler.postDelayed(ReconnectServiceTask(this), 3000L)
        }
    }

    override fun updateCurrentProgram(info: SimpleAudioProgramInfo?) {
        // A null program is ignored. Every grid item is cleared, then a matching one is marked
        // playing and its isLove seeds the new currentGridItem; if several match the last wins,
        // and a program not in the grid starts as not favourite.
        val processing = processing
        if (info == null) return
        processing.collections?.getScanState()?.isScanning = false
        val store = processing.collections ?: return
        var isLove = false
        for (item in store.getGridItems()) {
            item.isPlaying = false
            if (item.coreData!!.isSameProgramme(info)) {
                item.isPlaying = true
                isLove = item.isLove!!
            }
        }
        store.currentGridItem = GridItem(isLove = isLove, coreData = info)
        AppStateFlows.getGridItemsFlow().postValue(store.currentGridItem)
        AppStateFlows.getRecordingFlow().postValue(true)
        AppStateFlows.getVolumeFlow().postValue(100)
        processing.resetPlayState()
        val controller = CarDabStateController.getInstance()
        val coreData = store.currentGridItem?.coreData
        // 同步当前DAB节目信息到车机
        val error = runCatching {
            // Label, the channelNames entry for mFreq (with "5A" given to get as its default) and
            // the DAB+ suffix go to the car as one bundle; any exception is logged and
            // setDabPlayState(true) still runs.
            val manager = controller.carDataManager
            if (manager != null && coreData != null) {
                val bundle = Bundle()
                bundle.putString("lable", coreData.mLabel ?: "")
                bundle.putString("freq", FrequencyFormatter.channelNames.get(coreData.mFreq, "5A") ?: "")
                bundle.putString("dab_plus", if (coreData.isDabPlus) " DAB+" else "")
                manager.setBundle("state.dab.whole", bundle, 0)
            }
            manager
        }.exceptionOrNull()
        if (error != null) {
            Logger.logError(controller, "dabCommonInfo() fail ${error.message}")
        }
        CarDabStateController.getInstance().setDabPlayState(true)
    }

    /**
     * 关闭DAB服务并解绑
     */
    override fun onCleared() {
        // Closes the DAB service for this listener, then unbinds and stops it; a RemoteException
        // on close is printed and the unbind and stop still run.
        Logger.logInfo(this@RadioViewModel, "onCleared ")
        val client = serviceHandle
        if (client != null) {
            Log.i("garbeRelClient", "client closeDabService")
            try {
                client.service.closeDabService(client.listener)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            client.context.unbindService(client)
            client.context.stopService(client.serviceIntent)
        }
    }

    /**
     * Resumes play on the tuner: FM/AM when isNext, else DAB; with notify, after the delay of
     * performPlayWithDelay. Runs PlaybackCoroutine on the IO dispatcher.
     */
    fun startSeekAsync(isNext: Boolean = false, notify: Boolean = false, canceled: Boolean = false): Job {
        // PlaybackCoroutine is cast to a suspend lambda on CoroutineScope and launched on IO; the
        // returned Job lets the caller cancel the playback start.
        @Suppress("UNCHECKED_CAST")
        val block = PlaybackCoroutine(this, isNext, notify, canceled, null) as suspend CoroutineScope.() -> Unit
        return viewModelScope.launch(Dispatchers.IO, block = block)
    }

    /**
     * Records whether the car's current source is this radio's.
     */
    fun updateSourceState(state: Boolean) {
        processing.stateFlag = state
    }

    /**
     * 停止扫描
     */
    fun cancelScanAsync() {
        // Any Throwable from cancelScan is logged on IO, so it never reaches the caller.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                processing.cancelScan()
            } catch (e: Throwable) {
                Logger.logError(this@RadioViewModel, "cancelScanAsync() error=${e.message}")
            }
        }
    }

    /**
     * Sends the mode with no comparison to the current one; tuneFmAm, playProgram and
     * checkPresetScan compare with the work mode first.
     */
    fun changeWorkMode(playMode: Int) {
        processing.getUsbNormal() ?: return
        val player = getPlayer()
        val dabClient = player.client ?: return
        Log.i("garbeRelClient", "client change mode:$playMode")
        try {
            dabClient.service.changeMode(playMode)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        Logger.logDebug(player, "chaneWorkMode $playMode")
    }

    /**
     * Unknown keys return false. Each known key is saved and posted to its own flow, and enable
     * must have the type that key's cast expects, Boolean or Int for pty_index, or the cast
     * throws.
     */
    fun updateSetting(key: String?, enable: Any): Boolean {
        var result = true
        when (key) {
            "stereo_signal" -> {
                SharedPrefsStore.instance?.put(key, enable)
                AppStateFlows.getEnabledFlow().postValue(enable as Boolean)
            }
            "pty_switch" -> {
                SharedPrefsStore.instance?.put(key, enable)
                AppStateFlows.getLoadingFlow().postValue(enable as Boolean)
            }
            "pty_index" -> {
                SharedPrefsStore.instance?.put(key, enable)
                AppStateFlows.getErrorCodeFlow().postValue(enable as Int)
            }
            "weak_signal" -> {
                // weak_signal is saved and posted only when processing.setWeakSignal accepts it;
                // otherwise its false result is returned and nothing is stored.
                result = processing.setWeakSignal(enable as Boolean)
                if (!result) {
                    return result
                }
                SharedPrefsStore.instance?.put("weak_signal", enable)
                AppStateFlows.getMutedFlow().postValue(enable)
            }
            else -> return false
        }
        return result
    }

    /**
     * 检查并切换播放器工作模式
     *
     * @param isFmMode true 切到FM/AM模式，false 切到DAB模式
     * @return 若播放模式变化了返回true
     */
    fun checkPresetScan(isFmMode: Boolean): Boolean {
        // Only a move between DAB (3) and FM/AM (1 or 2) counts. Example: asking for FM/AM in mode
        // 3 with AM selected switches to 1 and returns true; asking in mode 1 returns false even
        // with FM selected. Without a normal USB device nothing switches and false is returned.
        var z = false
        if (processing.getUsbNormal() != null) {
            val mType = getPlayer().getWorkMode()
            // 目标工作模式：FM 2，AM 1，DAB 3
            var tempType = 2
            if (isFmMode) {
                if (mType != 2 && mType != 1) {
                    z = true
                }
                if (!data.isFmScanning) {
                    tempType = 1
                }
            } else {
                if (mType != 3) {
                    z = true
                }
                tempType = 3
            }
            if (z) {
                changeWorkMode(tempType)
            }
        }
        return z
    }

    /**
     * 判断预设扫描或频率搜索是否在进行，stop为true时重置状态
     */
    fun checkIsPresetScan(stop: Boolean): Boolean {
        // Running means seekState or freqSeekState is neither 10 nor 0, and the result is the
        // state before any stop. With stop, both become 10, which periodicItemSync notices after
        // its current 4 s wait, and cancelScan is sent only if a frequency seek was running.
        val freqSeeking = data.freqSeekState != 10 && data.freqSeekState != 0
        var running = true
        if ((data.seekState == 10 || data.seekState == 0) && !freqSeeking) {
            running = false
        }
        if (stop) {
            val store = data
            store.seekState = 10
            store.freqSeekState = 10
            if (freqSeeking) {
                processing.cancelScan()
            }
        }
        return running
    }

    /** Stops a running preset scan or frequency seek, off the main thread. */
    fun stopProcessing() = checkIsPresetScanAsync()

    /**
     * Cancels the previous check and stores the new job in presetScanJob, which startPresetScan
     * joins before a sweep; errors are logged, not thrown.
     */
    fun checkIsPresetScanAsync(stop: Boolean = true) {
        presetScanJob?.cancel()
        presetScanJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                checkIsPresetScan(stop)
            } catch (e: Throwable) {
                Logger.logError(this@RadioViewModel, "checkIsPresetScanAsync() error=${e.message}")
            }
        }
    }

    /**
     * 未在播放时播放当前DAB节目，优先使用保存的节目，其次使用第一个节目
     */
    fun playDab() {
        // Does nothing while cache.isPlaying. Stops an announcement and service following first,
        // then plays the saved currentGridItem or else the first grid item, unless the client is
        // in state 6, the state startScan logs as scanning; an empty grid plays nothing.
        if (!cache.isPlaying) {
            val player = getPlayer()
            player.ensureAudioFocus()
            val store = player.playerState ?: return
            if (store.isAnnouncement) {
                player.client?.stopAnnouncement()
            }
            if (store.isServiceFollowing) {
                Logger.logDebug(player, "dabPlay() mIsServiceFollowing: ${store.isServiceFollowing} ")
                player.client?.stopServiceFollowing()
            }
            if (store.getGridItems().isNotEmpty()) {
                val client = player.client
                if (client == null || client.getCurrentState() != 6) {
                    val item = if (store.currentGridItem?.coreData != null) {
                        store.currentGridItem!!
                    } else {
                        store.getGridItems()[0]
                    }
                    player.playProgram(item.coreData)
                }
            }
        }
    }

    /**
     * pty goes to the service unchanged; a missing client skips the call but the log still runs.
     */
    fun fmScanWithPty(pty: Int) {
        val processing = processing
        processing.getUsbNormal() ?: return
        val client = processing.dabClient?.client
        if (client != null) {
            Log.i("garbeRelClient", "client fmScanWithPty:$pty")
            try {
                client.service.fmScanWithPty(pty)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        Logger.logInfo(processing, "fmScanWithPty $pty")
    }

    /**
     * When the store exists, get with a Boolean default returns non-null (false for a missing
     * key), so defaultValue is used only when SharedPrefsStore.instance is null, and then a null
     * defaultValue gives false.
     */
    fun getBooleanPref(key: String, defaultValue: Boolean?): Boolean {
        var value = defaultValue
        val stored: Boolean? = SharedPrefsStore.instance?.get(key, false)
        if (stored != null) {
            value = stored
        }
        return value ?: false
    }

    /**
     * 将频率换算为当前频段范围内的百分比
     */
    fun getFreqProgress(freq: Int): Int {
        // Gives the frequency's percent position in the current stage. FM is divided by 100 first:
        // with fmS 87.5 and fmE 108.0, 9800 gives (98.0 - 87.5) / 20.5 * 100 = 51. AM uses the raw
        // value, and an unknown sourceType returns 0.
        val stages = StageTable.getStages()
        val stage = stages.getOrNull(data.sourceType)
        var progress: Float? = null
        if (stage != null) {
            val value = freq.toFloat()
            progress = if (data.isFmScanning) {
                (value / 100.0f - stage.fmS) / (stage.fmE - stage.fmS) * 100.0f
            } else {
                (value - stage.amS) / (stage.amE - stage.amS) * 100.0f
            }
        }
        return progress?.toInt() ?: 0
    }

    override fun updateServiceLink(linked: Boolean) {
        Logger.logDebug(processing, "serviceLinkEvent $linked")
        AppStateFlows.getRepeatModeFlow().postValue(linked)
    }

    /**
     * 根据PTY编号更新节目类型文本
     */
    override fun processFmPiPty(pi: Int, pty: Int, freq: Int) {
        Logger.logDebug(this@RadioViewModel, "updateFmPiPty() p0:$pi ,p1: $pty ,freq:$freq")
        val processing = processing
        // An index outside ptyNames throws; it is caught and an empty string posted instead. pi
        // and freq are only logged.
        val mPty: String = try {
            FrequencyFormatter.ptyNames[pty]
        } catch (e: Exception) {
            Logger.logError(processing, "processFmPiPty() ${e.message}")
            ""
        }
        AppStateFlows.getHistoryFlow().postValue(mPty)
    }

    override fun processFmProgramRt(rt: String?) {
        Logger.logDebug(this@RadioViewModel, "updateFmProgramRt() freq:$rt")
        // toString() turns a null rt into the text "null", which is what gets posted.
        AppStateFlows.getChapterFlow().postValue(rt.toString())
    }

    /**
     * Service连接成功回调
     */
    override fun onServiceConnect() {
        Logger.logDebug(this, "onServiceConnect()")
        // Two separate try blocks, so a failing list request does not stop the play state refresh;
        // isPlaying becomes true only when a client exists and reports state 3.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val client = serviceHandle
                if (client != null) {
                    Log.i("garbeRelClient", "client getProgramListData")
                    try {
                        client.service.getProgramListData()
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Throwable) {
                Logger.logError(this@RadioViewModel, "getProgramListData() error=${e.message}")
            }

            try {
                val store = cache
                val client = getPlayer().client
                store.isPlaying = client != null && client.getCurrentState() == 3
                AppStateFlows.getRecordingFlow().postValue(store.isPlaying)
            } catch (e: Throwable) {
                Logger.logError(this@RadioViewModel, "onServiceConnect() error=${e.message}")
            }
        }
    }

    fun setPageType(type: PageType?) {
        // startGarbeRel runs before pageType is set.
        processing.startGarbeRel()
        val processing = processing
        processing.serviceMode = type!!
    }

    override fun updateSignal(signal: Int) {
        Logger.logDebug(this, "updateSignal()... $signal")
        AppStateFlows.getLastErrorFlow().postValue(signal)
    }

    fun openAf(open: Boolean) {
        val processing = processing
        processing.getUsbNormal() ?: return
        val client = processing.dabClient?.client ?: return
        Log.i("garbeRelClient", "client openAf:$open")
        try {
            client.service.openAf(open)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * totalSize is set before mergeProgramList restarts the buffer, so the completeness check
     * there uses the new total.
     */
    override fun updateProgramListWithLogo(list: List<SimpleAudioProgramInfo?>?, size: Int) {
        Logger.logInfo(this, "updateProgramListWithLogo list=$list , size=$size")
        cache.totalSize = size
        mergeProgramList(list, true)
    }

    /**
     * 打开或关闭 FM TA
     *
     * @param state Enable/disable FM TA. / 启用/禁用 FM TA。
     */
    fun setFmTaEnabled(state: Boolean) {
        // Needs a normal USB device and a player client, else nothing is sent.
        val processing = processing
        processing.getUsbNormal() ?: return
        val client = processing.dabClient?.client ?: return
        Log.i("garbeRelClient", "client open fm TA:$state")
        try {
            client.service.openFmTa(state)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun updateProgramOtherList(list: List<SimpleAudioProgramInfo?>) {
        Logger.logInfo(this, "updateProgramOtherList p0=$list ,p0.size=${list.size}")
        mergeProgramList(list, false)
    }

    // 关闭播放器   暂停
    fun pausePlayback() {
        // Order: stop an active announcement, stop any sweep or seek through
        // checkIsPresetScan(true), then stop the player.
        processing.getUsbNormal() ?: return
        if (cache.isAnnouncement) {
            getPlayer().client?.stopAnnouncement()
        }
        checkIsPresetScan(true)
        getPlayer().stopPlay()
    }

    /**
     * Ignored unless the TA switch flow is true; then the state is posted and passed to processTa.
     */
    override fun updateFmTaState(isStart: Boolean) {
        Logger.logDebug(this, "updateFmTaState() isStart:$isStart ")
        val processing = processing
        Logger.logDebug(processing, "processFmTaSingle() radioTaEvent=${AppStateFlows.getConnectedFlow().value}")
        if (AppStateFlows.getConnectedFlow().value == true) {
            AppStateFlows.getSettingsFlow().postValue(isStart)
            processing.processTa(isStart, "processFmTaSingle()")
        }
    }

    // 关闭播放器   暂停
    fun pauseAsync() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                pausePlayback()
            } catch (e: Throwable) {
                Logger.logError(this@RadioViewModel, "pauseAsync() error=${e.message}")
            }
        }
    }

    /**
     * Types are single bits from 1 to 1024; 0, a combination such as 3, or any other value maps to
     * the finish text, even when active is true. The flag lands on the shared RadioStore, the
     * object playDab and startScan read as playerState.
     */
    override fun updateAnnouncement(active: Boolean, type: Int) {
        val processing = processing
        val text = when (type) {
            1 -> "Announce: Alarm"
            2 -> "Announce: Road Traffic"
            4 -> "Announce: Transport"
            8 -> "Announce: Warning/Service"
            16 -> "Announce: News"
            32 -> "Announce: Weather"
            64 -> "Announce: Event"
            128 -> "Announce: Special event "
            256 -> "Announce: Programme Information "
            512 -> "Announce: Sport"
            1024 -> "Announce: Financial"
            else -> "Announcement Finish"
        }
        Logger.logDebug(processing, "updateAnnouncement() $active $text")
        processing.collections?.isAnnouncement = active
        AppStateFlows.getServiceStateFlow().postValue(Carrier(0, null, active, text))
        processing.processTa(active, "")
    }

    /**
     * 播放；需要延迟时等待2秒，只有当前音源匹配且未在DAB播放或扫描时才执行
     */
    fun performPlayWithDelay(isRadio: Boolean, delayed: Boolean, block: () -> Unit) {
        // With delayed, block runs on IO after 2 s and only if the current source is in the list
        // chosen by isRadio and the play state is neither 3 nor 6; otherwise it runs at once on
        // the caller's thread with no checks. The log line is written either way.
        if (delayed) {
            delayJob = viewModelScope.launch(Dispatchers.IO) {
                delay(2000L)
                val currentSource = RadioManager.getInstance().getCurrentSource()
                val state = getPlayer().getPlayState()
                val sources = if (isRadio) listOf(65740, 65539) else listOf(65739, 65539)
                val canPlay = !(state == 3 || state == 6)
                if (sources.contains(currentSource) && canPlay) {
                    block()
                }
                Logger.logInfo(this, "playback delay isRadio=$isRadio, source=$currentSource")
            }
        } else {
            block()
            Logger.logInfo(this, "playback isRadio=$isRadio")
        }
    }

    override fun updatePsName(freq: Int, psName: String?) {
        Logger.logDebug(this, "updatePsName() freq:$freq , psName : $psName")
        val processing = processing
        // A null name is not cached, but the event is still posted with it.
        if (psName != null) {
            processing.radioData?.psNames?.put(freq, psName)
        }
        AppStateFlows.getQuaternaryCarrierFlow().postValue(Carrier(freq, psName, null, null))
    }

    /**
     * 播放节目
     */
    fun playProgram(info: SimpleAudioProgramInfo?) {
        // A null program does nothing; otherwise the work mode is moved to 3 first when needed.
        if (info != null) {
            if (3 != getPlayMode()) {
                changeWorkMode(3)
            }
            getPlayer().playProgram(info)
        }
    }

    override fun updateVersion(version: String?, major: Int, minor: Int) {
        Logger.logDebug(this, "updateVersion() p0:$version ,p1:$major, p2:$minor")
        // The three values are joined with spaces: ("x", 2, 5) gives "x 2 5".
        cache.version = "$version $major $minor"
    }

    /**
     * 电台 切换到下一个
     */
    fun playNext() {
        // Picks the list by playbackMode: 0 the grid items, 2 the favourites or the grid items
        // when there are none, 1 the groups named in the secondary carrier. Any other mode returns
        // without moving, unlike playPrevious, which falls back to the grid items.
        val player = getPlayer()
        val playMode = playbackMode
        player.ensureAudioFocus()
        val playerState = player.playerState ?: return
        if (playerState.isAnnouncement) {
            player.client?.stopAnnouncement()
        }
        val playingList: List<GridItem>
        when (playMode) {
            0 -> {
                playingList = playerState.getGridItems()
            }
            1 -> {
                // DAB分组
                val source = AppStateFlows.getSecondaryCarrierFlow().value ?: return
                // Group mode needs a carrier with code 1 whose arg1 lists group names and arg2
                // maps names to items; the groups are joined in arg1's order and every named group
                // must be in the map. An arg1 that is not a list does nothing, and another code
                // only logs a warning.
                if (source.code == 1) {
                    val targets = source.arg1 as? MutableList<String>
                    if (targets != null) {
                        val groups = source.arg2 as MutableMap<String, MutableList<GridItem>>
                        val toPlay = ArrayList<GridItem>()
                        for (target in targets) {
                            toPlay.addAll(groups[target]!!)
                        }
                        player.playNext(toPlay)
                    }
                    return
                }
                Logger.logWarning(player, "playNext fail!")
                return
            }
            2 -> {
                // 如果收藏列表为空，使用当前播放列表
                var mShows = playerState.getFavoriteList()
                Logger.logInfo(player, "shows ${mShows.size} $mShows")
                if (mShows.isEmpty()) {
                    mShows = playerState.getGridItems()
                }
                playingList = mShows
            }
            else -> return
        }
        player.playNext(playingList)
    }

    override fun usbConnected() {
        // Marks the hardware present at once, then waits 3 s on IO before asking the service for
        // its version.
        Logger.logDebug(this, "usbConnected... mPlayer=${getPlayer()} ,handle=${getPlayer().client} ")
        processing.setUsbHardware(true)
        viewModelScope.launch(Dispatchers.IO) {
            delay(3000L)
            try {
                val client = getPlayer().client
                if (client != null) {
                    Log.i("garbeRelClient", "client getServiceVersion")
                    try {
                        client.service.getServiceVersion()
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Throwable) {
                Logger.logError(this@RadioViewModel, "getServiceVersion() error=${e.message}")
            }
        }
    }

    /**
     * 播放上一个电台
     */
    fun playPrevious() {
        // Same list choice as playNext, except that an unknown mode falls back to the grid items.
        val player = getPlayer()
        val playMode = playbackMode
        player.ensureAudioFocus()
        val playerState = player.playerState ?: return
        if (playerState.isAnnouncement) {
            player.client?.stopAnnouncement()
        }
        val playingList: List<GridItem> = when (playMode) {
            0 -> {
                // DAB列表
                Logger.logInfo(player, "playPrevious mPlayingList ${playerState.getGridItems().size} ${playerState.getGridItems()}")
                playerState.getGridItems()
            }
            1 -> {
                // DAB分组
                val source = AppStateFlows.getSecondaryCarrierFlow().value ?: return
                if (source.code == 1) {
                    val targets = source.arg1 as? MutableList<String>
                    if (targets != null) {
                        val groups = source.arg2 as MutableMap<String, MutableList<GridItem>>
                        val toPlay = ArrayList<GridItem>()
                        for (target in targets) {
                            toPlay.addAll(groups[target]!!)
                        }
                        player.playPrevious(toPlay)
                    }
                    return
                }
                Logger.logWarning(player, "playPrevious fail!")
                return
            }
            2 -> {
                // 如果收藏列表为空，使用当前播放列表
                var mShows = playerState.getFavoriteList()
                Logger.logInfo(player, "shows ${mShows.size} $mShows")
                if (mShows.isEmpty()) {
                    mShows = playerState.getGridItems()
                }
                mShows
            }
            else -> playerState.getGridItems()
        }
        player.playPrevious(playingList)
    }

    override fun updateCurrentFmAmData(program: FMAmProgram, isAf: Boolean, isAm: Boolean) {
        Logger.logDebug(this, "updateCurrentFmAmData() isAf=$isAf,isAm=$isAm, FMAmProgram =$program")
        val processing = processing
        // The service's isAm wins: if it disagrees with isFmScanning, the band flag is corrected
        // before the item is built. The favourite flag comes from that band's collection map, and
        // the frequency is saved under play_fm_freq or play_am_freq.
        processing.resetPlayState()
        processing.clearSeekState(true, false)
        processing.radioData?.getScanState()?.isScanning = false
        if (isAm != !processing.radioData!!.isFmScanning) {
            Logger.logError(processing, "processCurrentFmAmData() p1: $isAm ,isFm: ${processing.radioData!!.isFmScanning}")
            processing.radioData!!.isFmScanning = !isAm
        }
        val store = processing.radioData ?: return
        val containsKey = (if (!isAm) store.getFmCollections() else store.getAmCollections()).containsKey(program.freq)
        store.currentFmAmItem = FmAmItem(true, containsKey, program)
        val prefs = SharedPrefsStore.instance
        if (prefs != null) {
            val key = if (store.isFmScanning) "play_fm_freq" else "play_am_freq"
            prefs.put(key, store.currentFmAmItem!!.coreData.freq)
        }
        val isFm = !isAm
        val event = Carrier(if (isFm) 2 else 1, null, store.currentFmAmItem, null)
        AppStateFlows.getPlaybackFlow().postValue(event)
        // AF state is posted only for FM and only while the AF switch flow, set by
        // updateFmAfSwitchState, is true.
        if (!isAm && AppStateFlows.getFavoriteFlow().value == true) {
            AppStateFlows.getSpeedFlow().postValue(isAf)
        }

        // 同步当前频率和频段到车机
        val controller = CarDabStateController.getInstance()
        val freq = program.freq
        // Without a car data manager the method ends here, so currentBand is not updated either.
        val manager = controller.carDataManager ?: return
        // The car side uses band 0 for FM and 2 for AM, unlike the work modes 2 and 1.
        val band = if (isFm) 0 else 2
        manager.setInt(controller.getBands()[band].freqKey, freq, 0)
        manager.setInt("data.radio.curr_band", band, 0)
        // Worked value: AM 999 with band 2 gives 999 or (2 shl 24) = 33555431; frequency 0 skips
        // this write.
        if (freq != 0) {
            // 低16位为频率，最高字节为频段
            manager.setInt(
                "data.radio.composite_main_freq",
                (freq and 0xff) or (((freq shr 8) and 0xff) shl 8) or ((band and 0xff) shl 24), 0
            )
        }
        // The range is sent only on a band change. For FM it is rebuilt from the current stage
        // (start fmS*100, end fmE*100, step fStep/10); for AM the bundle carries whatever
        // rangeInfo already holds.
        if (controller.currentBand != band) {
            val stage = FmAmStore.instance?.currentStage
            if (stage != null) {
                val range = controller.getBands()[band].rangeInfo
                if (isFm) {
                    val step = (stage.fStep / 10).toInt()
                    val fmS = stage.fmS
                    val end = (stage.fmE * 100f).toInt()
                    range.band = band
                    range.step = step
                    range.start = (fmS * 100f).toInt()
                    range.end = end
                }
                val bundle = Bundle()
                controller.getBands()[band].rangeInfo.toBundle(bundle)
                manager.setBundle("state.radio.curr_freq_range", bundle, 0)
            }
        }
        manager.setInt("state.radio.curr_select_pos", 0, 0)
        // Stored last, so the next call on the same band skips the range update.
        controller.currentBand = band
    }

    /**
     * 切换到FM/AM模式并播放指定频率
     */
    fun tuneFmAm(prog: FMAmProgram, isFm: Boolean) {
        // Mode 2 is FM and 1 is AM; the work mode is switched first when it differs, then the
        // client plays prog with !isFm as its second argument.
        val mode = if (isFm) 2 else 1
        if (mode != getPlayMode()) {
            changeWorkMode(mode)
        }
        val processing = processing
        processing.getUsbNormal() ?: return
        processing.dabClient?.client?.playFmAmProgram(prog, !isFm)
    }

    /**
     * 处理FM节目列表，去掉重复频率后更新到UI
     *
     * @param list Getting the list of FM radio stations from callback
     */
    override fun processFmProgramList(list: List<FMAmProgram?>?) {
        // Same steps as processAmProgramList, for FM: band and carrier code 2 and the FM cache as
        // fallback.
        val processing = processing
        processing.clearSeekState(true, false)
        processing.radioData!!.getScanState().isScanning = false
        val list2: ArrayList<FMAmProgram?>
        if (!list.isNullOrEmpty()) {
            val seen: MutableSet<Int> = HashSet<Int>()
            list2 = ArrayList<FMAmProgram?>()

            for (item in list) {
                if (seen.add(item!!.freq)) {
                    list2.add(item)
                }
            }
        } else {
            list2 = ArrayList<FMAmProgram?>()
            list2.addAll(processing.radioData!!.getFmCache())
        }
        Logger.logDebug(processing, "processFmProgramList() fm ${list?.size} ,${list2.size}")
        processing.saveProgramList(list2, 2)
        processing.initPresetTable(2)
        AppStateFlows.getStationListFlow().postValue(Carrier(2, null, processing.radioData?.getFmList(), null))
        processing.updatePlaying(processing.radioData?.getFmList(), true)
    }

    /**
     * Merge received or operation program list.
     * 合并接收到的节目列表。
     *
     * @param isReload true: replace the whole list with receiver data; false: append incremental items.
     * @param list received list items. / 接收列表项。
     */
    fun mergeProgramList(list: List<SimpleAudioProgramInfo?>?, isReload: Boolean) {
        // Program lists arrive in parts. updateProgramListWithLogo sets totalSize and calls this
        // with isReload true, which restarts the buffer; updateProgramOtherList appends to it. The
        // buffer is only changed under lock, which onServiceDisconnect also takes when it
        // empties the buffer.
        val store = cache
        val snapshot = synchronized(store.lock) {
            if (isReload) {
                store.getReceiverData().clear()
            }

            if (list != null) {
                store.getReceiverData().addAll(list.filterNotNull())
            }

            // 全部收到后再发布
            if (store.getReceiverData().size >= store.totalSize) {
                // The list is published once the buffer holds at least totalSize items. With totalSize
                // 30, a first part of 20 publishes nothing and a second part of 10 publishes all 30.
                // Null entries are dropped before counting, so they never help reach totalSize. While
                // totalSize is 0, as after a disconnect, every call publishes, even with an empty
                // buffer. The size check and the copy run under the lock; the copy is published after it.
                Logger.logInfo(store, "updateProgramOtherList totalSizeDab=${store.totalSize} ,tempReceiverData.size=${store.getReceiverData().size}")
                ArrayList(store.getReceiverData())
            } else {
                null
            }
        }

        if (snapshot != null) {
            processing.publishDabList(snapshot)
        }
    }

    override fun updatePlayState(state: Int) {
        val processing = processing
        // State 3 is the only one treated as playing, as in onServiceConnect.
        processing.collections!!.isPlaying = state == 3
        AppStateFlows.getRecordingFlow().postValue(state == 3)
        Logger.logInfo(processing, "processPlayState p0:$state")
    }

    /**
     * 播放列表中的下一个FM/AM电台，到末尾时回到第一个
     */
    fun radioPrev() {
        // Moves to the next station of the selected band and wraps: index is current+1, except
        // that the last entry or no match gives 0. With 5 stations: current 2 plays 3, current 4
        // plays 0, no match plays 0.
        val processing = processing
        processing.getUsbNormal() ?: return
        val list = processing.radioData ?: return
        var item: FmAmItem? = null
        var index = -1
        if (list.isFmScanning && list.getFmList().isNotEmpty()) {
            val current = list.getFmList().indexOfFirst { it.coreData.isSameProgramme(list.currentFmAmItem?.coreData) }
            if (current != list.getFmList().size - 1) {
                index = current
            }
            index++
            Logger.logDebug(processing, "radioPrev() index: $index")
            item = list.getFmList()[index]
        } else if (!list.isFmScanning && list.getAmList().isNotEmpty()) {
            val current = list.getAmList().indexOfFirst { it.coreData.isSameProgramme(list.currentFmAmItem?.coreData) }
            if (current != list.getAmList().size - 1) {
                index = current
            }
            index++
            Logger.logDebug(processing, "radioPrev() index: $index")
            item = list.getAmList()[index]
        }
        if (item != null) {
            val coreData = item.coreData
            if (coreData != null) {
                // Nothing plays without a normal USB device or when the selected band's list is
                // empty.
                processing.dabClient?.setProgram(coreData, list.isFmScanning)
            }
        }
    }

    override fun updateServiceFollowing(following: Boolean, info: String?) {
        // info is not used; the flag is what startScan and playDab check before stopping service
        // following.
        cache.isServiceFollowing = following
    }

    /**
     * 播放列表中的上一个FM/AM电台，到开头时回到最后一个
     */
    fun playPrevRadio() {
        // Steps back one station and wraps: the first entry goes to the last, and no match goes to
        // the first. With 5 stations: current 3 plays 2, current 0 plays 4, no match plays 0.
        val processing = processing
        processing.getUsbNormal() ?: return
        val list = processing.radioData ?: return
        var item: FmAmItem? = null
        if (list.isFmScanning && list.getFmList().isNotEmpty()) {
            var bestIndex = list.getFmList().indexOfFirst { it.coreData.isSameProgramme(list.currentFmAmItem?.coreData) }
            val size = list.getFmList().size
            if (bestIndex == 0) {
                bestIndex = size
            } else if (bestIndex == -1) {
                bestIndex = 1
            }
            val index = bestIndex - 1
            Logger.logDebug(processing, "radioPrev() index: $index")
            item = list.getFmList()[index]
        } else if (!list.isFmScanning && list.getAmList().isNotEmpty()) {
            var bestIndex = list.getAmList().indexOfFirst { it.coreData.isSameProgramme(list.currentFmAmItem?.coreData) }
            val size = list.getAmList().size
            if (bestIndex == 0) {
                bestIndex = size
            } else if (bestIndex == -1) {
                bestIndex = 1
            }
            val index = bestIndex - 1
            Logger.logDebug(processing, "radioPrev() index: $index")
            item = list.getAmList()[index]
        }
        if (item != null) {
            val coreData = item.coreData
            if (coreData != null) {
                processing.dabClient?.setProgram(coreData, list.isFmScanning)
            }
        }
    }

    override fun updateAnnouncementFlag(flag: Int) {
        Logger.logDebug(this, "updateAnnouncementFlag() $flag")
        // Saved under pty_announcement_flag and posted; nothing here sends it to the service.
        SharedPrefsStore.instance?.put("pty_announcement_flag", flag)
        AppStateFlows.getShuffleFlow().postValue(flag)
    }

    override fun updateFmTaSwitchState(on: Boolean) {
        // This flow is the TA switch that updateFmTaRunningState and updateFmTaState read.
        AppStateFlows.getConnectedFlow().postValue(on)
        Logger.logDebug(this, "updateFmTaSwitchState() p0=$on")
    }

    // 手动搜索扫描
    fun radioScan(
        isFmScanning: Boolean,
        seekType: Int,
        curFreq: Int = data.currentFmAmItem?.coreData?.freq ?: 0
    ) {
        // Type 1 scans the whole band and sends frequency 0; any other type needs a known current
        // frequency, by default the playing item's, and returns with a warning when it is 0.
        if (seekType != 1 && curFreq == 0) {
            Logger.logWarning(this, "radioScan type: $seekType , currentFmAmData $curFreq")
            return
        }
        val processing = processing
        processing.getUsbNormal() ?: return
        val handle = processing.dabClient?.client ?: return
        val scan = processing.radioData!!.getScanState()
        // 启动扫描
        scan.isScanning = true
        scan.startTime = System.currentTimeMillis()
        if (isFmScanning) {
            Log.i("garbeRelClient", "client fmScan:$seekType;currentFreq:$curFreq")
            // 类型1为全频段扫描，不带当前频率
            val currentFreq = if (seekType == 1) 0 else curFreq
            try {
                handle.service.fmScan(seekType, currentFreq, false)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        } else {
            Log.i("garbeRelClient", "client amScan:$seekType;currentFreq:$curFreq")
            val currentFreq = if (seekType == 1) 0 else curFreq
            try {
                handle.service.amScan(seekType, currentFreq, false)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    override fun updateFmAfSwitchState(on: Boolean) {
        // Posted to the flow updateCurrentFmAmData reads as the AF switch.
        AppStateFlows.getFavoriteFlow().postValue(on)
    }

    override fun usbDisconnected() {
        Logger.logDebug(this, "usbDisconnected...")
        processing.setUsbHardware(false)
    }

    override fun updateRunningState(state: Boolean) {}

    /**
     * 添加到收藏列表或删除收藏列表
     */
    fun onItemSelected(dabData: GridItem, fromId: String) {
        // Passes the item's current isLove flag; coreData and isLove must both be non-null.
        processing.saveCollection(dabData.coreData!!, dabData.isLove!!, fromId)
    }

    override fun updateLinkingState(state: Boolean) {}

    fun getPlayMode(): Int {
        // Values are 3 for DAB, 2 for FM and 1 for AM, as checkPresetScan uses them.
        return getPlayer().getWorkMode()
    }

    override fun updateAfLists(afList: List<Int>?, piList: List<Int>?) {}

    override fun updateMuteState(muted: Boolean) {}

    override fun updateProgramList(list: List<SimpleAudioProgramInfo?>) {
        Logger.logInfo(this, "updateProgramList p0=$list ,p0.size=${list.size}")
    }

    fun startGarbeRel() {
        processing.startGarbeRel()
    }

    open fun onOtaStateChanged(state: Int) {}

    override fun updateSearchState(searching: Boolean) {}

    override fun onServiceStarted(started: Boolean) {
        Logger.logDebug(this, "onServiceStarted() $started")
        processing.setServiceState(started, 0)
    }

    open fun initReceiver() {
        // Runs from init before the callback is registered; an override must set radioCallback or
        // construction fails at the !! in init.
        radioCallback = CarKeyHandler(this)
    }

    override fun updateCurrentFmStationStereo(stereo: Boolean) {
        Logger.logDebug(this, "updateCurrentFmStationStereo() p0:$stereo ")
    }

    override fun updateOtaState(state: Int) {
        Logger.logDebug(this, "updateOtaState() p0:$state ")
        onOtaStateChanged(state)
    }

    fun seekPrevious(curfreq: String) {
        // If a sweep or frequency seek was running, this call only stops it; otherwise it seeks
        // with direction 1, where seekNext passes 0.
        if (checkIsPresetScan(true)) {
            return
        }
        processing.seek(curfreq, 1)
    }

    fun seekNext(curfreq: String) {
        if (checkIsPresetScan(true)) {
            return
        }
        processing.seek(curfreq, 0)
    }

    /**
     * value is a plain constructor parameter, not a property, so only name and ordinal can be
     * read; each constant's ordinal equals its value.
     */
    enum class SeekType(value: Int) {
        SEEK_FOUNDED(0),
        SEEK_ALL_FREQ_FM_PREV(1),
        SEEK_ALL_FREQ_FM_NEXT(2),
        SEEK_ALL_FREQ_AM_PREV(3),
        SEEK_ALL_FREQ_AM_NEXT(4)
    }

    /**
     * Each invoke makes a new FmAmStore and overwrites FmAmStore.instance, so the static points at
     * the latest store made here.
     */
    object InstanceFactory : () -> Any {
        override fun invoke(): Any {
            val store = FmAmStore()
            FmAmStore.instance = store
            return store
        }
    }

    /**
     * Unlike InstanceFactory it publishes nothing; each call returns a new RadioStore.
     */
    object ObjectFactory : () -> Any {
        override fun invoke(): Any {
            return RadioStore()
        }
    }

    /**
     * 非阻塞的sync
     */
    private suspend fun periodicItemSync(data: FmAmStore, collection: List<FmAmItem>, seekType: SeekType) {
        // tryLock means a sweep started while another holds the mutex returns at once without
        // touching seekState. The loop reads the passed store while finally resets this.data;
        // startPresetScan passes that same store.
        if (!mutex.tryLock(null)) return
        try {
            data.seekState = 1
            for (item in collection) {
                tuneFmAm(item.coreData, data.isFmScanning)
                delay(4000)
                // seekState is checked only after each 4 s wait, so a stop takes effect once the
                // current station's wait ends.
                if (data.seekState == 10) {
                    return
                }
            }
        } finally {
            // Runs on normal end, stop and cancellation alike, so once the lock was taken the
            // state returns to 10 and the mutex is freed.
            this.data.seekState = 10
            mutex.unlock(null)
        }
    }
}
