/*
 * Maps TopupMessageKey values to message text, with a fallback that the caller supplies.
 */
package com.melravia.model;

import java.util.HashMap;
import java.util.Map;

public class TopupMessages {
    private Map<TopupMessageKey, String> messages = new HashMap<>();

    public String getMessage(TopupMessageKey key, String defaultValue) {
        // This tests containsKey rather than null, so a key stored with a null message returns
        // null, not the default.
        if (!messages.containsKey(key))
            return defaultValue;
        return messages.get(key);
    }

    public String putMessage(TopupMessageKey key, String message) {
        return messages.put(key, message);
    }
}
