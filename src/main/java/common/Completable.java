package common;

import java.util.concurrent.CompletableFuture;

/**
 * Completed once with a value, which a waiter can await.
 */
public final class Completable extends CompletableFuture {
}
