/*
 * Keeps process-wide skin state and broadcasts changes to observers. init builds one instance for
 * the Application, creates the shared SkinResourceHolder if it is still null, and registers a
 * SkinActivityLifecycle that holds this manager. loadSkin either resets the holder to default
 * resources or points it at a Resources built over an external package file, then notifies
 * observers with a null argument. loadFont notifies them with the Integer type instead, so
 * observers can tell the two events apart. getInstance returns null until init has run.
 */
package com.example.skinlib;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Observable;

import skin.SkinActivityLifecycle;
import skin.SkinBean;
import skinresources.SkinResourceHolder;

public class SkinManager extends Observable{

    private static final String TAG = "SkinManager";
    private Application mContext;

    public static SkinBean skinBean;

    private static volatile SkinManager instance;


    private SkinActivityLifecycle skinActivityLifecycle;



    private SkinManager(Application context){
        mContext = context;
        // This is double-checked on the holder's class lock, so an existing holder is kept rather
        // than replaced.
        if(SkinResourceHolder.INSTANCE == null){
            synchronized (SkinResourceHolder.class){
                if (SkinResourceHolder.INSTANCE == null){
                    SkinResourceHolder.INSTANCE = new SkinResourceHolder(context);
                }
            }
        }
        skinActivityLifecycle = new SkinActivityLifecycle(this);
        context.registerActivityLifecycleCallbacks(skinActivityLifecycle);
    }


    public static SkinManager getInstance(){
        return instance;
    }

    /**
     *因为是单例
     * 所以静态初始化
     * */
    public static void init(Application context){

        //先判断是否已经初始化了
        //双重锁判空来解决线程安全问题的实现

        if (instance == null){
            synchronized (SkinManager.class){
                if (instance == null) {
                    // Later init calls, even with another Application, return without effect, so
                    // skinBean is created exactly once alongside the instance.
                    instance=new SkinManager(context);
                    skinBean = new SkinBean();
                }
            }

        }

    }


    public void loadSkin(String path){
        //没有指定皮肤包的路径或者说不想要皮肤
        if (TextUtils.isEmpty(path)){
            SkinResourceHolder.INSTANCE.usingDefault = true;
            SkinResourceHolder.INSTANCE.resources = null;
            SkinResourceHolder.INSTANCE.packageName = "";
            Log.d(TAG, "loadSkin: 使用默认的");
        }else{
            try{
                // addAssetPath is not public API, so it is reached by reflection; the new
                // AssetManager then reads only the package at path.
                AssetManager assetManager = AssetManager.class.newInstance();
                Method addAssetPath = assetManager.getClass().getMethod("addAssetPath",String.class);
                addAssetPath.invoke(assetManager,path);

                Resources current = mContext.getResources();
                // Reusing the app's display metrics and configuration makes qualifier selection in
                // the skin package, such as density or night mode, match the running app.
                Resources resources = new Resources(assetManager,current.getDisplayMetrics(),current.getConfiguration());

                PackageInfo packageArchiveInfo = mContext.getPackageManager().getPackageArchiveInfo(path,PackageManager.GET_ACTIVITIES);
                String mPackageName = packageArchiveInfo.packageName;
                Log.d(TAG, "loadSkin: 当前外部资源的上下文为"+mPackageName);
                // The holder is written only after every step above has succeeded, so an exception
                // in the try leaves the previous skin in place, though observers are still
                // notified below.
                SkinResourceHolder.INSTANCE.resources = resources;
                SkinResourceHolder.INSTANCE.packageName = mPackageName;
                SkinResourceHolder.INSTANCE.usingDefault = TextUtils.isEmpty(mPackageName);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        // java.util.Observable's notifyObservers does nothing unless setChanged was called first.
        setChanged();
        notifyObservers(null);
    }

    public Observable getObservable(){
        return this;
    }
    public void loadFont(int type) {
        setChanged();
        notifyObservers(type);
    }
}
