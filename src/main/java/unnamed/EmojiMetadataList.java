package unnamed;

/** emoji2's metadata list: the table whose field 6 is the vector of emoji entries. */
public class EmojiMetadataList extends FlatBufferTable {
}
