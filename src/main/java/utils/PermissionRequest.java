/*
 * Three single-permission arrays, one each for the camera, storage writes and storage reads; the
 * private constructor prevents instances.
 */
package utils;

import android.Manifest;

/**
 * The permission lists the picker asks for.
 */
public final class PermissionRequest {
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] READ_STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};

    private PermissionRequest() {
    }
}
