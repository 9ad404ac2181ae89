// Stand-in for the analytics SDK's pageview-info message: its one field (1) is the enum b that
// tells how the page was reached, read through N().
package com.heapanalytics.android.internal;

import com.heapanalytics.__shaded__.com.google.protobuf.CodedInputStream;
import com.heapanalytics.__shaded__.com.google.protobuf.CodedOutputStream;
import com.heapanalytics.__shaded__.com.google.protobuf.GeneratedMessageLite;
import com.heapanalytics.__shaded__.com.google.protobuf.Internal;
import com.heapanalytics.__shaded__.com.google.protobuf.MessageLiteOrBuilder;
import com.heapanalytics.__shaded__.com.google.protobuf.Parser;

import java.io.IOException;

/**
 * A protobuf-lite message holding one enum number: it is written as field 1 only when nonzero,
 * read back from tag 8, and other tags are skipped. dynamicMethod answers the runtime's requests
 * for new instances, builders, field merges and one parser, which is made lazily and shared, while
 * the builder writes into a copy made on first change.
 */
public final class q0 extends GeneratedMessageLite<q0, q0.a> implements MessageLiteOrBuilder {
    public enum b implements Internal.EnumLite {
        FIRST_SCREEN(1),
        ACTIVITY_NAVIGATION(2);

        private final int value;

        b(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return value;
        }

        /** Null for 0 (unset) and unknown numbers. */
        public static b forNumber(int value) {
            for (b source : values()) {
                if (source.value == value) return source;
            }
            return null;
        }
    }

    private static final q0 DEFAULT_INSTANCE = new q0();
    private static volatile Parser<q0> PARSER;
    private int source;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private q0() {}

    public static q0 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<q0> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static a newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public b N() {
        return b.forNumber(source);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = source != 0 ? CodedOutputStream.computeEnumSize(1, source) : 0;
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (source != 0) output.writeEnum(1, source);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new q0();
            case NEW_BUILDER:
                return new a();
            case MAKE_IMMUTABLE:
                return null;
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                q0 other = (q0) arg1;
                source = visitor.visitInt(source != 0, source, other.source != 0, other.source);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                        if (tag == 8) {
                            source = input.readEnum();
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
                    synchronized (q0.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<q0>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // IS_INITIALIZED and GET_DEFAULT_INSTANCE.
                return DEFAULT_INSTANCE;
        }
    }

    public static final class a extends GeneratedMessageLite.Builder<q0, a> implements MessageLiteOrBuilder {
        private a() {
            super(DEFAULT_INSTANCE);
        }

        public a setSource(b value) {
            copyOnWrite();
            instance.source = value.getNumber();
            return this;
        }
    }
}
