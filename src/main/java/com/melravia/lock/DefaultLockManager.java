/*
 * Holds the app's lock state and locks it once an idle period runs past a timeout. removeView()
 * starts the idle clock when the last view leaves an open app. isLocked() then checks that clock
 * and calls lock(), which clears it. The locked flag is true while the app is open, so isLocked()
 * returns its negation.
 */
package com.melravia.lock;

import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultLockManager implements LockManager {
    private Logger logger = LoggerFactory.getLogger(DefaultLockManager.class);

    // set by unlock(), cleared by lock()
    private boolean locked;
    /**
     * Epoch milliseconds when the idle period began, or null when none is running.
     */
    private Long idleSince;
    /**
     * Idle limit in milliseconds; it must be set before isLocked() sees a non-null idleSince,
     * because it is unboxed there.
     */
    private Long idleTimeout;
    private List<LockableView> views = Lists.newArrayList();

    @Override
    public void lock() {
        logger.info("{} Locking application", this);
        // Clearing the start time stops an old idle period from locking the app again straight
        // after the next unlock().
        idleSince = null;
        locked = false;
    }

    @Override
    public void unlock() {
        logger.info("{} Unlocking application", this);
        locked = true;
    }

    @Override
    public boolean isLocked() {
        logger.info("{} Application is {}locked, idle since {}", this, locked ? "not " : "",
                idleSince != null ? new Date(idleSince) : null);

        // if the idle time exceeds the threshold, lock the app
        // note: if the idle threshold is set to zero, the app will immediately lock.

        if (locked) {
            if (idleSince != null) {
                long now = System.currentTimeMillis();
                // The test is strictly greater: with idleSince 1000 and a timeout of 500, now 1500
                // stays open and 1501 locks.
                if (now > idleSince + idleTimeout) {
                    logger.info("Locking application as idle time {}ms exceeds {}ms.", now - idleSince, idleTimeout);
                    lock();
                }
            }
        }

        logger.info("Application is {}locked", locked ? "not " : "");
        return !locked;
    }

    @Override
    public void setIdleSince(Long idleSince) {
        this.idleSince = idleSince;
    }

    public void setIdleTimeout(Long idleTimeout) {
        this.idleTimeout = idleTimeout;
    }

    @Override
    public void addView(LockableView view) {
        synchronized (views) {
            views.add(view);
            logger.debug("Add lockable view {} ({} in stack)", view.getName(), views.size());
        }
    }

    @Override
    public void removeView(LockableView view) {
        synchronized (views) {
            views.remove(view);
            logger.debug("Remove lockable view {} ({} in stack)", view.getName(), views.size());

            // if no lockable views remain and the app is not locked, mark the app as idle

            if (!isLocked() && getViewCount() == 0) {
                // Reached only while the app is open with no views left; the isLocked() call above
                // may already have locked it if the idle time ran out.
                long now = System.currentTimeMillis();
                logger.info("Lock manager setting Idle since {}", new Date(now));
                setIdleSince(now);
            }
        }
    }

    public int getViewCount() {
        synchronized (views) {
            return views.size();
        }
    }
}
