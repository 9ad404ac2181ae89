/*
 * Defines a protobuf-lite message with a three-way oneof in fields 1 to 3, tracked by bodyCase and
 * stored untyped in payload, plus an unsigned integer in field 4 held in timeout_. The class and
 * its builder declare no setters, so values arrive through parsing or merging in dynamicMethod.
 * parser() exposes the shared parser built from the default instance. getSerializedSize and
 * writeTo emit the same fields in the same order.
 */
package app.ev.client;

import com.heapanalytics.__shaded__.com.google.protobuf.CodedOutputStream;
import com.heapanalytics.__shaded__.com.google.protobuf.GeneratedMessageLite;
import com.heapanalytics.__shaded__.com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Protobuf-lite message with a oneof body (pairing pending, pairing code or
 * receiver-connected flag) and an integer field.
 */
public final class PairingStatus extends GeneratedMessageLite<PairingStatus, PairingStatus.PairingBuilder> implements com.heapanalytics.__shaded__.com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Field number of the oneof member in payload, or 0 when none is set; the getters check it
     * before casting payload.
     */
    private int bodyCase = 0;
    /**
     * Holds a g_2 message for field 1, a String for field 2 or a Boolean for field 3, according to
     * bodyCase.
     */
    private Object payload;
    public enum PairingKind implements com.heapanalytics.__shaded__.com.google.protobuf.Internal.EnumLite {
        PAIRING_PENDING(1),
        PAIRING_CODE(2),
        RECEIVER_CONNECTED(3),
        BODY_NOT_SET(0);
        private final int value;
        PairingKind(int value) {
            this.value = value;
        }
        @Override
        public int getNumber() {
            return value;
        }
        @Deprecated
        public static PairingKind valueOf(int value) {
            return forNumber(value);
        }
        /**
         * Any number outside 0–3 gives null; 4 belongs to the timeout field, not the oneof, so it
         * also maps to null.
         */
        public static PairingKind forNumber(int value) {
            switch (value) {
                case 1: return PAIRING_PENDING;
                case 2: return PAIRING_CODE;
                case 3: return RECEIVER_CONNECTED;
                case 0: return BODY_NOT_SET;
                default: return null;
            }
        }

    }

    public PairingKind getBodyCase() {
        return PairingKind.forNumber(bodyCase);
    }

    /**
     * Field 4, read as unsigned 32-bit; 0 is neither counted nor written, so a status parsed with
     * 0 cannot be told apart from one without the field.
     */
    private int timeout_;
    private static final int PAIRING_PENDING_FIELD_NUMBER = 1;
    private static final int PAIRING_CODE_FIELD_NUMBER = 2;
    private static final int RECEIVER_CONNECTED_FIELD_NUMBER = 3;
    private static final int TIMEOUT_FIELD_NUMBER = 4;
    /**
     * Falls back to an empty string when the body is another member or unset; getBodyCase()
     * separates a sent code from that fallback.
     */
    public String getPairingCode() {
        String ref = "";
        if (bodyCase == PAIRING_CODE_FIELD_NUMBER) {
            ref = (String) payload;
        }
        return ref;
    }

    /**
     * Gives false both when the flag arrived as false and when another member or none is set;
     * getBodyCase() tells these apart.
     */
    public boolean isReceiverConnected() {
        if (bodyCase == RECEIVER_CONNECTED_FIELD_NUMBER) {
            return (Boolean) payload;
        }
        return false;
    }

    @Override
    public int getSerializedSize() {
        // Computed once and cached in the base class's memoizedSerializedSize, with -1 marking an
        // uncomputed size.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (bodyCase == PAIRING_PENDING_FIELD_NUMBER) {
            size += CodedOutputStream.computeMessageSize(PAIRING_PENDING_FIELD_NUMBER, (com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload);
        }
        if (bodyCase == PAIRING_CODE_FIELD_NUMBER) {
            size += CodedOutputStream.computeStringSize(PAIRING_CODE_FIELD_NUMBER, getPairingCode());
        }
        if (bodyCase == RECEIVER_CONNECTED_FIELD_NUMBER) {
            // The cast unboxes the Boolean in payload; a bool in field 3 costs one tag byte plus
            // one value byte, 2 in all.
            size += CodedOutputStream.computeBoolSize(
                    RECEIVER_CONNECTED_FIELD_NUMBER, (boolean) payload);
        }
        // For example, a timeout of 300 adds a one-byte tag and a two-byte varint, 3 bytes in
        // total.
        if (timeout_ != 0) {
            size += CodedOutputStream.computeUInt32Size(TIMEOUT_FIELD_NUMBER, timeout_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Same order and same presence tests as getSerializedSize, so the written length matches
        // the cached size.
        if (bodyCase == PAIRING_PENDING_FIELD_NUMBER) {
            output.writeMessage(PAIRING_PENDING_FIELD_NUMBER, (com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload);
        }
        if (bodyCase == PAIRING_CODE_FIELD_NUMBER) {
            output.writeString(PAIRING_CODE_FIELD_NUMBER, getPairingCode());
        }
        if (bodyCase == RECEIVER_CONNECTED_FIELD_NUMBER) {
            output.writeBool(
                    RECEIVER_CONNECTED_FIELD_NUMBER, (boolean) payload);
        }
        if (timeout_ != 0) {
            output.writeUInt32(TIMEOUT_FIELD_NUMBER, timeout_);
        }
    }


    /**
     * getParserForType on the default instance is answered by the GET_PARSER branch below, so
     * every caller shares the one lazily created parser.
     */
    public static com.heapanalytics.__shaded__.com.google.protobuf.Parser<PairingStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Declares no setters of its own and offers only what the GeneratedMessageLite.Builder base
     * provides, starting from the default instance.
     */
    public static final class PairingBuilder extends
            GeneratedMessageLite.Builder<PairingStatus, PairingStatus.PairingBuilder> implements com.heapanalytics.__shaded__.com.google.protobuf.MessageLiteOrBuilder {
        private PairingBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PairingStatus();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new PairingBuilder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                PairingStatus other = (PairingStatus) arg1;
                // Presence for timeout_ is taken as non-zero, so under a merge a non-zero value
                // from the other status replaces this one, while a zero leaves it unchanged.
                timeout_ = visitor.visitInt(timeout_ != 0,
                        timeout_, other.timeout_ != 0, other.timeout_);
                switch (other.getBodyCase()) {
                    case PAIRING_PENDING:
                        payload = visitor.visitOneofMessage(
                                bodyCase == PAIRING_PENDING_FIELD_NUMBER, payload, other.payload);
                        break;
                    case PAIRING_CODE:
                        payload = visitor.visitOneofString(
                                bodyCase == PAIRING_CODE_FIELD_NUMBER, payload, other.payload);
                        break;
                    case RECEIVER_CONNECTED:
                        payload = visitor.visitOneofBoolean(
                                bodyCase == RECEIVER_CONNECTED_FIELD_NUMBER, payload, other.payload);
                        break;
                    case BODY_NOT_SET:
                        visitor.visitOneofNotSet(
                                bodyCase != 0);
                        break;
                }
                // The other status's case replaces this one only when it is set; for example,
                // PAIRING_CODE here merged with a RECEIVER_CONNECTED status ends at 3.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    int otherBodyCase = other.bodyCase;
                    if (otherBodyCase != 0) {
                        bodyCase = otherBodyCase;
                    }
                }

                return this;
            }
            // Tags 10 and 18 are length-delimited fields 1 and 2, while 24 and 32 are varint
            // fields 3 and 4, that is (3 << 3) | 0 and (4 << 3) | 0.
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
                            // A pending message merges into an earlier pending message, but an
                            // earlier code or flag is simply replaced.
                            case 10: {
                                com.heapanalytics.__shaded__.com.google.protobuf.g_2.b subBuilder = null;
                                if (bodyCase == PAIRING_PENDING_FIELD_NUMBER) {
                                    subBuilder = ((com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload).toBuilder();
                                }
                                payload =
                                        input.readMessage(com.heapanalytics.__shaded__.com.google.protobuf.g_2.G(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((com.heapanalytics.__shaded__.com.google.protobuf.g_2) payload);
                                    payload = subBuilder.buildPartial();
                                }
                                bodyCase = PAIRING_PENDING_FIELD_NUMBER;
                                break;
                            }
                            case 18: {
                                // readStringRequireUtf8 rejects invalid UTF-8 with
                                // InvalidProtocolBufferException, which the catch below wraps.
                                String s = input.readStringRequireUtf8();
                                bodyCase = PAIRING_CODE_FIELD_NUMBER;
                                payload = s;
                                break;
                            }
                            case 24: {
                                bodyCase = RECEIVER_CONNECTED_FIELD_NUMBER;
                                // The boolean is autoboxed into payload; getSerializedSize and
                                // writeTo unbox it again through their casts.
                                payload = input.readBool();
                                break;
                            }
                            case 32: {
                                // A later field 4 overwrites an earlier one, as for any singular
                                // scalar field.
                                timeout_ = input.readUInt32();
                                break;
                            }


                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partial status is attached before wrapping, so fields read before the
                    // failure stay reachable from the exception.
                    e.setUnfinishedMessage(this);
                    throw new RuntimeException(e);
                } catch (IOException e) {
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
                // Same double-checked creation as in ControlFrame: the volatile PARSER and the
                // second test under the lock give one shared parser.
                if (PARSER == null) {
                    synchronized (PairingStatus.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<PairingStatus>(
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
     * Shared empty status used as the builder's starting point and returned for
     * GET_DEFAULT_INSTANCE; the static block makes it immutable.
     */
    private static final PairingStatus DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new PairingStatus();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile com.heapanalytics.__shaded__.com.google.protobuf.Parser<PairingStatus> PARSER;

    /**
     * Private, so instances come only from the static block, the builder or the
     * NEW_MUTABLE_INSTANCE hook.
     */
    private PairingStatus() {}
}
