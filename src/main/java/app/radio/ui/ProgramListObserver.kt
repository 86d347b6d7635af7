/*
 * Keeps the favorites adapter of a CollectFragment in step with Carrier events. Code 3 rebuilds
 * the whole list from the view model's cached favorites, code 4 adds or removes one programme, and
 * any other code is ignored. syncList runs only after codes 3 and 4.
 */
package app.radio.ui

import androidx.lifecycle.Observer
import app.storage.Carrier
import com.ex.dabclient.pad.SimpleAudioProgramInfo
import com.example.dabclient.common.bean.GridItem

class ProgramListObserver<T> (val fragment: CollectFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val carrier = value as Carrier
        if (carrier.code == 3) {//初始化
            // Only entries whose isLove is true are kept, and a null isLove throws. Deep copies
            // keep the adapter's items separate from the cache.
            val newSync = mutableListOf<GridItem>()
            fragment.viewModel.cache.favoriteList.forEach {
                if (it.isLove!!) {
                    newSync.add(it.deepCopy())
                }
            }
            fragment.adapter?.apply {
                items.clear()
                items.addAll(newSync)
                notifyDataSetChanged()
            }
        } else if (carrier.code == 4) {//更新喜爱状态
            val currentName = carrier.notifier
            // Events whose notifier contains this fragment's TAG are skipped, so a change this
            // fragment reported itself is not applied a second time.
            if (currentName.contains(fragment.TAG)) return
            val isSet = carrier.arg2 as Boolean
            val program = carrier.arg1 as SimpleAudioProgramInfo
            if (isSet){
                fragment.viewModel.cache.favoriteList.forEach {
                    if (it.coreData!!.isSameProgramme(program)){
                        fragment.adapter?.apply {
                            val newItem = it.deepCopy()
                            items.add(newItem)
                            // The position is read after the add, so if the list held 5 items, the
                            // new one is at index 5.
                            val insertPos = items.size - 1
                            notifyItemRangeInserted(insertPos, 1)
                        }
                    }
                }
            }else{
                fragment.adapter?.apply {
                    // Only the first matching item is removed, and nothing changes if there is no
                    // match.
                    val index = items.indexOfFirst { it.coreData!!.isSameProgramme(program) }
                    if (index != -1) {
                        items.removeAt(index).apply {
                            notifyItemRemoved(index)
                        }
                    }
                }
            }
        }else{
            return
        }
        fragment.syncList()
    }
}
