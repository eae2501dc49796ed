/*
 * Contract for opening a SqliteDatabase from a configuration object passed by the caller.
 */
package database;

import com.google.android.gms.internal.ads.qr0;

public interface DatabaseOpener {
    SqliteDatabase openDatabase(qr0 configuration);
}
