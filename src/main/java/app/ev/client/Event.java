/*
 * Carries one tracked event's data and its pairing request as a protobuf-lite message with two
 * sub-message fields. A field counts as present only while its reference is non-null, and that
 * rule drives both getSerializedSize and writeTo, while the getters hide absence behind default
 * instances. Builder fills a private copy through the setters. dynamicMethod serves the protobuf
 * runtime for building, merging and parsing, where a field met twice is merged rather than
 * replaced. A frozen default instance from the static block seeds every builder and the lazily
 * made parser.
 */
package app.ev.client;

import com.heapanalytics.__shaded__.com.google.protobuf.CodedInputStream;
import com.heapanalytics.__shaded__.com.google.protobuf.CodedOutputStream;
import com.heapanalytics.__shaded__.com.google.protobuf.ExtensionRegistryLite;
import com.heapanalytics.__shaded__.com.google.protobuf.GeneratedMessageLite;
import com.heapanalytics.__shaded__.com.google.protobuf.InvalidProtocolBufferException;
import com.heapanalytics.__shaded__.com.google.protobuf.MessageLiteOrBuilder;
import com.heapanalytics.__shaded__.com.google.protobuf.Parser;
import com.heapanalytics.android.internal.n0;

import java.io.IOException;

/**
 * Immutable protobuf-lite message with two fields: the tracked event's data (1) and the request
 * that carries its screenshot and anchor point (2).
 */
public final class Event
extends GeneratedMessageLite<Event, Event.Builder>
implements MessageLiteOrBuilder {
    /**
     * Null means the field was never set, and null is what marks it absent when serializing.
     */
    private n0 eventData;
    /**
     * Follows the same null-means-absent rule as eventData.
     */
    private PairingRequest request;
    private static final Event defaultInstance;
    /**
     * Volatile so GET_PARSER's double-checked creation publishes a fully built parser.
     */
    private static volatile Parser<Event> parser;

    private Event() {
    }

    /**
     * Null is rejected, so once set the field stays present.
     */
    private void setEventData(n0 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.eventData = value;
    }

    /**
     * Stores a built snapshot, so later changes to the builder do not reach this message.
     */
    private void setRequest(PairingRequest.Builder builderForValue) {
        // A null builder throws NullPointerException at the build call.
        this.request = builderForValue.build();
    }

    /**
     * Never returns null; an unset field reads as the default instance.
     */
    public n0 getEventData() {
        if (this.eventData == null) {
            return n0.getDefaultInstance();
        }
        return this.eventData;
    }

    /**
     * Like getEventData, never null; test the field, not this getter, to tell whether a request
     * was set.
     */
    public PairingRequest getRequest() {
        if (this.request == null) {
            return PairingRequest.getDefaultInstance();
        }
        return this.request;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Presence is tested on the field, since the getters never return null. A set but empty
        // sub-message is still written: eventData set to n0's default instance costs 2 bytes, one
        // tag and one zero length.
        if (this.eventData != null) {
            size += CodedOutputStream.computeMessageSize(1, this.getEventData());
        }
        if (this.request != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getRequest());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Must write the same fields in the same order that getSerializedSize counted, because the
        // cached size becomes this message's length prefix when it is itself embedded.
        if (this.eventData != null) {
            output.writeMessage(1, this.getEventData());
        }
        if (this.request != null) {
            output.writeMessage(2, this.getRequest());
        }
    }

    public static Event getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        // Starts from the frozen default, so both fields begin absent.
        return defaultInstance.toBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Event();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
                Event other = (Event)arg1;
                // visitMessage combines the two sub-messages field by field; when merging, an
                // absent side simply yields the other.
                this.eventData = visitor.visitMessage(this.eventData, other.eventData);
                this.request = visitor.visitMessage(this.request, other.request);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // 10 and 18 are fields 1 and 2, both length-delimited. A repeated field
                        // is merged into the message already read.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                // A builder of the current value is taken before readMessage
                                // overwrites the field, so the old content can be merged with the
                                // new.
                                n0.a subBuilder = null;
                                if (this.eventData != null) {
                                    subBuilder = this.eventData.toBuilder();
                                }
                                // Reads a length prefix, then parses that many bytes with n0's
                                // parser.
                                this.eventData = input.readMessage(n0.parser(), extensionRegistry);
                                if (subBuilder == null) break;
                                subBuilder.mergeFrom(this.eventData);
                                // buildPartial skips the initialization check. A first record with
                                // only one field set and a second with only another set end up as
                                // one message holding both.
                                this.eventData = subBuilder.buildPartial();
                                break;
                            }
                            case 18: {
                                PairingRequest.Builder subBuilder = null;
                                if (this.request != null) {
                                    subBuilder = this.request.toBuilder();
                                }
                                this.request = input.readMessage(PairingRequest.parser(), extensionRegistry);
                                if (subBuilder == null) break;
                                subBuilder.mergeFrom(this.request);
                                this.request = subBuilder.buildPartial();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and dropped; an end-group tag stops
                                // parsing.
                                if (input.skipField(tag)) break;
                                done = true;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The checked exception is wrapped so it can leave dynamicMethod, carrying
                        // the partly parsed message.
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
                    synchronized (Event.class) {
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
        // Reached only from MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE.
        return defaultInstance;
    }

    public static Parser<Event> getParser() {
        // Same parser as GET_PARSER hands out, created on first use.
        return defaultInstance.getParserForType();
    }

    static {
        defaultInstance = new Event();
        // Frozen before any builder copies it.
        Event.defaultInstance.makeImmutable();
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<Event, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(defaultInstance);
        }

        public Builder setEventData(n0 value) {
            this.copyOnWrite();
            this.instance.setEventData(value);
            return this;
        }

        public Builder setRequest(PairingRequest.Builder builderForValue) {
            // copyOnWrite comes first, so the default instance is never the one changed; returns
            // this for chaining.
            this.copyOnWrite();
            this.instance.setRequest(builderForValue);
            return this;
        }
    }
}
