// Stand-in for InMobi's internal com.inmobi.media.ads.network.inmobiJson.model.Image: only the type
// that unnamed.ClickDispatcher2 (last branch) casts to. InMobi is not in this build.
package com.inmobi.media.ads.network.inmobiJson.model;

public class Image {
}
