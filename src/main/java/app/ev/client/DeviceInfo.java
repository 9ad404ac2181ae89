/*
 * Holds a device's id, name and platform number as a protobuf-lite message and converts it to and
 * from the wire format. Values go in through Builder, which copies the shared default instance
 * before its setters change anything. getSerializedSize and writeTo then walk fields 1 to 3 under
 * the same skip-if-default rules. The protobuf runtime drives creation, merging and parsing
 * through dynamicMethod, and the default instance built in the static block seeds every builder
 * and the lazily made parser.
 */
package app.ev.client;

import com.heapanalytics.__shaded__.com.google.protobuf.CodedInputStream;
import com.heapanalytics.__shaded__.com.google.protobuf.CodedOutputStream;
import com.heapanalytics.__shaded__.com.google.protobuf.ExtensionRegistryLite;
import com.heapanalytics.__shaded__.com.google.protobuf.GeneratedMessageLite;
import com.heapanalytics.__shaded__.com.google.protobuf.InvalidProtocolBufferException;
import com.heapanalytics.__shaded__.com.google.protobuf.MessageLiteOrBuilder;
import com.heapanalytics.__shaded__.com.google.protobuf.Parser;
import com.heapanalytics.android.internal.q;

import java.io.IOException;

/**
 * Immutable protobuf-lite message with three fields: device id (1), device name (2) and platform
 * (3). It is built only through Builder, which reaches the private setters after copyOnWrite.
 */
public final class DeviceInfo
extends GeneratedMessageLite<DeviceInfo, DeviceInfo.Builder>
implements MessageLiteOrBuilder {
    /**
     * Strings start empty and never hold null, because the setters reject null.
     */
    private String deviceId = "";
    private String deviceName = "";
    /**
     * The platform's enum number. Zero means unset and is never serialized.
     */
    private int platform;
    /**
     * Built once in the static block and frozen; newBuilder and the parser both start from it, and
     * getDefaultInstance hands out this same object.
     */
    private static final DeviceInfo defaultInstance;
    /**
     * Volatile so the double-checked creation in GET_PARSER publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser<DeviceInfo> parser;

    private DeviceInfo() {
    }

    /**
     * Changes this object in place; Builder calls it only after copyOnWrite, so the shared default
     * instance is left as it was.
     */
    private void setDeviceId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.deviceId = value;
    }

    private void setDeviceName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.deviceName = value;
    }

    /**
     * Keeps only value.getNumber(), so the message stores a plain int rather than the object.
     */
    private void setPlatform(q value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.platform = value.getNumber();
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    @Override
    public int getSerializedSize() {
        // -1 means not computed yet; the result is cached in memoizedSerializedSize, which stays
        // correct because a built message does not change.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Fields at their default value are skipped here, exactly as in writeTo.
        size = 0;
        if (!this.deviceId.isEmpty()) {
            // Example: deviceId "abc" costs 5 bytes, one for the tag, one for the length 3 and
            // three for the characters.
            size += CodedOutputStream.computeStringSize(1, this.deviceId);
        }
        if (!this.deviceName.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.deviceName);
        }
        if (this.platform != 0) {
            size += CodedOutputStream.computeEnumSize(3, this.platform);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Order and skip rules must match getSerializedSize, because the cached size is what gets
        // written as the length prefix when this message is embedded in another.
        if (!this.deviceId.isEmpty()) {
            output.writeString(1, this.deviceId);
        }
        if (!this.deviceName.isEmpty()) {
            output.writeString(2, this.deviceName);
        }
        if (this.platform != 0) {
            output.writeEnum(3, this.platform);
        }
    }

    public static DeviceInfo getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        // A new builder starts with every field at its default because it copies from the frozen
        // default instance.
        return defaultInstance.toBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeviceInfo();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            // There are no list or map fields, so nothing needs freezing.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
                DeviceInfo other = (DeviceInfo)arg1;
                // Each call is told whether this and other hold a non-default value; when merging,
                // other's value replaces this one's only if other's is non-empty, so "" merged
                // with "x" gives "x".
                this.deviceId = visitor.visitString(!this.deviceId.isEmpty(), this.deviceId, !other.deviceId.isEmpty(), other.deviceId);
                this.deviceName = visitor.visitString(!this.deviceName.isEmpty(), this.deviceName, !other.deviceName.isEmpty(), other.deviceName);
                this.platform = visitor.visitInt(this.platform != 0, this.platform, other.platform != 0, other.platform);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                // The loop ends on tag 0 or on a field skipField can't skip; a field seen more
                // than once keeps the last value read.
                boolean done = false;
                while (!done) {
                    try {
                        // 10 and 18 are fields 1 and 2 as length-delimited, 24 is field 3 as a
                        // varint. A tag of 0 means end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                this.deviceId = input.readStringRequireUtf8();
                                break;
                            }
                            case 18: {
                                this.deviceName = input.readStringRequireUtf8();
                                break;
                            }
                            case 24: {
                                // Any number is stored as read; nothing here checks it against
                                // known values.
                                this.platform = input.readEnum();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and dropped; skipField returns false
                                // on an end-group tag, which stops parsing.
                                if (input.skipField(tag)) break;
                                done = true;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so the error travels
                        // wrapped in a RuntimeException, carrying the partly filled message.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                break;
            }
            case GET_PARSER: {
                if (parser == null) {
                    synchronized (DeviceInfo.class) {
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
        // Reached only from MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE; every other case returns
        // or throws.
        return defaultInstance;
    }

    public static Parser<DeviceInfo> parser() {
        return defaultInstance.getParserForType();
    }

    static {
        defaultInstance = new DeviceInfo();
        DeviceInfo.defaultInstance.makeImmutable();
    }

    /**
     * Each setter calls copyOnWrite before changing instance, so the message it works on is its
     * own copy, not the default; setters return this for chaining.
     */
    public static final class Builder
    extends GeneratedMessageLite.Builder<DeviceInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(defaultInstance);
        }

        public Builder setDeviceId(String value) {
            this.copyOnWrite();
            this.instance.setDeviceId(value);
            return this;
        }

        public Builder setDeviceName(String value) {
            this.copyOnWrite();
            this.instance.setDeviceName(value);
            return this;
        }

        public Builder setPlatform(q value) {
            this.copyOnWrite();
            this.instance.setPlatform(value);
            return this;
        }
    }
}
