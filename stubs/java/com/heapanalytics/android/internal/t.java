// Stand-in for the analytics SDK's point message (x = field 1, y = field 2): H() is its default
// instance, I() a new builder, J() its parser; builder a sets x and y.
package com.heapanalytics.android.internal;

import com.heapanalytics.__shaded__.com.google.protobuf.CodedInputStream;
import com.heapanalytics.__shaded__.com.google.protobuf.CodedOutputStream;
import com.heapanalytics.__shaded__.com.google.protobuf.GeneratedMessageLite;
import com.heapanalytics.__shaded__.com.google.protobuf.MessageLiteOrBuilder;
import com.heapanalytics.__shaded__.com.google.protobuf.Parser;

import java.io.IOException;

/**
 * A protobuf-lite message of two int32 values: each is written only when nonzero, and each is read
 * back from tag 8 or 16, with other tags skipped. dynamicMethod answers the runtime's requests for
 * new instances, builders, merges and one parser, made lazily and shared, while builder a copies
 * the instance before its first write.
 */
public final class t extends GeneratedMessageLite<t, t.a> implements MessageLiteOrBuilder {
    private static final t DEFAULT_INSTANCE = new t();
    private static volatile Parser<t> PARSER;
    private int x;
    private int y;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private t() {}

    public static t H() {
        return DEFAULT_INSTANCE;
    }

    public static a I() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<t> J() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (x != 0) size += CodedOutputStream.computeInt32Size(1, x);
        if (y != 0) size += CodedOutputStream.computeInt32Size(2, y);
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (x != 0) output.writeInt32(1, x);
        if (y != 0) output.writeInt32(2, y);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new t();
            case NEW_BUILDER:
                return new a();
            case MAKE_IMMUTABLE:
                return null;
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                t other = (t) arg1;
                x = visitor.visitInt(x != 0, x, other.x != 0, other.x);
                y = visitor.visitInt(y != 0, y, other.y != 0, other.y);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                        if (tag == 8) {
                            x = input.readInt32();
                        } else if (tag == 16) {
                            y = input.readInt32();
                        } else if (!input.skipField(tag)) {
                            break;
                        }
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (t.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<t>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // IS_INITIALIZED and GET_DEFAULT_INSTANCE.
                return DEFAULT_INSTANCE;
        }
    }

    public static final class a extends GeneratedMessageLite.Builder<t, a> implements MessageLiteOrBuilder {
        private a() {
            super(DEFAULT_INSTANCE);
        }

        public a x(int value) {
            copyOnWrite();
            instance.x = value;
            return this;
        }

        public a y(int value) {
            copyOnWrite();
            instance.y = value;
            return this;
        }
    }
}
