/*
 * Supplies a SecureRandom from SessionModule.provideRandom, which delegates to
 * SecureRandomSource.getSecureRandom(); the module is called on every get().
 */
package com.melravia.pay24.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.security.SecureRandom;

public final class RandomFactory implements Factory<SecureRandom> {

    private final SessionModule module;

    @Override
    public SecureRandom get() {
        return provideInstance();
    }

    public RandomFactory(SessionModule module) {
        this.module = module;
    }

    public SecureRandom provideInstance() {
        return provideRandomValue(module);
    }

    public static RandomFactory create(SessionModule module) {
        return new RandomFactory(module);
    }

    /**
     * Whether repeated calls share one SecureRandom is decided by SecureRandomSource; a null
     * throws NullPointerException with the fixed message.
     */
    public static SecureRandom provideRandomValue(SessionModule instance) {
        return Preconditions.checkNotNull(instance.provideRandom(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
