package files;

import java.io.File;

import ads.AdResponse;
import com.google.android.gms.internal.ads.cf_2;
import session.SessionHolder;

/** Files kept in one directory. */
public final class FileStore {
    public final Object directory;

    public FileStore(File directory) {
        this.directory = directory;
    }

    /** cf_2(true, null, exists) or, when the check is refused, cf_2(false, error, null). */
    public cf_2 exists(String name) {
        File file = new File((File) directory, name);
        try {
            return new cf_2(true, null, file.exists());
        } catch (SecurityException e) {
            return new cf_2(false, new SessionHolder(AdResponse.FIVE_DIRECTORY_FILE_EXISTS_EXCEPTION,
                    "File path: " + file.getAbsolutePath(), e, 15), null);
        }
    }
}
