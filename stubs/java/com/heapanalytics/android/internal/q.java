// Stand-in for the analytics SDK's platform enum, which DeviceInfo stores by number.
package com.heapanalytics.android.internal;

import com.heapanalytics.__shaded__.com.google.protobuf.Internal;

public enum q implements Internal.EnumLite {
    ANDROID(1);

    private final int value;

    q(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
