/*
 * Sends one ReportTask of each of the five kinds to the fixture's local server and checks the
 * request each one produces. It also checks that each task succeeds under the fixture's status and
 * fails once status is 204. AdFixture supplies env, client, REQ, url(), server, status and
 * requests, and the tests read index 0 of a request as its method and path and index 3 as its
 * body.
 */
package app.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ads.AdFixture;
import androidx.datastore.preferences.protobuf.j_2;
import com.google.android.gms.internal.ads.kl0;
import java.util.List;
import org.junit.Test;
import session.SessionHolder;
import tracking.PlacementType;

public class ReportTaskTest extends AdFixture {
    private ReportTask err(SessionHolder session) {
        // Creative ids 11 and 22 and the times 4200 and 99 appear in the query as a=11, cr=22,
        // pt=4200 and it=99, and PlacementType 3 appears as spt=3.
        adinfo.AdHandlerKey key = new adinfo.AdHandlerKey("id", "tag-1", 2, new adinfo.CreativeInfo(11, 3, 22), null, 0, null, null);
        return new ReportTask(new com.google.android.gms.internal.ads.ij0(key, REQ, session, new j_2(2, 0, 0, null), 4200L, 99L,
                new PlacementType(3)), env, client);
    }

    /**
     * The reason decides the vur field: reason 2 puts it in the body, and reason 1 leaves it out.
     */
    private ReportTask vis(int reason) {
        kl0 ad = new kl0(1, 2, 3, 4);
        return new ReportTask(new common.VisibilityReport("sl-1", 1, new viewability.VisibleRatios(0.1, 0.2, 0.3, 0.4),
                new com.google.android.gms.internal.ads.mq(reason, new kl0(0, 0, 100, 200), ad, List.of(ad), List.of(), List.of(), List.of())),
                env, client);
    }

    /**
     * Built fresh on each call, one task per kind in kind order 0 to 4, so a test can send every
     * kind again.
     */
    private ReportTask[] tasks() {
        return new ReportTask[] {err(new SessionHolder(ads.AdResponse.HTTP_CLIENT_CONNECT_EXCEPTION, "boom", null, 15)),
            new ReportTask(new report.BeaconReport(new slot.SlotConfig(REQ, null, null, null), 5, new j_2(1, 0, 0, null), 1200L, 0.25), env, client),
            new ReportTask(new logging.ErrorLogUtil(6, REQ, new adslot.SlotContext("tag-1", 50L, new PlacementType(2)), "msg"), env, client),
            new ReportTask("http://" + url("/b"), "agent-1", client), vis(2)};
    }

    /** Checks that text has each part, with ' standing for ". */
    private static void assertHas(String text, String... parts) {
        for (String part : parts) {
            assertTrue(text, text.contains(part.replace('\'', '"')));
        }
    }

    @Test
    public void eachKindSendsItsRequestAndSucceedsOnlyOn200() {
        ReportTask[] tasks = tasks();
        int[] priorities = {4, 1, 5, 2, 6};
        for (int kind = 0; kind < 5; kind++) {
            assertEquals(kind, tasks[kind].kind);
            assertEquals(priorities[kind], tasks[kind].a);
            assertTrue("kind " + kind, tasks[kind].c());
        }
        assertHas(requests.get(0)[0], "POST /err?", "c=1", "dc=15", "ld=ld-1", "t=tag-1", "a=11", "cr=22", "pt=4200", "it=99", "chk=1", "spt=3");
        assertTrue(requests.get(0)[3].startsWith("HTTP_CLIENT_CONNECT_EXCEPTION: boom"));
        assertHas(requests.get(1)[0], "GET /ev?", "e=5", "ts=1200", "ss=0");
        assertFalse(requests.get(1)[0].contains("cr="));
        String[] rlog = requests.get(2);
        assertHas(rlog[0] + rlog[2] + rlog[3], "POST /rlogapplication/json;charset=utf-8{'sv':20260302,'ssv':'3.1.0'",
                "'ncd':'DEFAULT','maar':'ENABLED'", "'t':'tag-1','sti':50,'spt':2,'ll':'ERROR','lm':'msg'}");
        assertEquals("GET /b agent-1", requests.get(3)[0] + " " + requests.get(3)[1]);
        assertHas(requests.get(4)[0] + requests.get(4)[3], "POST /vclog{'i':'app-1','sl':'sl-1'", "'mpos':{'x':0,'y':0,'w':100,'h':200},"
                + "'apos':{'x':1,'y':2,'w':3,'h':4},'mobs':[{'x':1,'y':2,'w':3,'h':4}],'aobs':[]", "'vur':");

        // With status 204 every fresh task fails, yet each still sends its request, giving ten
        // requests across both rounds.
        status = 204;
        for (ReportTask task : tasks()) {
            assertFalse(task.c());
        }
        assertEquals(10, requests.size());
    }

    @Test
    public void reasonOneUnreachableServerAndMissingErrorInfo() {
        assertTrue(vis(1).c());
        assertFalse(requests.get(0)[3].contains("vur"));
        // A session holder with null makes the error task throw NullPointerException; with the
        // server stopped, the plain GET task fails rather than throwing.
        assertThrows(NullPointerException.class, () -> err(new SessionHolder(null)).c());
        server.stop(0);
        assertFalse(tasks()[3].c());
    }
}
