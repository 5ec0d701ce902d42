/*
 * Creates an ImageDirectoryLoader and turns its cursor into PhotoDirectory lists for the picker.
 * Each row goes both into the all-photos entry at index 0 and into its folder's directory, which
 * is created on that folder's first row. Because rows arrive newest first, folders are ordered by
 * their newest photo, and that photo becomes each folder's cover.
 */
package utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;

import entity.PhotoDirectory;
import entity.PhotoItem;

import java.util.ArrayList;

/**
 * Loads the images and groups them: all photos first, then one directory per folder, in the
 * order of their newest photo.
 */
public final class PhotoLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    public final Context context;
    public final ImagePickerCallbacks callbacks;

    public PhotoLoaderCallbacks(Context context, ImagePickerCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // args must not be null; a missing SHOW_GIF key means no GIFs.
        return new ImageDirectoryLoader(context, args.getBoolean("SHOW_GIF", false));
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (data == null) {
            return;
        }
        ArrayList<PhotoDirectory> directories = new ArrayList<>();
        PhotoDirectory all = new PhotoDirectory("ALL", context.getString(R.string.__picker_all_image));
        directories.add(all);
        // Rewinds the cursor so every row is read, even if the cursor was moved before.
        data.moveToPosition(-1);
        while (data.moveToNext()) {
            int imageId = data.getInt(data.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            // String.valueOf turns a null bucket id into "null", so photos without a bucket id
            // share a single directory.
            String bucketId = String.valueOf(data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)));
            String name = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
            PhotoDirectory directory = null;
            // The scan starts at 1 so the all-photos entry never matches a bucket; it is a linear
            // scan for each row.
            for (int i = 1; i < directories.size(); i++) {
                if (directories.get(i).id.equals(bucketId)) {
                    directory = directories.get(i);
                }
            }
            if (directory == null) {
                directory = new PhotoDirectory(bucketId, name);
                directory.coverPath = path;
                directories.add(directory);
            }
            directory.photos.add(new PhotoItem(path, imageId));
            all.photos.add(new PhotoItem(path, imageId));
        }
        // With no rows, only the all-photos entry remains, and it has no cover.
        if (all.photos.size() > 0) {
            all.coverPath = all.photos.get(0).path;
        }
        callbacks.onResultCallback(directories);
    }

    /**
     * There is nothing to release here, because the directories were copied out of the cursor.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
