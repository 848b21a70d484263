// Stand-in for Fabric (io.fabric.sdk.android), a library that is not served from Maven Central.
// with() only records the kits the app starts, in memory, where they can be read.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {

    public static final List<Object> kits = new ArrayList<Object>();

    public static synchronized void with(Context context, Object... startedKits) {
        kits.addAll(Arrays.asList(startedKits));
    }
}
