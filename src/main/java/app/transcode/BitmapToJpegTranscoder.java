package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import bytes.ByteArrayRef;
import resource.ResourceRef;

/**
 * Encodes a bitmap as JPEG at quality 100 and returns the bytes.
 */
public final class BitmapToJpegTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public final ResourceRef<byte[]> transcode(ResourceRef<Bitmap> resource) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        resource.get().compress(this.format, this.quality, out);
        // The source is recycled right after encoding, so callers must not reuse it.
        resource.recycle();
        return new ByteArrayRef(out.toByteArray());
    }
}
