// Stand-in for the protobuf runtime's message base class: only the members this project calls.
package com.google.crypto.tink.shaded.protobuf;

import app.bridge.TaggedBridge;

public abstract class AbstractMessageLite {
    public final int getSerializedSize(Schema schema) {
        CodedOutputStream output = new CodedOutputStream();
        schema.writeTo(this, new TaggedBridge(output));
        return output.size();
    }
}
