package emoji;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import app.dispatch.TaskRunnable;
import app.holder.PigeonApiRequest;
import app.tasks2.FontResult;
import i0.FontRequest;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Loads the emoji font named by a font request from its provider and builds the metadata repo
 * from it (TaskRunnable's default kind), telling the callback once.
 */
public final class EmojiConfigLoader {
    /** Told the loaded repo (typeface and metadata) or the failure. */
    public interface LoaderCallback {
        void onLoaded(PigeonApiRequest repo);

        void onFailed(Throwable error);
    }

    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public LoaderCallback loaderCallback;

    public EmojiConfigLoader(Context context, FontRequest request) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.request = request;
    }

    /** Starts loading on executor; the result goes to callback. */
    public void load(LoaderCallback callback, Executor executor) {
        synchronized (lock) {
            loaderCallback = callback;
        }
        executor.execute(new TaskRunnable(29, this));
    }

    /**
     * Asks the provider for the requested font. Throws when the provider is missing, not signed
     * with one of the request's certificate sets, or returns nothing.
     */
    public FontResult fetchFont() throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        ProviderInfo provider = pm.resolveContentProvider(request.authority, 0);
        if (provider == null || !provider.packageName.equals(request.providerPackage)) {
            throw new RuntimeException("fetchFonts failed (1)");
        }
        PackageInfo info = pm.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES);
        if (!signedWithOneSet(info, request.certificates)) {
            throw new RuntimeException("fetchFonts failed (2)");
        }
        Uri uri = new Uri.Builder().scheme("content").authority(request.authority).build();
        Uri fileBase = uri.buildUpon().appendPath("file").build();
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[] {"_id", "file_id", "result_code"}, "query = ?", new String[] {request.query}, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            int codeColumn = cursor.getColumnIndex("result_code");
            int fileColumn = cursor.getColumnIndex("file_id");
            int code = codeColumn != -1 ? cursor.getInt(codeColumn) : 0;
            Uri fontUri = fileColumn == -1
                    ? ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndex("_id")))
                    : ContentUris.withAppendedId(fileBase, cursor.getLong(fileColumn));
            return new FontResult(fontUri, code);
        }
    }

    private static boolean signedWithOneSet(PackageInfo info, List<List<byte[]>> sets) {
        if (info.signatures == null || sets == null) {
            return false;
        }
        for (List<byte[]> set : sets) {
            if (set.size() != info.signatures.length) {
                continue;
            }
            boolean all = true;
            for (int i = 0; i < set.size() && all; i++) {
                boolean found = false;
                for (android.content.pm.Signature signature : info.signatures) {
                    found |= Arrays.equals(set.get(i), signature.toByteArray());
                }
                all = found;
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** Drops the callback, so nothing more is reported. */
    public void cleanUp() {
        synchronized (lock) {
            loaderCallback = null;
        }
    }
}
