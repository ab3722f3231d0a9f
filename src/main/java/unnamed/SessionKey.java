/*
 * Holds a name and an integer priority in final fields and exposes them as a Keyed.
 */
package unnamed;

public final class SessionKey implements Keyed {

    public final String name;
    public final int priority;

    public SessionKey(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }
    
}
