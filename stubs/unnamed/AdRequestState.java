// Stand-in for an AppLovin internal that the decompiled code names AdRequestState, passed to
// com.applovin.impl.sdk.ad.b.a by unnamed.MultiPurposeCallback. AppLovin is not in this build and
// nothing creates one.
package unnamed;

public final class AdRequestState {
}
