package com.google.firebase.d;

import com.google.firebase.components.n;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds a space-separated string from a library set, computed once, then appends heartbeat
 * entries on each call to a().
 */
public class b_2 implements g {

    private final String a;
    private final d_2 b;

    b_2(Set<e> sdkList, d_2 heartbeatInfo){
        this.a = a(sdkList);
        this.b = heartbeatInfo;
    }

    @Override
    public String a() {
        // Without heartbeat entries the result is just the cached library list, with no trailing
        // space.
        if(b.a().isEmpty()){
            return a;
        }else{
            return a + " " + a(b.a());
        }
    }

    /**
     * Joins each entry as "a/b", separated by single spaces; e.g. two entries give "x/1 y/2". An
     * empty set gives "".
     */
    private static String a(Set<e> libraries) {
        StringBuilder userAgent = new StringBuilder();

        for (final Iterator<e> iterator = libraries.iterator(); iterator.hasNext(); ) {
            final e library = iterator.next();
            userAgent.append(library.a()).append('/').append(library.b());

            if (iterator.hasNext()) {
                userAgent.append(' ');
            }
        }

        return userAgent.toString();
    }

    /**
     * Registers this class as the g component, built from every e in the container plus d_2.b().
     */
    public static com.google.firebase.components.b_2<g> b() {
        return com.google.firebase.components.b_2
                .a(g.class)
                .a(n.b(e.class))
                .a(container -> new b_2(container.b(e.class), d_2.b()))
                .c();
    }
}
