package com.bumptech.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.ViewAnimationFactory;
import com.bumptech.glide.request.transition.ViewPropertyAnimationFactory;
import com.bumptech.glide.request.transition.ViewPropertyTransition;
import com.bumptech.glide.util.Preconditions;

/**
 * Contains methods for configuring the animation that will play after a resource has loaded to
 * animate the display of newly loaded resources.
 *
 * @param <CHILD>          The concrete subclass that extends this abstract class.
 * @param <TranscodeType> The type of resource that will be loaded.
 */
public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>,
    TranscodeType> implements Cloneable {
  /**
   * Starts as the no-op factory, so options that never set a transition still hold a non-null
   * factory.
   */
  public TransitionFactory<? super TranscodeType> transitionFactory =
      NoTransition.getFactory();

  /**
   * Sets an {@link ViewPropertyTransition.Animator} that will be run to perform a transition
   * when an asynchronous load completes.
   *
   * @see #dontTransition()
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public final CHILD transition(@NonNull ViewPropertyTransition.Animator animationBuilder) {
    // The builder is wrapped in a new factory on each call, and it replaces any factory set
    // before.
    return transition(new ViewPropertyAnimationFactory<TranscodeType>(animationBuilder));
  }

  /**
   * Sets the animation that will be run to perform a transition when an asynchronous load
   * completes.
   *
   * @see #dontTransition()
   */
  @NonNull
  public final CHILD transition(int animationId) {
    return transition(new ViewAnimationFactory<TranscodeType>(animationId));
  }

  /**
   * Prevents all transitions set by any earlier
   * {@link #transition(ViewPropertyTransition.Animator)},
   * {@link #transition(int)} or
   * {@link #transition(TransitionFactory)} call.
   */
  @NonNull
  public final CHILD dontTransition() {
    return transition(NoTransition.<TranscodeType>getFactory());
  }

  /**
   * Sets the {@link TransitionFactory} that will be used when an asynchronous load completes.
   *
   * @see #dontTransition()
   * @see #transition(ViewPropertyTransition.Animator)
   * @see #transition(int)
   */
  @NonNull
  public final CHILD transition(@NonNull TransitionFactory<? super TranscodeType> transitionFactory) {
    // A null factory is rejected here, so getTransitionFactory never returns null; dontTransition
    // is the way to clear a transition.
    this.transitionFactory = Preconditions.checkNotNull(transitionFactory);
    return self();
  }

  public final TransitionFactory<? super TranscodeType> getTransitionFactory() {
    return transitionFactory;
  }

  /**
   * This is a shallow copy, so a clone shares the same factory instance until one side calls
   * transition again.
   */
  @Override
  @SuppressWarnings({"unchecked", "CastCanBeRemovedNarrowingVariableType"})
  public final CHILD clone() {
    try {
      return (CHILD) super.clone();
    } catch (CloneNotSupportedException e) {
      // Won't happen, we implement Cloneable.
      throw new RuntimeException(e);
    }
  }

  /**
   * The unchecked cast only holds while every subclass passes itself as CHILD.
   */
  @SuppressWarnings("unchecked")
  public final CHILD self() {
    return (CHILD) this;
  }
}
