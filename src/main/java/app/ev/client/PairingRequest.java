package app.ev.client;

import com.heapanalytics.__shaded__.com.google.protobuf.CodedOutputStream;
import com.heapanalytics.__shaded__.com.google.protobuf.GeneratedMessageLite;
import com.heapanalytics.__shaded__.com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PairingRequest extends GeneratedMessageLite<PairingRequest, PairingRequest.Builder>
        implements com.heapanalytics.__shaded__.com.google.protobuf.r {
    private PairingRequest() {}

    private static final PairingRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PairingRequest();
        DEFAULT_INSTANCE.w();
    }

    public static PairingRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private com.heapanalytics.android.internal.t sessionInfo_;

    public com.heapanalytics.android.internal.t getSessionInfo() {
        // Never returns null. An unset field reads as the type's default instance.
        return sessionInfo_ == null ? com.heapanalytics.android.internal.t.H() : sessionInfo_;
    }

    private void setSessionInfo(com.heapanalytics.android.internal.t.a value) {
        sessionInfo_ = value.a();
    }

    private com.heapanalytics.__shaded__.com.google.protobuf.e_2 payload_ =
            com.heapanalytics.__shaded__.com.google.protobuf.e_2.b_3;

    private void setPayload(com.heapanalytics.__shaded__.com.google.protobuf.e_2 value) {
        // Null is rejected. An empty payload means the field is absent.
        if (value == null) {
            throw new NullPointerException();
        }
        payload_ = value;
    }

    private com.heapanalytics.android.internal.r deviceInfo_;

    public com.heapanalytics.android.internal.r getDeviceInfo() {
        return deviceInfo_ == null ? com.heapanalytics.android.internal.r.H() : deviceInfo_;
    }

    @Override
    public int d() {
        // -1 means not yet computed. Once set, the size is cached, so the message must not change
        // after this call.
        int size = c_3;
        if (size != -1) return size;

        size = 0;
        // A field counts only when set. For the payload, "set" means non-empty. These rules must
        // match h() exactly, or the written bytes disagree with the size.
        if (sessionInfo_ != null) {
            size += CodedOutputStream.x(1, getSessionInfo());
        }
        if (!payload_.isEmpty()) {
            size += CodedOutputStream.h(2, payload_);
        }
        if (deviceInfo_ != null) {
            size += CodedOutputStream.x(3, getDeviceInfo());
        }
        c_3 = size;
        return size;
    }

    @Override
    public void h(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order, 1, 2, 3, with the same presence rules as d().
        if (sessionInfo_ != null) {
            output.o0(1, getSessionInfo());
        }
        if (!payload_.isEmpty()) {
            output.Y(2, payload_);
        }
        if (deviceInfo_ != null) {
            output.o0(3, getDeviceInfo());
        }
    }

    public static com.heapanalytics.__shaded__.com.google.protobuf.t<PairingRequest> parser() {
        return DEFAULT_INSTANCE.f();
    }

    @Override
    protected final Object q(GeneratedMessageLite.h_2 method, Object arg0, Object arg1) {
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
                // Sub-messages are combined field by field. The payload takes the other value only
                // when that value differs from the default.
                GeneratedMessageLite.i visitor = (GeneratedMessageLite.i) arg0;
                PairingRequest other = (PairingRequest) arg1;
                sessionInfo_ = visitor.a(sessionInfo_, other.sessionInfo_);
                payload_ = visitor.m(payload_ != com.heapanalytics.__shaded__.com.google.protobuf.e_2.b_3, payload_,
                        other.payload_ != com.heapanalytics.__shaded__.com.google.protobuf.e_2.b_3, other.payload_);
                deviceInfo_ = visitor.a(deviceInfo_, other.deviceInfo_);
                GeneratedMessageLite.g_2 modifier = GeneratedMessageLite.g_2.a;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.heapanalytics.__shaded__.com.google.protobuf.f_2 input =
                        (com.heapanalytics.__shaded__.com.google.protobuf.f_2) arg0;
                com.heapanalytics.__shaded__.com.google.protobuf.i extensionRegistry =
                        (com.heapanalytics.__shaded__.com.google.protobuf.i) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is (field number << 3) | wire type. Tag 10 is field 1, 18 is field
                        // 2 and 26 is field 3, each length-delimited (type 2). Tag 0 marks the end
                        // of input.
                        int tag = input.I();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                com.heapanalytics.android.internal.t.a subBuilder = null;
                                // When field 1 appears twice, the earlier value's builder absorbs
                                // the new one instead of being replaced.
                                if (sessionInfo_ != null) {
                                    subBuilder = (com.heapanalytics.android.internal.t.a) sessionInfo_.c();
                                }
                                sessionInfo_ = input.t(com.heapanalytics.android.internal.t.J(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.w(sessionInfo_);
                                    sessionInfo_ = (com.heapanalytics.android.internal.t) subBuilder.k();
                                }
                                break;
                            }
                            case 18: {
                                // A repeated payload field simply overwrites the earlier value.
                                payload_ = input.l();
                                break;
                            }
                            case 26: {
                                com.heapanalytics.android.internal.r.a subBuilder = null;
                                if (deviceInfo_ != null) {
                                    subBuilder = (com.heapanalytics.android.internal.r.a) deviceInfo_.c();
                                }
                                deviceInfo_ = input.t(com.heapanalytics.android.internal.r.J(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.w(deviceInfo_);
                                    deviceInfo_ = (com.heapanalytics.android.internal.r) subBuilder.k();
                                }
                                break;
                            }
                            default: {
                                // Unknown fields are skipped. Parsing stops when the skip call
                                // returns false.
                                done = !input.N(tag);
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both failure kinds leave as a RuntimeException that wraps an
                        // InvalidProtocolBufferException.
                        e.h(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.h(this);
                        throw new RuntimeException(wrapped);
                    }
                }
            }
            // MERGE_FROM_STREAM has no return, so after its loop it falls through to here.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking. PARSER is volatile so the constructed parser is visible
                // to other threads.
                if (PARSER == null) {
                    synchronized (PairingRequest.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.c<PairingRequest>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached for any method value not handled above.
        throw new UnsupportedOperationException();
    }

    public static final class Builder
            extends GeneratedMessageLite.b<PairingRequest, PairingRequest.Builder>
            implements com.heapanalytics.__shaded__.com.google.protobuf.r {
        public PairingRequest.Builder setSessionInfo(com.heapanalytics.android.internal.t.a value) {
            s();
            ((PairingRequest) b).setSessionInfo(value);
            return this;
        }

        public PairingRequest.Builder setPayload(com.heapanalytics.__shaded__.com.google.protobuf.e_2 value) {
            s();
            ((PairingRequest) b).setPayload(value);
            return this;
        }

        /**
         * Private. Builders are obtained through NEW_BUILDER and start from the default instance.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static volatile com.heapanalytics.__shaded__.com.google.protobuf.t<PairingRequest> PARSER;
}
