package com.ixronix.app;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.ixronix.app";
  public static final String BUILD_TYPE = "debug";
  public static final String ALIGNED_API_URL = "http://203.0.113.10:8080/";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
