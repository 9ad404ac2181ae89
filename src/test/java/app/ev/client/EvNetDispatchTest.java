/*
 * Checks EvNetDispatch against the ScriptedServer from PairingActionsTest. Requests go out one at
 * a time in the order given, nothing is sent once shutdown has been called, and the shutdown
 * listener hears every call.
 */
package app.ev.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.heapanalytics.android.internal.a2;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvNetDispatchTest {
    private final PairingActionsTest.ScriptedServer server = new PairingActionsTest.ScriptedServer();
    private final EvNetDispatch dispatch = new EvNetDispatch(server);

    /**
     * Only the client key is set on the frame, so sent() can read the order of sends back as
     * strings. The callback ignores every answer.
     */
    private static a2<ControlFrame, PairingStatus> request(String clientKey) {
        ControlFrame frame = ControlFrame.newBuilder().setMeta(PairingRequest2.newBuilder().setClientKey(clientKey).build()).build();
        return new a2<>(frame, (status, url, response, exc) -> {}, PairingStatus.parser());
    }

    private List<String> sent() {
        return server.answered.stream().map(frame -> frame.getMeta().getClientKey()).collect(Collectors.toList());
    }

    @Test
    public void sendsInOrderAndNothingAfterShutdown() throws InterruptedException {
        dispatch.start();
        dispatch.dispatch(request("1"));
        dispatch.dispatch(request("2"));
        dispatch.dispatch(request("3"));
        Await.until(() -> server.answered.size() == 3);
        assertEquals(List.of("1", "2", "3"), sent());

        dispatch.shutdown();
        // Dispatched after shutdown. The sleep gives a running worker time to send it, so the
        // unchanged list shows it was dropped.
        dispatch.dispatch(request("4"));
        Thread.sleep(100);
        assertTrue(dispatch.isShutdown());
        assertEquals(List.of("1", "2", "3"), sent());
    }

    @Test
    public void tellsItsListenerOnEveryShutdown() {
        AtomicInteger shutdowns = new AtomicInteger();
        dispatch.setListener(shutdowns::incrementAndGet);
        // A second shutdown still reaches the listener, so the total is 2, not 1.
        dispatch.shutdown();
        dispatch.shutdown();
        assertEquals(2, shutdowns.get());
    }
}
