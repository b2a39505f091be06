// Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry here serves: the
// activity side of the fragment stack, over AndroidX's own FragmentManager.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts SupportFragments. The back press goes to the top fragment first (and its shown children),
 * which may consume it; otherwise the top step of the back stack is popped, or the activity
 * finishes when there is none.
 */
public class SupportActivity extends AppCompatActivity {

    /** Puts the first fragment into the container, without a back stack step. */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commit();
    }

    /** The latest fragment of that class among the activity's fragments, or null. */
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.findIn(getSupportFragmentManager(), fragmentClass);
    }

    @Override
    public void onBackPressed() {
        SupportFragment top = SupportFragment.topOf(getSupportFragmentManager());
        if (top != null && top.dispatchBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
