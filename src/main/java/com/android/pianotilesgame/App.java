/*
 * Sets up process-wide services when the application starts and offers a static key-value store
 * over the default SharedPreferences. onCreate gets the analytics instance, opens the preferences,
 * loads a stored app-open ad unit ID into SetingAds.OPENAD, builds the AppOpenAdManager with it,
 * publishes itself in context, and then registers an AppOpenManager observer on the process
 * lifecycle. All the static put and get methods share sp, so they only work after onCreate.
 * Objects and lists are stored as JSON strings through Gson.
 */
package com.android.pianotilesgame;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.pianotilesgame.isConfig.SetingAds;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lazygeniouz.aoa.AppOpenAdManager;
import com.lazygeniouz.aoa.configs.Configs;
import com.lazygeniouz.aoa.idelay.InitialDelay;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class App extends Application {
    public static App context;
    private static FirebaseAnalytics mFirebaseAnalytics;
    @Override
    public void onCreate() {
        super.onCreate();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        sp= PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences prefs= getSharedPreferences("openads",MODE_PRIVATE);
        // A stored ID replaces the current value, and this must run before the manager below is
        // built, because Configs reads SetingAds.OPENAD at that point.
        SetingAds.OPENAD = prefs.getString("admobopenads",SetingAds.OPENAD);

        // The configuration gets InitialDelay.NONE and a lambda that always returns true, and the
        // result is kept in the public static appOpenAdInstance.
        appOpenAdInstance = AppOpenAdManager.get(this,new Configs(InitialDelay.NONE, SetingAds.OPENAD,new AdRequest.Builder().build(),()->{
            return true;
        }));
        context=this;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppOpenManager());
    }

    public static AppOpenAdManager appOpenAdInstance = null;



    public static App getContext() {
        return context;
    }




    /**
     * This is null until onCreate assigns it, and most methods below catch the resulting
     * exception, print it, and for reads return the given default.
     */
    private static SharedPreferences sp;

    public static void put(String key, String value){
        try{
            // apply updates the in-memory value at once and writes to disk in the background, so
            // an immediate read sees the new value.
            sp.edit().putString(key,value).apply();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    public static void put(String key, int value){
        try{
            sp.edit().putInt(key,value).apply();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    public static void put(String key, long value){
        try{
            sp.edit().putLong(key,value).apply();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public static void put(String key, float value){
        try{
            sp.edit().putFloat(key,value).apply();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public static void put(String key, boolean value){
        try{
            sp.edit().putBoolean(key,value).apply();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Any argument with no more specific overload comes here, including boxed values. For example,
     * with an Integer variable n = 5, put("k", n) stores the JSON string "5", and a later
     * getInt("k", 0) fails its cast and returns 0.
     */
    public static void put(String key, Object value){
        try{
            Gson gson = new GsonBuilder().create();
            sp.edit().putString(key,gson.toJson(value)).apply();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public static String getString(String key, String val){
        try{
            return sp.getString(key,val);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return val;
    }
    public static int getInt(String key, int val){
        try{
            return sp.getInt(key,val);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return val;
    }
    public static long getLong(String key, long val){
        try{
            return sp.getLong(key,val);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return val;
    }

    public static float getFloat(String key, float val){
        try{
            return sp.getFloat(key,val);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return val;
    }
    public static boolean getBoolean(String key, boolean val){
        try{
            return sp.getBoolean(key,val);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return val;
    }
    /**
     * Any exception, such as malformed JSON, returns null, and unlike the other readers this
     * prints nothing.
     */
    public static <T> Object getObject(String key,Class<T> typeClass){
        try{
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(sp.getString(key,""),typeClass);
        }catch (Exception ex){
            return null;
        }
    }
    /**
     * There is no try block here, so a parse error or a call before onCreate reaches the caller. A
     * blank or missing value gives a new empty list. Otherwise GenericType tells Gson the element
     * type, so getArrayList("k", Integer.class) on "[1,2]" returns an ArrayList<Integer> holding 1
     * and 2.
     */
    public static <T> ArrayList<T> getArrayList(String key, Class<T> collectionClass){
        Gson gson = new GsonBuilder().create();
        ArrayList<T> arrayList;
        String val=sp.getString(key,"");
        if (!val.trim().isEmpty()){
            arrayList = gson.fromJson(val,new GenericType(collectionClass));
        }else{
            arrayList=new ArrayList<T>();
        }
        return arrayList;
    }



    public static void clear(String key){
        try{
            sp.edit().remove(key).apply();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public static void clearAll(){
        try{
            sp.edit().clear().apply();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    public static FirebaseAnalytics getFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    // Describes ArrayList<type> so Gson can deserialize a typed list
    private static class GenericType implements ParameterizedType {
        private Type type;
        GenericType(Type t) { type = t; }
        @Override public Type[] getActualTypeArguments() { return new Type[]{ type }; }
        @Override public Type getRawType() { return ArrayList.class; }
        @Override public Type getOwnerType() { return null; }
    }
}
