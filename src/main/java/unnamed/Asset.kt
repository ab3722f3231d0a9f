/*
 * Names an asset file as one kind of ContentSource; equality compares fileName.
 */
package unnamed

data class Asset(@JvmField val fileName: String) : ContentSource()
