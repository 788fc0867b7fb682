/*
 * A thin wrapper over java.io.File. get builds a File from a path, and the other two methods
 * report whether that file exists and how long it is.
 */
package app.content;

import java.io.File;

/** The files that cached images are kept in, looked up by path. */
class FileCache {

    File get(String path) {
        return new File(path);
    }

    boolean exists(File file) {
        return file.exists();
    }

    long length(File file) {
        return file.length();
    }
}
