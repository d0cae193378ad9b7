/*
 * Package-private callbacks for a card's in-animation start and stop, and its out-animation start
 * in an allowed direction.
 */
package com.dalnobex.recycler.libs.cardlayoutmanager;

interface OnAnimationListener {

    void onStartIn();

    void onStopIn();

    void onStartOut(@CardAdapter.SwipeDirectionAllowed int direction);

}
