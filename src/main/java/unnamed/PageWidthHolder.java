package unnamed;

public final class PageWidthHolder extends PageWidthBase {
    public final FixedPageWidth pageWidth;

    public PageWidthHolder(FixedPageWidth pageWidth) {
        this.pageWidth = pageWidth;
    }
}
