package unnamed

/** A section title row of the language list. */
class LSHeaderItem(val title: String)
