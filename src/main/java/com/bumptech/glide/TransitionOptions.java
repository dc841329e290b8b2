package com.bumptech.glide;

import androidx.annotation.NonNull;

import e0.AnimatorFactory;
import e0.NoTransition;
import e0.PropertyTransition;
import e0.ResourceAnimationFactory;
import e0.TransitionFactory;
import g0.Preconditions;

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
   * Sets an {@link PropertyTransition.AnimationBuilder} that will be run to perform a transition
   * when an asynchronous load completes.
   *
   * @see #dontTransition()
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public final CHILD transitionWithAnimator(@NonNull PropertyTransition.AnimationBuilder animationBuilder) {
    // The builder is wrapped in a new factory on each call, and it replaces any factory set
    // before.
    return transition(new AnimatorFactory<TranscodeType>(animationBuilder));
  }

  /**
   * Sets the animation that will be run to perform a transition when an asynchronous load
   * completes.
   *
   * @see #dontTransition()
   */
  @NonNull
  public final CHILD transitionWithAnimation(int animationId) {
    return transition(new ResourceAnimationFactory<TranscodeType>(animationId));
  }

  /**
   * Prevents all transitions set by any earlier
   * {@link #transitionWithAnimator(PropertyTransition.AnimationBuilder)},
   * {@link #transitionWithAnimation(int)} or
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
   * @see #transitionWithAnimator(PropertyTransition.AnimationBuilder)
   * @see #transitionWithAnimation(int)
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
