// Stand-in for the event-visualizer (EV) server together with the analytics SDK's requester that
// reaches it. Each request goes through bytes as it would over the network and is answered on the
// calling thread through the request's callback. One session per device id: PAIR_START gives a
// random pairing code, PAIR_ACCEPT with that code as session id pairs, EVENT from a paired session
// is kept, PAIR_REJECT and DISCONNECT drop the session, anything else is refused with 4xx.
package app.ev.server;

import android.util.Log;

import app.ev.client.ControlFrame;
import app.ev.client.Event;
import app.ev.client.PairingRequest2;
import app.ev.client.PairingStatus;

import com.heapanalytics.__shaded__.com.google.protobuf.ByteString;
import com.heapanalytics.__shaded__.com.google.protobuf.CodedInputStream;
import com.heapanalytics.__shaded__.com.google.protobuf.CodedOutputStream;
import com.heapanalytics.android.internal.a2;
import com.heapanalytics.android.internal.b2;
import com.heapanalytics.android.internal.t;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvServer implements b2<ControlFrame, PairingStatus> {
    private static final String TAG = "EvServerStandIn";

    /** An event as the server keeps it. */
    public static class KeptEvent {
        public final String name;
        public final byte[] screenshot;
        public final t point;

        KeptEvent(String name, byte[] screenshot, t point) {
            this.name = name;
            this.screenshot = screenshot;
            this.point = point;
        }
    }

    private static class Session {
        final String code;
        boolean paired;

        Session(String code) {
            this.code = code;
        }
    }

    private final Map<String, Session> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    public final List<KeptEvent> events = Collections.synchronizedList(new ArrayList<>());

    public synchronized int sessionCount() {
        return sessions.size();
    }

    @Override
    public void a(a2<ControlFrame, PairingStatus> request) {
        int status;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        PairingStatus response = null;
        Exception failure = null;
        try {
            ControlFrame frame = ControlFrame.newBuilder().build().getParserForType()
                    .parseFrom(request.message.toByteArray());
            CodedOutputStream out = CodedOutputStream.newInstance(body);
            status = answer(frame, out);
            out.flush();
            response = request.responseParser.parseFrom(body.toByteArray());
        } catch (IOException e) {
            status = 0;
            failure = e;
        }
        request.callback.a(status, null, response, failure);
    }

    private synchronized int answer(ControlFrame frame, CodedOutputStream out) throws IOException {
        PairingRequest2 meta = frame.getMeta();
        String deviceId = meta.getDeviceInfo().getDeviceId();
        Session session = sessions.get(deviceId);
        Log.i(TAG, frame.getKind() + " from device " + deviceId);
        switch (frame.getKind()) {
            case PAIR_START: {
                session = new Session(String.format("%06d", random.nextInt(1000000)));
                sessions.put(deviceId, session);
                // Field 2 of PairingStatus: the pairing code.
                out.writeString(2, session.code);
                return 200;
            }
            case PAIR_ACCEPT: {
                if (session == null || !session.code.equals(meta.getSessionId())) {
                    return 403;
                }
                session.paired = true;
                return 200;
            }
            case EVENT: {
                if (session == null || !session.paired) {
                    return 403;
                }
                Event event = frame.getEvent();
                events.add(new KeptEvent(event.getEventData().getName(),
                        payloadOf(event.getRequest().toByteString()), event.getRequest().getSessionInfo()));
                return 200;
            }
            case PAIR_REJECT:
            case DISCONNECT: {
                sessions.remove(deviceId);
                return 200;
            }
            default:
                return 400;
        }
    }

    /** Field 2 of the event's request, the screenshot, read from its wire bytes. */
    private static byte[] payloadOf(ByteString request) throws IOException {
        CodedInputStream input = request.newCodedInput();
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (tag == 18) {
                return input.readBytes().toByteArray();
            }
            input.skipField(tag);
        }
        return new byte[0];
    }
}
