/*
 * Checks that every l() call builds a new l0_2 from fresh parts made by the two constructors,
 * taking the name supplier's value at that moment, first and then second.
 */
package app.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.google.android.gms.internal.ads.kd0;

import org.junit.Test;

public class LoaderFactoryTest {
    @Test
    public void eachCallBuildsANewLoaderFromTheProvidersCurrentValues() {
        String[] name = {"first"};
        LoaderFactory factory = new LoaderFactory(kd0::new, k0_2::new, () -> name[0]);
        l0_2 a = (l0_2) factory.l();
        name[0] = "second";
        l0_2 b = (l0_2) factory.l();
        assertNotSame(a.a, b.a);
        assertNotSame(a.b, b.b);
        assertEquals("first", a.c);
        assertEquals("second", b.c);
    }
}
