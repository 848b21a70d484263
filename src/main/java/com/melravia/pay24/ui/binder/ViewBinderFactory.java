/*
 * Fills an InvoiceViewBinder's context, image loader, banner resolver and minutes calculator from
 * four providers, in the form of a Dagger members injector. injectMembers calls get on each
 * provider per injection and writes the package-private fields through the static setters. Those
 * setters also let code in the same package set a single field directly. A binder must be injected
 * before any of its methods that read these fields run.
 */
package com.melravia.pay24.ui.binder;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melravia.validity.ValidityCalculator;
import com.melravia.pay24.ui.provider.ProviderFormatter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ViewBinderFactory implements MembersInjector<InvoiceViewBinder> {
    private final Provider<Context> contextProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<ProviderFormatter> cardTypeResolverProvider;
    private final Provider<ValidityCalculator> passResolverProvider;

    public ViewBinderFactory(Provider<Context> contextProvider,
                             Provider<ImageLoader> imageLoaderProvider,
                             Provider<ProviderFormatter> cardTypeResolverProvider,
                             Provider<ValidityCalculator> passResolverProvider) {
        this.contextProvider = contextProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.cardTypeResolverProvider = cardTypeResolverProvider;
        this.passResolverProvider = passResolverProvider;
    }

    /**
     * Same as the constructor, but typed as the MembersInjector interface.
     */
    public static MembersInjector<InvoiceViewBinder> create(
            Provider<Context> contextProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<ProviderFormatter> cardTypeResolverProvider,

            Provider<ValidityCalculator> passResolverProvider) {
        return new ViewBinderFactory(
                contextProvider, imageLoaderProvider, cardTypeResolverProvider, passResolverProvider);
    }

    @Override
    public void injectMembers(InvoiceViewBinder instance) {
        // The providers are asked again on each call, so whether instances are shared depends on
        // the providers themselves.
        setContext(instance, contextProvider.get());
        setImageLoader(instance, imageLoaderProvider.get());
        setCardTypeResolver(instance, cardTypeResolverProvider.get());
        setPassResolver(instance, passResolverProvider.get());
    }

    public static void setContext(InvoiceViewBinder instance, Context context) {
        instance.context = context;
    }

    public static void setImageLoader(InvoiceViewBinder instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setCardTypeResolver(InvoiceViewBinder instance, ProviderFormatter cardTypeResolver) {
        instance.cardTypeResolver = cardTypeResolver;
    }

    public static void setPassResolver(InvoiceViewBinder instance, ValidityCalculator passResolver) {
        instance.passResolver = passResolver;
    }
}
