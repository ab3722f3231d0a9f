/*
 * Static pass-throughs to platform signing and version methods, all added in API level 28, so
 * callers must check the level before calling them.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SigningInfoCompat {
    @Nullable
    public static Signature[] apkContentsSigners(@NonNull SigningInfo signingInfo) {
        return signingInfo.getApkContentsSigners();
    }

    public static long longVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    public static boolean hasMultipleSigners(@NonNull SigningInfo signingInfo) {
        return signingInfo.hasMultipleSigners();
    }

    /**
     * The int is the certificate type, such as CERT_INPUT_RAW_X509 or CERT_INPUT_SHA256, which
     * tells the platform how to read the bytes.
     */
    public static boolean hasSigningCertificate(@NonNull PackageManager packageManager, @NonNull String str, @NonNull byte[] bArr, int i) {
        return packageManager.hasSigningCertificate(str, bArr, i);
    }

    @Nullable
    public static Signature[] signingCertificateHistory(@NonNull SigningInfo signingInfo) {
        return signingInfo.getSigningCertificateHistory();
    }
}
