package ua.telviro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rebbix.telviro";
  public static final String BUILD_TYPE = "release";
  public static final String PROVIDER_AUTHORITY = "ua.telviro.provider";
  public static final String ACCOUNT_AUTHENTICATOR_TYPE = "ua.telviro.account";
  public static final int VERSION_CODE = 131303;
  public static final String VERSION_NAME = "13.13.3";
}
