/*
 * Turns media broadcasts into StorageListener calls. onReceive drops intents that have no action
 * or no data Uri. A mount passes the Uri path, or "" when it is null, to onMounted and then calls
 * setLoading(false). An unmount goes to onUnmounted, and eject or removal does nothing. onReceive
 * does not use lazyStorage.
 */
package com.example.wallpaperlibrary.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import kotlin.Lazy;
import x4.b_2;
//外部存储disk的接受者
public final class ExtraStorageReceiver extends BroadcastReceiver {

    public interface StorageListener{

        void setLoading(boolean isLoading);
        void onMounted(String data);

        void onUnmounted(String data);
    }

    public final Lazy lazyStorage =  b_2.j(ExtraStorageReceiver$StorageDataProvider.INSTANCE);

    /**
     * The owner assigns this field; while it is null, every event is dropped.
     */
    public StorageListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // 当前进行插拔u盘
        String action = intent.getAction();
        if(action == null)return;
        Uri data = intent.getData();
        if(data == null)return;
        String path = data.getPath();
        switch (action){
            //插入
            case Intent.ACTION_MEDIA_MOUNTED:
                Log.d("ExtraStorageReceiver", "onReceive:当前u盘的路劲为 当前进行插拔u盘 插入的u盘为  插入u盘的数据为" + path);
                if(listener!=null){
                    listener.onMounted(path==null?"":path);
                }

                // setLoading(false) follows onMounted, so the listener sees loading end after the
                // path has been delivered.
                if(listener!=null){
                    listener.setLoading(false);
                }
                break;
            //拔出
            case Intent.ACTION_MEDIA_EJECT:
            // EJECT falls through to REMOVED, and both only break, so neither reaches the
            // listener.
            case Intent.ACTION_MEDIA_REMOVED:
                break;
            case Intent.ACTION_MEDIA_UNMOUNTED:
                if(listener!=null){
                    listener.onUnmounted(path==null?"":path);
                }

                break;
        }
    }


}
