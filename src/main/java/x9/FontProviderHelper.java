/*
 * Looks up an installed package's signatures with the GET_SIGNATURES flag; an unknown package name
 * throws NameNotFoundException to the caller.
 */
package x9;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** Reads a font provider package's signatures. */
public class FontProviderHelper {
    @SuppressWarnings("deprecation")
    public Signature[] getSignatures(PackageManager pm, String providerPackage)
            throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(providerPackage, PackageManager.GET_SIGNATURES).signatures;
    }
}
