package com.elvalia.myengineering;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elvalia.myengineering.hzzj";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavor_hzzj";
  public static final int VERSION_CODE = 202201251;
  public static final String VERSION_NAME = "3.0.13";
  // Fields from build type: release
  public static final String sdkPackage = "com.android.business.adapter.DataAdapteeImpl";
}
