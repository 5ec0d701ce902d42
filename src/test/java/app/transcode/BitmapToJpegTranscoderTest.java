/*
 * Checks that BitmapToJpegTranscoder turns a bitmap resource into JPEG bytes that decode to the
 * same size, and that it recycles the resource it was given.
 */
package app.transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapToJpegTranscoderTest {
    @Test
    public void transcodeGivesJpegBytesOfTheBitmapAndRecyclesIt() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);

        // a pool that keeps nothing recycles the bitmaps it is given
        byte[] jpeg = new BitmapToJpegTranscoder().transcode(BitmapResource.obtain(bitmap, new BitmapPoolAdapter())).get();

        Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(2, decoded.getWidth());
        assertEquals(2, decoded.getHeight());
        // the JPEG start-of-image marker
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
        // The bitmap is recycled here because transcode released its input resource to the pool
        // once the bytes were written.
        assertTrue(bitmap.isRecycled());
    }
}
