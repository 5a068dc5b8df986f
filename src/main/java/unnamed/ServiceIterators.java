/*
 * Supplies iterators over fixed one-element lists of coroutine service providers: an
 * AndroidExceptionPreHandler as a CoroutineExceptionHandler, and an AndroidDispatcherFactory as a
 * MainDispatcherFactory. Each call builds a new provider instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class ServiceIterators {
    public static java.util.Iterator exceptionHandlers() {

        try {
            return Arrays.asList(((CoroutineExceptionHandler) new AndroidExceptionPreHandler())).iterator();
        } catch (Throwable e) {
            // Any failure while building the provider is rethrown as a ServiceConfigurationError
            // that keeps the original message and cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static java.util.Iterator mainDispatchers() {

        try {
            return Arrays.asList(((MainDispatcherFactory) new kotlinx.coroutines.android.AndroidDispatcherFactory())).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
