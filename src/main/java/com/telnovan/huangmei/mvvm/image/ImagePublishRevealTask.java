/*
 * A Runnable that plays a 300 ms circular reveal on binding.revealView. The view is made visible
 * just as the animation starts.
 */
package com.telnovan.huangmei.mvvm.image;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Reveals the publish screen's cover view in a circle from its centre.
 */
public final class ImagePublishRevealTask implements Runnable {
    public final ImagePublishActivity imagePublishActivity;

    public ImagePublishRevealTask(ImagePublishActivity imagePublishActivity) {
        this.imagePublishActivity = imagePublishActivity;
    }

    @Override
    public void run() {
                // The centre is half the width and half the height, using integer division: a 301
                // by 200 view centres at 150, 100.
                int left = imagePublishActivity.binding.revealView.getWidth() / 2;
                int top = imagePublishActivity.binding.revealView.getHeight() / 2;
                // The end radius is the larger side, which always reaches past the corners from
                // the centre. For a 300 by 200 view, a corner is about 180 away and the radius is
                // 300.
                int max = Math.max(imagePublishActivity.binding.revealView.getWidth(), imagePublishActivity.binding.revealView.getHeight());
                // Run this after layout: an unmeasured view has size 0, which gives a zero radius.
                Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(imagePublishActivity.binding.revealView, left, top, 0.0f, max);
                createCircularReveal.setDuration(300L);
                imagePublishActivity.binding.revealView.setVisibility(View.VISIBLE);
                createCircularReveal.start();
                return;
    }
}
