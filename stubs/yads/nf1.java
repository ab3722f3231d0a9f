// Stand-in for Yandex Mobile Ads' internal callback interface yads.nf1 (a one-argument callback),
// which unnamed.DispatchAdapter, unnamed.MultiPurposeCallback and unnamed.ResultCallback implement.
package yads;

public interface nf1 {

    void invoke(Object value);
}
