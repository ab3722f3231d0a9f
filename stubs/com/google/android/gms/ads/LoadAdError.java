// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError: the error that the
// stand-in loaders report (code 3, the SDK's "No fill.").
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + getCode() + ", message=" + getMessage() + "}";
    }
}
