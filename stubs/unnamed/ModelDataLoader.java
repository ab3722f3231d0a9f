// Stand-in for Glide's ModelLoader as unnamed.LineupViewFactory names it (ModelDataLoader): a loader
// of a model's data. Nothing in the app loads through one, so it has no members.
package unnamed;

public interface ModelDataLoader {
}
