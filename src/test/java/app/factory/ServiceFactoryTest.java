/*
 * Checks both ServiceFactory constructors, one producing k_2 and the other oj0. Each call to l()
 * or get() builds a new product whose constructor-made parts differ between calls. The shared
 * executor, cx.a and the consent object are passed through as the very same instances.
 */
package app.factory;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.consent_sdk.d_2;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.junit.Test;

public class ServiceFactoryTest {
    @Test
    public void bothKindsBuildANewServiceFromTheProvidersOnEveryCall() {
        // A core size of 0 is enough, since the executor is only compared by identity.
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(0);
        w00 context = new w00(null);
        ServiceFactory zero = new ServiceFactory(new qr1(new h10()), context, ef_2::new, dq0::new, () -> executor,
                rd0::new, ns0::new, new b10(new t8.AdsVersionInfo(null)), new nl(new ml()), vp0::new, e0_2::new, b_2::new);
        k_2 a = (k_2) zero.l();
        k_2 b = (k_2) zero.l();
        assertNotSame(a.c, b.c);
        assertNotSame(a.m, b.m);
        assertSame(cx.a, b.e);
        assertSame(executor, b.scheduledExecutor);
        d_2 consent = new d_2(null);
        ServiceFactory one = new ServiceFactory(context, cr0::new, kj0::new, d60::new, ms0::new, ns0::new, n40::new,
                () -> executor, ai0::new, lr0::new, new dj0(consent), kd0::new);
        oj0 c = (oj0) one.l();
        oj0 d = one.get();
        assertNotSame(c.b, d.b);
        assertNotSame(c.f, d.f);
        assertNotSame(c.m, d.m);
        assertSame(cx.a, d.h);
        assertSame(executor, d.i);
        assertSame(consent, d.l);
    }
}
