/*
 * Parcelable record made of an id inherited from UrlBase, a title and a url. The Parcel
 * constructor reads id, title and url in the same order that writeToParcel writes them, so the two
 * must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UrlInfo extends UrlBase {
    public static final Parcelable.Creator<UrlInfo> CREATOR;
    public final String title;
    public final String url;

    static {
        CREATOR = new UrlInfoCreator(6);
    }

    public UrlInfo(Parcel parcel) {
        super(parcel.readString());
        int sdkInt = Version.SDK_INT;
        this.title = parcel.readString();
        this.url = parcel.readString();
    }

    @Override
    public boolean equals(Object o) {
        // Only objects of exactly this class can be equal; a subclass instance compares unequal
        // even with the same fields.
        if (this == o) {
            return true;
        } else if (o != null && UrlInfo.class == o.getClass()) {
            UrlInfo urlInfo = (UrlInfo)o;
            return (super.id.equals(urlInfo.id) && Version.areEqual(this.title, urlInfo.title) && Version.areEqual(this.url, urlInfo.url));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starts from StringConcatUtils.hash(527, 31, id), adds the title hash and multiplies by
        // 31, then adds the url hash; a null title or url contributes 0.
        int result = StringConcatUtils.hash(527, 31, super.id);
        int i = 0;
        int hashCode;
        if (this.title != null) {
            hashCode = this.title.hashCode();
        } else {
            hashCode = 0;
        }
        int n = (result + hashCode) * 31;
        if (this.url != null) {
            i = this.url.hashCode();
        }
        return n + i;
    }

    @Override
    public String toString() {
        String id = super.id;
        // The title is left out, so two instances that differ only in title print identically.
        String url = this.url;
        return id + ": url=" + url;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        parcel.writeString(super.id);
        parcel.writeString(this.title);
        parcel.writeString(this.url);
    }

    public UrlInfo(String s, String title, String url) {
        super(s);
        this.title = title;
        this.url = url;
    }
}
