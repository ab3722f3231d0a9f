// Stand-in for ViewPager2's accessibility provider as unnamed.MultiTargetHolder reads it under the
// name ViewPagerHolder: only the pager it serves. The served ViewPager2 has its own, so nothing in
// the app creates one.
package unnamed;

public final class ViewPagerHolder {

    public Object viewPager;
}
