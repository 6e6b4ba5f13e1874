/*
 * A static bridge to native routines in the coverart library, which loads when the class
 * initializes. Each method takes a file path and a temporary path and reports success as a
 * boolean.
 */
package com.talvito.ellavan.utils;

public final class CoverArtNative {
    public static final int $stable = 0;
    public static final CoverArtNative INSTANCE = new CoverArtNative();

    static {
        System.loadLibrary("coverart");
    }

    private CoverArtNative() {
    }

    public static final native boolean defragmentFile(String path, String tempPath);

    public static final native boolean embedMetadata(String path, String tempPath, byte[] imageData, String title, String artist, String album, String mimeType);
}
