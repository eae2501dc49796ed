/*
 * Serializes a session's user value or key map to JSON and overwrites one file per kind under dir.
 * The shared write path creates the directory and reports failures only to the log.
 */
package persistence;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.json.JSONObject;

/**
 * Writes session metadata as JSON files in {@link #dir}: the user value to "&lt;session&gt;.user"
 * ({"userId": value}) and key maps to "&lt;session&gt;.keys" or, when internal,
 * "&lt;session&gt;.internal-keys".
 */
public final class MetadataWriter {
    public final File dir;

    public MetadataWriter(File dir) {
        this.dir = dir;
    }

    public void writeValue(String sessionKey, String value) {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.NULL keeps the key as "userId": null; putting a plain null would remove
            // the key.
            json.put("userId", value == null ? JSONObject.NULL : value);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        write(new File(dir, sessionKey + ".user"), json);
    }

    public void writeMap(String sessionKey, Map<?, ?> map, boolean isInternal) {
        write(new File(dir, sessionKey + (isInternal ? ".internal-keys" : ".keys")), new JSONObject(map));
    }

    private static void write(File file, JSONObject json) {
        // Creates dir if it is missing. FileOutputStream then truncates any earlier file, so each
        // write replaces the whole content.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            android.util.Log.w("MetadataWriter", "Error writing " + file, e);
        }
    }
}
