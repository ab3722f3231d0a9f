// Stand-in for Yandex Mobile Ads' internal class yads.if0: only the two static list builders that
// unnamed.DispatchAdapter calls. That SDK is not in this build and none of its objects exist, so
// they build empty lists.
package yads;

import java.util.ArrayList;
import java.util.List;

public class if0 {

    public static List a(af0 target, String key, int group, i73 support, int[] values) {
        return new ArrayList();
    }

    public static List a(af0 target, int[] keys, int group, i73 support, int[] values) {
        return new ArrayList();
    }
}
