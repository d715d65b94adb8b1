/*
 * Pages a fixed list of fragments in a ViewPager2, one per position.
 */
package app.wallpaper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The intro pages, in the order they are given.
 */
public final class IntroPagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public IntroPagerAdapter(FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the instance held at that position rather than creating one; a position outside
        // the list throws.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
