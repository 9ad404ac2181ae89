// Stand-in for the analytics SDK's event message: kind (1, enum b, read through Y()), name (2) and
// pageview info (3, q0, read through a0()).
package com.heapanalytics.android.internal;

import com.heapanalytics.__shaded__.com.google.protobuf.CodedInputStream;
import com.heapanalytics.__shaded__.com.google.protobuf.CodedOutputStream;
import com.heapanalytics.__shaded__.com.google.protobuf.ExtensionRegistryLite;
import com.heapanalytics.__shaded__.com.google.protobuf.GeneratedMessageLite;
import com.heapanalytics.__shaded__.com.google.protobuf.Internal;
import com.heapanalytics.__shaded__.com.google.protobuf.MessageLiteOrBuilder;
import com.heapanalytics.__shaded__.com.google.protobuf.Parser;

import java.io.IOException;

public final class n0 extends GeneratedMessageLite<n0, n0.a> implements MessageLiteOrBuilder {
    public enum b implements Internal.EnumLite {
        PAGEVIEW(1),
        CUSTOM(2);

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
            for (b kind : values()) {
                if (kind.value == value) return kind;
            }
            return null;
        }
    }

    private static final n0 DEFAULT_INSTANCE = new n0();
    private static volatile Parser<n0> PARSER;
    private int kind;
    private String name = "";
    private q0 pageview;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private n0() {}

    public static n0 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<n0> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static a newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public b Y() {
        return b.forNumber(kind);
    }

    public String getName() {
        return name;
    }

    public q0 a0() {
        return pageview == null ? q0.getDefaultInstance() : pageview;
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (kind != 0) size += CodedOutputStream.computeEnumSize(1, kind);
        if (!name.isEmpty()) size += CodedOutputStream.computeStringSize(2, name);
        if (pageview != null) size += CodedOutputStream.computeMessageSize(3, pageview);
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (kind != 0) output.writeEnum(1, kind);
        if (!name.isEmpty()) output.writeString(2, name);
        if (pageview != null) output.writeMessage(3, pageview);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new n0();
            case NEW_BUILDER:
                return new a();
            case MAKE_IMMUTABLE:
                return null;
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                n0 other = (n0) arg1;
                kind = visitor.visitInt(kind != 0, kind, other.kind != 0, other.kind);
                name = visitor.visitString(!name.isEmpty(), name, !other.name.isEmpty(), other.name);
                pageview = visitor.visitMessage(pageview, other.pageview);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                        if (tag == 8) {
                            kind = input.readEnum();
                        } else if (tag == 18) {
                            name = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            pageview = input.readMessage(q0.parser(), extensionRegistry);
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
                    synchronized (n0.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<n0>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // IS_INITIALIZED and GET_DEFAULT_INSTANCE.
                return DEFAULT_INSTANCE;
        }
    }

    public static final class a extends GeneratedMessageLite.Builder<n0, a> implements MessageLiteOrBuilder {
        private a() {
            super(DEFAULT_INSTANCE);
        }

        public a setKind(b value) {
            copyOnWrite();
            instance.kind = value.getNumber();
            return this;
        }

        /**
         * Stores null as given, unlike protobuf's generated setters, which throw
         * NullPointerException for a null string.
         */
        public a setName(String value) {
            copyOnWrite();
            instance.name = value;
            return this;
        }

        public a setPageview(q0.a value) {
            copyOnWrite();
            instance.pageview = value.build();
            return this;
        }
    }
}
