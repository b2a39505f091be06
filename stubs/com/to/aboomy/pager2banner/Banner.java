// Stand-in for Pager2Banner's Banner (com.to.aboomy.pager2banner), which no registry here serves: a looping ViewPager2 with side pages showing.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Hosts a ViewPager2 over the caller's adapter. With two or more items the pager loops: two
 * copies of the last items come before the list and two of the first items after it, so list
 * index i sits at ViewPager2 position i + 2, and landing on a copy jumps to the real page. The
 * outer page listener is given list indices. Auto play moves to the next page every few seconds
 * until it is switched off.
 */
public class Banner extends FrameLayout {
    /**
     * Copies on each side of the list.
     */
    private static final int SIDE_PAGES = 2;
    private static final long AUTO_PLAY_INTERVAL = 2500L;

    private final ViewPager2 mViewPager2;
    private final CompositePageTransformer mTransformer = new CompositePageTransformer();
    private ViewPager2.OnPageChangeCallback mOuterPageChangeListener;
    private RecyclerView.Adapter mRealAdapter;
    private boolean mAutoPlay = true;
    private int mLastRealPosition = -1;

    private final RecyclerView.AdapterDataObserver mRealObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapper.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    private final LoopAdapter mWrapper = new LoopAdapter();

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mAutoPlay && getRealCount() > 1) {
                mViewPager2.setCurrentItem(mViewPager2.getCurrentItem() + 1);
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    private final Runnable mFixPositionTask = new Runnable() {
        @Override
        public void run() {
            int count = getRealCount();
            if (count <= 1 || mViewPager2.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
                return;
            }
            int current = mViewPager2.getCurrentItem();
            if (current < SIDE_PAGES) {
                mViewPager2.setCurrentItem(current + count, false);
            } else if (current >= count + SIDE_PAGES) {
                mViewPager2.setCurrentItem(current - count, false);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager2 = new ViewPager2(context);
        mViewPager2.setPageTransformer(mTransformer);
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOuterPageChangeListener != null) {
                    mOuterPageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mViewPager2.getScrollState() == ViewPager2.SCROLL_STATE_IDLE) {
                    // Set without scrolling: no idle state change follows, so fix the copy here.
                    post(mFixPositionTask);
                }
                int realPosition = toRealPosition(position);
                if (realPosition == mLastRealPosition) {
                    return;
                }
                mLastRealPosition = realPosition;
                if (mOuterPageChangeListener != null) {
                    mOuterPageChangeListener.onPageSelected(realPosition);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    post(mFixPositionTask);
                    startAutoPlay();
                } else if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    removeCallbacks(mAutoPlayTask);
                }
                if (mOuterPageChangeListener != null) {
                    mOuterPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        addView(mViewPager2, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ViewPager2 getViewPager2() {
        return mViewPager2;
    }

    /**
     * Shows the real list from its first item, without telling the outer listener.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mRealAdapter != null) {
            mRealAdapter.unregisterAdapterDataObserver(mRealObserver);
        }
        mRealAdapter = adapter;
        if (mRealAdapter != null) {
            mRealAdapter.registerAdapterDataObserver(mRealObserver);
        }
        mViewPager2.setAdapter(mWrapper);
        mLastRealPosition = 0;
        mViewPager2.setCurrentItem(getRealCount() > 1 ? SIDE_PAGES : 0, false);
        startAutoPlay();
    }

    /**
     * @param multiWidth how much of each neighbouring page shows beside the current one
     * @param pageMargin the gap between pages
     */
    public void setPageMargin(int multiWidth, int pageMargin) {
        RecyclerView recyclerView = (RecyclerView) mViewPager2.getChildAt(0);
        int padding = multiWidth + pageMargin;
        recyclerView.setPadding(padding, recyclerView.getPaddingTop(), padding, recyclerView.getPaddingBottom());
        recyclerView.setClipToPadding(false);
        mViewPager2.setOffscreenPageLimit(1);
        mTransformer.addTransformer(new MarginPageTransformer(pageMargin));
    }

    public void setPageTransformer(ViewPager2.PageTransformer transformer) {
        mTransformer.addTransformer(transformer);
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (autoPlay) {
            startAutoPlay();
        } else {
            removeCallbacks(mAutoPlayTask);
        }
    }

    public void setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        mOuterPageChangeListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        removeCallbacks(mFixPositionTask);
        super.onDetachedFromWindow();
    }

    private void startAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlay && getRealCount() > 1) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    private int getRealCount() {
        return mRealAdapter == null ? 0 : mRealAdapter.getItemCount();
    }

    private int toRealPosition(int position) {
        int count = getRealCount();
        if (count <= 1) {
            return 0;
        }
        return ((position - SIDE_PAGES) % count + count) % count;
    }

    /**
     * The looping view of the real adapter: every position is bound as its list index.
     */
    @SuppressWarnings("unchecked")
    private class LoopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            int count = getRealCount();
            return count > 1 ? count + 2 * SIDE_PAGES : count;
        }

        @Override
        public int getItemViewType(int position) {
            return mRealAdapter.getItemViewType(toRealPosition(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return mRealAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            mRealAdapter.onBindViewHolder(holder, toRealPosition(position));
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            mRealAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            mRealAdapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            mRealAdapter.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            mRealAdapter.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            mRealAdapter.onViewRecycled(holder);
        }
    }
}
