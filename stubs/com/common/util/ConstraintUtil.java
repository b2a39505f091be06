// Stand-in for the maker's common library (com.common.util), which is not in the repository:
// changes a ConstraintLayout's constraints in code through a ConstraintSet, animated.
package com.common.util;

import android.transition.TransitionManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class ConstraintUtil {

    private final ConstraintLayout constraintLayout;

    public ConstraintUtil(ConstraintLayout constraintLayout) {
        this.constraintLayout = constraintLayout;
    }

    /** Starts a set of changes that commit() applies with a transition from the current layout. */
    public ConstraintBegin beginWithAnim() {
        TransitionManager.beginDelayedTransition(constraintLayout);
        return new ConstraintBegin();
    }

    public class ConstraintBegin {

        private final ConstraintSet constraintSet = new ConstraintSet();

        ConstraintBegin() {
            constraintSet.clone(constraintLayout);
        }

        /** Removes every constraint of the view. */
        public ConstraintBegin clear(int viewId) {
            constraintSet.clear(viewId);
            return this;
        }

        public ConstraintBegin Left_toLeftOf(int startId, int endId) {
            constraintSet.connect(startId, ConstraintSet.LEFT, target(endId), ConstraintSet.LEFT);
            return this;
        }

        public ConstraintBegin Right_toRightOf(int startId, int endId) {
            constraintSet.connect(startId, ConstraintSet.RIGHT, target(endId), ConstraintSet.RIGHT);
            return this;
        }

        public ConstraintBegin Bottom_toBottomOf(int startId, int endId) {
            constraintSet.connect(startId, ConstraintSet.BOTTOM, target(endId), ConstraintSet.BOTTOM);
            return this;
        }

        /** Width in pixels. */
        public ConstraintBegin setWidth(int viewId, int width) {
            constraintSet.constrainWidth(viewId, width);
            return this;
        }

        /** Height in pixels. */
        public ConstraintBegin setHeight(int viewId, int height) {
            constraintSet.constrainHeight(viewId, height);
            return this;
        }

        /** The layout's own id stands for its parent edges. */
        private int target(int viewId) {
            return viewId == constraintLayout.getId() ? ConstraintSet.PARENT_ID : viewId;
        }

        public void commit() {
            constraintSet.applyTo(constraintLayout);
        }
    }
}
