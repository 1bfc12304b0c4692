/*
 * Static helpers that read and write boolean, int and string values in one app-private
 * SharedPreferences file. Each call opens the file again, so callers need only a Context and a
 * key.
 */
package com.calnetia.tap;

import android.content.Context;
import android.content.SharedPreferences;

public class SdCard
{
    private static final String name = "lyn_game";
    public static void putBoolean(Context context, String key, boolean value)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name,context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key,value);
        // commit writes synchronously and blocks until the file is saved. Its success result is
        // ignored.
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name,context.MODE_PRIVATE);
        // A missing key reads as false, and the int and string getters fall back to 0 and an empty
        // string in the same way. Reading a key stored under another type throws
        // ClassCastException.
        return sharedPreferences.getBoolean(key,false);
    }

    public static void putInt(Context context, String key, int value)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name,context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key,value);
        editor.commit();
    }

    public static int getInt(Context context, String key)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name,context.MODE_PRIVATE);
        return sharedPreferences.getInt(key,0);
    }

    public static void putString(Context context, String key, String value)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name,context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key,value);
        editor.commit();
    }

    public static String getString(Context context, String key)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name,context.MODE_PRIVATE);
        return sharedPreferences.getString(key,"");
    }
}
