package unnamed;

/** An emoji of the lookup (emoji2's TypefaceEmojiRasterizer): the entry at index of the list the lookup holds in callback. */
public final class EmojiGlyph {
   private final LineupViewFactory lookup;
   private final int index;

   public EmojiGlyph(LineupViewFactory lookup, int index) {
      this.lookup = lookup;
      this.index = index;
   }

   /** The list's vector (field 6) holds, after its count, a relative offset to each entry. */
   public EmojiMetadataItem metadataItem() {
      EmojiMetadataList list = (EmojiMetadataList) lookup.callback;
      int vectorOffset = list.position + list.fieldOffset(6);
      int element = vectorOffset + list.buffer.getInt(vectorOffset) + 4 + index * 4;
      EmojiMetadataItem item = new EmojiMetadataItem();
      item.buffer = list.buffer;
      item.position = element + list.buffer.getInt(element);
      return item;
   }

   /** The codepoint at i of the entry's codepoints vector (field 16). */
   public int codepointAt(int i) {
      EmojiMetadataItem item = metadataItem();
      int vectorOffset = item.position + item.fieldOffset(16);
      return item.buffer.getInt(vectorOffset + item.buffer.getInt(vectorOffset) + 4 + i * 4);
   }
}
