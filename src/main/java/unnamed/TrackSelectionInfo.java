package unnamed;

/** Groups of tracks together with which of their tracks are selected. */
public final class TrackSelectionInfo implements BundleConvertible {

  public static final TrackSelectionInfo EMPTY;

  static {
    // Only forces initialisation of the referenced classes.
    FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
    // The shared empty instance is built from an empty list.
    EMPTY = new TrackSelectionInfo(FrozenArrayList.EMPTY);
    int sdkInt = PlatformUtil.SDK_INT;
    Integer.toString(0, 36);
  }

  public final FrozenList tracks;

  public TrackSelectionInfo(FrozenArrayList tracks) {
    this.tracks = FrozenList.copyOf(tracks);
  }

  /**
   * Returns whether a group of the given type has at least one selected track.
   *
   * @param trackType The track type to look for.
   */
  public boolean hasTrackOfType(int trackType) {
    // A group's type does not depend on its tracks, so the first selected track settles the group.
    // Groups with no selected track are skipped.
    for (int i = 0; i < tracks.size(); i++) {
      TrackGroupEntry trackGroupAndSupport = (TrackGroupEntry) tracks.get(i);
      boolean[] selected = trackGroupAndSupport.selected;
      for (int j = 0; j < selected.length; j++) {
        if (!selected[j]) {
          continue;
        }
        if (trackGroupAndSupport.group.type == trackType) {
          return true;
        }
        break;
      }
    }
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Only the exact class can compare equal, and equality depends only on the tracks.
    if (obj == null || TrackSelectionInfo.class != obj.getClass()) {
      return false;
    }
    TrackSelectionInfo other = (TrackSelectionInfo) obj;
    return tracks.equals(other.tracks);
  }

  @Override
  public int hashCode() {
    return tracks.hashCode();
  }
}
