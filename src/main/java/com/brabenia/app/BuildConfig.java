package com.brabenia.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brabenia.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 244;
  public static final String VERSION_NAME = "3.4.4";
  public static final String BASEURL = "https://app.example/index/index/get_url_content";
  public static final String H5URL = "https://app.example/h5/";
  public static final String IMAGEUP = "https://app.example/index/index/upload";
}
