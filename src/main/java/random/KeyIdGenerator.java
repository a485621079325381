/*
 * Draws key ids from one shared SecureRandom; any int, negatives included, may come back.
 */
package random;

import java.security.SecureRandom;

public final class KeyIdGenerator {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static int next() {
        return RANDOM.nextInt();
    }
}
