package k9;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the device's video encoder and muxer: writes the movie file from the frames it is
 * given, as an ftyp box and an mdat box that holds each frame as JPEG and then the music's bytes.
 */
public class MovieRecorder {
    private final File file;
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public MovieRecorder(File file) {
        this.file = file;
    }

    public void addFrame(Bitmap frame) {
        frame.compress(Bitmap.CompressFormat.JPEG, 80, data);
    }

    public void addAudio(InputStream in) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            data.write(buffer, 0, n);
        }
    }

    public void close() throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(24);
            out.writeBytes("ftypisom");
            out.writeInt(512);
            out.writeBytes("isommp41");
            out.writeInt(8 + data.size());
            out.writeBytes("mdat");
            data.writeTo(out);
        }
    }
}
