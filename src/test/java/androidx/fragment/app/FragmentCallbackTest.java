package androidx.fragment.app;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class FragmentCallbackTest {

    @Test
    public void callbackThrowsOnlyWhenItHoldsNull() {
        new f0_2$g(new n_2()).e();
        assertThrows(NullPointerException.class, () -> new f0_2$g(null).e());
    }
}
