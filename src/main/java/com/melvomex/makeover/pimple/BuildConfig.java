package com.melvomex.makeover.pimple;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
