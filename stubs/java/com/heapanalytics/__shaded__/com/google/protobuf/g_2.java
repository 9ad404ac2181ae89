// Stand-in: the empty message (no fields) that the analytics SDK ships beside its relocated
// protobuf-lite runtime. F() is its default instance, G() its parser, b its builder.
package com.heapanalytics.__shaded__.com.google.protobuf;

import java.io.IOException;

public final class g_2 extends GeneratedMessageLite<g_2, g_2.b> implements MessageLiteOrBuilder {
    private static final g_2 DEFAULT_INSTANCE = new g_2();
    private static volatile Parser<g_2> PARSER;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private g_2() {}

    public static g_2 F() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<g_2> G() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Fixed at 0, with writeTo writing nothing, so fields skipped when parsing are gone when this
     * message is written again; generated protobuf-lite messages keep unknown fields they parse,
     * and count and write them.
     */
    @Override
    public int getSerializedSize() {
        return 0;
    }

    @Override
    public void writeTo(CodedOutputStream output) {}

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new g_2();
            case NEW_BUILDER:
                return new b();
            case MAKE_IMMUTABLE:
                return null;
            case VISIT:
                return this;
            case MERGE_FROM_STREAM: {
                // Every field is unknown here and skipped, up to the end of the input.
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    int tag;
                    do {
                        tag = input.readTag();
                    } while (tag != 0 && input.skipField(tag));
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (g_2.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<g_2>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // IS_INITIALIZED and GET_DEFAULT_INSTANCE.
                return DEFAULT_INSTANCE;
        }
    }

    public static final class b extends GeneratedMessageLite.Builder<g_2, b> implements MessageLiteOrBuilder {
        private b() {
            super(DEFAULT_INSTANCE);
        }
    }
}
