/*
 * Unchecked exception carrying a message and a cause, so callers need not declare it.
 */
package app.holder;

import org.jetbrains.annotations.NotNull;

public final class WrappedException extends RuntimeException {

    public WrappedException(@NotNull String str, @NotNull Throwable throwable) {
        super(str, throwable);
    }
}
