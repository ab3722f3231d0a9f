/*
 * Callback that receives an integer position together with a team item.
 */
package unnamed;

public interface IndexedListener {
    void onIndexChanged(int pos, TeamItem2 teamName);
}
