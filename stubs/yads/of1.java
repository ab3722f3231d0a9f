// Stand-in for Yandex Mobile Ads's internal callback interface yads.of1, which
// unnamed.DispatchAdapter implements.
package yads;

import java.util.List;

public interface of1 {

    List a(int group, i73 support, int[] values);
}
