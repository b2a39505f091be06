// Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry here serves: a fragment
// stack over AndroidX's own FragmentManager, with the members this project calls.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * A fragment that can start other fragments on top of itself, pop them, load child fragments and
 * pass results back.
 * <p>
 * {@link #start} adds the new fragment in the same container as this one, hides the fragment
 * shown there and puts the step on the back stack, so a pop shows the previous one again.
 * {@link #loadRootFragment} and {@link #loadMultipleRootFragment} put fragments into this
 * fragment's child FragmentManager; {@link #showHideFragment} switches between them.
 */
public class SupportFragment extends Fragment {
    private static final String TAG = "Fragmentation";

    public static final int RESULT_OK = -1;
    /** Launch mode of {@link #start(SupportFragment, int)}: always add a new fragment. */
    public static final int STANDARD = 0;
    /**
     * Launch mode of {@link #start(SupportFragment, int)}: if a fragment of the same class is
     * already in the stack, everything above it is popped instead of adding another, and it gets
     * the new fragment's arguments in {@link #onNewBundle}.
     */
    public static final int SINGLETASK = 2;

    protected SupportActivity _mActivity;

    /** The fragment that called startForResult on this one, and what it gets back. */
    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode;
    private Bundle mResultData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The result goes back when this fragment is gone, so whatever it set up to then (even in
        // onDestroyView) arrives. Nothing is delivered when the whole activity is closing.
        SupportFragment target = mResultTarget;
        mResultTarget = null;
        if (target != null && target.isAdded() && !requireActivity().isFinishing()) {
            target.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }

    /**
     * Back press, offered first to the shown child fragment, then to this one. Return true to
     * consume it.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Called on the fragment that used startForResult, once the started fragment is gone. */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Called on the fragment that a SINGLETASK start brought back, with the new arguments. */
    public void onNewBundle(Bundle args) {
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void start(SupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    public void start(SupportFragment toFragment, int launchMode) {
        FragmentManager fm = stackManager();
        if (fm == null) {
            return;
        }
        if (launchMode == SINGLETASK) {
            SupportFragment existing = findIn(fm, toFragment.getClass());
            if (existing != null) {
                popAbove(fm, existing);
                if (toFragment.getArguments() != null) {
                    existing.onNewBundle(toFragment.getArguments());
                }
                return;
            }
        }
        addOnTop(fm, getId(), toFragment);
    }

    public void startForResult(SupportFragment toFragment, int requestCode) {
        toFragment.mResultTarget = this;
        toFragment.mRequestCode = requestCode;
        toFragment.mResultCode = 0;
        toFragment.mResultData = null;
        start(toFragment);
    }

    /** Pops the top of this fragment's stack, then starts toFragment in its place. */
    public void startWithPop(SupportFragment toFragment) {
        FragmentManager fm = stackManager();
        if (fm == null) {
            return;
        }
        int containerId = getId();
        fm.popBackStackImmediate();
        addOnTop(fm, containerId, toFragment);
    }

    /** Pops the top of the stack this fragment is in (not necessarily this fragment). */
    public void pop() {
        FragmentManager fm = stackManager();
        if (fm == null) {
            return;
        }
        fm.popBackStack();
    }

    /** The latest fragment of that class in the stack this fragment is in, or null. */
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        FragmentManager fm = stackManager();
        if (fm == null) {
            return null;
        }
        return findIn(fm, fragmentClass);
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getChildFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commit();
    }

    /** Adds all fragments into the container as children; only the one at showPosition is shown. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment to = toFragments[i];
            ft.add(containerId, to, to.getClass().getName());
            if (i != showPosition) {
                ft.hide(to);
            }
        }
        ft.commit();
    }

    /** Shows one child fragment and hides the other. */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction().show(showFragment);
        if (hideFragment != null && hideFragment != showFragment) {
            ft.hide(hideFragment);
        }
        ft.commit();
    }

    /** Runs the action on the main thread after the fragment transactions queued so far. */
    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void hideSoftInput() {
        View view = _mActivity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Back press handling from the activity: the shown child gets it first, then a child back
     * stack is popped, then this fragment's onBackPressedSupport decides.
     */
    boolean dispatchBackPressed() {
        FragmentManager childFm = getChildFragmentManager();
        SupportFragment child = topOf(childFm);
        if (child != null && child.dispatchBackPressed()) {
            return true;
        }
        if (childFm.getBackStackEntryCount() > 0) {
            childFm.popBackStack();
            return true;
        }
        return onBackPressedSupport();
    }

    /** The FragmentManager this fragment sits in, or null once it has left it. */
    private FragmentManager stackManager() {
        if (!isAdded()) {
            Log.w(TAG, "FragmentManager is null, skip the action!");
            return null;
        }
        return getParentFragmentManager();
    }

    private static void addOnTop(FragmentManager fm, int containerId, SupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        SupportFragment top = topOf(fm);
        FragmentTransaction ft = fm.beginTransaction().add(containerId, toFragment, tag);
        if (top != null) {
            ft.hide(top);
        }
        ft.addToBackStack(tag).commit();
    }

    /** Pops every step above the given fragment, which is then shown again. */
    private static void popAbove(FragmentManager fm, SupportFragment fragment) {
        String tag = fragment.getTag();
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
            if (tag != null && tag.equals(entry.getName())) {
                fm.popBackStack(entry.getId(), 0);
                return;
            }
        }
        // Not started through the back stack: it is the root, so everything goes.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** The shown fragment added last to fm, or null. */
    static SupportFragment topOf(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden()) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    static <T extends SupportFragment> T findIn(FragmentManager fm, Class<T> fragmentClass) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.getClass() == fragmentClass) {
                return fragmentClass.cast(f);
            }
        }
        return null;
    }
}
