/*
 * Called once per finished load; entry 0 is the all-photos directory.
 */
package utils;

import entity.PhotoDirectory;

import java.util.List;

/**
 * Told the directories once the device's photos are loaded.
 */
public interface ImagePickerCallbacks {
    void onResultCallback(List<PhotoDirectory> directories);
}
