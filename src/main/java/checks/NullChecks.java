/*
 * Forwards each check unchanged to Checks, so the exceptions and messages are those of Checks.
 */
package checks;

/**
 * The names TaggedBridge uses for Checks' rules.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Checks.checkNotNullParameter(value, name);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Checks.checkNotNullExpressionValue(value, expression);
    }
}
