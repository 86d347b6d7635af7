/*
 * Keeps a RadioState model in step with callbacks from a RadioManager and announces every change
 * on RadioEventDispatcher. The constructor reads the factory radio area through the manager's
 * CarDataManager straight away and posts EVENT_V2_AREA_STATE. The manager must therefore already
 * supply a data manager when this helper is built. Each on... callback updates one band's station
 * lists, selection, main frequency or range info, then posts an event whose first argument says
 * what changed.
 */
package app.zenletix;

import android.car.base.CarDataManager;
import android.os.Bundle;
import android.util.Log;

import com.example.dabclient.common.manager.RadioEvent;
import com.example.dabclient.common.manager.RadioManager;

import java.util.Objects;

import app.functions.Supplier;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import events.EventBus;
import kotlin.jvm.internal.Lambda;
import radiodata.RadioBand;
import radiodata.RadioChannelList;
import radiodata.RadioDataHolder;
import radiodata.RadioState;
import radiodata.RadioStation;

public final class RadioV2Helper {
    public final RadioManager radioManager;
    /**
     * Fetched from radioManager on first access, which happens inside the constructor itself.
     */
    public final Lazy dataManager;
    public final Lazy radioHelper;
    public final Lazy areaStore;

    public RadioV2Helper(RadioManager mRadioManager) {
        super();
        Intrinsics.checkNotNullParameter(mRadioManager, "mRadioManager");
        this.radioManager = mRadioManager;

        class DataManagerSupplier extends Lambda implements Supplier {
            @Override
            public CarDataManager invoke() {
                return radioManager.getDataManager();
            }

            DataManagerSupplier() {
                super(0);
            }
        }

        this.dataManager = LazyKt.lazy(new DataManagerSupplier());

        class RadioDataHolderSupplier extends Lambda implements Supplier {
            @Override
            public RadioDataHolder invoke() {
                return new RadioDataHolder(radioManager);
            }

            RadioDataHolderSupplier() {
                super(0);
            }
        }

        this.radioHelper = LazyKt.lazy(new RadioDataHolderSupplier());
        this.areaStore = LazyKt.lazy(RadioStateInitializer.INSTANCE);

        // sync data
        this.getRadioState().area =
                ((CarDataManager) this.dataManager.getValue()).getInt("data.factory.radio_area", 0);
        notifyEvent(RadioEvent.EVENT_V2_AREA_STATE);
    }

    public final void notifyEvent(RadioEvent evt) {
        RadioEventDispatcher.INSTANCE.post(new EventBus.Event<>(evt, 0, 0));
    }

    /**
     * The extra value travels as the event's first int argument; the second stays 0.
     */
    public final void notifyEvent(RadioEvent evt, int i) {
        RadioEventDispatcher.INSTANCE.post(new EventBus.Event<>(evt, i, 0));
    }

    public final void onListChanged(int band, int i, Bundle info) {
        RadioChannelList list;

        Log.d("RadioV2Helper", "onListChanged band=" + band + ", type=" + i);

        RadioBand b = this.getRadioState().getBand(band);

        // An unknown band, a negative type or a type past the end of the band's lists leaves list
        // null, so the update is dropped without an event.
        if (b != null && i >= 0) {
            list = i < b.lists.length ? b.lists[i] : null;
        } else {
            list = null;
        }

        if (list != null) {
            // Expected bundle layout is "count" followed by freq0, name0, style0, freq1 and so on.
            // A missing count reads as 0, which just empties the list.
            int n = info.getInt("count");
            // Old stations are replaced, not merged.
            list.stations.clear();

            for (int i1 = 0; i1 < n; ++i1) {
                RadioStation rs = new RadioStation();
                rs.freq = info.getInt("freq" + i1);
                rs.name = info.getString("name" + i1);
                rs.style = info.getInt("style" + i1);

                list.stations.add(rs);
            }
            // Packs the band into the high 16 bits and the list type into the low 16. For band 1
            // and type 2 this gives 0x00010002, which is 65538. Values above 65535 lose their
            // upper bits.
            this.notifyEvent(
                    RadioEvent.EVENT_V2_LIST_DATA_CHANGED, (((band & 0xffff) << 16) | (i & 0xffff)));
        }
    }

    public final void onListSelectChanged(int band, int type, int index) {
        RadioBand b = this.getRadioState().getBand(band);
        // Unlike onListChanged, an unknown band throws NullPointerException here instead of being
        // ignored.
        Objects.requireNonNull(b);

        RadioChannelList list = (type >= 0 && type < b.lists.length) ? b.lists[type] : null;

        if (list == null) {
            return;
        }

        // The index is stored as given, with no range check against the station count.
        list.selectedIndex = index;

        this.notifyEvent(
                RadioEvent.EVENT_V2_LIST_SELECT_CHANGED, (((band & 0xffff) << 16) | (type & 0xffff)));
    }

    public final RadioState getRadioState() {
        return (RadioState) this.areaStore.getValue();
    }

    public final void onMainFreqChanged(int band, int i) {
        RadioBand radioBandA = this.getRadioState().getBand(band);
        // The band from getBand is used unchecked, so a null band throws NullPointerException.
        radioBandA.mainFreq = i;
        this.notifyEvent(RadioEvent.EVENT_V2_MAIN_FREQ, band);
    }

    public final void onRangeInfoChanged(int band, Bundle bundle) {
        // The band's own range object parses the bundle, and only then is the band number posted.
        this.getRadioState().getBand(band).rangeInfo.fromBundle(bundle);
        this.notifyEvent(RadioEvent.EVENT_V2_RANGE_INFO, band);
    }
}
