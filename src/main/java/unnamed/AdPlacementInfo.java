/*
 * Exposes an ad placement's reference ID and its impression URLs.
 */
package unnamed;

import java.util.List;

public interface AdPlacementInfo {
    List<String> getImpressionUrls();

    String getPlacementRefId();
}
