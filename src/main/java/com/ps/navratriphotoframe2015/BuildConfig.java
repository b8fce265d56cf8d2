package com.ps.navratriphotoframe2015;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
