/*
 * Lists the CSS media types, each constant spelled exactly as in CSS.
 */
package unnamed;

public enum CssMediaType {
   all,
   aural,
   braille,
   embossed,
   handheld,
   print,
   projection,
   screen,
   speech,
   tty,
   tv;
}
