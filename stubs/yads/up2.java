// Stand-in for Yandex Mobile Ads's internal callback interface yads.up2, which
// unnamed.DispatchAdapter implements.
package yads;

public interface up2 {

    void a(jm3 value);
}
