// Stand-in for Yandex Mobile Ads's internal callback interface yads.dw1, which
// unnamed.DispatchAdapter implements.
package yads;

public interface dw1 {

    void c(String text);
}
