/*
 * Has one check: checkFile is false for null, a missing path or a directory.
 */
package com.tellevik.upbc.cashier.util;

import java.io.File;

/**
 * File checks before writing into a file.
 */
public class FileUtils {

    /** True when the file exists and is a plain file. */
    public static boolean checkFile(File file) {
        return file != null && file.isFile();
    }
}
