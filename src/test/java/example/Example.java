/*
 * Calls a few of the library's classes under Robolectric and prints each result: CallbackAction
 * kinds 7 and 11 on a JSONObject and a string, and DispatchAction kind 14 for a preferences file.
 * It then has a TaggedBridge write a signed 32-bit field into a CodedOutputStream and asks a
 * second TaggedBridge whether it supports an image/png track.
 */
package example;

import app.bridge.TaggedBridge;
import app.lifecycle.CallbackAction;
import app.lifecycle.DispatchAction;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

import datastore.PreferencesSpec;

import java.util.HexFormat;

import media.TrackFormat;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ranges.Range;

/**
 * A caller's use of a few of the library's classes, printing what they return.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        System.out.println("query pair: " + new CallbackAction(new JSONObject("{\"a b\": 1}"), 7).invoke("a b"));
        System.out.println("range 2..4 of abcdef: " + new CallbackAction("abcdef", 11).invoke(new Range(2, 4)));
        // Kind 14 on the application context gives files/datastore/settings.preferences_pb, the
        // same path that DispatchActionTest expects.
        System.out.println("preferences file: "
                + new DispatchAction(RuntimeEnvironment.getApplication(), 14, new PreferencesSpec("settings")).invoke());
        CodedOutputStream output = new CodedOutputStream();
        new TaggedBridge(output).writeSInt32(1, -1);
        // The stream is a ByteArrayOutputStream, so toByteArray returns every byte the bridge
        // wrote, and those bytes are printed as hex.
        System.out.println("sint32 field 1 = -1: " + HexFormat.of().formatHex(output.toByteArray()));
        System.out.println("image/png support: " + new TaggedBridge(16).supportsFormat(new TrackFormat("image/png")));
    }
}
