// Stand-in for androidx.core's InputContentInfoCompat as unnamed.MultiCallback uses it under the
// name ContentInfoHolder: only target, its implementation (an InputContentWrapper), which the served
// class keeps private.
package unnamed;

public final class ContentInfoHolder {

    public Object target;
}
