/*
 * Pairs a FileCollection with an orgId string as a Payload whose equality and hash depend only on
 * the collection's entries and the orgId, so payloads holding distinct collections with equal
 * entries compare equal.
 */
package unnamed;

public final class FilesPayload extends Payload {
    public final FileCollection files;
    public final String orgId;

    public FilesPayload(FileCollection files, String orgId) {
        this.files = files;
        this.orgId = orgId;
    }

    @Override
    public final String toString() {
        return StringHelpers.appendAndBuild(new StringBuilder("FilesPayload{files=").append(this.files).append(", orgId="), this.orgId, "}");
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FilesPayload) {
            FilesPayload that = (FilesPayload) o;
            if (!this.files.entries.equals(that.files.entries)) {
                return false;
            }
            // orgId is compared null-safely: two nulls are equal, and null against non-null is
            // not.
            String str = this.orgId;
            if (str == null) {
                if (that.orgId != null) {
                    return false;
                }
                return true;
            } else if (str.equals(that.orgId)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal payloads hash alike; a null orgId
        // contributes 0, leaving just the mixed entries hash.
        int h = (this.files.entries.hashCode() ^ 1000003) * 1000003;
        String str = this.orgId;
        return (str == null ? 0 : str.hashCode()) ^ h;
    }
}
