/*
 * Base for animations that keeps an optional list of listeners and supports copying. Subclasses
 * supply isRunning and setDuration, while onStart, onEnd and onCancel are empty hooks they can
 * override.
 */
package com.raltaria;

import java.util.ArrayList;

public abstract class Animator implements Cloneable {

    /**
     * Created on the first addListener and reset to null when the last listener is removed, so
     * getListeners can return null.
     */
    ArrayList<AnimatorListener> listeners = null;

    @Override
    public Object clone() {
        return copyAnimator();
    }

    public abstract boolean isRunning();

    public void onStart() {
    }
    
    public void onEnd() {
    }
    
    public void onCancel() {
    }
    
    /**
     * Same as isRunning unless a subclass overrides it.
     */
    public boolean isStarted() {
        return isRunning();
    }

    public abstract Animator setDuration(long durationMillis);


    public void addListener(AnimatorListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<AnimatorListener>();
        }
        listeners.add(listener);
    }

    public void removeListener(AnimatorListener listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
        if (listeners.size() == 0) {
            listeners = null;
        }
    }

    public ArrayList<AnimatorListener> getListeners() {
        return listeners;
    }

    /**
	 * Clones {@code this}, giving the copy its own list of the same listeners.
	 */
	public Animator copyAnimator() {
		Animator anim;
		try {
			anim = (Animator) super.clone();
			if (listeners != null) {
				ArrayList<AnimatorListener> oldListeners = listeners;
				anim.listeners = new ArrayList<AnimatorListener>();
				int numListeners = oldListeners.size();
				for (int i = 0; i < numListeners; ++i) {
					anim.listeners.add(oldListeners.get(i));
				}
			}
		} catch (CloneNotSupportedException e) {
			// Animator implements Cloneable, so super.clone is not expected to throw here.
			throw new AssertionError();
		}
		return anim;
	}

}
