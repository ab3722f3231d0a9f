package unnamed

/** Listener that FreePanScrollLayout accepts for its pan and zoom changes. */
interface PanZoomListener
