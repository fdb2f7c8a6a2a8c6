/*
 * Pins that the attach callback passes for a real fragment and throws NullPointerException only
 * when the listener holds null.
 */
package androidx.fragment.app;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ParentFragmentAttachListenerTest {

    @Test
    public void listenerThrowsOnlyWhenItHoldsNull() {
        new ParentFragmentAttachListener(new Fragment()).onAttachFragment();
        assertThrows(NullPointerException.class, () -> new ParentFragmentAttachListener(null).onAttachFragment());
    }
}
