/*
 * Contract for locking the app, tracking when idling began, and registering lockable views.
 */
package com.melravia.lock;

public interface LockManager {

    void lock();

    void unlock();

    boolean isLocked();

    void setIdleSince(Long idleSince);

    void addView(LockableView view);

    void removeView(LockableView view);
}
