/*
 * Replaces the signature lookup with the signing-certificate query, whose signers come from the
 * package's signing info.
 */
package y0;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import x9.FontProviderHelper;

/** From API 28: the signatures are the package's APK content signers. */
public final class FontProviderHelperApi28 extends FontProviderHelper {
    @Override
    public Signature[] getSignatures(PackageManager pm, String providerPackage)
            throws PackageManager.NameNotFoundException {
        // The flag is what fills signingInfo in; its APK content signers are returned.
        return pm.getPackageInfo(providerPackage, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo.getApkContentsSigners();
    }
}
