/*
 * Interpolates a T value between start and end for a fraction.
 */
package com.raltaria;

public interface TypeEvaluator<T> {
   public T evaluate(float fraction, T startValue, T endValue);
}
