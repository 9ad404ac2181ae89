/*
 * Drives the pairing actions through a started EvNetDispatch against ScriptedServer, whose status,
 * body or failure each test sets before posting. The tests check which frames the server received
 * and where the state machine ends up. Pending replies retry, errors and unexpected replies go
 * IDLE with a new device id, accepting pairs and disconnects after fifteen minutes, and a sent
 * event restarts that timer. Time moves only through ShadowSystemClock, which makes the delayed
 * work due.
 */
package app.ev.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.heapanalytics.android.internal.a2;
import com.heapanalytics.android.internal.b2;
import com.heapanalytics.android.internal.n0;
import com.heapanalytics.android.internal.q;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The pairing actions against a server that answers as each case needs. */
@RunWith(RobolectricTestRunner.class)
public class PairingActionsTest {
    // PairingStatus bodies on the wire: field 1 (pending), field 2 (code "42"), field 3 (connected).
    static final byte[] PENDING = {10, 0};
    static final byte[] CODE = {18, 2, '4', '2'};
    static final byte[] CONNECTED = {24, 1};

    /** Answers every request with the status, body or failure set last; keeps what it answered. */
    static class ScriptedServer implements b2<ControlFrame, PairingStatus> {
        /**
         * a() may run on the dispatch's own thread while the test thread reads these fields, hence
         * a concurrent list and volatile fields.
         */
        final List<ControlFrame> answered = new CopyOnWriteArrayList<>();
        volatile int status = 200;
        volatile byte[] body = new byte[0];
        volatile IOException failure;

        @Override
        public void a(a2<ControlFrame, PairingStatus> request) {
            try {
                // With no failure, the body is parsed with the request's own parser. With a
                // failure, the parsed answer is null. The url argument is always null. A body that
                // fails to parse becomes an AssertionError.
                request.callback.a(status, null, failure == null ? request.responseParser.parseFrom(body) : null, failure);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            // Recorded only after the callback returns, so waiting on answered.size() also waits
            // for that callback.
            answered.add(request.message);
        }
    }

    private final ScriptedServer server = new ScriptedServer();
    private PairingStateMachine machine;
    private EvNetDispatch dispatch;

    @Before
    public void setUp() {
        machine = new PairingStateMachine(new DeviceIdentity("key", q.ANDROID, RuntimeEnvironment.getApplication()), null, null);
        dispatch = new EvNetDispatch(server);
        dispatch.start();
        // Every test starts from PAIRING_INITIATION, and tests that need another state set it
        // themselves.
        machine.setState(PairingStateMachine.State.PAIRING_INITIATION);
    }

    private String deviceId() {
        // Builds a fresh pairing request on each call, so the id reflects the identity as it is
        // now. Tests compare ids from before and after an action to detect a reset.
        return machine.getSession().buildPairingRequest().getDeviceInfo().getDeviceId();
    }

    @Test
    public void pendingRetriesEveryFourSecondsUntilCountFifteen() {
        server.body = PENDING;
        machine.post(new PostPairStartAction(machine, dispatch));
        Await.until(() -> server.answered.size() == 1);
        assertEquals(ControlFrame.FrameKind.PAIR_START, server.answered.get(0).getKind());

        // After a pending reply, the next start is due 4000 ms later. Advancing the clock that far
        // lets a second request reach the server.
        ShadowSystemClock.advanceBy(Duration.ofMillis(4000));
        Await.until(() -> server.answered.size() == 2);

        // Performed directly with a count of 15. The state is checked with no wait, so perform
        // must set IDLE before it returns.
        new PostPairStartAction(machine, dispatch, 15).perform();
        assertEquals(PairingStateMachine.State.IDLE, machine.getState());
    }

    @Test
    public void errorStatusExceptionOrUnexpectedBodyResetsIdentityAndGoesIdle() {
        for (int i = 0; i < 3; i++) {
            // The three rounds cover, in turn: status 500 with no failure, status 200 with an
            // IOException, and status 200 with a CONNECTED body as the reply to a start.
            server.status = i == 0 ? 500 : 200;
            server.failure = i == 1 ? new IOException("offline") : null;
            server.body = CONNECTED;
            // The previous round left the machine IDLE, so the state is put back before each post.
            machine.setState(PairingStateMachine.State.PAIRING_INITIATION);
            String before = deviceId();
            machine.post(new PostPairStartAction(machine, dispatch));
            Await.until(() -> machine.getState() == PairingStateMachine.State.IDLE);
            assertNotEquals(before, deviceId());
        }
    }

    @Test
    public void codeWithoutStartedActivityGoesIdle() {
        server.body = CODE;
        String before = deviceId();
        machine.post(new PostPairStartAction(machine, dispatch));
        Await.until(() -> server.answered.size() == 1);
        // No activity has been started on this machine, and the test expects a code reply then to
        // end IDLE with a new device id.
        Await.until(() -> machine.getState() == PairingStateMachine.State.IDLE);
        assertNotEquals(before, deviceId());
    }

    @Test
    public void acceptedPairsAndEndsAfterFifteenMinutes() {
        machine.post(new PairingAcceptedAction(machine, dispatch));
        Await.until(() -> server.answered.size() == 1);
        assertEquals(PairingStateMachine.State.PAIRED, machine.getState());
        assertEquals(ControlFrame.FrameKind.PAIR_ACCEPT, server.answered.get(0).getKind());

        // Fifteen minutes on the clock after the accept brings the DISCONNECT frame.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(15));
        Await.until(() -> server.answered.size() == 2);
        assertEquals(ControlFrame.FrameKind.DISCONNECT, server.answered.get(1).getKind());
        // The state goes IDLE on the state machine's thread, after the frame is handed on.
        Await.until(() -> machine.getState() == PairingStateMachine.State.IDLE);
    }

    @Test
    public void acceptRefusedGoesIdle() {
        server.status = 403;
        String before = deviceId();
        machine.post(new PairingAcceptedAction(machine, dispatch));
        Await.until(() -> server.answered.size() == 1);
        // Checked right after the answer is recorded, so a refused accept must set IDLE by the
        // time its callback returns.
        assertEquals(PairingStateMachine.State.IDLE, machine.getState());
        assertNotEquals(before, deviceId());
    }

    @Test
    public void sentEventRestartsPeaceoutAndServerErrorEndsSession() {
        machine.setState(PairingStateMachine.State.PAIRED);
        n0 event = n0.newBuilder().setName("clicked").build();
        // Two event actions follow, one with no screenshot or point and one with both. The test
        // expects only one of them to be answered before the disconnect.
        new PostEventAction(machine, dispatch, event, null, null, null).perform();
        new PostEventAction(machine, dispatch, event, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), new Point(1, 2), null).perform();
        Await.until(() -> server.answered.size() == 1);
        assertEquals("clicked", server.answered.get(0).getEvent().getEventData().getName());
        // The disconnect at answered index 1 comes fifteen minutes after the sent event.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(15));
        Await.until(() -> server.answered.size() == 2);
        assertEquals(ControlFrame.FrameKind.DISCONNECT, server.answered.get(1).getKind());

        server.status = 500;
        machine.setState(PairingStateMachine.State.PAIRED);
        String before = deviceId();
        new PostEventAction(machine, dispatch, event, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), null, null).perform();
        Await.until(() -> machine.getState() == PairingStateMachine.State.IDLE);
        assertNotEquals(before, deviceId());
    }

    @Test
    public void identityResetGivesNewDeviceIdAndDropsTheSession() {
        DeviceIdentity identity = new DeviceIdentity("key", q.ANDROID, RuntimeEnvironment.getApplication());
        identity.setSessionId("42");
        PairingRequest2 before = identity.buildPairingRequest();
        identity.resetIdentity();
        PairingRequest2 after = identity.buildPairingRequest();
        assertEquals("42", before.getSessionId());
        // The reset clears the session id to empty as well as replacing the device id.
        assertEquals("", after.getSessionId());
        assertNotEquals(before.getDeviceInfo().getDeviceId(), after.getDeviceInfo().getDeviceId());
    }
}
