// Stand-in for the protobuf runtime's message schema: only the members this project calls.
package com.google.crypto.tink.shaded.protobuf;

import app.bridge.TaggedBridge;

public interface Schema {
    void writeTo(Object message, TaggedBridge writer);
}
