package unnamed;

/** One emoji entry of the metadata list (emoji2's MetadataItem): field 4 its id, field 16 its codepoints. */
public class EmojiMetadataItem extends FlatBufferTable {
}
