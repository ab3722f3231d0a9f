package unnamed;

import androidx.fragment.app.Fragment;

public final class TabPagerAdapter extends FragmentStateBase {

    public TabPagerAdapter(androidx.fragment.app.s fragmentManager, PageLifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        // Reports exactly two pages.
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Any position other than 0 or 1 falls through to ThirdTabFragment.
        switch (position) {
            case 0:
                return new FirstTabFragment();
            case 1:
                return new SecondTabFragment();
            default:
                return new ThirdTabFragment();

        }
    }

}
