/*
 * Checks that VideoPathResolver.getDataColumn reads a path from a content provider's first row. It
 * also checks that the method answers null both when the query finds no row and when the provider
 * throws. VideoProvider is registered under the authority videos and picks its answer from the
 * URI's last path segment; only its query method does any work.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoPathResolverTest {
    /** Answers .../row with one row, .../none with none and fails on anything else. */
    public static final class VideoProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor takes its columns from the resolver's projection, and addRow throws on a
            // length mismatch. The one-value row below therefore fits only if getDataColumn asks
            // for exactly one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            switch (uri.getLastPathSegment()) {
                case "row":
                    cursor.addRow(new Object[]{"/storage/Movies/clip.mp4"});
                    return cursor;
                case "none":
                    return cursor;
                // An unknown segment throws here, and getDataColumn still has to return null, so
                // it cannot let the exception through.
                default:
                    throw new IllegalArgumentException("Unknown uri " + uri);
            }
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as started.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void getDataColumnGivesTheRowsPathAndNullForNoRowOrAnError() {
        Robolectric.setupContentProvider(VideoProvider.class, "videos");
        Context context = RuntimeEnvironment.getApplication();

        // The selection and its argument are passed through, and VideoProvider ignores them.
        assertEquals("/storage/Movies/clip.mp4", VideoPathResolver.getDataColumn(context, Uri.parse("content://videos/row"), "_id=?", new String[]{"1"}));
        assertNull(VideoPathResolver.getDataColumn(context, Uri.parse("content://videos/none"), "_id=?", new String[]{"1"}));
        // The last segment here is other, so the provider throws and the result is still null.
        assertNull(VideoPathResolver.getDataColumn(context, Uri.parse("content://videos/other"), "_id=?", new String[]{"1"}));
    }
}
