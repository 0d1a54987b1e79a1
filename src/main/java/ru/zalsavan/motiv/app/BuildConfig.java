package ru.zalsavan.motiv.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "ru.zalsavan.motiv.app";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 427;

  public static final String VERSION_NAME = "1.9.2";

  public static final String AK = "YOUR_AK_HERE";
}
