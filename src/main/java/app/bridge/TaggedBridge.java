/*
 * Stands in for many small single-purpose callbacks and helpers: an int tag plus one untyped
 * delegate, which each method casts to the type it needs. The pieces include a protobuf field
 * writer around a CodedOutputStream, a keyset manager over a KeysetBuilder, a font
 * content-provider client, WebView boundary adapters, billing, credential and profile-install
 * callbacks, ID3 peeking, image format support and a scheduler config provider. A constructor
 * fixes the delegate, and only methods matching that delegate's type may then be called; others
 * throw ClassCastException when delegate holds a different non-null type. The key methods are
 * synchronized on this instance, so addKey, newKeyId, hasKeyId, setPrimary and getKeysetHandle
 * never interleave on one object.
 */
package app.bridge;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.profileinstaller.ProfileInstallReceiver;

import audio.AudioSinkListener;

import billing.ProductEntry;

import blockstore.ClearCredentialRequest;

import boundary.BoundaryProxy;

import capabilities.Capabilities;

import checks.NullChecks;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.auth.blockstore.restorecredential.internal.InternalRestoreCredentialClient$clearRestoreCredential$1$callback$1;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.identitycredentials.internal.InternalIdentityCredentialClient$getCredential$1$callback$1;
import com.google.android.gms.internal.play_billing.BillingHelper;
import com.google.common.collect.ImmutableList;
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.Internal;
import com.google.crypto.tink.shaded.protobuf.Schema;

import consumer.LayoutConsumer;

import crypto.JceEngine;

import engine.EngineFactory;

import extractor.InputSource;

import fontprovider.FontQueryClient;

import fontres.FontFileEntry;

import fragment.DialogFragmentBase;

import gmsclient.ServiceClient;

import id3.FrameFilter;

import identity.IdentityCredentialClient;
import identity.IdentityCredentialServiceProxy;

import image.ImageDecoderFactory;

import inject.ValueProvider;

import java.io.EOFException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.NoSuchPaddingException;

import keys.KeyRegistry;
import keys.KeysetHandleView;

import keysetproto.KeyDataProto;
import keysetproto.KeyProto;
import keysetproto.KeyStatus;
import keysetproto.KeyTemplateProto;
import keysetproto.KeysetBuilder;
import keysetproto.KeysetProto;
import keysetproto.OutputPrefixType;

import layout.ConsumerHandler;
import layout.ListenerRegistration;

import media.MetadataBundle;
import media.MimeTypes;
import media.TrackFormat;

import mediautil.ByteReader;
import mediautil.Logger;
import mediautil.Platform;

import metadata.TagDecoder;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import profile.InstallResultCallback;

import provide.LazyValue;

import random.KeyIdGenerator;

import remote.RemoteCall;

import renderer.AudioRenderer;
import renderer.DispatchTask;

import restore.RestoreCredentialClient;
import restore.RestoreCredentialServiceProxy;

import result.ActivityOutcome;
import result.ActivityResultHandler;

import scheduling.Flag;
import scheduling.SchedulerConfig;

import source.LoadingStream;
import source.StreamLoadException;

import tasks.CompleteListener;
import tasks.TaskResult;
import tasks.TaskSource;

import time.Clock;

import transport.Priority;

import typeface.FontStyleExtractor;

import types.ClassRef;

import upstream.LoadErrorThrower;

import util.ConfigBuilder;
import util.EventDispatcher;

import webkit.WebViewFactoryAdapter;

public final class TaggedBridge
        implements FontStyleExtractor, FontQueryClient, Observer, ImageDecoderFactory, LoadErrorThrower,
        AudioSinkListener, InstallResultCallback, WebViewFactoryAdapter, ActivityResultHandler, ValueProvider,
        RemoteCall, CompleteListener, EngineFactory {
    /**
     * Tag set by the constructors; among the methods here only accept reads it, taking the
     * restore-credential path for 20 and the identity-credential path for every other value.
     */
    public int kind;

    /**
     * The single object every method casts; setProducts replaces it, so its type can change after
     * construction.
     */
    public Object delegate;

    /**
     * Kind 4, with a fresh counter starting at zero.
     */
    public TaggedBridge() {
        this.kind = 4;
        this.delegate = new AtomicInteger(0);
    }

    /**
     * Kind 16; the argument is not read and delegate stays null.
     */
    public TaggedBridge(int ignored) {
        this.kind = 16;
    }

    /**
     * The second argument is not read. Kinds 11, 12, 18 and 29 get their own delegate; any other
     * kind gets a FrameFilter(12).
     */
    public TaggedBridge(int kind, int ignored) {
        this.kind = kind;
        if (kind != 11) {
            if (kind != 12) {
                if (kind != 18) {
                    if (kind != 29) {
                        // Any kind not named above, including kinds whose methods never read a
                        // FrameFilter, still gets this filter.
                        this.delegate = new FrameFilter(12);
                        return;
                    }
                    this.delegate = null;
                    return;
                }
                this.delegate = new ConcurrentHashMap<>();
                return;
            }
            // Kind 12 pairs with peekId3Data, which peeks 10 header bytes into this reader's data
            // array.
            this.delegate = new ByteReader(10);
            return;
        }
        this.delegate = new JceEngine(0);
    }

    public TaggedBridge(Context context, Uri uri) {
        this.kind = 2;
        // Kind 2; acquireUnstableContentProviderClient returns null when no provider matches the
        // uri, which is why query and close both check for null.
        this.delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Kind 23; setAccessible lets later reflective reads and writes reach the field even when it
     * is not public.
     */
    public TaggedBridge(Field field) {
        this.kind = 23;
        this.delegate = field;
        field.setAccessible(true);
    }

    public TaggedBridge(Field field, int ignored) {
        // The int is not read; this is the same as the single-argument form.
        this(field);
    }

    /**
     * Kind 15; the loader is what getConsumerClass and the proxy in registerLayoutListener use.
     */
    public TaggedBridge(ClassLoader classLoader) {
        this.kind = 15;
        this.delegate = classLoader;
    }

    public TaggedBridge(AudioRenderer renderer) {
        // Kind 7, the renderer that onAudioSinkError dispatches through.
        this(renderer, 7);
    }

    public TaggedBridge(JceEngine engine) {
        // Kind 26, the engine that getInstance asks for cipher instances.
        this(engine, 26);
    }

    public TaggedBridge(CodedOutputStream output) {
        this.kind = 25;
        // Checked before the assignment and the back link, so no writer is ever built around a
        // null stream.
        Internal.checkNotNull(output, "output");
        this.delegate = output;
        // Links the output back to this writer; writeGroup and writeMessage pass output.wrapper to
        // the schema, so nested messages are written through this same instance.
        output.wrapper = this;
    }

    public TaggedBridge(boolean initialValue) {
        this.kind = 5;
        // Kind 5, holding a flag that can be read and swapped atomically.
        this.delegate = new AtomicBoolean(initialValue);
    }

    /**
     * Generic form; the caller must pair kind with a delegate of the type the intended methods
     * cast to.
     */
    public TaggedBridge(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Wire type 0 is a varint; 0 and 1 each fit in a single varint byte, so one raw byte is a
     * complete encoding.
     */
    public final void writeBool(int fieldNumber, boolean value) {
        CodedOutputStream output = (CodedOutputStream) this.delegate;
        output.writeTag(fieldNumber, 0);
        output.write((byte) (value ? 1 : 0));
    }

    /**
     * Wire type 2 is length-delimited; writeBytesNoTag writes the length varint followed by the
     * bytes.
     */
    public final void writeBytes(int fieldNumber, ByteString value) {
        CodedOutputStream output = (CodedOutputStream) this.delegate;
        output.writeTag(fieldNumber, 2);
        output.writeBytesNoTag(value);
    }

    /**
     * Raw bits keep NaN payloads unchanged; note the stream call takes the value first and the
     * field number second.
     */
    public final void writeDouble(int fieldNumber, double value) {
        CodedOutputStream output = (CodedOutputStream) this.delegate;
        output.writeFixed64(Double.doubleToRawLongBits(value), fieldNumber);
    }

    /**
     * Enums share the int32 varint encoding, so a negative enum value takes the full ten-byte
     * sign-extended form.
     */
    public final void writeEnum(int fieldNumber, int value) {
        CodedOutputStream output = (CodedOutputStream) this.delegate;
        output.writeTag(fieldNumber, 0);
        output.writeInt32NoTag(value);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        ((CodedOutputStream) this.delegate).writeFixed32(fieldNumber, value);
    }

    /**
     * Argument order here is value then field number, unlike writeFixed32; callers must follow
     * each method's own order.
     */
    public final void writeFixed64(long value, int fieldNumber) {
        ((CodedOutputStream) this.delegate).writeFixed64(value, fieldNumber);
    }

    /**
     * Stored as the raw 32 bits of the float in a fixed32 field.
     */
    public final void writeFloat(float value, int fieldNumber) {
        CodedOutputStream output = (CodedOutputStream) this.delegate;
        output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * A group has no length prefix; the end-group tag (wire type 4) with the same field number is
     * what closes it.
     */
    public final void writeGroup(int fieldNumber, Schema schema, Object value) {
        CodedOutputStream output = (CodedOutputStream) this.delegate;
        AbstractMessageLite message = (AbstractMessageLite) value;
        // start group and end group tags around the message
        output.writeTag(fieldNumber, 3);
        // Passes output.wrapper, set by the CodedOutputStream constructor, so nested fields are
        // written back through a TaggedBridge.
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) {
        CodedOutputStream output = (CodedOutputStream) this.delegate;
        output.writeTag(fieldNumber, 0);
        output.writeInt32NoTag(value);
    }

    /**
     * int64 and uint64 share one varint encoding of the 64-bit two's-complement value, so this
     * delegates to writeUInt64.
     */
    public final void writeInt64(long value, int fieldNumber) {
        ((CodedOutputStream) this.delegate).writeUInt64(value, fieldNumber);
    }

    /**
     * The length prefix comes from getSerializedSize before any field is written; it must equal
     * the bytes schema.writeTo then emits, or readers misparse everything after this field.
     */
    public final void writeMessage(int fieldNumber, Schema schema, Object value) {
        CodedOutputStream output = (CodedOutputStream) this.delegate;
        AbstractMessageLite message = (AbstractMessageLite) value;
        output.writeTag(fieldNumber, 2);
        output.writeUInt32NoTag(message.getSerializedSize(schema));
        schema.writeTo(message, output.wrapper);
    }

    /**
     * sfixed32 and fixed32 produce identical bytes; only the declared type differs.
     */
    public final void writeSFixed32(int fieldNumber, int value) {
        ((CodedOutputStream) this.delegate).writeFixed32(fieldNumber, value);
    }

    public final void writeSFixed64(long value, int fieldNumber) {
        ((CodedOutputStream) this.delegate).writeFixed64(value, fieldNumber);
    }

    /**
     * Arithmetic shift gives all ones for negatives, so small magnitudes stay small: 0 to 0, -1 to
     * 1, 1 to 2, -2 to 3, keeping short varints for negative numbers.
     */
    public final void writeSInt32(int fieldNumber, int value) {
        CodedOutputStream output = (CodedOutputStream) this.delegate;
        output.writeTag(fieldNumber, 0);
        // zigzag encoding
        output.writeUInt32NoTag(value >> 31 ^ value << 1);
    }

    /**
     * Same zigzag mapping on 64 bits, e.g. -3 gives 2 ^ ... worked out as (-1) ^ (-6) = 5, and 3
     * gives 6.
     */
    public final void writeSInt64(long value, int fieldNumber) {
        // zigzag encoding
        ((CodedOutputStream) this.delegate).writeUInt64(value >> 63 ^ value << 1, fieldNumber);
    }

    /**
     * The int is treated as unsigned, so a negative value is written as a five-byte varint.
     */
    public final void writeUInt32(int fieldNumber, int value) {
        CodedOutputStream output = (CodedOutputStream) this.delegate;
        output.writeTag(fieldNumber, 0);
        output.writeUInt32NoTag(value);
    }

    public final void writeUInt64(long value, int fieldNumber) {
        ((CodedOutputStream) this.delegate).writeUInt64(value, fieldNumber);
    }

    @Override
    public final void maybeThrowError() {
        try {
            ((LoadingStream) this.delegate).loader.maybeThrowError();
            StreamLoadException fatalError = ((LoadingStream) this.delegate).fatalError;
            if (fatalError != null) {
                throw fatalError;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) this.delegate;
        if (client == null) {
            return null;
        }
        try {
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException remoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", remoteException);
            return null;
        }
    }

    @Override
    public final String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    @Override
    public final void close() {
        ContentProviderClient client = (ContentProviderClient) this.delegate;
        if (client != null) {
            client.release();
        }
    }

    @Override
    public final void onChanged(Object owner) {
        if ((LifecycleOwner) owner != null) {
            DialogFragmentBase fragment = (DialogFragmentBase) this.delegate;
            if (fragment.showsDialog) {
                View view = fragment.requireView();
                // A view that already has a parent sits in a container, and a dialog fragment
                // cannot also host it, so this is rejected outright.
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                // With no dialog yet, nothing is set and no error is raised.
                if (fragment.dialog != null) {
                    if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                        Log.d("FragmentManager",
                                "DialogFragment " + this + " setting the content view on "
                                        + fragment.dialog);
                    }
                    fragment.dialog.setContentView(view);
                }
            }
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.delegate;
        ActivityOutcome outcome = (ActivityOutcome) result;
        Intent data = outcome.data;
        // The response code is taken from the result intent, not from outcome.resultCode; both are
        // checked below.
        int responseCode = BillingHelper.getBillingResultFromIntent(data, "ProxyBillingActivityV2").getResponseCode();
        ResultReceiver receiver = activity.externalOfferInformationDialogResultReceiver;
        if (receiver != null) {
            // The receiver is optional; when the intent is null it gets the code with null extras.
            receiver.send(responseCode, data == null ? null : data.getExtras());
        }
        int resultCode = outcome.resultCode;
        // Any result but RESULT_OK or a non-zero responseCode is logged, but the receiver has
        // already been sent the response code either way and the activity always finishes.
        if (resultCode != Activity.RESULT_OK || responseCode != 0) {
            BillingHelper.logWarn("ProxyBillingActivityV2",
                    "External offer dialog finished with resultCode: " + resultCode
                            + " and billing's responseCode: " + responseCode);
        }
        activity.finish();
    }

    @Override
    public final void accept(ServiceClient client, Object taskSource) {
        try {
            switch (this.kind) {
                case 20:
                    {
                        Parcelable request = (ClearCredentialRequest) this.delegate;
                        ServiceClient restoreClient = (RestoreCredentialClient) client;
                        TaskSource source = (TaskSource) taskSource;
                        NullChecks.checkParameterNotNull(request, "$request");
                        IInterface callback = new InternalRestoreCredentialClient$clearRestoreCredential$1$callback$1(source);
                        RestoreCredentialServiceProxy service =
                                (RestoreCredentialServiceProxy) restoreClient.getService();
                        Parcel parcel = Parcel.obtain();
                        // Parcel layout for this service: token, the marker 1 for a present
                        // parcelable, the request, then the callback binder; the order must match
                        // what the service reads.
                        parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
                        parcel.writeInt(1);
                        request.writeToParcel(parcel, 0);
                        parcel.writeStrongBinder(callback.asBinder());
                        // One-way transaction with code 4, so no reply parcel is read here.
                        service.transactOneWay(parcel, 4);
                        return;
                    }
                default:
                    {
                        GetCredentialRequest request = (GetCredentialRequest) this.delegate;
                        ServiceClient identityClient = (IdentityCredentialClient) client;
                        TaskSource source = (TaskSource) taskSource;
                        NullChecks.checkParameterNotNull(request, "$request");
                        InternalIdentityCredentialClient$getCredential$1$callback$1 callback =
                                new InternalIdentityCredentialClient$getCredential$1$callback$1(source);
                        IdentityCredentialServiceProxy service =
                                (IdentityCredentialServiceProxy) identityClient.getService();
                        Parcel parcel = Parcel.obtain();
                        // This service expects the callback binder before the marker and request,
                        // the reverse of the restore path.
                        parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                        parcel.writeStrongBinder(callback);
                        parcel.writeInt(1);
                        request.writeToParcel(parcel, 0);
                        Parcel reply = Parcel.obtain();
                        try {
                            // Two-way call with code 1; readException rethrows an exception the
                            // service reported in the reply.
                            service.remote.transact(1, parcel, reply, 0);
                            reply.readException();
                        } finally {
                            // Both parcels are recycled even when the transaction or readException
                            // throws.
                            parcel.recycle();
                            reply.recycle();
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onComplete(TaskResult task) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        // Wraps the untyped object the provider factory returns in a typed interface through
        // BoundaryProxy.wrap.
        return (StaticsBoundaryInterface) BoundaryProxy.wrap(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // Same wrapping as getStatics, for the converter object.
        return (WebkitToCompatConverterBoundaryInterface) BoundaryProxy.wrap(
                WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }

    @Override
    public final int getWeight(Object font) {
        return ((FontFileEntry) font).weight;
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontFileEntry) font).italic;
    }

    @Override
    public final void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Holds this object's lock across id choice and append, so no other synchronized call on this
     * instance can add the same id in between.
     */
    public final synchronized void addKey(KeyTemplateProto template) throws GeneralSecurityException {
        KeyProto key = newKeyFromTemplate(template);
        // Every setter on builder.instance in this class is preceded by builder.copyOnWrite(); keep
        // that pairing when adding new mutations.
        GeneratedMessageLite.Builder builder = (KeysetBuilder) this.delegate;
        builder.copyOnWrite();
        KeysetProto.addKey((KeysetProto) builder.instance, key);
    }

    @Override
    public final Object getInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Asks the engine for an instance of the algorithm, passing null as the second argument.
        return ((JceEngine) this.delegate).createInstance(algorithm, null);
    }

    /**
     * Builds one enabled key with a fresh id; the id is drawn before the prefix check, so a
     * rejected UNKNOWN_PREFIX call still draws one but adds nothing.
     */
    public final synchronized KeyProto newKey(KeyDataProto keyData, OutputPrefixType prefixType)
            throws GeneralSecurityException {
        int keyId = newKeyId();
        if (prefixType == OutputPrefixType.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
        }
        GeneratedMessageLite.Builder builder = KeyProto.newBuilder();
        builder.copyOnWrite();
        KeyProto.setKeyData((KeyProto) builder.instance, keyData);
        builder.copyOnWrite();
        KeyProto.setKeyId((KeyProto) builder.instance, keyId);
        builder.copyOnWrite();
        KeyProto.setEnabled((KeyProto) builder.instance);
        builder.copyOnWrite();
        KeyProto.setOutputPrefixType((KeyProto) builder.instance, prefixType);
        return (KeyProto) builder.build();
    }

    /**
     * Creates a proxy implementing java.util.function.Consumer whose calls go to the handler, then
     * reflectively calls obj.addWindowLayoutInfoListener(activity, proxy).
     */
    public final ListenerRegistration registerLayoutListener(Object obj, ClassRef classRef, Activity activity,
            LayoutConsumer consumer) {
        try {
            NullChecks.checkParameterNotNull(obj, "obj");
            NullChecks.checkParameterNotNull(activity, "activity");
            ConsumerHandler handler = new ConsumerHandler(classRef, consumer);
            Object listener = Proxy.newProxyInstance((ClassLoader) this.delegate, new Class[]{getConsumerClass()},
                    handler);
            NullChecks.checkValueNotNull(listener, "newProxyInstance(...)");
            Class targetClass = obj.getClass();
            Class consumerClass = getConsumerClass();
            targetClass.getMethod("addWindowLayoutInfoListener", Activity.class, consumerClass)
                    .invoke(obj, activity, listener);
            // The registration keeps the remove method, the target and the very same proxy, so
            // unregistering later passes the identical listener instance.
            Method removeMethod = obj.getClass().getMethod("removeWindowLayoutInfoListener", getConsumerClass());
            return new ListenerRegistration(removeMethod, obj, listener);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onResultReceived(int code, Object data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with data as the throwable, so for those codes
        // data must be a Throwable or null; the code reaches the receiver whatever its value.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    @Override
    public final SchedulerConfig get() {
        Clock clock = (Clock) ((LazyValue) this.delegate).get();
        HashMap map = new HashMap<>();
        Priority defaultPriority = Priority.DEFAULT;
        ConfigBuilder defaultBuilder = new ConfigBuilder(12);
        defaultBuilder.flags = Collections.emptySet();
        defaultBuilder.delta = 30000L;
        defaultBuilder.maxAllowedDelay = 86400000L;
        map.put(defaultPriority, defaultBuilder.build());
        Priority highestPriority = Priority.HIGHEST;
        ConfigBuilder highestBuilder = new ConfigBuilder(12);
        highestBuilder.flags = Collections.emptySet();
        highestBuilder.delta = 1000L;
        highestBuilder.maxAllowedDelay = 86400000L;
        map.put(highestPriority, highestBuilder.build());
        Priority veryLowPriority = Priority.VERY_LOW;
        ConfigBuilder veryLowBuilder = new ConfigBuilder(12);
        veryLowBuilder.delta = 86400000L;
        veryLowBuilder.maxAllowedDelay = 86400000L;
        // VERY_LOW has DEVICE_IDLE as its only flag.
        veryLowBuilder.flags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(Flag.DEVICE_IDLE)));
        map.put(veryLowPriority, veryLowBuilder.build());
        // The clock is checked only after the map is built, so a null clock still fails before any
        // config is returned.
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // The map holds three entries; if Priority gains a constant without a matching entry here,
        // this throws IllegalStateException.
        if (map.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        return new SchedulerConfig(clock, map);
    }

    public final synchronized KeysetHandleView getKeysetHandle() throws GeneralSecurityException {
        // Synchronized so the snapshot never sees a key half-added by another synchronized call.
        return KeysetHandleView.fromKeyset((KeysetProto) ((KeysetBuilder) this.delegate).build());
    }

    /**
     * Scans builder.instance, the keyset still being built, so keys added by addKey count before
     * getKeysetHandle is called.
     */
    public final synchronized boolean hasKeyId(int keyId) {
        // Linear scan over all keys, so each check costs time proportional to the keyset size.
        for (Iterator iterator = Collections.unmodifiableList(
                ((KeysetProto) ((KeysetBuilder) this.delegate).instance).getKeyList()).iterator(); iterator.hasNext();) {
            KeyProto key = (KeyProto) iterator.next();
            if (key.getKeyId() == keyId) {
                return true;
            }
        }
        return false;
    }

    public final synchronized KeyProto newKeyFromTemplate(KeyTemplateProto template) throws GeneralSecurityException {
        return newKey(KeyRegistry.newKeyData(template), template.getOutputPrefixType());
    }

    /**
     * Draws ids from the generator until one is not already in the keyset; with few keys this
     * almost always ends after one draw.
     */
    public final synchronized int newKeyId() {
        int keyId;
        do {
            keyId = KeyIdGenerator.next();
        } while (hasKeyId(keyId));
        return keyId;
    }

    public final void onAudioSinkError(Exception error) {
        // Logs first, so the error is recorded even when no handler exists to dispatch it.
        Logger.error("MediaCodecAudioRenderer", "Audio sink error", error);
        EventDispatcher dispatcher = ((AudioRenderer) this.delegate).eventDispatcher;
        Handler handler = dispatcher.handler;
        // With a null handler the event is not dispatched to listeners.
        if (handler != null) {
            handler.post(new DispatchTask(dispatcher, error, 1));
        }
    }

    /**
     * Peeks past consecutive ID3v2 tags, decoding only the first; the header is 10 bytes: the tag
     * id, two version bytes, one flag byte, then a four-byte synchsafe size.
     */
    public final MetadataBundle peekId3Data(InputSource input, FrameFilter frameFilter) throws EOFException {
        MetadataBundle metadata = null;
        int peekedId3Bytes = 0;
        while (true) {
            try {
                // the peek signals the end of input with an EOFException
                input.peekFully(((ByteReader) this.delegate).data, 0, 10);
            } catch (EOFException e) {
                // End of input while reading a header just ends the loop; an EOF while peeking a
                // first tag's frames instead propagates to the caller.
                break;
            }
            ((ByteReader) this.delegate).setPosition(0);
            // "ID3" tag header
            if (((ByteReader) this.delegate).readUnsignedInt24() != 4801587) {
                break;
            }
            ((ByteReader) this.delegate).skipBytes(3);
            // Synchsafe sizes use 7 bits per byte: size bytes 00 00 02 01 give 2*128+1 = 257, so
            // tagLength is 267.
            int framesLength = ((ByteReader) this.delegate).readSynchSafeInt();
            int tagLength = framesLength + 10;
            if (metadata == null) {
                byte[] tagData = new byte[tagLength];
                System.arraycopy(((ByteReader) this.delegate).data, 0, tagData, 0, 10);
                input.peekFully(tagData, 10, framesLength);
                metadata = new TagDecoder(frameFilter).decode(tagLength, tagData);
            } else {
                // Later tags are skipped, not decoded, keeping only the first tag's metadata.
                input.advancePeekPosition(framesLength);
            }
            peekedId3Bytes += tagLength;
        }
        // Resets and re-advances so the caller's peek position lands just after every tag found;
        // metadata is null when no tag was found.
        input.resetPeekPosition();
        input.advancePeekPosition(peekedId3Bytes);
        return metadata;
    }

    /**
     * Only an enabled key may become primary; a missing id or a key of any other status throws,
     * and the first matching id wins.
     */
    public final synchronized void setPrimary(int keyId) throws GeneralSecurityException {
        for (int index = 0; index < ((KeysetProto) ((KeysetBuilder) this.delegate).instance).getKeyCount(); index++) {
            KeyProto key = ((KeysetProto) ((KeysetBuilder) this.delegate).instance).getKey(index);
            if (key.getKeyId() == keyId) {
                if (!key.getStatus().equals(KeyStatus.ENABLED)) {
                    throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + keyId);
                }
                GeneratedMessageLite.Builder builder = (KeysetBuilder) this.delegate;
                builder.copyOnWrite();
                KeysetProto.setPrimaryKeyId((KeysetProto) builder.instance, keyId);
                return;
            }
        }
        throw new GeneralSecurityException("key not found: " + keyId);
    }

    public final void setProducts(ArrayList products) {
        // An empty list is rejected before any type checking.
        if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet productTypes = new HashSet<>();
        for (ProductEntry product : (ArrayList<ProductEntry>) products) {
            // play_pass_subs is left out of the type check, so it may be mixed with one other
            // type: subs with play_pass_subs passes, inapp with subs throws.
            if (!"play_pass_subs".equals(product.productType)) {
                productTypes.add(product.productType);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        // Stores an immutable copy, so later changes to the caller's list do not reach this
        // object.
        this.delegate = ImmutableList.copyOf(products);
    }

    /**
     * Non-image or null MIME types give 0 in the first argument; image types give 4 when supported
     * on this SDK, else 1.
     */
    public final int supportsFormat(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null && MimeTypes.isImage(mimeType)) {
            int formatIndex = -1;
            switch (mimeType) {
                case "image/avif":
                    formatIndex = 0;
                    break;
                case "image/heic":
                    formatIndex = 1;
                    break;
                case "image/heif":
                    formatIndex = 2;
                    break;
                case "image/jpeg":
                    formatIndex = 3;
                    break;
                case "image/webp":
                    formatIndex = 4;
                    break;
                case "image/bmp":
                    formatIndex = 5;
                    break;
                case "image/png":
                    formatIndex = 6;
                    break;
                default:
                    break;
            }
            // AVIF needs SDK 34 or above and HEIC/HEIF 26 or above; JPEG, WebP, BMP and PNG do not
            // depend on SDK. Example: image/heic on SDK 25 gives 1, on 30 gives 4; image/gif
            // always gives 1.
            int currentSdkInt = Platform.sdkInt;
            switch (formatIndex) {
                case 0:
                    if (currentSdkInt >= 34) {
                        return Capabilities.create(4, 0, 0, 0);
                    }
                    break;
                case 1:
                case 2:
                    if (currentSdkInt >= 26) {
                        return Capabilities.create(4, 0, 0, 0);
                    }
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    return Capabilities.create(4, 0, 0, 0);
                default:
                    break;
            }
            return Capabilities.create(1, 0, 0, 0);
        }
        return Capabilities.create(0, 0, 0, 0);
    }

    public final Class getConsumerClass() throws ClassNotFoundException {
        // Loaded through the delegate loader each call; ClassNotFoundException propagates when
        // that loader cannot supply the class.
        Class consumerClass = ((ClassLoader) this.delegate).loadClass("java.util.function.Consumer");
        NullChecks.checkValueNotNull(consumerClass, "loadClass(...)");
        return consumerClass;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at call sites and the cast is erased, so the original
        // throwable is thrown as is; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }
}
