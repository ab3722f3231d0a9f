// Stand-in for the Android transport runtime's Priority (Firebase/Play services data transport),
// which the decompiled code names EventPriority: the priorities events are sent with. No events are
// stored or uploaded here, so nothing in the app creates one.
package unnamed;

public enum EventPriority {

    DEFAULT,
    VERY_LOW,
    HIGHEST
}
