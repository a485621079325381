/*
 * Checks that the shared NoStackException INSTANCE has an empty stack trace and that its
 * fillInStackTrace returns null instead of recording one.
 */
package barcode.encode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class NoStackExceptionTest {
    @Test
    public void sharedInstanceHasNoStack() {
        assertEquals(0, NoStackException.INSTANCE.getStackTrace().length);
        assertNull(NoStackException.INSTANCE.fillInStackTrace());
    }
}
