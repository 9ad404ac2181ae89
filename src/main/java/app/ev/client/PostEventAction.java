/*
 * Sends one analytics event with its screenshot to the visualizer and keeps the pairing session
 * alive. perform builds a ControlFrame holding the session's current pairing request as metadata,
 * plus the event, the screenshot bytes and an optional anchor point, and hands it to the
 * EvNetDispatch. The screenshot may also be written to disk. The response callback either ends the
 * session on failure or reschedules the PostPeaceoutAction that would end it.
 */
package app.ev.client;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Log;

import com.heapanalytics.__shaded__.com.google.protobuf.ByteString;
import com.heapanalytics.android.internal.a2;
import com.heapanalytics.android.internal.n0;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

class PostEventAction implements EventAction {
    public PostEventAction(PairingStateMachine stateMachine, EvNetDispatch dispatcher, n0 event, Bitmap screenshot, Point point, File dir) {
        this.stateMachine = stateMachine;
        this.dispatcher = dispatcher;
        this.event = event;
        this.screenshot = screenshot;
        this.point = point;
        this.screenshotDir = dir;
    }

    private void saveScreenshot(Bitmap screenshot) {
        String imageFileName = "screenshot_" + System.nanoTime() + ".jpg";
        try (FileOutputStream fileOutStream = new FileOutputStream(new File(this.screenshotDir, imageFileName))) {
            // JPEG at quality 50, the same setting used for the upload.
            screenshot.compress(Bitmap.CompressFormat.JPEG, 50, fileOutStream);
            Log.d("HeapPostEVEvent", "Saved screenshot to " + imageFileName);
        }
        catch (IOException imageFileExc) {
            // A failed write is only logged; the event has already been handed to the dispatcher.
            Log.e("HeapPostEVEvent", "Failed to write screenshot file" + imageFileName + ": ", imageFileExc);
        }
    }

    private void postEvent(n0 event, Bitmap screenshot) {
        DeviceIdentity session = this.stateMachine.getSession();
        ControlFrame.ControlFrameBuilder controlFrame = ControlFrame.newBuilder();
        // The metadata is rebuilt from the session at send time, so it carries the current device
        // id and session id.
        controlFrame.setMeta(session.buildPairingRequest());
        Event.Builder evEvent = Event.newBuilder();
        evEvent.setEventData(event);
        try (ByteString.Output bytes = ByteString.newOutput()) {
            screenshot.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
            PairingRequest.Builder pairingRequest = controlFrame.getEvent().getRequest().toBuilder();
            // With a null point the payload is sent without session info.
            if (this.point != null) {
                com.heapanalytics.android.internal.t.a pointInfo = com.heapanalytics.android.internal.t.I();
                pointInfo.x(this.point.x);
                pointInfo.y(this.point.y);
                pairingRequest.setSessionInfo(pointInfo);
            }
            pairingRequest.setPayload(bytes.toByteString());
            evEvent.setRequest(pairingRequest);
            controlFrame.setEvent(evEvent);
            ControlFrame frame = controlFrame.build();
            a2<ControlFrame, PairingStatus> req = new a2<ControlFrame, PairingStatus>(frame, new a2.a<PairingStatus>() {

                @Override
                public void a(int status, URL url, PairingStatus output, Exception exc) {
                    // A status of 400 or more, or any exception, ends the session; anything else
                    // counts as success.
                    if (status >= 400 || exc != null) {
                        if (status >= 400) {
                            Log.w("HeapPostEVEvent", "POST ev_event returned " + Integer.toString(status) + " response. Ending EV pairing session.");
                        } else {
                            Log.w("HeapPostEVEvent", "POST ev_event failed due to following exception: ", exc);
                            Log.w("HeapPostEVEvent", "Ending EV pairing session.");
                        }
                        // A new device id and no session id, so the next pairing starts afresh.
                        session.resetIdentity();
                        PostEventAction.this.stateMachine.setState(PairingStateMachine.State.IDLE);
                        return;
                    }
                    // Cancelling, then reposting, moves the pending PostPeaceoutAction later, so
                    // the session ends only after a stretch with no successful posts.
                    PostEventAction.this.stateMachine.cancelPending(PostPeaceoutAction.class);
                    PostEventAction.this.stateMachine.postAtTime(new PostPeaceoutAction(PostEventAction.this.stateMachine, PostEventAction.this.dispatcher), 900000L, PostPeaceoutAction.class);
                }

            }, PairingStatus.parser());
            this.dispatcher.dispatch(req);
        } catch (IOException iOException) {
            // The frame is not sent when the bitmap cannot be written to the byte output.
            Log.e("HeapPostEVEvent", "Failed to serialize bitmap: ", iOException);
        }
    }

    @Override
    public void perform() {
        Log.d("HeapPostEVEvent", "PostEVEvent event triggering.");
        // With no screenshot nothing is sent or saved, and the event is dropped.
        if (this.screenshot == null) {
            Log.e("HeapPostEVEvent", "Null bitmap. Will not store screenshot information in EV request.");
            return;
        }
        this.postEvent(this.event, this.screenshot);
        if (this.screenshotDir != null) {
            this.saveScreenshot(this.screenshot);
        }
        // Recycled last, after both the upload and the disk copy have compressed it; the bitmap
        // cannot be drawn afterwards.
        this.screenshot.recycle();
    }

    private final PairingStateMachine stateMachine;
    private final EvNetDispatch dispatcher;
    private final n0 event;
    private final Bitmap screenshot;
    private final Point point;
    private final File screenshotDir;
}
