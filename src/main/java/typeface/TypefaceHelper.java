package typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;
import app.tasks2.FontResult;
import java.io.IOException;

/** Builds typefaces from font provider results. */
public final class TypefaceHelper {
    private TypefaceHelper() {}

    public static Impl impl = new Impl();

    public static class Impl {
        /** A typeface from the first font whose result code is OK; null when none can be read. */
        public Typeface createTypeface(Context context, FontResult[] fonts, int style) {
            for (FontResult font : fonts) {
                if (font.resultCode != 0) {
                    continue;
                }
                try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(font.uri, "r")) {
                    if (pfd == null) {
                        return null;
                    }
                    Typeface typeface = new Typeface.Builder(pfd.getFileDescriptor()).build();
                    return style == 0 || typeface == null ? typeface : Typeface.create(typeface, style);
                } catch (IOException e) {
                    return null;
                }
            }
            return null;
        }
    }
}
