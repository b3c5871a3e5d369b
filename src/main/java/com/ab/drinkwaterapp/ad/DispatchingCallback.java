/*
 * Serves ten callback interfaces from a single class; the int variant fixed at construction picks
 * the branch each interface method takes. Twenty-seven shared constants, VARIANT_0 to VARIANT_26,
 * give callers a ready instance for every value. apply either reads a long from a cursor or
 * encodes an event payload to bytes. parse reads report JSON and hands VARIANT_24 back in as the
 * parser for a thread's frames. createExtractors and fromBundle route to static library factories.
 * extract, process, accept and onSdkInitialized ignore variant entirely.
 */
package com.ab.drinkwaterapp.ad;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.media.c_2;
import android.util.JsonReader;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.aq;
import com.applovin.exoplayer2.az;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.e.f.d_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.h_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.exoplayer2.v_2;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.components.ComponentRegistrar;

import components.RegistrarProcessor;

import encoding.DataEncoder;

import events.EventPayload;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import json.JsonEncoder;

import report.ReportList;
import report.ThreadRecord;

import reportjson.ReportJsonParser;

import serialization.EventSerializer;

import storage.EventStore;

import transport.Encoding;
import transport.Transformer;

import util.StringUtils;

import version.VersionSource;

/** Single class serving many callback interfaces; {@link #variant} selects the behaviour. */
public final class DispatchingCallback implements AppLovinSdk.SdkInitializationListener, g_2.a_2, h_2, l_2, EventStore.Function,
        TextInputLayout.f_2, VersionSource.Extractor, RegistrarProcessor, ReportJsonParser.ObjectParser, Transformer {
    /**
     * Each object holds only the final variant field, so a shared constant behaves the same for
     * every caller that receives it.
     */
    public static final DispatchingCallback VARIANT_0 = new DispatchingCallback(0);
    public static final DispatchingCallback VARIANT_1 = new DispatchingCallback(1);
    public static final DispatchingCallback VARIANT_2 = new DispatchingCallback(2);
    public static final DispatchingCallback VARIANT_3 = new DispatchingCallback(3);
    public static final DispatchingCallback VARIANT_4 = new DispatchingCallback(4);
    public static final DispatchingCallback VARIANT_5 = new DispatchingCallback(5);
    public static final DispatchingCallback VARIANT_6 = new DispatchingCallback(6);
    public static final DispatchingCallback VARIANT_7 = new DispatchingCallback(7);
    public static final DispatchingCallback VARIANT_8 = new DispatchingCallback(8);
    public static final DispatchingCallback VARIANT_9 = new DispatchingCallback(9);
    public static final DispatchingCallback VARIANT_10 = new DispatchingCallback(10);
    public static final DispatchingCallback VARIANT_11 = new DispatchingCallback(11);
    public static final DispatchingCallback VARIANT_12 = new DispatchingCallback(12);
    public static final DispatchingCallback VARIANT_13 = new DispatchingCallback(13);
    public static final DispatchingCallback VARIANT_14 = new DispatchingCallback(14);
    public static final DispatchingCallback VARIANT_15 = new DispatchingCallback(15);
    public static final DispatchingCallback VARIANT_16 = new DispatchingCallback(16);
    public static final DispatchingCallback VARIANT_17 = new DispatchingCallback(17);
    public static final DispatchingCallback VARIANT_18 = new DispatchingCallback(18);
    public static final DispatchingCallback VARIANT_19 = new DispatchingCallback(19);
    public static final DispatchingCallback VARIANT_20 = new DispatchingCallback(20);
    public static final DispatchingCallback VARIANT_21 = new DispatchingCallback(21);
    public static final DispatchingCallback VARIANT_22 = new DispatchingCallback(22);
    public static final DispatchingCallback VARIANT_23 = new DispatchingCallback(23);
    public static final DispatchingCallback VARIANT_24 = new DispatchingCallback(24);
    public static final DispatchingCallback VARIANT_25 = new DispatchingCallback(25);
    public static final DispatchingCallback VARIANT_26 = new DispatchingCallback(26);

    /**
     * Read by apply, parse, createExtractors and fromBundle to choose a branch. Any value not
     * listed in a switch takes that switch's default. For example, variant 0 calls v_2.b in
     * fromBundle and com.applovin.exoplayer2.e.j.a_2.d in createExtractors.
     */
    public final int variant;

    public DispatchingCallback(int variant) {
        this.variant = variant;
    }

    @Override
    public Object apply(Object obj) {
        // Only variant 18 reads a cursor. Every other value takes the default branch and casts obj
        // to EventPayload, so a cursor passed with any variant other than 18 throws
        // ClassCastException.
        switch (variant) {
            case 18:
                {
                    Cursor cursor = (Cursor) obj;
                    Encoding encoding = EventStore.ENCODING;
                    // Reads the first column of the next row as a long. An empty or exhausted
                    // cursor yields null rather than zero, so a missing row can be told apart from
                    // a stored 0.
                    return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
                }
            default:
                {
                    EventPayload payload = (EventPayload) obj;
                    Objects.requireNonNull(payload);
                    DataEncoder encoder = EventSerializer.ENCODER;
                    Objects.requireNonNull(encoder);
                    // The payload is encoded into an in-memory buffer. On IOException the catch
                    // does nothing and the method returns the bytes written so far, which may be
                    // an empty array.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    try {
                        encoder.encode(payload, byteArrayOutputStream);
                    } catch (IOException ignored) {
                    }
                    return byteArrayOutputStream.toByteArray();
                }
        }
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        // Variant 22 parses a generic object and 23 builds a thread record inline. Any other value
        // parses a single frame, which is why VARIANT_24, passed for the frames list below, lands
        // in the default branch.
        switch (variant) {
            case 22:
                return ReportJsonParser.parseObject(jsonReader);
            case 23:
                {
                    JsonEncoder encoder = ReportJsonParser.ENCODER;
                    jsonReader.beginObject();
                    String name = null;
                    Integer importance = null;
                    ReportList frames = null;
                    // Keys may come in any order and unknown keys are skipped. A repeated key
                    // overwrites the earlier value, because each case simply reassigns its local.
                    while (jsonReader.hasNext()) {
                        switch (c_2.d(jsonReader)) {
                            case "frames":
                                // VARIANT_24's own parse method falls to the default branch, which
                                // calls ReportJsonParser.parseFrame.
                                frames = ReportJsonParser.parseList(jsonReader, VARIANT_24);
                                continue;
                            case "name":
                                {
                                    name = jsonReader.nextString();
                                    Objects.requireNonNull(name, "Null name");
                                    continue;
                                }
                            case "importance":
                                importance = jsonReader.nextInt();
                                continue;
                            default:
                                jsonReader.skipValue();
                                continue;
                        }
                    }
                    jsonReader.endObject();
                    // Every absent property is collected before throwing, rather than failing on
                    // the first. For example, if only name was read, both " importance" and "
                    // frames" are passed to StringUtils.concat in turn, so one exception reports
                    // both.
                    String missing;
                    if (name == null) {
                        missing = " name";
                    } else {
                        missing = "";
                    }
                    if (importance == null) {
                        missing = StringUtils.concat(missing, " importance");
                    }
                    if (frames == null) {
                        missing = StringUtils.concat(missing, " frames");
                    }
                    if (!missing.isEmpty()) {
                        throw new IllegalStateException(StringUtils.concat("Missing required properties:", missing));
                    }
                    // Reached only when name, importance and frames were all read; the fourth
                    // constructor argument is always null here.
                    return new ThreadRecord(name, importance, frames, null);
                }
            default:
                return ReportJsonParser.parseFrame(jsonReader);
        }
    }

    @Override
    public String extract(Object obj) {
        // Ignores variant and requires obj to be a Context. A null ApplicationInfo gives an empty
        // string, while a minSdkVersion of 21 gives "21".
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public List process(ComponentRegistrar registrar) {
        // Returns the registrar's component list as it is, whatever the variant.
        return registrar.getComponents();
    }

    /**
     * Ignores variant. It casts obj to the nested a_2 type before calling b, so an argument of any
     * other type throws ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).b();
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Variants 7 to 11 each pick a different static extractor source, and every other value
        // falls to the default.
        switch (variant) {
            case 7:
                return com.applovin.exoplayer2.e.b.b_2.d();
            case 8:
                return d_2.e();
            case 9:
                return com.applovin.exoplayer2.e.g.e_2.e();
            case 10:
                return com.applovin.exoplayer2.e.h.c_2.b();
            case 11:
                return com.applovin.exoplayer2.e.i.c_2.b();
            default:
                return com.applovin.exoplayer2.e.j.a_2.d();
        }
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        // Variants 1 to 5 and 13 to 16 each map to their own bundle reader. Any other value, such
        // as 0 or 6, falls to v_2.b.
        switch (variant) {
            case 1:
                return ab_2.e_2.b(bundle);
            case 2:
                return am.b(bundle);
            case 3:
                return aq.b(bundle);
            case 4:
                return az.c(bundle);
            case 5:
                return ba_2.c_2.b(bundle);
            case 13:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
            case 14:
                return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
            case 15:
                return com.applovin.exoplayer2.m.b_2.b(bundle);
            case 16:
                return o_2.b(bundle);
            default:
                return v_2.b(bundle);
        }
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // No switch here, so every instance registered as an SDK initialization listener forwards
        // the configuration to the static AdManager.onAppLovinSdkInitialized.
        AdManager.onAppLovinSdkInitialized(appLovinSdkConfiguration);
    }
}
