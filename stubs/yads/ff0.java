// Stand-in for Yandex Mobile Ads's internal callback interface yads.ff0, which
// unnamed.DispatchAdapter implements.
package yads;

public interface ff0 {

    void a(Object event, ew0 callback);
}
