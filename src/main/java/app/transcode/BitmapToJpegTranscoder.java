/*
 * Turns a bitmap resource into a byte-array resource holding that bitmap compressed as JPEG at
 * quality 100.
 */
package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.engine.Resource;

public final class BitmapToJpegTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> resource) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        resource.get().compress(this.format, this.quality, out);
        // Recycling comes only after compress has read the bitmap into the stream, so the source
        // resource is released once its bytes are copied out.
        resource.recycle();
        return new BytesResource(out.toByteArray());
    }
}
