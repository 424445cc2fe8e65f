package co.ixdevia.itop;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "co.ixdevia.itop";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.2.3.1.34";
  public static final int VERSION_CODE = 323134;
}
