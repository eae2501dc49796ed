/*
 * Opens a content URI read-only through the content resolver and maps the whole file into a
 * read-only buffer. A failure to open or map returns null instead of throwing.
 */
package files;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Maps files into memory. */
public final class FileMapper {
    private FileMapper() {}

    /** The whole file behind uri, mapped read-only; null when it can't be opened. */
    public static ByteBuffer map(Context context, Uri uri) {
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            // A null descriptor is handled like an open failure.
            if (pfd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                // A mapping does not depend on the channel that made it, so the buffer stays valid
                // after the try blocks close the stream and descriptor.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }
}
