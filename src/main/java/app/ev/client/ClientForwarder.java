/*
 * Passes each event first to the EvClient and then to the optional next x1, and closes both in
 * that same order.
 */
package app.ev.client;

import com.heapanalytics.android.internal.n0;
import com.heapanalytics.android.internal.x1;

public class ClientForwarder implements x1 {
    private final EvClient client;
    private final x1 next;

    public ClientForwarder(EvClient client, x1 next) {
        this.client = client;
        this.next = next;
    }

    @Override
    public void a(n0 event) {
        // While paired, dispatchEvent can block until a screenshot is queued, so next sees the
        // event only after that.
        client.dispatchEvent(event);
        if (this.next != null) {
            this.next.a(event);
        }
    }

    @Override
    public void close() {
        client.close();
        if (this.next != null) {
            this.next.close();
        }
    }
}
