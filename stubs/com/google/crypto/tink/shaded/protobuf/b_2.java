// Stand-in for the protobuf runtime's message base class: only the members this project calls.
package com.google.crypto.tink.shaded.protobuf;

import app.bridge.TaggedBridge;

public abstract class b_2 {
    public final int c(j0_2 schema) {
        o_2 output = new o_2();
        schema.i(this, new TaggedBridge(output));
        return output.size();
    }
}
