/*
 * Checks that a new SignInOptions equals the shared INSTANCE and has the same hash, that it is not
 * equal to a string, and that SignInConstants.API is set.
 */
package auth.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class SignInOptionsTest {
    @Test
    public void everyInstanceIsEqualAndHashesAlike() {
        SignInOptions other = new SignInOptions();
        assertEquals(SignInOptions.INSTANCE, other);
        assertEquals(SignInOptions.INSTANCE.hashCode(), other.hashCode());
        assertNotEquals(SignInOptions.INSTANCE, "options");
        assertNotNull(SignInConstants.API);
    }
}
