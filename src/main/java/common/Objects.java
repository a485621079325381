/*
 * Null-aware equality: two nulls are equal, while a null and a non-null are not.
 */
package common;

public final class Objects {
    private Objects() {
    }

    public static boolean equal(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
