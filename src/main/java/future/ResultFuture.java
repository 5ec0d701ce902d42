/*
 * A CompletableFuture with two completion helpers: set completes it directly, and setFuture ties
 * it to another ResultFuture. Whichever completion comes first wins, and later ones are ignored.
 */
package future;

import java.util.concurrent.CompletableFuture;

/**
 * A future whose result is set from outside: set sets a value, setFuture takes on the result of
 * another future once that one completes.
 */
public class ResultFuture<V> extends CompletableFuture<V> {
    public boolean set(V value) {
        // Returns false if this future was already completed or cancelled.
        return complete(value);
    }

    public void setFuture(ResultFuture<? extends V> other) {
        other.whenComplete((value, error) -> {
            // Forwards a failure as a failure, so anyone waiting sees the other future's exception
            // instead of a null value.
            if (error == null) {
                complete(value);
            } else {
                completeExceptionally(error);
            }
        });
    }
}
