/*
 * A protobuf lite message with four fields: device info (1), client key (2), session id (3) and
 * pairing type (4). Instances are made through PairingRequestBuilder, whose setters copy the
 * shared immutable default instance before the first write and then set fields on the copy. Fields
 * at their defaults (no message, empty string, zero) are left out of both getSerializedSize and
 * writeTo. dynamicMethod supplies the runtime's generic hooks: new instances and builders, visitor
 * merging, stream parsing and a lazily made parser.
 */
package app.ev.client;

import com.heapanalytics.__shaded__.com.google.protobuf.CodedInputStream;
import com.heapanalytics.__shaded__.com.google.protobuf.CodedOutputStream;
import com.heapanalytics.__shaded__.com.google.protobuf.ExtensionRegistryLite;
import com.heapanalytics.__shaded__.com.google.protobuf.GeneratedMessageLite;
import com.heapanalytics.__shaded__.com.google.protobuf.InvalidProtocolBufferException;
import com.heapanalytics.__shaded__.com.google.protobuf.MessageLiteOrBuilder;
import com.heapanalytics.__shaded__.com.google.protobuf.Parser;

import java.io.IOException;

public final class PairingRequest2
extends com.heapanalytics.__shaded__.com.google.protobuf.GeneratedMessageLite<PairingRequest2, PairingRequest2.PairingRequestBuilder>
implements MessageLiteOrBuilder {
    /**
     * Null means unset; getDeviceInfo then returns DeviceInfo's default instance instead.
     */
    private DeviceInfo deviceInfo;
    /**
     * Empty means unset: an empty key is not written and reads back as empty.
     */
    private String clientKey = "";
    private String sessionId = "";
    /**
     * Zero means unset and is not written.
     */
    private int pairingType;
    private static final PairingRequest2 defaultInstance;
    private static volatile Parser<PairingRequest2> parser;

    private PairingRequest2() {
    }

    private void setDeviceInfo(DeviceInfo.Builder builderForValue) {
        this.deviceInfo = builderForValue.build();
    }

    private void setClientKey(String value) {
        // Protobuf strings cannot be null; an empty string is how a field is cleared.
        if (value == null) {
            throw new NullPointerException();
        }
        this.clientKey = value;
    }

    private void setSessionId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.sessionId = value;
    }

    private void setPairingType(int value) {
        this.pairingType = value;
    }

    public DeviceInfo getDeviceInfo() {
        if (this.deviceInfo == null) {
            return DeviceInfo.getDefaultInstance();
        }
        return this.deviceInfo;
    }

    public String getClientKey() {
        return this.clientKey;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 marks a size not yet computed; the result is cached in
        // memoizedSerializedSize below.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.deviceInfo != null) {
            size += com.heapanalytics.__shaded__.com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.getDeviceInfo());
        }
        if (!this.clientKey.isEmpty()) {
            // Each string term counts tag, length prefix and bytes; a 36-character ASCII key costs
            // 1 + 1 + 36 = 38 bytes.
            size += CodedOutputStream.computeStringSize(2, this.getClientKey());
        }
        if (!this.sessionId.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.getSessionId());
        }
        if (this.pairingType != 0) {
            // Pairing type 1 takes one tag byte and one varint byte, 2 bytes in all.
            size += CodedOutputStream.computeUInt32Size(4, this.pairingType);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in ascending number order and skip defaults exactly as getSerializedSize
        // counts them, so the two methods must change together.
        if (this.deviceInfo != null) {
            output.writeMessage(1, this.getDeviceInfo());
        }
        if (!this.clientKey.isEmpty()) {
            output.writeString(2, this.getClientKey());
        }
        if (!this.sessionId.isEmpty()) {
            output.writeString(3, this.getSessionId());
        }
        if (this.pairingType != 0) {
            output.writeUInt32(4, this.pairingType);
        }
    }

    public static PairingRequest2 getDefaultInstance() {
        return defaultInstance;
    }

    public static PairingRequestBuilder newBuilder() {
        // The builder starts from the default instance and copies it on its first setter call.
        return defaultInstance.toBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PairingRequest2();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new PairingRequestBuilder();
            }
            case VISIT: {
                // The visitor decides each field from the set flags passed beside the values,
                // which come from the non-default tests.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
                PairingRequest2 other = (PairingRequest2)arg1;
                this.deviceInfo = visitor.visitMessage(this.deviceInfo, other.deviceInfo);
                this.clientKey = visitor.visitString(!this.clientKey.isEmpty(), this.clientKey, !other.clientKey.isEmpty(), other.clientKey);
                this.sessionId = visitor.visitString(!this.sessionId.isEmpty(), this.sessionId, !other.sessionId.isEmpty(), other.sessionId);
                // For ints, zero counts as not set on either side.
                this.pairingType = visitor.visitInt(this.pairingType != 0, this.pairingType, other.pairingType != 0, other.pairingType);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs field number and wire type as number << 3 | type; readTag
                        // returns 0 at the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // 10 = 1 << 3 | 2: field 1, a length-delimited message.
                            case 10: {
                                DeviceInfo.Builder subBuilder = null;
                                // A repeated field-1 entry is merged into the message read so far
                                // instead of replacing it.
                                if (this.deviceInfo != null) {
                                    subBuilder = this.deviceInfo.toBuilder();
                                }
                                this.deviceInfo = input.readMessage(DeviceInfo.parser(), extensionRegistry);
                                if (subBuilder == null) break;
                                subBuilder.mergeFrom(this.deviceInfo);
                                this.deviceInfo = subBuilder.buildPartial();
                                break;
                            }
                            // 18 = 2 << 3 | 2: field 2, a string that must be valid UTF-8.
                            case 18: {
                                this.clientKey = input.readStringRequireUtf8();
                                break;
                            }
                            // 26 = 3 << 3 | 2: field 3, the session id string.
                            case 26: {
                                this.sessionId = input.readStringRequireUtf8();
                                break;
                            }
                            // 32 = 4 << 3 | 0: field 4, a varint.
                            case 32: {
                                this.pairingType = input.readUInt32();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped; skipField returns false for an
                                // end-group tag, which also ends the loop.
                                if (input.skipField(tag)) break;
                                done = true;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception before it is
                        // wrapped in a RuntimeException.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other I/O errors become InvalidProtocolBufferException, so the wrapper
                        // always holds that one type.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                // Leaves the switch and returns the shared default instance below, as
                // MERGE_FROM_STREAM also does.
                break;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile field builds the parser once, even when
                // threads race here.
                if (parser == null) {
                    synchronized (PairingRequest2.class) {
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    public static Parser<PairingRequest2> getParser() {
        return defaultInstance.getParserForType();
    }

    static {
        // The default instance is made immutable at class load, so builders can share it and copy
        // before writing.
        defaultInstance = new PairingRequest2();
        PairingRequest2.defaultInstance.makeImmutable();
    }

    /**
     * Each setter calls copyOnWrite first, so a shared default or already built message is not
     * changed.
     */
    public static final class PairingRequestBuilder
    extends GeneratedMessageLite.Builder<PairingRequest2, PairingRequestBuilder> implements MessageLiteOrBuilder {
        private PairingRequestBuilder() {
            super(defaultInstance);
        }

        public PairingRequestBuilder setPairingType(int value) {
            this.copyOnWrite();
            this.instance.setPairingType(value);
            return this;
        }

        public PairingRequestBuilder setDeviceInfo(DeviceInfo.Builder builderForValue) {
            this.copyOnWrite();
            this.instance.setDeviceInfo(builderForValue);
            return this;
        }

        public PairingRequestBuilder setClientKey(String value) {
            this.copyOnWrite();
            this.instance.setClientKey(value);
            return this;
        }

        public PairingRequestBuilder setSessionId(String value) {
            this.copyOnWrite();
            this.instance.setSessionId(value);
            return this;
        }
    }

}
