/*
 * Reads a public static String constant from a package's BuildConfig class by reflection.
 */
package com.sg.brironor.util;

import java.lang.reflect.Field;

public class Unityutil {
    public static String getBuildConfig(String packageName,String flag){
        String result = null;
        try {
            Class<?> clazz = Class.forName(packageName + ".BuildConfig");
            Field field = clazz.getField(flag);
            result = (String) field.get(null);
        }catch (Exception e){
        }
        return result;
    }
}
