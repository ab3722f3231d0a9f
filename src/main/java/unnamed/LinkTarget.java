/*
 * Link targets, each carrying its string form, with a default parser and factory taken from o41.
 */
package unnamed;

public enum LinkTarget {
   SELF("_self"),
   BLANK("_blank");

   public static final o41 DEFAULT_PARSER = o41.m;
   public static final o41 DEFAULT_FACTORY = o41.l;
   public final String value;

   private LinkTarget(String value) {
      this.value = value;
   }
}
