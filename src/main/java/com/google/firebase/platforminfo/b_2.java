// A copy of firebase-common's DefaultUserAgentPublisher: it sits in that library's platforminfo package, whose
// LibraryVersion and GlobalLibraryVersionRegistrar.getRegisteredVersions() are package-private.
package com.google.firebase.platforminfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds a space-separated string from a library set, computed once, then appends heartbeat
 * entries on each call to getUserAgent().
 */
public class b_2 implements UserAgentPublisher {

    private final String libraryUserAgent;
    private final GlobalLibraryVersionRegistrar registrar;

    b_2(Set<LibraryVersion> sdkList, GlobalLibraryVersionRegistrar heartbeatInfo){
        this.libraryUserAgent = toUserAgent(sdkList);
        this.registrar = heartbeatInfo;
    }

    @Override
    public String getUserAgent() {
        // Without heartbeat entries the result is just the cached library list, with no trailing
        // space.
        if(registrar.getRegisteredVersions().isEmpty()){
            return libraryUserAgent;
        }else{
            return libraryUserAgent + " " + toUserAgent(registrar.getRegisteredVersions());
        }
    }

    /**
     * Joins each entry as "name/version", separated by single spaces; e.g. two entries give "x/1 y/2". An
     * empty set gives "".
     */
    private static String toUserAgent(Set<LibraryVersion> libraries) {
        StringBuilder userAgent = new StringBuilder();

        for (final Iterator<LibraryVersion> iterator = libraries.iterator(); iterator.hasNext(); ) {
            final LibraryVersion library = iterator.next();
            userAgent.append(library.getLibraryName()).append('/').append(library.getVersion());

            if (iterator.hasNext()) {
                userAgent.append(' ');
            }
        }

        return userAgent.toString();
    }

    /**
     * Registers this class as the UserAgentPublisher component, built from every LibraryVersion in the
     * container plus GlobalLibraryVersionRegistrar.getInstance().
     */
    public static Component<UserAgentPublisher> component() {
        return Component
                .builder(UserAgentPublisher.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(container -> new b_2(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance()))
                .build();
    }
}
