/*
 * A view the lock manager tracks, which exposes only a name for its log lines.
 */
package com.melravia.lock;

public interface LockableView {
    String getName();
}
