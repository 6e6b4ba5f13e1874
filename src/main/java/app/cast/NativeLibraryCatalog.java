/*
 * Lists the native cast-sender libraries known per CPU ABI and picks the entry for a caller's
 * ordered ABI list.
 */
package app.cast;

import java.util.Iterator;
import java.util.List;

import collections.Collections2;

public abstract class NativeLibraryCatalog {

    /**
     * Each entry holds an ABI name, a download location for that ABI's .so file and a fixed hex
     * string; only these two ABIs are listed.
     */
    public static final List libraries = Collections2.listOf(new NativeLibraryInfo[]{
            new NativeLibraryInfo("arm64-v8a", "https://releases.example/cast-sdk/releases/download/sdk-0.4.0/libfcast_sender_sdk-arm64-v8a.so", "ef198a26239e4fb1dadd2ed76b85f92601b78d829c9556a595976a9a5b40427e"),
            new NativeLibraryInfo("armeabi-v7a", "https://releases.example/cast-sdk/releases/download/sdk-0.4.0/libfcast_sender_sdk-armeabi-v7a.so", "99cd81196a1fc0783e79c6868404896b290e65dd4da2907cf904e1832259ec63"),
        });

    // Returns the first catalog entry matching the given ABIs, tried in order; null if none match.
    public static NativeLibraryInfo findForAbis(List abis) {
        // The outer loop runs over the caller's list, so its order decides: for [x86_64,
        // armeabi-v7a, arm64-v8a] the result is the armeabi-v7a entry even though arm64-v8a comes
        // first in the catalog; an empty list returns null.
        Iterator iterator = abis.iterator();
        while (iterator.hasNext()) {
            String abi = (String) iterator.next();
            Iterator libraryIterator = libraries.iterator();
            while (libraryIterator.hasNext()) {
                NativeLibraryInfo library = (NativeLibraryInfo) libraryIterator.next();
                if (library.abi.equals(abi)) {
                    return library;
                }
            }
        }
        return null;
    }
}
