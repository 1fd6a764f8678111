/*
 * Stand-in for the APICloud engine's utility class (a host program that no registry serves).
 */
package com.uzmap.pkg.uzkit;

import android.os.Environment;

public class UZUtility {

    /** The external storage folder, ending in "/". */
    public static String getExternaStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }
}
