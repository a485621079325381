/*
 * Always throws the uninitialised-property error for executor; a null target fails first with a
 * NullPointerException from getClass.
 */
package barcode.encode;

import checks.Checks;

public final class Failures {
    private Failures() {
    }

    /**
     * The target's executor is never set, so this always throws the lateinit error.
     */
    public static void fail(Object target) {
        target.getClass();
        Checks.throwUninitializedProperty("executor");
    }
}
