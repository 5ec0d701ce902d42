package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class  VideoPathResolver {
    /**
     * Returns the "_data" value of the first row, or null when the cursor is null or empty or the
     * query fails, and the cursor is closed on every path.
     */
    public static String getDataColumn(Context context,
                                Uri uri, String selection,
                                String[] selectionArgs) {

        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(
                    uri, projection,
                    selection, selectionArgs, null);

            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }

        }
        catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
        finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
}
