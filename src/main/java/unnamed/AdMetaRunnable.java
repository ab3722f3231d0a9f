/*
 * Holds a renderer and ad meta info until run is called, then passes both to one of two static
 * methods of the renderer's class: la.b when mode is 0 and la.a for any other mode. All three
 * fields are final, so the choice is fixed when the runnable is built.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;

public final class AdMetaRunnable implements Runnable {
    public final int mode;
    public final AdMetaInfo metaInfo;
    public final com.inmobi.media.la renderer;

    public AdMetaRunnable(
            com.inmobi.media.la renderer, AdMetaInfo metaInfo, int mode) {
        this.mode = mode;
        this.renderer = renderer;
        this.metaInfo = metaInfo;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AdMetaInfo metaInfo = this.metaInfo;
        com.inmobi.media.la renderer = this.renderer;
        switch (mode) {
            case 0:
                com.inmobi.media.la.b(renderer, metaInfo);
                break;
            default:
                com.inmobi.media.la.a(renderer, metaInfo);
                break;
        }
    }
}
