/*
 * Checks which transition factory a set of drawable transition options holds. By default it holds
 * none. It can take one built from an animation resource or from a view animator, or a cross-fade
 * set explicitly, and dontTransition clears it again. The tests also check that a clone keeps its
 * factory after the original changes, and that a null factory throws.
 */
package com.bumptech.glide;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.ViewAnimationFactory;
import com.bumptech.glide.request.transition.ViewPropertyAnimationFactory;

import org.junit.Test;

/** Through Glide's own subclasses, as a load's options use them. */
public class TransitionOptionsTest {

    @Test
    public void setsTheTransitionByAnimationAnimatorFactoryOrNone() {
        DrawableTransitionOptions options = new DrawableTransitionOptions();
        assertSame(NoTransition.getFactory(), options.getTransitionFactory());
        assertTrue(GenericTransitionOptions.with(android.R.anim.fade_in).getTransitionFactory()
                instanceof ViewAnimationFactory);
        assertTrue(GenericTransitionOptions.with(view -> view.setAlpha(1f)).getTransitionFactory()
                instanceof ViewPropertyAnimationFactory);

        DrawableCrossFadeFactory crossFade = new DrawableCrossFadeFactory.Builder().build();
        // transition changes options itself, and the clone is taken after that, so the copy starts
        // with the cross-fade.
        DrawableTransitionOptions copy = options.transition(crossFade).clone();
        assertSame(crossFade, copy.getTransitionFactory());
        assertSame(NoTransition.getFactory(), options.dontTransition().getTransitionFactory());
        // The copy still holds the cross-fade after the original was reset, so the two do not
        // share that setting.
        assertSame(crossFade, copy.getTransitionFactory());
    }

    @Test(expected = NullPointerException.class)
    public void refusesANullFactory() {
        // The cast picks the overload that takes a DrawableCrossFadeFactory.
        new DrawableTransitionOptions().transition((DrawableCrossFadeFactory) null);
    }
}
