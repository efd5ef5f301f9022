package com.fenneza.vellaza;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.vellaza.motorcycles";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wallpapers_motorcycles";
  public static final int VERSION_CODE = 30502;
  public static final String VERSION_NAME = "3.5.2";
}
