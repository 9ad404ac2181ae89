/*
 * Protocol-buffer lite message with three optional fields: a session-info message (field 1), a
 * byte payload (field 2) and a DeviceInfo message (field 3). Session info and payload are set
 * through Builder, and the getters for the two message fields fall back to a default when the
 * field is unset. getSerializedSize and writeTo encode the fields under matching presence rules.
 * dynamicMethod answers the library's requests for new instances, builders, field merging, stream
 * parsing, the default instance and the parser.
 */
package app.ev.client;

import com.heapanalytics.__shaded__.com.google.protobuf.CodedOutputStream;
import com.heapanalytics.__shaded__.com.google.protobuf.GeneratedMessageLite;
import com.heapanalytics.__shaded__.com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PairingRequest extends GeneratedMessageLite<PairingRequest, PairingRequest.Builder>
        implements com.heapanalytics.__shaded__.com.google.protobuf.MessageLiteOrBuilder {
    private PairingRequest() {}

    /**
     * Shared empty instance, frozen in the static block below; it seeds every new Builder and the
     * parser, and is returned for GET_DEFAULT_INSTANCE.
     */
    private static final PairingRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PairingRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static PairingRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private com.heapanalytics.android.internal.t sessionInfo_;

    public com.heapanalytics.android.internal.t getSessionInfo() {
        return sessionInfo_ == null ? com.heapanalytics.android.internal.t.H() : sessionInfo_;
    }

    private void setSessionInfo(com.heapanalytics.android.internal.t.a value) {
        sessionInfo_ = value.build();
    }

    private com.heapanalytics.__shaded__.com.google.protobuf.ByteString payload_ =
            com.heapanalytics.__shaded__.com.google.protobuf.ByteString.EMPTY;

    /**
     * Rejecting null keeps payload_ non-null; an empty ByteString is what marks the payload as
     * unset and leaves it out of the encoding.
     */
    private void setPayload(com.heapanalytics.__shaded__.com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        payload_ = value;
    }

    private DeviceInfo deviceInfo_;

    public DeviceInfo getDeviceInfo() {
        return deviceInfo_ == null ? DeviceInfo.getDefaultInstance() : deviceInfo_;
    }

    @Override
    public int getSerializedSize() {
        // The result is cached in the inherited memoizedSerializedSize, where -1 means not yet
        // computed, so later calls skip the sums.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // A field counts only when set. For the payload, "set" means non-empty. These rules must
        // match writeTo() exactly, or the written bytes disagree with the size.
        if (sessionInfo_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getSessionInfo());
        }
        if (!payload_.isEmpty()) {
            // Each present field costs a tag, a length prefix and its bytes; for example, a 3-byte
            // payload adds 1 tag byte + 1 length byte + 3 = 5.
            size += CodedOutputStream.computeBytesSize(2, payload_);
        }
        if (deviceInfo_ != null) {
            size += CodedOutputStream.computeMessageSize(3, getDeviceInfo());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order, 1, 2, 3, with the same presence rules as getSerializedSize().
        if (sessionInfo_ != null) {
            output.writeMessage(1, getSessionInfo());
        }
        if (!payload_.isEmpty()) {
            output.writeBytes(2, payload_);
        }
        if (deviceInfo_ != null) {
            output.writeMessage(3, getDeviceInfo());
        }
    }

    public static com.heapanalytics.__shaded__.com.google.protobuf.Parser<PairingRequest> parser() {
        // Returns the parser created lazily in the GET_PARSER case, built around the default
        // instance.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Single entry point through which the library asks for message-specific behaviour; any
        // request not handled below ends in UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PairingRequest();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // Depending on the visitor, each field is merged from or copied from other; here
                // the payload counts as present when it is not the shared EMPTY instance.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PairingRequest other = (PairingRequest) arg1;
                sessionInfo_ = visitor.visitMessage(sessionInfo_, other.sessionInfo_);
                payload_ = visitor.visitByteString(payload_ != com.heapanalytics.__shaded__.com.google.protobuf.ByteString.EMPTY, payload_,
                        other.payload_ != com.heapanalytics.__shaded__.com.google.protobuf.ByteString.EMPTY, other.payload_);
                deviceInfo_ = visitor.visitMessage(deviceInfo_, other.deviceInfo_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.heapanalytics.__shaded__.com.google.protobuf.CodedInputStream input =
                        (com.heapanalytics.__shaded__.com.google.protobuf.CodedInputStream) arg0;
                com.heapanalytics.__shaded__.com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.heapanalytics.__shaded__.com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads one tag per pass until readTag returns 0 at the end of input, or skipField
                // returns false on an end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2
                            // = 10; likewise 18 = (2 << 3) | 2 and 26 = (3 << 3) | 2.
                            case 10: {
                                com.heapanalytics.android.internal.t.a subBuilder = null;
                                // When field 1 appears again in the stream, the new value is
                                // merged into the earlier one instead of replacing it, as protobuf
                                // requires for a singular embedded message.
                                if (sessionInfo_ != null) {
                                    subBuilder = sessionInfo_.toBuilder();
                                }
                                sessionInfo_ = input.readMessage(com.heapanalytics.android.internal.t.J(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(sessionInfo_);
                                    sessionInfo_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 18: {
                                // A repeated field 2 simply replaces the bytes read earlier.
                                payload_ = input.readBytes();
                                break;
                            }
                            case 26: {
                                DeviceInfo.Builder subBuilder = null;
                                if (deviceInfo_ != null) {
                                    subBuilder = deviceInfo_.toBuilder();
                                }
                                deviceInfo_ = input.readMessage(DeviceInfo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(deviceInfo_);
                                    deviceInfo_ = subBuilder.buildPartial();
                                }
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and not stored anywhere, so they are
                                // lost on re-serialization.
                                done = !input.skipField(tag);
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures leave as a RuntimeException wrapping an
                        // InvalidProtocolBufferException that carries this partly filled message;
                        // plain IO errors are converted to that type first.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
            }
            // Stream parsing reaches this case by falling through after its loop, so it also
            // returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the class; PARSER is volatile so a parser created by
                // one thread is seen fully built by others.
                if (PARSER == null) {
                    synchronized (PairingRequest.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<PairingRequest>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<PairingRequest, PairingRequest.Builder>
            implements com.heapanalytics.__shaded__.com.google.protobuf.MessageLiteOrBuilder {
        /**
         * copyOnWrite gives the builder its own copy of the instance before the change, so
         * messages already built from it keep their values.
         */
        public PairingRequest.Builder setSessionInfo(com.heapanalytics.android.internal.t.a value) {
            copyOnWrite();
            instance.setSessionInfo(value);
            return this;
        }

        public PairingRequest.Builder setPayload(com.heapanalytics.__shaded__.com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setPayload(value);
            return this;
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static volatile com.heapanalytics.__shaded__.com.google.protobuf.Parser<PairingRequest> PARSER;
}
