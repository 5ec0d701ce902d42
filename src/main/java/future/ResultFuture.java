package future;

import java.util.concurrent.CompletableFuture;

/**
 * A future whose result is set from outside: j sets a value, l takes on the result of another
 * future once that one completes.
 */
public class ResultFuture<V> extends CompletableFuture<V> {
    public boolean j(V value) {
        return complete(value);
    }

    public void l(ResultFuture<? extends V> other) {
        other.whenComplete((value, error) -> {
            if (error == null) {
                complete(value);
            } else {
                completeExceptionally(error);
            }
        });
    }
}
