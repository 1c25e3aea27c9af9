package com.norsavel.globalcharge;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.norsavel.globalcharge";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "production";
    public static final int VERSION_CODE = 19;
    public static final String VERSION_NAME = "1.1.9";
    public static final String BASE_URL = "https://api.app-host.example";
    public static final String ENVIRONMENT = "prod";
    public static final String PAGE_URL = "https://web.app-host.example/";
}
