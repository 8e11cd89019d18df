package com.raltaria;

/**
 * Listener type that an {@link Animator} keeps in its listener list. Animator only stores,
 * removes and copies its listeners and calls nothing on them, so no callbacks are declared.
 */
public interface AnimatorListener {
}
