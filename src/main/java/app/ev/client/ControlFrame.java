/*
 * Defines a protobuf-lite message that carries an optional metadata submessage in field 1 and at
 * most one frame body chosen from fields 2 to 7. The body's field number is kept in kindCase, and
 * its value is stored untyped in payload. Callers get instances through newBuilder(), whose
 * builder copies on write and forwards to the private setters here. getSerializedSize and writeTo
 * walk the same fields in the same order, so the reported size matches the bytes written.
 * dynamicMethod supplies the runtime hooks for creating, merging, parsing and returning the shared
 * default instance.
 */
package app.ev.client;

import com.heapanalytics.__shaded__.com.google.protobuf.CodedOutputStream;
import com.heapanalytics.__shaded__.com.google.protobuf.GeneratedMessageLite;
import com.heapanalytics.__shaded__.com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Protobuf-lite message with an optional metadata field and a oneof frame kind:
 * pair start, pair accept, pair reject, heartbeat, event or disconnect.
 */
public final class ControlFrame extends GeneratedMessageLite<ControlFrame, ControlFrame.ControlFrameBuilder> implements com.heapanalytics.__shaded__.com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Field number of the oneof member held in payload, or 0 when none is set; each setter assigns
     * it together with payload, and every reader compares against it before casting payload.
     */
    private int kindCase = 0;
    /**
     * Holds an Event when kindCase is 6 and a g_2 instance for the other body numbers; it stays
     * null until some member is set.
     */
    private Object payload;
    /**
     * Each constant's number equals the field number of the member it names, and KIND_NOT_SET uses
     * 0 to match an unset kindCase, so getKind can map kindCase straight through forNumber.
     */
    public enum FrameKind implements com.heapanalytics.__shaded__.com.google.protobuf.Internal.EnumLite {
        PAIR_START(2),
        PAIR_ACCEPT(3),
        PAIR_REJECT(4),
        HEARTBEAT(5),
        EVENT(6),
        DISCONNECT(7),
        KIND_NOT_SET(0);
        private final int value;
        FrameKind(int value) {
            this.value = value;
        }
        @Override
        public int getNumber() {
            return value;
        }
        @Deprecated
        public static FrameKind valueOf(int value) {
            return forNumber(value);
        }
        /**
         * Any number outside 0 and 2–7 gives null, including 1, because the metadata field is not
         * part of the oneof.
         */
        public static FrameKind forNumber(int value) {
            switch (value) {
                case 2: return PAIR_START;
                case 3: return PAIR_ACCEPT;
                case 4: return PAIR_REJECT;
                case 5: return HEARTBEAT;
                case 6: return EVENT;
                case 7: return DISCONNECT;
                case 0: return KIND_NOT_SET;
                default: return null;
            }
        }

    }

    /**
     * The code here only assigns kindCase 0 or 2–7, so for instances built through it this returns
     * a non-null case.
     */
    public FrameKind getKind() {
        return FrameKind.forNumber(kindCase);
    }

    /**
     * Optional metadata; null means absent, which serialization uses to skip field 1 and getMeta
     * hides behind the default instance.
     */
    private PairingRequest2 meta_;
    /**
     * Wire field numbers; the oneof ones double as the values kindCase holds, so a check like
     * kindCase == EVENT_FIELD_NUMBER both selects the member and picks its tag.
     */
    private static final int META_FIELD_NUMBER = 1;
    private static final int PAIR_START_FIELD_NUMBER = 2;
    private static final int PAIR_ACCEPT_FIELD_NUMBER = 3;
    private static final int PAIR_REJECT_FIELD_NUMBER = 4;
    private static final int HEARTBEAT_FIELD_NUMBER = 5;
    private static final int EVENT_FIELD_NUMBER = 6;
    private static final int DISCONNECT_FIELD_NUMBER = 7;
    public PairingRequest2 getMeta() {
        // Returns the shared default rather than null so fields can be read without a null check;
        // presence can only be seen through meta_ itself.
        return  meta_ == null ? PairingRequest2.getDefaultInstance() : meta_;
    }

    private void setMeta(PairingRequest2 value) {
        // getClass() throws NullPointerException on a null argument before any field is changed.
        value.getClass();
        meta_ = value;

    }

    private void setHeartbeat(com.heapanalytics.__shaded__.com.google.protobuf.g_2 value) {
        // Setting any body member replaces whatever member payload held before; for example, a
        // heartbeat set after a pair start leaves kindCase at 5 and drops the pair-start value.
        value.getClass();
        kindCase = HEARTBEAT_FIELD_NUMBER;
        payload = value;
    }

    private void setPairAccept(com.heapanalytics.__shaded__.com.google.protobuf.g_2 value) {
        value.getClass();
        kindCase = PAIR_ACCEPT_FIELD_NUMBER;
        payload = value;
    }

    private void setPairReject(com.heapanalytics.__shaded__.com.google.protobuf.g_2 value) {
        value.getClass();
        kindCase = PAIR_REJECT_FIELD_NUMBER;
        payload = value;
    }

    private void setPairStart(com.heapanalytics.__shaded__.com.google.protobuf.g_2 value) {
        value.getClass();
        kindCase = PAIR_START_FIELD_NUMBER;
        payload = value;
    }

    private void setDisconnect(com.heapanalytics.__shaded__.com.google.protobuf.g_2 value) {
        value.getClass();
        kindCase = DISCONNECT_FIELD_NUMBER;
        payload = value;
    }

    /**
     * The Event is built from the given builder at the moment this runs, and only then is kindCase
     * switched to 6.
     */
    private void setEvent(Event.Builder builderForValue) {
        payload = builderForValue.build();
        kindCase = EVENT_FIELD_NUMBER;
    }

    /**
     * Falls back to the default Event when another member or none is set, so getKind() is the only
     * way to tell a real event from that fallback.
     */
    public Event getEvent() {
        if (kindCase == EVENT_FIELD_NUMBER) {
            return (Event) payload;
        }
        return Event.getDefaultInstance();
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize is the base class's size cache, where -1 means not yet computed;
        // the fields are measured on the first call and later calls return the stored value.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        // Field 1 is counted only when metadata was set, matching the null test in writeTo.
        if (meta_ != null) {
            size += CodedOutputStream.computeMessageSize(META_FIELD_NUMBER, getMeta());
        }
        // kindCase holds one number, so at most one of these branches adds anything: the member's
        // tag, its length prefix and its body size.
        if (kindCase == PAIR_START_FIELD_NUMBER) {
            size += CodedOutputStream.computeMessageSize(PAIR_START_FIELD_NUMBER, (com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload);
        }
        if (kindCase == PAIR_ACCEPT_FIELD_NUMBER) {
            size += CodedOutputStream.computeMessageSize(PAIR_ACCEPT_FIELD_NUMBER, (com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload);
        }
        if (kindCase == PAIR_REJECT_FIELD_NUMBER) {
            size += CodedOutputStream.computeMessageSize(PAIR_REJECT_FIELD_NUMBER, (com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload);
        }
        if (kindCase == HEARTBEAT_FIELD_NUMBER) {
            size += CodedOutputStream.computeMessageSize(HEARTBEAT_FIELD_NUMBER, (com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload);
        }
        if (kindCase == EVENT_FIELD_NUMBER) {
            size += CodedOutputStream.computeMessageSize(EVENT_FIELD_NUMBER, (Event) payload);
        }
        if (kindCase == DISCONNECT_FIELD_NUMBER) {
            size += CodedOutputStream.computeMessageSize(DISCONNECT_FIELD_NUMBER, (com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload);
        }

        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in ascending field-number order, the same order getSerializedSize counts
        // them; an unset body writes nothing beyond the optional metadata.
        if (meta_ != null) {
            output.writeMessage(META_FIELD_NUMBER, getMeta());
        }
        if (kindCase == PAIR_START_FIELD_NUMBER) {
            output.writeMessage(PAIR_START_FIELD_NUMBER, (com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload);
        }
        if (kindCase == PAIR_ACCEPT_FIELD_NUMBER) {
            output.writeMessage(PAIR_ACCEPT_FIELD_NUMBER, (com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload);
        }
        if (kindCase == PAIR_REJECT_FIELD_NUMBER) {
            output.writeMessage(PAIR_REJECT_FIELD_NUMBER, (com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload);
        }
        if (kindCase == HEARTBEAT_FIELD_NUMBER) {
            output.writeMessage(HEARTBEAT_FIELD_NUMBER, (com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload);
        }
        if (kindCase == EVENT_FIELD_NUMBER) {
            output.writeMessage(EVENT_FIELD_NUMBER, (Event) payload);
        }
        if (kindCase == DISCONNECT_FIELD_NUMBER) {
            output.writeMessage(DISCONNECT_FIELD_NUMBER, (com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload);
        }
    }


    /**
     * The builder starts from the immutable default instance and copies it before its first setter
     * runs, so the default itself is not modified.
     */
    public static ControlFrameBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Each setter calls copyOnWrite() before delegating to the instance's private setter and
     * returns this for chaining; setting a second body member replaces the first.
     */
    public static final class ControlFrameBuilder extends
            GeneratedMessageLite.Builder<ControlFrame, ControlFrame.ControlFrameBuilder> implements com.heapanalytics.__shaded__.com.google.protobuf.MessageLiteOrBuilder {
        private ControlFrameBuilder() {
            super(DEFAULT_INSTANCE);
        }


        public ControlFrameBuilder setPairStart(com.heapanalytics.__shaded__.com.google.protobuf.g_2 value) {
            copyOnWrite();this.instance.setPairStart(value);
            return this;
        }

        public ControlFrameBuilder setMeta(PairingRequest2 value) {
            copyOnWrite();this.instance.setMeta(value);
            return this;
        }

        /**
         * Reads the builder's current instance directly, so it reflects setters already applied.
         */
        public Event getEvent() {
            return this.instance.getEvent();
        }

        public ControlFrameBuilder setDisconnect(com.heapanalytics.__shaded__.com.google.protobuf.g_2 value) {
            copyOnWrite();this.instance.setDisconnect(value);
            return this;
        }
    public ControlFrameBuilder setHeartbeat(com.heapanalytics.__shaded__.com.google.protobuf.g_2 value) {
            copyOnWrite();this.instance.setHeartbeat(value);
            return this;
        }

        public ControlFrameBuilder setPairAccept(com.heapanalytics.__shaded__.com.google.protobuf.g_2 value) {
            copyOnWrite();this.instance.setPairAccept(value);
            return this;
        }

        public ControlFrameBuilder setPairReject(com.heapanalytics.__shaded__.com.google.protobuf.g_2 value) {
            copyOnWrite();this.instance.setPairReject(value);
            return this;
        }



        public ControlFrameBuilder setEvent(Event.Builder builderForValue) {
            copyOnWrite();this.instance.setEvent(builderForValue);
            return this;
        }

    }
    /**
     * Runtime hook through which the protobuf-lite base creates instances and builders, merges,
     * parses and looks up the default; any method not handled below reaches the
     * UnsupportedOperationException at the end.
     */
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ControlFrame();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new ControlFrameBuilder();
            }
            // Visits meta_ first, then the body branch chosen by the other frame's case, telling
            // the visitor whether this frame already holds that same member.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ControlFrame other = (ControlFrame) arg1;
                meta_ = visitor.visitMessage(meta_, other.meta_);
                switch (other.getKind()) {
                    case PAIR_START:
                        payload = visitor.visitOneofMessage(
                                kindCase == PAIR_START_FIELD_NUMBER, payload, other.payload);
                        break;
                    case PAIR_ACCEPT:
                        payload = visitor.visitOneofMessage(
                                kindCase == PAIR_ACCEPT_FIELD_NUMBER, payload, other.payload);
                        break;
                    case PAIR_REJECT:
                        payload = visitor.visitOneofMessage(
                                kindCase == PAIR_REJECT_FIELD_NUMBER, payload, other.payload);
                        break;
                    case HEARTBEAT:
                        payload = visitor.visitOneofMessage(
                                kindCase == HEARTBEAT_FIELD_NUMBER, payload, other.payload);
                        break;
                    case EVENT:
                        payload = visitor.visitOneofMessage(
                                kindCase == EVENT_FIELD_NUMBER, payload, other.payload);
                        break;
                    case DISCONNECT:
                        payload = visitor.visitOneofMessage(
                                kindCase == DISCONNECT_FIELD_NUMBER, payload, other.payload);
                        break;
                    case KIND_NOT_SET:
                        visitor.visitOneofNotSet(
                                kindCase != 0);
                        break;
                }
                // Under a merge the other frame's body case wins whenever it has one; for example,
                // this frame at kindCase 5 merged with an EVENT frame ends at 6, while an unset
                // other leaves 5.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    int otherKindCase = other.kindCase;
                    if (otherKindCase != 0) {
                        kindCase = otherKindCase;
                    }
                }

                return this;
            }
            // Reads tags until tag 0 at end of input or until skipField reports an end-group tag.
            // Each tag is (field number << 3) | wire type, so 10, 18, 26, 34, 42, 50 and 58 are
            // fields 1 to 7 sent as length-delimited submessages.
            case MERGE_FROM_STREAM: {
                com.heapanalytics.__shaded__.com.google.protobuf.CodedInputStream input =
                        (com.heapanalytics.__shaded__.com.google.protobuf.CodedInputStream) arg0;
                com.heapanalytics.__shaded__.com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.heapanalytics.__shaded__.com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // A repeated field 1 merges into the metadata already read instead of
                            // replacing it: the old value becomes a builder, and the newly read
                            // message is merged on top.
                            case 10: {
                                PairingRequest2.PairingRequestBuilder subBuilder = null;
                                if (meta_ != null) {
                                    subBuilder = meta_.toBuilder();
                                }
                                meta_ = input.readMessage(
                                        PairingRequest2.getParser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(meta_);
                                    meta_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // The new value is merged with the old one only when the same member
                            // was already set; a different earlier member is simply replaced. If
                            // readMessage throws, neither payload nor kindCase changes, because
                            // both assignments come after the read.
                            case 18: {
                                com.heapanalytics.__shaded__.com.google.protobuf.g_2.b subBuilder = null;
                                if (kindCase == PAIR_START_FIELD_NUMBER) {
                                    subBuilder = ((com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload).toBuilder();
                                }
                                payload =
                                        input.readMessage(com.heapanalytics.__shaded__.com.google.protobuf.g_2.G(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload);
                                    payload = subBuilder.buildPartial();
                                }
                                kindCase = PAIR_START_FIELD_NUMBER;
                                break;
                            }
                            case 26: {
                                com.heapanalytics.__shaded__.com.google.protobuf.g_2.b subBuilder = null;
                                if (kindCase == PAIR_ACCEPT_FIELD_NUMBER) {
                                    subBuilder = ((com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload).toBuilder();
                                }
                                payload =
                                        input.readMessage(com.heapanalytics.__shaded__.com.google.protobuf.g_2.G(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload);
                                    payload = subBuilder.buildPartial();
                                }
                                kindCase = PAIR_ACCEPT_FIELD_NUMBER;
                                break;
                            }
                            case 34: {
                                com.heapanalytics.__shaded__.com.google.protobuf.g_2.b subBuilder = null;
                                if (kindCase == PAIR_REJECT_FIELD_NUMBER) {
                                    subBuilder = ((com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload).toBuilder();
                                }
                                payload =
                                        input.readMessage(com.heapanalytics.__shaded__.com.google.protobuf.g_2.G(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload);
                                    payload = subBuilder.buildPartial();
                                }
                                kindCase = PAIR_REJECT_FIELD_NUMBER;
                                break;
                            }
                            case 42: {
                                com.heapanalytics.__shaded__.com.google.protobuf.g_2.b subBuilder = null;
                                if (kindCase == HEARTBEAT_FIELD_NUMBER) {
                                    subBuilder = ((com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload).toBuilder();
                                }
                                payload =
                                        input.readMessage(com.heapanalytics.__shaded__.com.google.protobuf.g_2.G(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload);
                                    payload = subBuilder.buildPartial();
                                }
                                kindCase = HEARTBEAT_FIELD_NUMBER;
                                break;
                            }
                            // Same pattern as the other body members, but parsed with Event's
                            // parser and merged through Event.Builder.
                            case 50: {
                                Event.Builder subBuilder = null;
                                if (kindCase == EVENT_FIELD_NUMBER) {
                                    subBuilder = ((Event) payload).toBuilder();
                                }
                                payload =
                                        input.readMessage(Event.getParser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Event) payload);
                                    payload = subBuilder.buildPartial();
                                }
                                kindCase = EVENT_FIELD_NUMBER;
                                break;
                            }
                            case 58: {
                                com.heapanalytics.__shaded__.com.google.protobuf.g_2.b subBuilder = null;
                                if (kindCase == DISCONNECT_FIELD_NUMBER) {
                                    subBuilder = ((com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload).toBuilder();
                                }
                                payload =
                                        input.readMessage(com.heapanalytics.__shaded__.com.google.protobuf.g_2.G(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload);
                                    payload = subBuilder.buildPartial();
                                }
                                kindCase = DISCONNECT_FIELD_NUMBER;
                                break;
                            }


                            // Fields with unknown tags are skipped and not kept; skipField returns
                            // false on an end-group tag, which ends the loop as tag 0 does.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached before wrapping, so code that unwraps
                    // the RuntimeException can still see what was read.
                    e.setUnfinishedMessage(this);
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    // Plain I/O failures are converted to InvalidProtocolBufferException with the
                    // same message, so both kinds of failure reach the caller in one wrapped form.
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                    wrapped.setUnfinishedMessage(this);
                    throw new RuntimeException(wrapped);
                }
                // falls through: after merging, the default instance is returned
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation: PARSER is volatile, so the second null test under
                // the class lock keeps two threads from both creating a parser, and later calls
                // skip the lock.
                if (PARSER == null) {
                    synchronized (ControlFrame.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ControlFrame>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }




    /**
     * Shared empty frame returned for GET_DEFAULT_INSTANCE and used as the starting point of
     * newBuilder; the static block makes it immutable.
     */
    private static final ControlFrame DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ControlFrame();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile com.heapanalytics.__shaded__.com.google.protobuf.Parser<ControlFrame> PARSER;

    /**
     * Private, so instances come only from the static block, the builder's copy-on-write or the
     * NEW_MUTABLE_INSTANCE hook.
     */
    private ControlFrame() {}
}
