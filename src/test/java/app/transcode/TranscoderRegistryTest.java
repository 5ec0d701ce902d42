/*
 * With one Bitmap to byte[] transcoder registered, checks what getTranscoders lists for three
 * class pairs. The match gives its target class. BitmapDrawable to Drawable gives Drawable,
 * because the source already is one. byte[] to Bitmap gives nothing, since only the reverse
 * direction is registered.
 */
package app.transcode;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TranscoderRegistryTest {
    @Test
    public void getTranscodersListsAMatchAnIdentityMatchAndNone() {
        TranscoderRegistry registry = new TranscoderRegistry();
        registry.transcoders.add(new TranscoderRegistry.TranscoderEntry<>(Bitmap.class, byte[].class, new BitmapToJpegTranscoder()));

        assertEquals(List.of(byte[].class), registry.getTranscoders(Bitmap.class, byte[].class));
        assertEquals(List.of(Drawable.class), registry.getTranscoders(BitmapDrawable.class, Drawable.class));
        assertEquals(List.of(), registry.getTranscoders(byte[].class, Bitmap.class));
    }
}
