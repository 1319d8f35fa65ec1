/*
 * Writes info-level log messages under one fixed tag, and can log an int array as comma-separated
 * values.
 */
package com.talvovex.maegame.util;

import android.util.Log;

public class Bug {
	private static final boolean debug = true;
	
	public static void talk(String s) {		
		Log.i("Thong bao: ", s);
	}
	
	public static void print(int[] array) {
		String s = "Array: ";
		for (int i = 0; i < array.length; i++) {
			// Every element gets a trailing separator, so {1, 2} logs "Array: 1, 2, ".
			s += array[i] + ", ";
		}
		Log.i("Thong bao: ", s);
	}
}
