/*
 * A one-argument function object whose kind, fixed at construction, decides what invoke does. Kind
 * 0 treats the argument as a JSON element and returns AccessibilityAnnouncer.listAllAnnouncements
 * for it with the stored context. AccessibilityAnnouncer uses this to recurse into nested
 * elements. Any other kind treats the argument as a module builder, and defineModule adds a
 * context-backed definition to it.
 */
package app.ui2;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;


import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;


// Kind 0 maps a JSON element to its announcements; the other kinds register the context in a module
public final class ModuleDefinition extends Lambda implements Function1 {
    public final int kind;
    public final Context context;

    public ModuleDefinition(Context context, int i) {
        // super(1) declares the lambda's arity as one argument, matching Function1.
        super(1);
        this.kind = i;
        this.context = context;
    }

    public final void defineModule(xq.a_2 moduleBuilder) {
        int i = this.kind;
        Context context = this.context;
        // Any kind other than 1 takes the default branch, including 0 if this method is called
        // directly rather than through invoke.
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(moduleBuilder, "$this$module");
                oq.a_2 contextProvider = new oq.a_2(context, 0);
                zq.a_2 rootQualifier = ar.a_2.e;
                tq.a_2 instanceRequest = new tq.a_2(rootQualifier, Reflection.getOrCreateKotlinClass(Application.class), (zq.a_2) null, contextProvider, 1);
                vq.c_2 u = ac.d_2.u(instanceRequest, moduleBuilder);
                if (moduleBuilder.a) {
                    moduleBuilder.c.add(u);
                }
                // The same definition is also bound to Context and Application
                bq.b_2[] scopeParamArr = {Reflection.getOrCreateKotlinClass(Context.class), Reflection.getOrCreateKotlinClass(Application.class)};
                Collection collection = instanceRequest.f;
                Intrinsics.checkNotNullParameter(collection, "<this>");
                // The capacity is the existing bound types plus the two added here.
                ArrayList arrayList = new ArrayList(collection.size() + 2);
                arrayList.addAll(collection);
                CollectionsKt.addAll(arrayList, scopeParamArr);
                instanceRequest.f = arrayList;
                // The same definition u is registered under one key per extra type, so either
                // Context or Application can be requested to reach it.
                for (int i2 = 0; i2 < 2; i2++) {
                    moduleBuilder.b(bp.k_2.r(scopeParamArr[i2], instanceRequest.c, instanceRequest.a), u, true);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(moduleBuilder, "$this$module");
                // This branch builds its provider with variant 1 and registers the definition for
                // Context only, with no extra bindings.
                oq.a_2 contextProvider2 = new oq.a_2(context, 1);
                zq.a_2 rootQualifier2 = ar.a_2.e;
                vq.c_2 u2 = ac.d_2.u(new tq.a_2(rootQualifier2, Reflection.getOrCreateKotlinClass(Context.class), (zq.a_2) null, contextProvider2, 1), moduleBuilder);
                if (moduleBuilder.a) {
                    moduleBuilder.c.add(u2);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        // The argument must match the kind: a JSONObject for kind 0 and a module builder
        // otherwise, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(jSONObject, "it");
                return AccessibilityAnnouncer.listAllAnnouncements(jSONObject, this.context);
            case 1:
                defineModule((xq.a_2) obj);
                return result;
            default:
                defineModule((xq.a_2) obj);
                return result;
        }
    }
}
