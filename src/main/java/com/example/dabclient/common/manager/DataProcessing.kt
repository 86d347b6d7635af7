/*
 * Bridges a radio client and the app's shared state. FM/AM lists and favourites live in FmAmStore,
 * and DAB lists and favourites live in RadioStore. Both are loaded from and saved to
 * SharedPrefsStore as Gson JSON, and results are pushed out through AppStateFlows. Remote calls go
 * through dabClient, and several of them are gated by getUsbNormal, which yields null until
 * setUsbHardware(true) has run. Audio focus is shared with the AudioFocusManager singleton: the
 * constructor installs AFocusListener, processTa and startGarbeRel request focus, and the listener
 * updates hasFocus/pendingFocus and stops playback on permanent loss. The collections and
 * radioData fields must be assigned first, because many methods dereference them with !!.
 */
package com.example.dabclient.common.manager

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.RemoteException
import android.util.Log
import com.ex.dabclient.pad.FMAmProgram
import com.ex.dabclient.pad.SimpleAudioProgramInfo
import com.example.dabclient.common.bean.FmAmItem
import com.example.dabclient.common.bean.GridItem
import com.example.dabclient.common.bean.PageType
import com.google.gson.reflect.TypeToken
import app.zenletix.AudioFocusManager
import app.zenletix.GarbeRelController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.lifecycle.LiveValue
import app.radio.FmAmStore
import app.radio.RadioStore
import config.StageTable
import app.storage.AppStateFlows
import app.storage.Carrier
import app.storage.Logger
import app.storage.SharedPrefsStore
import app.storage.FrequencyFormatter
class DataProcessing {
    /**
     * Only setUsbHardware changes this flag, and getUsbNormal reads it to gate the seek, scan,
     * weak-signal and range calls.
     */
    var usbConnected: Boolean = false

    /**
     * Every use is a safe call, so while this is null all remote actions are silently skipped.
     */
    var dabClient: GarbeRelController? = null

    /**
     * publishDabList compares this with DAB_RADIO, and auto-plays the first DAB programme only
     * when the mode is something else.
     */
    var serviceMode: PageType =
        PageType.NO_DEFINE

    /**
     * The scope is created lazily on Dispatchers.IO with a SupervisorJob, so a failing child does
     * not cancel its siblings or the scope itself.
     */
    @JvmField
    val scope: Lazy<CoroutineScope> = lazy {
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    }

    /**
     * Holds the DAB side: gridItems, audioPrograms (the favourites), currentGridItem and
     * scanState. Most DAB methods need it non-null.
     */
    var collections: RadioStore? = null
    /**
     * Holds the FM/AM side: fmList/amList, the favourite maps keyed by frequency, the current item
     * and the current band stage.
     */
    var radioData: FmAmStore? = null

    @Volatile
    var stateFlag: Boolean = false

    @Volatile
    var stateIndex: Int = -1

    /** The last scan progress posted. */
    var progress: Int = 0

    /** Set when the car reports that an FM/AM scan runs. */
    var fmAmScanning: Boolean = false

    /** Set after the car's ACC came back: the DAB screen then resumes instead of scanning again. */
    @JvmField
    var accHappen: Boolean = false


    /**
     * AFocusListener is installed here so that the focus requests made in processTa can pass the
     * same listener to the platform.
     */
    init {
        AudioFocusManager.getInstance().focusChangeListener = AFocusListener()
    }


    /**
     * With false, this asks the service to pause and cancels the children of the scope's Job.
     * Reading scope.value here creates the scope if it did not exist yet. The ready flow always
     * receives the new state, whichever way it changed.
     */
    fun setUsbHardware(usbHardware: Boolean) {
        Logger.logDebug(this, "usbHardware: $usbHardware")
        usbConnected = usbHardware
        if (!usbHardware) {
            dabClient?.client?.let {
                Log.i("garbeRelClient", "client pauseProgram")
                try {
                    it.service.pauseProgram()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
            // Only the children are cancelled, not the scope's own Job, so AFocusListener can
            // still launch work on it afterwards.
            scope.value.coroutineContext[Job]?.children?.forEach {
                it.cancel()
            }
        } else Logger.logDebug(this, "DAB 服务版本号: ${dabClient?.client}")
        AppStateFlows.getReadyFlow().value = usbConnected

    }


    /**
     * isFm is 1 for AM and 2 for FM, and any other value only sorts and returns the list. Null
     * entries are dropped first. When radioData is null, the sorted list is returned without being
     * stored.
     */
    fun saveProgramList(
        originFmAmList: List<FMAmProgram?>,
        isFm: Int
    ): List<FmAmItem> {
        val fmAmItems: MutableList<FmAmItem> = originFmAmList.mapNotNull { item ->
            item?.let { FmAmItem(coreData = it) }
        }.toMutableList()

        // Items are sorted by ascending freq, so an input of 9000, 8750 comes out as 8750, 9000.
        if (fmAmItems.size > 1) fmAmItems.sortWith(FreqComparator()) // 排序

        // 1: AM, 2: FM
        if (isFm == 1 || isFm == 2) {
            // The store's list is replaced in place, which keeps any holder of the same list
            // object seeing the new contents.
            radioData ?: return fmAmItems
            (if (isFm == 2) radioData!!.fmList else radioData!!.amList)?.let { copyFmAmList ->
                copyFmAmList.clear()
                copyFmAmList.addAll(fmAmItems)
            }

        }
        return fmAmItems
    }

    /**
     * Marks the item of the band's list that is playing now (the current FM/AM item, when its band
     * is isFm) and clears the mark on the others.
     */
    fun updatePlaying(list: List<FmAmItem>?, isFm: Boolean) {
        // With radioData null, current is null and every item ends with isPlaying false.
        val current = radioData?.currentFmAmItem?.coreData
        list?.forEach {
            // An item is only marked playing when the store's current band (isFmScanning) matches
            // isFm, so an FM item with the same programme stays unmarked while the AM band is
            // current.
            it.isPlaying = current != null && radioData?.isFmScanning == isFm && it.coreData.isSameProgramme(current)
        }
    }

    /**
     * Sets isLove on each item of the band's list by checking whether its freq is a key in that
     * band's favourites map. The band uses the same 1/2 coding as saveProgramList, and other
     * values do nothing.
     */
    fun initPresetTable(isFM: Int) {
        when (isFM) {
            1 -> {
                radioData!!.amList.forEach { item ->
                    item.isLove = radioData!!.amCollections.containsKey(item.coreData!!.freq)
                }
                Logger.logInfo(radioData!!, "radioSyncCollection AM")
            }

            2 -> {
                radioData!!.fmList.forEach { item ->
                    item.isLove = radioData!!.fmCollections.containsKey(item.coreData!!.freq)
                }
                Logger.logInfo(radioData!!, "radioSyncCollection FM")
            }
        }

    }

    /**
     * Compares by freq only, so items with equal frequencies keep no defined relative order beyond
     * what sortWith's stable sort preserves.
     */
    private class FreqComparator : Comparator<FmAmItem> {
        override fun compare(o1: FmAmItem, o2: FmAmItem): Int {
            return compareValues(o1.coreData!!.freq, o2.coreData!!.freq)
        }
    }

    /**
     * Reads the favourites map for one band from SharedPrefsStore under radioKey. A missing or
     * empty value returns at once and leaves the map untouched.
     */
    fun loadCollectCache(
        radioKey: String,
        isFM: Boolean
    ) {
        val stringS: String? = SharedPrefsStore.instance!![radioKey, ""]
        if (stringS!!.isEmpty()) return
        try {
            // Parsing happens before clear(), so a malformed string throws here and is caught
            // below with the old favourites still in place.
            val programMap: Map<Int, FMAmProgram>? =
                com.google.gson.Gson().fromJson(stringS, object : TypeToken<Map<Int, FMAmProgram>>() {}.type)
            Logger.logDebug(this, "loadRadioFmAmCollections $programMap")
            val copyDataMap: MutableMap<Int, FMAmProgram>
            if (isFM) {
                copyDataMap = radioData!!.fmCollections
            } else {
                copyDataMap = radioData!!.amCollections
            }
            copyDataMap.clear()
            // The target map was already cleared above, so below API N the favourites end up
            // empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                programMap?.let {
                    it.forEach { (k, v) ->
                        copyDataMap[k] = v
                    }
                }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Load Fm And Am List
     */
    fun loadProgramCache(
        radioKey: String,
        isFM: Boolean
    ) {
        val stringS: String? = SharedPrefsStore.instance!![radioKey, ""]
        if (stringS!!.isEmpty()) return
        val getLoadList: List<FMAmProgram>? =
            com.google.gson.Gson().fromJson(stringS, object : TypeToken<List<FMAmProgram>>() {}.type)
        Logger.logDebug(this, "radioLoadCacheFile $stringS")
        val copyDataList: MutableList<FmAmItem>
        if (isFM) {
            // cache FM List
            copyDataList = radioData!!.fmList
        } else {
            // cache AM List
            copyDataList = radioData!!.amList
        }
        // Clearing happens before the SDK and emptiness checks, so a stored empty array or an API
        // level below N leaves the list empty.
        copyDataList.clear()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            getLoadList?.let { originList ->
                originList.map {
                    FmAmItem(coreData = it)
                }.toMutableList()
            }?.takeIf { it.isNotEmpty() }?.let {
                copyDataList.addAll(
                    it
                )
            }
    }


    /**
     * Writes the band's programmes as a JSON array of FMAmProgram, the shape loadProgramCache
     * parses, under a fixed key per band. Items without coreData are skipped, and a null list
     * writes nothing.
     */
    fun saveFmAmData2(
        programList: List<FmAmItem>?, isFm: Boolean
    ) {
        programList?.let {
            try {
                val programs = ArrayList<FMAmProgram>(it.mapNotNull { item -> item.coreData })
                val gson = com.google.gson.Gson()
                val json = gson.toJson(programs)
                val key = if (isFm) "cache_fm_data" else "cache_am_data"
                SharedPrefsStore.instance!!.put(key, json)
                Logger.logInfo(gson, "saveFmAmData() key=$key")
            } catch (e: Exception) {
                Logger.logError(this, "saveFmAmData() error=${e.message}")
            }
        }
    }


    /**
     * Rebuilds the DAB grid from a new programme list. Volume is set to 100 and scanning is marked
     * finished first, so those resets happen even when the list turns out unchanged and the method
     * returns early.
     */
    fun publishDabList(programList: List<SimpleAudioProgramInfo>?) {
        AppStateFlows.getVolumeFlow().value = 100
        // 狀態重置 Reset volume default
        collections?.scanState?.isScanning = false
        // Reset the scanning flag // Check if the new list matches the existing one return early if it does
        if (programList != null && programList.size == collections!!.gridItems.size && collections!!.gridItems.isNotEmpty()) {
            var isSame = true
            for (newItem in programList) {
                var exists = false
                for (oldItem in collections!!.gridItems) {
                    if (newItem.mFreq == oldItem.coreData!!.mFreq
                        && newItem.mLabel == oldItem.coreData!!.mLabel
                    ) {
                        exists = true
                        break
                    }
                }
                if (!exists) {
                    isSame = false
                    break
                }
            }
            if (isSame) {
                Logger.logInfo(this, "programList is same ,not notify ")
                return
            }
        }


        // 手动分组
        RadioStore.getBitmapCache().clear()

        Logger.logDebug(this, "programList() $programList")
        // ensembles holds the ensemble labels in first-seen order, and ensembleGroups maps each
        // label to its GridItems. midGroup regroups the same GridItem objects by PTY name, and
        // titles lists those PTY names.
        val titles = ArrayList<String>()
        val ensembles = ArrayList<String>()
        val ensembleGroups = LinkedHashMap<String, ArrayList<GridItem>>() // 保持主題順序
        val midGroup = LinkedHashMap<String, ArrayList<GridItem>>()

        // Worked example: A(E1, pty 1), B(E2, pty 1), C(E1, pty 40). This gives ensembles [E1,
        // E2], gridItems A, C, B, and midGroup with ptyNames[1] → [A, B] and "None" → [C].
        if (programList != null) {
            programList.forEach { item ->
                val key = item.mEnsembleLabel
                if (!ensembleGroups.containsKey(key)) {
                    ensembleGroups[key] = ArrayList()
                }
                ensembleGroups[key]!!.add(GridItem(coreData = item))
            }
            ensembles.clear()
            //分组Key
            ensembleGroups.forEach { (key, _) ->
                ensembles.add(key)
            }
        }

        //分類 PTY Mid Default Key
        ensembleGroups.forEach { (_, programs) ->
            programs.forEach { item ->
                val mPty = item.coreData!!.mPty
                // A PTY outside 0..31 goes under "None". Titles below follow FrequencyFormatter.ptyNames
                // order, not first-seen order, so a key missing from that array keeps its midGroup
                // entry but gets no title.
                val ptyKey = if (mPty < 0 || mPty >= 32) "None" else FrequencyFormatter.ptyNames[mPty.toInt()]
                if (!midGroup.containsKey(ptyKey)) {
                    midGroup[ptyKey] = ArrayList()
                }
                midGroup[ptyKey]!!.add(item)
            }
        }

        if (midGroup.isNotEmpty()) {
            // 按预定义类型的顺序收集出现的类型
            for (pty in FrequencyFormatter.ptyNames) {
                if (midGroup.containsKey(pty)) {
                    titles.add(pty)
                }
            }
        }
        // 清除当前分组
        collections?.gridItems?.clear()
        // 遍历所有分组
        ensembles.forEach { key ->
            collections?.gridItems?.addAll(ensembleGroups[key]!!)
        }

        // Every favourite flag is cleared and then set again for each item that matches an entry
        // in audioPrograms. A programme therefore shows as a favourite only while it is in that
        // list.
        collections!!.gridItems.forEach { item ->
            item.isLove = false
        }
        collections!!.audioPrograms.forEach { audio ->
            collections!!.gridItems.forEach { item ->
                if (item.coreData!!.isSameProgramme(audio)) {
                    item.isLove = true
                }
            }
        }

        // Marks the new GridItem that matches the current programme as playing. The midGroup
        // entries share the same objects, so they are marked too.
        collections?.currentGridItem?.let { currentItem ->
            currentItem.coreData?.let { coreData ->
                ensembleGroups.entries.forEach { entry ->
                    entry.value.find { it.coreData!!.isSameProgramme(coreData) }
                        ?.also { it.isPlaying = true }
                }

            }
        }

        (AppStateFlows.trackInfoFlow.value as LiveValue<Carrier?>).value =
            Carrier(2, null, ensembles, ensembleGroups)
        // Carrier 2 on the track flow carries the ensemble grouping, and carrier 1 carries the PTY
        // grouping. The primary flow then gets an empty carrier 3.
        AppStateFlows.getSecondaryCarrierFlow().value =
            Carrier(1, null, titles, midGroup)
        AppStateFlows.getPrimaryCarrierFlow().value =
            Carrier(3, null, null, null)

        // Auto-play applies only to a non-empty list, with audio focus held and serviceMode other
        // than DAB_RADIO. It plays programList[0] when the current programme is missing from the
        // new list, or when no programme is current.
        if (programList !== null && programList.isNotEmpty()) {
            if (AudioFocusManager.getInstance().hasFocus && serviceMode != PageType.DAB_RADIO) {
                val currentSelectProgram: SimpleAudioProgramInfo? = collections?.currentGridItem?.coreData
                var isPlayingProgram: Boolean = false
                if (currentSelectProgram != null) {
                    for (audio in programList) {
                        if (audio.isSameProgramme(currentSelectProgram)) {
                            isPlayingProgram = true
                            break
                        }
                    }
                }

                // 如果不在新的節目列表中，則播放第一個
                if (!isPlayingProgram) {
                    Logger.logInfo(this, "programList 新列表没有当前播放的台,进行播放第一个")
                    val audio = programList[0]
                    dabClient?.playProgram(audio)
                }
            }
        }

    }


    /**
     * With hasProgram true, this adds program to the DAB favourites, and with false it removes it.
     * It then syncs the grid flags, persists the favourites under "cache_collect" and publishes
     * the change as carrier 4.
     */
    fun saveCollection(
        program: SimpleAudioProgramInfo,
        hasProgram: Boolean,
        fromStr: String?
    ) {
        if (hasProgram) {
            // A duplicate returns before anything is saved or published, so no carrier goes out
            // for it.
            for (audio in collections!!.audioPrograms) {
                if (audio.isSameProgramme(program)) {
                    Logger.logDebug(this, "saveCollection have already exist")
                    return
                }
            }
            // A fresh SimpleAudioProgramInfo filled by copyTo is stored, not the caller's
            // instance.
            val copyProgram = SimpleAudioProgramInfo()
            program.copyTo(copyProgram)
            collections!!.audioPrograms.add(copyProgram)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            var hasRemoved = false
            // removeIf drops every matching entry. hasRemoved only holds the result for the last
            // element tested.
            collections!!.audioPrograms.removeIf { audio ->
                hasRemoved = audio.isSameProgramme(program)
                Logger.logDebug(this, "CollectionsList removeIf $hasRemoved")
                hasRemoved
            }
        }

        // 收藏單個 Single Collection
        collections!!.gridItems.forEach { item ->
            if (item.coreData!!.isSameProgramme(program)) {
                item.isLove = hasProgram
            }
        }

        val gson = com.google.gson.Gson()
        val saveList: String = gson.toJson(collections!!.audioPrograms)
        Logger.logInfo(gson, "saveList $saveList")
        // saveSync is used here, while the FM/AM caches use put.
        SharedPrefsStore.instance!!.saveSync("cache_collect", saveList)
        val dataCarrier: Carrier =
            Carrier(4, "saveCollection only one change", program, hasProgram, fromStr ?: "")
        AppStateFlows.getPrimaryCarrierFlow().value = dataCarrier

        // When the changed programme is the current one, its item flag and progressFlow are
        // updated so the now-playing view reflects the new favourite state.
        collections?.currentGridItem?.let { currentItem ->
            currentItem.coreData?.let { coreData ->
                if (coreData.isSameProgramme(program)) {
                    currentItem.isLove = hasProgram
                    (AppStateFlows.progressFlow.value as LiveValue<Boolean>).value = hasProgram
                }
            }
        }
    }

    /**
     * Moves one step up (0) or down (1) from freq within the current band's stage and wraps to the
     * opposite end. Any other strategy re-tunes the same frequency. A null or non-numeric freq
     * starts from the band's start.
     */
    fun seek(freq: String?, nextStrategy: Int) { //0: 加;1: 减;2: 不变;
        getUsbNormal() ?: return
        val radioProgram = radioData ?: return

        val currentFreq: Float = freq?.toFloatOrNull()
            ?: if (radioProgram.isFmScanning) {
                radioProgram.currentStage.fmS
            } else {
                radioProgram.currentStage.amS
            }

        var minFreq: Float = radioProgram.currentStage.amS
        var maxFreq: Float = radioProgram.currentStage.amE
        var step: Float = radioProgram.currentStage.aStep
        var actualCurrentFreq = currentFreq
        // FM values are scaled by 100 and the step by 1/10. With fmS 87.5, fmE 108.0 and fStep
        // 100, an input of "87.5" up gives 8750 + 10 = 8760. From "108.0", 10810 exceeds 10800 and
        // wraps to 8750.
        if (radioProgram.isFmScanning) {
            actualCurrentFreq *= 100
            minFreq = radioProgram.currentStage.fmS * 100
            maxFreq = radioProgram.currentStage.fmE * 100
            step = radioProgram.currentStage.fStep / 10f
        }

        // AM works in the stage's own units. With aStep 9, "531" up gives 540, and going down
        // below amS jumps to amE rather than wrapping by the remainder.
        when (nextStrategy) {
            0 -> {
                actualCurrentFreq += step
                if (actualCurrentFreq > maxFreq) actualCurrentFreq = minFreq
            }

            1 -> {
                actualCurrentFreq -= step
                if (actualCurrentFreq < minFreq) actualCurrentFreq = maxFreq
            }

            else -> {
            }
        }

        // The value is rounded to the nearest whole unit, so a scaled float that lands just below
        // a whole number keeps that number.
        val freqInt = Math.round(actualCurrentFreq)
        Logger.logInfo(this, "radioNextWithStep() $freqInt")
        // Only freq is set on the new FMAmProgram; the band comes from isFmScanning.
        dabClient?.let {
            var tempFmAmProgram: FMAmProgram =  FMAmProgram();
            tempFmAmProgram.freq=freqInt
            it.setProgram(tempFmAmProgram, radioProgram.isFmScanning)
        }
    }


    /**
     * Posts a message only when connected is false. State 0 reports that the device has no
     * service, and state 1 reports a disconnect. Other states post nothing.
     */
    fun setServiceState(connected: Boolean, state: Int) {
        if (state != 0) {
            if (state == 1 && !connected) {
                (AppStateFlows.scanningFlow.value as LiveValue<String?>).value =
                    "dabService is disconnect!"
            }
        } else if (!connected) {
            (AppStateFlows.scanningFlow.value as LiveValue<String?>).value =
                "device no dabService!"
        }
    }


    /**
     * Cancels any running scan, then closes the current TA. Each call has its own try, so a
     * RemoteException from the first does not stop the second.
     */
    fun cancelScan() {
        getUsbNormal() ?: return

        dabClient?.let {
            it.client?.let {
                Log.i("garbeRelClient", "client cancelScan")
                try {
                    it.service.cancelScan()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }

        Logger.logInfo(this, "cancelScan")

        dabClient?.let {
            it.client?.let {
                Log.i("garbeRelClient", "client close current ta")
                try {
                    it.service.closeTA()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
    }



    /**
     * Returns whether a seek was active before the call, meaning freqSeekState was neither 10 nor
     * 0. With radioData null, both comparisons are against null, so the result is true.
     */
    fun clearSeekState(isUIAction: Boolean, isFinish: Boolean): Boolean {
        val WasPlayingRadio =
            radioData?.freqSeekState != 10 && radioData?.freqSeekState != 0
        // Only UI actions reset the state to 10. A scan is cancelled only when one was active and
        // isFinish is set. Example: state 3 with (true, false) becomes 10, returns true and does
        // not cancel.
        if (isUIAction) {
            radioData?.let { it.freqSeekState = 10 }
            if (WasPlayingRadio && isFinish) {
                cancelScan()
            }
        }
        return WasPlayingRadio
    }


    /**
     * Returns true once the service call has been attempted, even if it threw a RemoteException.
     * It returns false when USB is not ready or there is no client.
     */
    fun setWeakSignal(isFmFilterWeakSignal: Boolean): Boolean {
        return if (getUsbNormal() != null) {
            dabClient?.let {
                it.client?.let { dbClient ->
                    Log.i("garbeRelClient", "client fmFilterWeakSignal:$isFmFilterWeakSignal")
                    try {
                        dbClient.service.fmFilterWeakSignal(isFmFilterWeakSignal)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                    // This return leaves setWeakSignal itself from inside the inline let lambdas.
                    return true
                }
            }
            false
        } else {
            false
        }
    }

    /**
     * The log reads StageTable.getStages()[radioData!!.sourceType], so this throws when radioData
     * is null, even though the service call only needs dabClient.
     */
    fun setScanRange(start: Int, end: Int, step: Int, isFm: Boolean) {
        getUsbNormal() ?: return
        Logger.logDebug(
            this,
            "setFreqRangeAndStep() eara: ${StageTable.getStages()[radioData!!.sourceType].area}, start:$start, end: $end ,step: $step ,isFm: $isFm"
        )
        dabClient?.let {
            it.client?.let { client ->
                Log.i(
                    "garbeRelClient",
                    "client set freq range:start:$start end:$end step:$step isFm:$isFm"
                )
                try {
                    client.service.setFreqRangeAndStep(start, end, step, isFm)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Stops playback whenever focus is not held. It is not gated by USB state.
     */
    fun resetPlayState() {
        if (!AudioFocusManager.getInstance().hasFocus) {
            Logger.logInfo(this, "checkNeedForeStop() ${AudioFocusManager.getInstance().hasFocus}")
            dabClient?.stopPlay()
        }
    }

    /**
     * With hasPlay true, this requests transient focus for speech, unless focus is already held or
     * a request is pending. With false, it releases that pending request. pendingFocus records
     * whether the request was granted.
     */
    fun processTa(hasPlay: Boolean, sound: String) {
        val audioFocusManager: AudioFocusManager = AudioFocusManager.getInstance()
        val message: String
        if (hasPlay) {
            if (audioFocusManager.hasFocus || audioFocusManager.pendingFocus) return
            val audioManager = audioFocusManager.context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // On API O and above the request object is kept in focusRequest, so the release branch
            // can abandon exactly that request later.
            audioFocusManager.pendingFocus = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                audioFocusManager.focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build())
                    .setOnAudioFocusChangeListener(audioFocusManager.focusChangeListener!!)
                    .setAcceptsDelayedFocusGain(false)
                    .setWillPauseWhenDucked(false)
                    .build()

                audioManager.requestAudioFocus(audioFocusManager.focusRequest!!) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            }else{
                audioManager.requestAudioFocus(
                    audioFocusManager.focusChangeListener!!,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            }
            message = "processAnnouncementWay() $sound 尝试申请临时焦点=${audioFocusManager.pendingFocus},hasTempFocus="

        } else {
            // If pendingFocus is set on API O or above while focusRequest is null, neither branch
            // runs, but both fields are still reset.
            if (audioFocusManager.pendingFocus) {
                // Below API O there is no request object, so focus is abandoned through the listener.
                if ((audioFocusManager.focusRequest != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
                    audioFocusManager.audioManager?.abandonAudioFocusRequest(audioFocusManager.focusRequest!!)
                    Logger.logDebug(audioFocusManager.focusRequest,"releaseTempAudioFocus() 释放临时焦点")
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    audioFocusManager.audioManager?.abandonAudioFocus(audioFocusManager.focusChangeListener)
                }
                audioFocusManager.focusRequest = null
                audioFocusManager.pendingFocus = false
            }
            message = "processAnnouncementWay() $sound hasFocus=${audioFocusManager.hasFocus} ,hasTempFocus="
        }
        Logger.logDebug(audioFocusManager, message + audioFocusManager.pendingFocus)
    }


    /**
     * Requests the manager's regular focus on API O and above when it is not held. The request is
     * made by evaluating the log message, so removing that log line would also remove the request.
     */
    fun startGarbeRel() {
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
           val audioFocusManager = AudioFocusManager.getInstance()
            if (!audioFocusManager.hasFocus) {
                Logger.logInfo(this,"processAudioFocus() ${audioFocusManager.requestAudioFocus2()}")
            }
        }
    }

    /**
     * Returns true or null, never false, so callers can write getUsbNormal() ?: return.
     */
    fun getUsbNormal():Boolean?{
        val usbNormal: Boolean? = if (usbConnected) true else null
        Logger.logWarning(this, "mUsbNormal state $usbNormal")
        return usbNormal
    }

    fun getScope():CoroutineScope{
        return scope.value
    }

    /**
     * Updates the shared focus flags on each focus change.
     */
    inner class AFocusListener : AudioManager.OnAudioFocusChangeListener {
        /**
         * Keeps the last stop job so a repeated permanent loss cancels the earlier job before
         * launching a new one.
         */
        var focusJob: Job? = null
        override fun onAudioFocusChange(focusChange: Int) {
            when (focusChange) {
                // On permanent loss, both focus flags are cleared at once. Stopping runs on the IO
                // scope, and the service calls are made only when USB is ready. isFmScanning is
                // cleared either way.
                AudioManager.AUDIOFOCUS_LOSS -> {
                    // 永久失去焦点
                    Logger.logDebug("AudioFocus", "永久失去音频焦点 " + collections?.isFmScanning + "，mScope.isActive=" + (getScope().coroutineContext[Job]?.isActive ?: true))
                    AudioFocusManager.getInstance().hasFocus = false
                    AudioFocusManager.getInstance().pendingFocus = false
                    focusJob?.cancel()
                    focusJob = getScope().launch {
                        getUsbNormal()?.let {
                            if (collections?.isPlaying == true) {
                                dabClient?.client?.stopAnnouncement()
                            }
                            dabClient?.stopPlay()
                        }
                        collections?.isFmScanning = false
                    }
                }
                // Transient loss clears hasFocus but leaves pendingFocus as it was.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    // 临时失去焦点
                    Logger.logDebug("AudioFocus", "暂时失去音频焦点")
                    AudioFocusManager.getInstance().hasFocus = false
                }
                // Ducking only logs; volume and playback are left unchanged.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    Logger.logDebug("AudioFocus", "短暂失去焦点，降低音量")
                }
                AudioManager.AUDIOFOCUS_GAIN -> {
                    Logger.logDebug("AudioFocus", "获得音频焦点")
                    AudioFocusManager.getInstance().hasFocus = true
                }

                // This case only logs an error.
                AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                    Logger.logError("AudioFocus", "申请音频焦点失败")
                }
            }
        }
    }
}
