package unnamed;

import android.util.SparseArray;

/** A node of the emoji lookup tree (emoji2's MetadataRepo.Node): children by codepoint, and the glyph ending here. */
public final class GlyphNode {
   private final SparseArray<GlyphNode> children;
   private EmojiGlyph glyph;

   public GlyphNode(int size) {
      children = new SparseArray<>(size);
   }

   /** Puts glyph at the end of the path of its codepoints start..end. */
   public void addGlyph(EmojiGlyph glyph, int start, int end) {
      int codepoint = glyph.codepointAt(start);
      GlyphNode node = children.get(codepoint);
      if (node == null) {
         node = new GlyphNode(1);
         children.put(codepoint, node);
      }
      if (end > start) {
         node.addGlyph(glyph, start + 1, end);
      } else {
         node.glyph = glyph;
      }
   }
}
