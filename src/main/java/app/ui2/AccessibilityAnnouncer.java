/*
 * Turns JSON descriptions of UI elements into spoken accessibility text. buildAnnouncement picks a
 * localized label from the element's "type" and combines it with a caption. For images, maps and
 * buttons it also adds link information taken from the element's click actions, through hasLink
 * and optNonBlankString. listAllAnnouncements gathers captions from tooltip, title and text and
 * builds an announcement for each one it keeps. It puts the announcements of nested "elements"
 * first, reaching them by calling itself through ModuleDefinition kind 0. joinAnnouncements and
 * buildElementsLabel turn that list into one string, and buildElementsLabel uses a count-based
 * label for carousels.
 */
package app.ui2;

import android.content.Context;

import com.selvenia.v9.R;

import cq.h_2;
import cq.k_2;
import cq.m_2;

import app.dialog.EnumHelper;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import app.banking.ProductLabelFunction;

import app.misc.DispatchLambda;

import app.ui.support.p_2;

import org.json.JSONArray;
import org.json.JSONObject;

import view.JalveDorListener2;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class AccessibilityAnnouncer {
    /**
     * Types that still get an announcement when the element has no non-blank caption, because
     * their type label alone describes them.
     */
    public static final List NON_TEXT_TYPES = CollectionsKt.listOf(new String[]{"map", "image"});

    public static final String buildAnnouncement(JSONObject jSONObject, Context context, String str) {
        Intrinsics.checkNotNullParameter(jSONObject, "$this$buildAnnouncement");
        Intrinsics.checkNotNullParameter(context, "context");
        // optString yields an empty string for a missing type, which falls to the default branch
        // and returns an empty announcement that joinAnnouncements later drops.
        String optString = jSONObject.optString("type");
        if (optString == null) {
            return "";
        }
        switch (optString) {
            case "text":
                StringBuilder textBuilder = new StringBuilder();
                textBuilder.append(context.getString(R.string.lp_accessibility_sc_text));
                textBuilder.append(", ");
                textBuilder.append(str);
                return textBuilder.toString();
            case "image":
                // The click action used below comes from click.actions. Without a click object or
                // an actions array it stays null, and only the image label and caption are spoken.
                JSONObject optJSONObject = jSONObject.optJSONObject("click");
                JSONArray actions;
                JSONObject action;
                if (optJSONObject != null && (actions = optJSONObject.optJSONArray("actions")) != null) {
                    action = (JSONObject) m_2.m1(m_2.l1(new JalveDorListener2(2, new JsonArrayFlow(actions, null)), DispatchLambda.JSON_TYPE_CHECKER_B));
                } else {
                    action = null;
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append(context.getString(R.string.lp_accessibility_sc_image));
                // The caption is skipped when it equals the action's name, because that name is
                // spoken again below. For example, caption "Store" with a link action named
                // "Store" yields the image label followed by ", Store" once.
                if (!StringsKt.isBlank(str) && !Intrinsics.areEqual(str, action != null ? action.optString("name") : null)) {
                    sb2.append(", ");
                    sb2.append(str);
                }
                if (action != null) {
                    sb2.append(", ");
                    String actionType = action.optString("type");
                    String label = null;
                    // Only navigate and link actions produce a specific label. Any other action
                    // type leaves label null, and the generic link string is spoken instead.
                    if (actionType != null) {
                        if (actionType.equals("navigate")) {
                            label = optNonBlankString("name", action);
                            if (label == null) {
                                // Without a name, a navigate action is described by its coordinates
                                label = action.optString("la") + " " + action.optString("lo");
                            }
                        } else if (actionType.equals("link")) {
                            // A link is described by its name, else its uri, else the generic link
                            // string appended below.
                            label = optNonBlankString("name", action);
                            if (label == null) {
                                label = optNonBlankString("uri", action);
                            }
                        }
                    }
                    sb2.append(label == null ? context.getString(R.string.lp_accessibility_sc_link) : label);
                }
                String sb3 = sb2.toString();
                Intrinsics.checkNotNullExpressionValue(sb3, "StringBuilder().apply(builderAction).toString()");
                return sb3;
            case "map":
                // A map appends the generic link label, not a name, when any click action is a
                // link or navigate.
                boolean hasLink = hasLink(jSONObject);
                StringBuilder sb4 = new StringBuilder();
                sb4.append(context.getString(R.string.lp_accessibility_sc_map));
                if (!StringsKt.isBlank(str)) {
                    sb4.append(", ");
                    sb4.append(str);
                }
                if (hasLink) {
                    sb4.append(", ");
                    sb4.append(context.getString(R.string.lp_accessibility_sc_link));
                }
                String sb5 = sb4.toString();
                Intrinsics.checkNotNullExpressionValue(sb5, "StringBuilder().apply(builderAction).toString()");
                return sb5;
            case "link":
                // Link and navigate elements end with the generic link label after the caption
                // part.
                StringBuilder concatTwo2 = EnumHelper.concatTwo(str, ", ");
                concatTwo2.append(context.getString(R.string.lp_accessibility_sc_link));
                return concatTwo2.toString();
            case "button":
                // A button whose click actions include a link or navigate is announced as a link
                // instead of a button.
                boolean hasLink2 = hasLink(jSONObject);
                StringBuilder concatTwo3 = EnumHelper.concatTwo(str, ", ");
                concatTwo3.append(context.getString(hasLink2 ? R.string.lp_accessibility_sc_link : R.string.lp_accessibility_sc_button));
                String sb6 = concatTwo3.toString();
                Intrinsics.checkNotNullExpressionValue(sb6, "StringBuilder().apply(builderAction).toString()");
                return sb6;
            case "navigate":
                StringBuilder concatTwo4 = EnumHelper.concatTwo(str, ", ");
                concatTwo4.append(context.getString(R.string.lp_accessibility_sc_link));
                return concatTwo4.toString();
            default:
                return "";
        }
    }

    // True when any click action is of type "link" or "navigate"
    public static final boolean hasLink(JSONObject jSONObject) {
        Intrinsics.checkNotNullParameter(jSONObject, "$this$hasLink");
        JSONObject optJSONObject = jSONObject.optJSONObject("click");
        if (optJSONObject != null) {
            JSONArray optJSONArray = optJSONObject.optJSONArray("actions");
            if (optJSONArray != null) {
                JsonArrayFlow jsonArrayFlow = new JsonArrayFlow(optJSONArray, null);
                k_2 l1 = m_2.l1(new JalveDorListener2(2, jsonArrayFlow), DispatchLambda.JSON_TYPE_CHECKER);
                Function1 typeExtractor = DispatchLambda.JSON_OBJECT_TYPE_EXTRACTOR;
                Iterator it = l1.iterator();
                while (it.hasNext()) {
                    // The loop returns on the first link or navigate type, so later actions are
                    // not examined. Missing click data or an empty actions array gives false.
                    String str = (String) typeExtractor.invoke(it.next());
                    if (Intrinsics.areEqual(str, "link") || Intrinsics.areEqual(str, "navigate")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static final String buildElementsLabel(JSONObject jSONObject, Context context) {
        String string;
        String expression;
        JSONArray optJSONArray = jSONObject.optJSONArray("elements");
        // A missing elements array counts as zero elements.
        int length = optJSONArray != null ? optJSONArray.length() : 0;
        // Non-carousel elements are described by their own joined announcements. A carousel with 3
        // elements gets the plural label formatted with 3, and a carousel with no elements falls
        // back to the single-element label.
        if (!Intrinsics.areEqual(jSONObject.optString("type"), "carousel")) {
            string = context.getString(R.string.lp_sc_single_element, joinAnnouncements(jSONObject, context));
            expression = "context.getString(R.stri\u2026ssibilityString(context))";
        } else if (length >= 1) {
            string = context.getString(R.string.lp_sc_plural_elements, Integer.valueOf(length));
            expression = "context.getString(R.stri\u2026c_plural_elements, count)";
        } else {
            string = context.getString(R.string.lp_sc_single_element, joinAnnouncements(jSONObject, context));
            expression = "context.getString(R.stri\u2026ssibilityString(context))";
        }
        Intrinsics.checkNotNullExpressionValue(string, expression);
        return string;
    }

    public static final ArrayList listAllAnnouncements(JSONObject jSONObject, Context context) {
        List list;
        Intrinsics.checkNotNullParameter(jSONObject, "$this$listAllAnnouncement");
        Intrinsics.checkNotNullParameter(context, "context");
        // Captions are read in the fixed order tooltip, title, text. optString returns an empty
        // string for absent keys, so those are removed along with the blank ones.
        Iterable titles = CollectionsKt.listOf(new String[]{jSONObject.optString("tooltip"), jSONObject.optString("title"), jSONObject.optString("text")});
        ArrayList nonBlankTitles = new ArrayList();
        for (Object title : titles) {
            String s = (String) title;
            Intrinsics.checkNotNullExpressionValue(s, "it");
            if (!StringsKt.isBlank(s)) {
                nonBlankTitles.add(title);
            }
        }
        Iterable t0 = lp.m_2.u0(nonBlankTitles, 1);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(t0, 10));
        for (String title : (Iterable<String>) t0) {
            Intrinsics.checkNotNullExpressionValue(title, "accessibilityTitle");
            // Each kept caption produces one announcement built from the element's own type.
            arrayList.add(buildAnnouncement(jSONObject, context, title));
        }
        ArrayList z0 = new java.util.ArrayList(arrayList);
        // When no caption produced an announcement, maps and images still get one with an empty
        // caption. Other types then contribute nothing of their own.
        if (z0.isEmpty()) {
            if (NON_TEXT_TYPES.contains(jSONObject.optString("type"))) {
                z0.add(buildAnnouncement(jSONObject, context, ""));
            }
        }
        // Nested elements contribute their own announcements ahead of this element's
        JSONArray optJSONArray = jSONObject.optJSONArray("elements");
        if (optJSONArray != null) {
            // Each nested element is mapped through ModuleDefinition kind 0, which calls this
            // method again, so nested elements at any depth are collected recursively.
            list = p_2.C(m_2.n1(new h_2(m_2.l1(new JalveDorListener2(2, new JsonArrayFlow(optJSONArray, null)), DispatchLambda.JSON_TYPE_CHECKER_C), new ModuleDefinition(context, 0), ProductLabelFunction.iteratorMapper)));
        } else {
            list = CollectionsKt.emptyList();
        }
        return lp.m_2.q0(list, z0);
    }

    public static final String joinAnnouncements(JSONObject jSONObject, Context context) {
        ArrayList<String> listAllAnnouncements = listAllAnnouncements(jSONObject, context);
        ArrayList arrayList = new ArrayList();
        for (String str : listAllAnnouncements) {
            // Blank entries, such as the empty string returned for an unknown type, are dropped so
            // they leave no empty gaps in the joined text.
            if (!StringsKt.isBlank(str)) {
                arrayList.add(str);
            }
        }
        return lp.m_2.l0(arrayList, null, null, null, null, 63);
    }

    public static final String optNonBlankString(String str, JSONObject jSONObject) {
        // The key comes first and the object second. A missing key and a whitespace-only value
        // both give null, which lets callers chain fallbacks such as name, then uri.
        String optString = jSONObject.optString(str);
        Intrinsics.checkNotNullExpressionValue(optString, "it");
        if (StringsKt.isBlank(optString)) {
            return null;
        }
        return optString;
    }
}
