/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.dalrotia.client;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.norririx.forum";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 669;
  public static final String VERSION_NAME = "6.6.9";
  // The OA gateway that serves the OA forms' files.
  public static final String HNRB_IP = com.dalrotia.client.http.RxPanda.atServer("https://gateway.example");
}
