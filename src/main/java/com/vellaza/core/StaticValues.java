package com.vellaza.core;

public class StaticValues {

    /**
     * Static fields are shared by the whole process and start again with it.
     */
    public static int AppCategoryId;

    /**
     * Address of the wallpaper server; empty when there is none.
     */
    public static String ServerAddress = "https://wallpapers.example/";

    public static String Language;

    private static boolean isLowMemory;

    /**
     * The only way to set isLowMemory.
     */
    public static void setIsLowMemory(boolean lowMemory) {
        isLowMemory = lowMemory;
    }
}
