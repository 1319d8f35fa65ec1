package com.evvezo.bubblesshootersagagame;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
