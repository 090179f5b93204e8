/*
 * Bundles many unrelated factory and callback implementations behind one class, with the mode
 * field choosing the behavior of get, encodeCharacters, getEncodingMode and compareResources. It
 * creates and starts media codecs, builds subtitle decoders by MIME type, picks a barcode writer
 * by format, packs text into codewords, computes tab indicator bounds and parses settings JSON.
 * The conversation callback methods have empty bodies and getTitle returns null. Constructors set
 * mode to 14 by default, 15 for an Object argument and 12 for a CommonUtils2 argument, while the
 * int constructor takes any value.
 */
package app.media2;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.EnumMap;
import java.util.List;

import app.util3.FormatValue;
import app.util3.InclusionValue;

import org.json.JSONException;
import org.json.JSONObject;

import app.view.SessionSettings;

import flow.FlowResult;

import com.google.android.exoplayer2.util.TraceUtil;
import charutil.LinkUtils;
import view.Logger;
import barcode.writer.BarcodeWriter;
import barcode.writer.CodeFormat;
import errors.EncodingException;
import app.chat.dialog.ConversationHeader;
import app.model2.CloseReason;
import app.messaging.events.AgentMessage;
import app.messaging.events.AuthErrorType;
import chat.sharing.SharedItem;
import chat.sharing.SharingType;
import messaging.api.ConversationCallbacks;
import app.jalvedor.net.CommonUtils2;
import annotated.AnnotatedItem;

public class MediaHelper implements PropertyResolver, factory.ObjectFactory, codec.CodecAdapterFactory, pipeline.PipelineFactory, subtitle.SubtitleDecoderFactory, tasks.TaskContinuation, modules.ModuleSelector, inject.ValueProvider, settings.SettingsParser, BarcodeWriter, symbol.CharEncoder, ConversationCallbacks {

    /**
     * Selector read by get, encodeCharacters, getEncodingMode and compareResources; 1 changes what
     * get returns, 27 switches the text encoder, and 8 and 9 switch the resource comparison.
     */
    public int mode;

    public MediaHelper(int mode) {
        this.mode = mode;
    }

    public MediaHelper() {
        this(14);
    }

    /**
     * Gives an empty rectangle for a null view, the whole view for full-width indicators or views
     * that are not tabs.TabItemView, and otherwise a box of the tab's content size centered in the
     * view.
     */
    public static RectF tabIndicatorBounds(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        if (tabLayout.tabIndicatorFullWidth || !(view instanceof tabs.TabItemView)) {
            return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        tabs.TabItemView tabView = (tabs.TabItemView) view;
        int contentWidth = tabView.getContentWidth();
        int contentHeight = tabView.getContentHeight();
        // Content narrower than 24dp is widened to 24dp, so the centered indicator never gets
        // narrower than that.
        int pxFromDp = (int) com.google.android.material.internal.ViewUtils.dpToPx(tabView.getContext(), 24);
        if (contentWidth < pxFromDp) {
            contentWidth = pxFromDp;
        }
        // Example: a tab spanning x 100 to 300 and y 0 to 48, with content 80 by 20 px above the
        // 24dp minimum, has center (200, 24), giving the box 160..240 by 14..34.
        int left = (tabView.getLeft() + tabView.getRight()) / 2;
        int top = (tabView.getTop() + tabView.getBottom()) / 2;
        int halfWidth = contentWidth / 2;
        int halfHeight = contentHeight / 2;
        int indicatorTop = top - halfHeight;
        int indicatorBottom = halfHeight + top;
        return new RectF(left - halfWidth, indicatorTop, left + halfWidth, indicatorBottom);
    }

    public MediaHelper(Object obj) {
        this(15);
    }

    public MediaHelper(CommonUtils2 c) {
        this.mode = 12;
    }

    public static MediaCodec createCodec(codec.CodecConfiguration configuration) throws IOException {
        // Creates the codec by the configured codec name, wrapped in a trace section labeled with
        // that name.
        String str = configuration.codecInfo.name;
        TraceUtil.beginSection("createCodec:" + str);
        MediaCodec createByCodecName = MediaCodec.createByCodecName(str);
        TraceUtil.endSection();
        return createByCodecName;
    }

    public static SessionSettings parseExceptionConfig(JSONObject jSONObject) {
        // max_custom_exception_events defaults to 8 when absent; the other two SessionSettings
        // arguments are fixed at 4 and 0.
        return new SessionSettings(jSONObject.optInt("max_custom_exception_events", 8), 4, 0);
    }

    // Packs up to four 6-bit values into up to three 8-bit characters.
    public static String encodeChunk(StringBuilder sb) {
        // Values are read from the first four positions, missing ones counting as zero, and
        // combined as a<<18 + b<<12 + c<<6 + d; one value yields one output char, two yield two,
        // three or four yield three, and anything past the fourth is ignored.
        int length = sb.length();
        if (length != 0) {
            char c = 0;
            char charAt = sb.charAt(0);
            char charAt2 = length >= 2 ? sb.charAt(1) : (char) 0;
            char charAt3 = length >= 3 ? sb.charAt(2) : (char) 0;
            if (length >= 4) {
                c = sb.charAt(3);
            }
            int i = (charAt2 << '\f') + (charAt << 18) + (charAt3 << 6) + c;
            // Example: values 1, 2, 3, 4 give 270532, which splits into the bytes 4, 32 and 196.
            char c2 = (char) ((i >> 16) & 255);
            char c3 = (char) ((i >> 8) & 255);
            char c4 = (char) (i & 255);
            StringBuilder sb2 = new StringBuilder(3);
            sb2.append(c2);
            if (length >= 2) {
                sb2.append(c3);
            }
            if (length >= 3) {
                sb2.append(c4);
            }
            return sb2.toString();
        }
        // An empty builder is rejected because there is no value to pack.
        throw new IllegalStateException("StringBuilder must not be empty");
    }

    @Override
    public final Object get() {
        // Mode 1 returns the shared SharedState instance; every other mode returns a fresh
        // ValueBox(0).
        switch (this.mode) {
            case 1:
                return sharedstate.SharedState.INSTANCE;
            default:
                return new values.ValueBox(0);
        }
    }

    public final boolean isSubtitleMime(media.TrackFormat format) {
        String str = format.mimeType;
        // Accepts the same twelve MIME types that createSubtitleDecoder handles, so a true result
        // means decoder creation will not fail on the type; a null MIME type gives false.
        return "text/vtt".equals(str) || "text/x-ssa".equals(str) || "application/ttml+xml".equals(str) || "application/x-mp4-vtt".equals(str) || "application/x-subrip".equals(str) || "application/x-quicktime-tx3g".equals(str) || "application/cea-608".equals(str) || "application/x-mp4-cea-608".equals(str) || "application/cea-708".equals(str) || "application/dvbsubs".equals(str) || "application/pgs".equals(str) || "text/x-exoplayer-cues".equals(str);
    }

    @Override
    public final FlowResult newPipeline() {
        // Uses the DEFAULT pipeline type with null options, unlike createPipeline, which passes
        // both through.
        return new pipeline.Pipeline(pipeline.PipelineType.DEFAULT, null);
    }

    /**
     * This and the other ConversationCallbacks methods in this class have empty bodies, so calls
     * through that interface have no effect.
     */
    @Override
    public final void addMessage(SharingType o, boolean z) {
    }

    @Override
    public final void clearMessages() {
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final matrix.BitGrid encode(String mCurrentKey, CodeFormat format, int width, int height, EnumMap enumMap) throws EncodingException {
        BarcodeWriter BarcodeWriter;
        // A new writer is built on each call from the format's ordinal; ordinals 9, 12, 13 and any
        // above 15 have no writer and throw, and some writer classes serve several ordinals with
        // different int arguments.
        switch (format.ordinal()) {
            case 0:
                BarcodeWriter = new com.google.protobuf.MultiWriter(26);
                break;
            case 1:
                BarcodeWriter = new writers.BasicWriter();
                break;
            case 2:
                BarcodeWriter = new writers.ParameterizedWriter(1);
                break;
            case 3:
                BarcodeWriter = new writers.ParameterizedWriter(2);
                break;
            case 4:
                BarcodeWriter = new writers.ParameterizedWriter(0);
                break;
            case 5:
                BarcodeWriter = new common.Toolkit(27);
                break;
            case 6:
                BarcodeWriter = new writers.LinearWriter(1);
                break;
            case 7:
                BarcodeWriter = new writers.LinearWriter(0);
                break;
            case 8:
                BarcodeWriter = new writers.FixedWriter();
                break;
            case 10:
                BarcodeWriter = new com.google.protobuf.MultiWriter(28);
                break;
            case 11:
                BarcodeWriter = new common.Toolkit(29);
                break;
            case 14:
                BarcodeWriter = new Logger(1);
                break;
            case 15:
                BarcodeWriter = new writers.LinearWriter(2);
                break;
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
        // The chosen writer receives all the original arguments, so size and hint handling are
        // entirely its own.
        return BarcodeWriter.encode(mCurrentKey, format, width, height, enumMap);
    }

    @Override
    public final void encodeCharacters(symbol.EncodeState encodeState) {
        // Works from encodeState.position; mode 27 handles a single step per call and the other
        // modes a whole run, and both advance position and may set newEncoding to hand over to
        // another mode.
        String message = encodeState.message;
        int newMode = 4;
        int unlatch = 1;
        switch (this.mode) {
            case 27: {
                int start = encodeState.position;
                int length = message.length();
                int end;
                // Counts consecutive digits from position to decide whether a digit pair can be
                // packed into one codeword.
                for (end = start; end < length && LinkUtils.isDigit(message.charAt(end)); end++) {}
                int next;
                if (end - start >= 2) {
                    // Two digits are packed into one codeword.
                    int first = message.charAt(encodeState.position);
                    int second = message.charAt(encodeState.position + 1);
                    if (!LinkUtils.isDigit((char) first) || !LinkUtils.isDigit((char) second)) {
                        throw new IllegalArgumentException("not digits: " + (char) first + (char) second);
                    }
                    first -= 48;
                    second -= 48;
                    // Example: "42" gives 4 * 10 + 2 + 130 = 172, and position then advances by
                    // two.
                    encodeState.writeCodeword((char) (second + first * 10 + 130));
                    next = encodeState.position + 2;
                } else {
                    int current = encodeState.currentChar();
                    // With fewer than two digits, asks LinkUtils which mode suits the upcoming
                    // text; if it differs from this encoder's mode 0, a latch codeword is written,
                    // newEncoding is set and position is left unchanged so the next encoder
                    // handles the character.
                    int lookAhead = LinkUtils.lookAheadMode(message, encodeState.position, getEncodingMode());
                    if (lookAhead != getEncodingMode()) {
                        // Lookahead 1 gets its own latch codeword; 2, 3, 4 and 5 each map to a
                        // latch value and set newEncoding to the same number; any other result is
                        // an error.
                        if (lookAhead != 1) {
                            int latch;
                            if (lookAhead != 2) {
                                if (lookAhead != 3) {
                                    if (lookAhead != 4) {
                                        newMode = 5;
                                        if (lookAhead != 5) {
                                            throw new IllegalStateException("Illegal mode: " + lookAhead);
                                        }
                                        latch = 231;
                                    } else {
                                        latch = 240;
                                    }
                                } else {
                                    latch = 238;
                                    newMode = 3;
                                }
                            } else {
                                latch = 239;
                                newMode = 2;
                            }
                            encodeState.writeCodeword((char) latch);
                            encodeState.newEncoding = newMode;
                            return;
                        }
                        encodeState.writeCodeword('\u00e6');
                        encodeState.newEncoding = 1;
                        return;
                    }
                    // Extended characters get a prefix codeword and are shifted down by 128 before
                    // the usual plus-one offset; for example 'A' (65) is written as 66.
                    if (LinkUtils.isExtended((char) current)) {
                        encodeState.writeCodeword('\u00eb');
                        current -= 128;
                    }
                    encodeState.writeCodeword((char) (current + 1));
                    next = encodeState.position + 1;
                }
                encodeState.position = next;
                return;
            }
            default: {
                // Buffers six-bit values and emits each group of four as three characters via
                // encodeChunk.
                StringBuilder buffer = new StringBuilder();
                StringBuilder codewords;
                while (true) {
                    boolean hasMore = encodeState.hasMore();
                    codewords = encodeState.codewords;
                    if (!hasMore) {
                        break;
                    }
                    int ch = encodeState.currentChar();
                    // Characters 32..63 are kept and 64..94 are reduced by 64 (so 'A', 65, becomes
                    // 1); anything else is passed to LinkUtils.illegalCharacter and the call does
                    // not continue.
                    if (ch < 32 || ch > 63) {
                        if (ch < 64 || ch > 94) {
                            LinkUtils.illegalCharacter((char) ch);
                            throw null;
                        }
                        ch -= 64;
                        ch = (char) ch;
                    }
                    buffer.append((char) ch);
                    encodeState.position++;
                    if (buffer.length() < 4) {
                        continue;
                    }
                    codewords.append(encodeChunk(buffer));
                    buffer.delete(0, 4);
                    // After each full chunk, if the lookahead no longer favors mode 4, newEncoding
                    // is set to 0 and the run ends.
                    if (LinkUtils.lookAheadMode(message, encodeState.position, getEncodingMode()) != getEncodingMode()) {
                        encodeState.newEncoding = 0;
                        break;
                    }
                }
                // Unlatch character ends the current run.
                buffer.append('\u001f');
                try {
                    // The buffer now holds the leftover values, zero to three of them, followed by
                    // the unlatch value.
                    int length = buffer.length();
                    if (length == 0) {
                        return;
                    }
                    // Only the unlatch value is left: when the remaining input fits the space left
                    // in the symbol and at most two codewords remain, the unlatch is not written.
                    if (length == 1) {
                        encodeState.updateSymbolInfo(encodeState.codewordCount());
                        int available = encodeState.symbolInfo.dataCapacity - encodeState.codewordCount();
                        // remaining excludes the skipAtEnd characters; if it exceeds the space
                        // left, symbol info is recomputed for one more codeword before deciding.
                        int remaining = message.length() - encodeState.skipAtEnd - encodeState.position;
                        if (remaining > available) {
                            encodeState.updateSymbolInfo(encodeState.codewordCount() + 1);
                            available = encodeState.symbolInfo.dataCapacity - encodeState.codewordCount();
                        }
                        if (remaining <= available && available <= 2) {
                            return;
                        }
                    }
                    if (length > 4) {
                        throw new IllegalStateException("Count must not exceed 4");
                    }
                    // restChars counts the real values before the unlatch; they are written
                    // together with the unlatch only if more input follows, there are three of
                    // them, or the symbol still has room for at least three more codewords after
                    // them.
                    int restChars = length - 1;
                    String encoded = encodeChunk(buffer);
                    if (encodeState.hasMore() || restChars > 2) {
                        unlatch = 0;
                    }
                    if (restChars <= 2) {
                        encodeState.updateSymbolInfo(encodeState.codewordCount() + restChars);
                        if (encodeState.symbolInfo.dataCapacity - encodeState.codewordCount() >= 3) {
                            encodeState.updateSymbolInfo(encodeState.codewordCount() + encoded.length());
                            unlatch = 0;
                        }
                    }
                    // Otherwise symbol info is dropped and position steps back by restChars, so
                    // those characters are encoded again by another mode; example: two leftovers,
                    // no more input and two free codewords move position back by 2, and in every
                    // case finally resets newEncoding to 0.
                    if (unlatch != 0) {
                        encodeState.symbolInfo = null;
                        encodeState.position -= restChars;
                    } else {
                        codewords.append(encoded);
                    }
                } finally {
                    encodeState.newEncoding = 0;
                }
                return;
            }
        }
    }

    public final int getEncodingMode() {
        // Mode 27 reports 0 and every other mode reports 4; encodeCharacters compares LinkUtils
        // lookahead results against this value.
        switch (this.mode) {
            case 27:
                return 0;
            default:
                return 4;
        }
    }

    /**
     * Like the earlier callbacks, this group of interface methods has empty bodies.
     */
    @Override
    public final void hideConversationHeader(ConversationHeader conversationHeader) {
    }

    @Override
    public final void hideKeyboard() {
    }

    @Override
    public final void hideProgress() {
    }

    @Override
    public final void onEvent(long j, String str) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void refreshView() {
    }

    @Override
    public final void removeMessage(SharingType o) {
    }

    @Override
    public final void setBannerVisible(boolean z) {
    }

    @Override
    public final void setInputEnabled(boolean z) {
    }

    @Override
    public final void setLoading(boolean z) {
    }

    @Override
    public final void setTypingListener(CloseReason closeReason) {
    }

    @Override
    public final void showAgentMessage(AgentMessage agentMessage, String str) {
    }

    @Override
    public final void showAttachment(SharedItem sharedItem) {
    }

    @Override
    public final void showConversationHeader(ConversationHeader conversationHeader) {
    }

    @Override
    public final void showError(int i, String str) {
    }

    @Override
    public final void showProgress() {
    }

    @Override
    public final void showSystemMessage(AuthErrorType authErrorType, String str) {
    }

    @Override
    public final void showTitle(String str) {
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final void showTypingIndicator() {
    }

    @Override
    public final void updateAttachment(SharedItem sharedItem) {
    }

    @Override
    public final Object fail(work.WorkItem item) {
        // Never returns normally: if CommonUtils2.failCast returns, throw null raises a
        // NullPointerException.
        CommonUtils2.failCast(item);
        throw null;
    }

    public void drawIndicator(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        // Moves the indicator horizontally between the bounds of two tabs by fraction f, using
        // anim.Interpolation.lerp on the left and right edges and keeping the drawable's current
        // top and bottom.
        RectF tabIndicatorBounds = tabIndicatorBounds(tabLayout, view);
        RectF tabIndicatorBounds2 = tabIndicatorBounds(tabLayout, view2);
        drawable.setBounds(anim.Interpolation.lerp((int) tabIndicatorBounds.left, f, (int) tabIndicatorBounds2.left), drawable.getBounds().top, anim.Interpolation.lerp((int) tabIndicatorBounds.right, f, (int) tabIndicatorBounds2.right), drawable.getBounds().bottom);
    }

    @Override
    public final FormatValue resolveSimple(LeagueViewHolder leagueViewHolder, Class<?> cls) {
        // This class resolves neither format nor inclusion: it returns an empty format here and a
        // null inclusion below.
        return FormatValue.EMPTY;
    }

    @Override
    public final InclusionValue resolveAnnotated(LeagueViewHolder leagueViewHolder, Class<?> cls) {
        return null;
    }

    @Override
    public final FlowResult createPipeline(pipeline.PipelineType type, pipeline.PipelineOptions options) {
        return new pipeline.Pipeline(type, options);
    }

    public final subtitle.SubtitleDecoder createSubtitleDecoder(media.TrackFormat format) {
        String str = format.mimeType;
        // First maps the MIME string to an index, then builds the decoder for that index; a null
        // or unknown type reaches the final throw.
        if (str != null) {
            int index;
            switch (str) {
                case "application/dvbsubs":
                    index = 0;
                    break;
                case "application/pgs":
                    index = 1;
                    break;
                case "application/x-mp4-vtt":
                    index = 2;
                    break;
                case "text/vtt":
                    index = 3;
                    break;
                case "application/x-quicktime-tx3g":
                    index = 4;
                    break;
                case "text/x-ssa":
                    index = 5;
                    break;
                case "application/x-mp4-cea-608":
                    index = 6;
                    break;
                case "text/x-exoplayer-cues":
                    index = 7;
                    break;
                case "application/cea-608":
                    index = 8;
                    break;
                case "application/cea-708":
                    index = 9;
                    break;
                case "application/x-subrip":
                    index = 10;
                    break;
                case "application/ttml+xml":
                    index = 11;
                    break;
                default:
                    index = -1;
                    break;
            }
            // channel is read only by the CEA decoders, and initData only by the DVB, tx3g, SSA
            // and CEA-708 decoders.
            int channel = format.channel;
            List initData = format.initData;
            switch (index) {
                case 0:
                    return new subtitleformats.DvbOrVttDecoder(initData);
                case 1:
                    return new pgs.PgsDecoder();
                case 2:
                    // x-mp4-vtt uses the same class as dvbsubs, but through its no-argument
                    // constructor.
                    return new subtitleformats.DvbOrVttDecoder();
                case 3:
                    return new webvtt.WebvttDecoder();
                case 4:
                    return new tx3g.Tx3gDecoder(initData);
                case 5:
                    return new ssa.SsaDecoder(initData);
                case 6:
                // Both CEA-608 MIME types share one decoder class, which also receives the MIME
                // string.
                case 8:
                    return new cea.Cea608Decoder(channel, str);
                case 7:
                    return new subtitle.CueDecoder();
                case 9:
                    return new cea.Cea708Decoder(channel, initData);
                case 10:
                    return new subrip.SubripDecoder();
                case 11:
                    return new ttml.TtmlDecoder();
                default:
                    break;
            }
        }
        throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + str);
    }

    @Override
    public final JavaType getRawType() {
        // Returns the placeholder type from typeimpl.TypeCatalog; getAnnotationCollector below
        // likewise returns null.
        return typeimpl.TypeCatalog.placeholderType();
    }

    @Override
    public final loader.SelectionResult compareResources(Context context, String scaledDensity, modules.VersionLookup lookup) {
        // Fills a SelectionResult with local and remote versions from lookup and sets selection to
        // 1 when the remote one wins, -1 when the local one wins, or 0 when neither exists; mode
        // picks the strategy.
        int mode = this.mode;
        int baseline = 0;
        switch (mode) {
            case 8: {
                // Mode 8 asks for the remote version first and takes it whenever it is nonzero;
                // the local version is queried only when remote is zero, and if both are zero
                // selection keeps whatever SelectionResult started with.
                loader.SelectionResult result = new loader.SelectionResult(2);
                if ((result.remoteVersion = lookup.remoteVersion(context, scaledDensity, true)) != 0) {
                    result.selection = 1;
                } else if ((result.localVersion = lookup.localVersion(context, scaledDensity)) != 0) {
                    result.selection = -1;
                }
                return result;
            }
            case 9: {
                // Mode 9 queries both versions; both zero gives 0, otherwise local wins ties, so
                // local 3 with remote 3 gives -1 and local 0 with remote 5 gives 1.
                loader.SelectionResult result = new loader.SelectionResult(2);
                result.localVersion = lookup.localVersion(context, scaledDensity);
                int remote = lookup.remoteVersion(context, scaledDensity, true);
                result.remoteVersion = remote;
                int local = result.localVersion;
                if (local == 0) {
                    if (remote == 0) {
                        result.selection = 0;
                        return result;
                    }
                } else {
                    baseline = local;
                }
                if (baseline >= remote) {
                    result.selection = -1;
                } else {
                    result.selection = 1;
                }
                return result;
            }
            default: {
                // Default mode queries local first and passes false to remoteVersion when a local
                // version exists, true otherwise; remote wins ties, so local 3 with remote 3 gives
                // 1 and local 4 with remote 2 gives -1.
                loader.SelectionResult result = new loader.SelectionResult(2);
                int remote;
                if ((result.localVersion = lookup.localVersion(context, scaledDensity)) != 0) {
                    remote = lookup.remoteVersion(context, scaledDensity, false);
                } else {
                    remote = lookup.remoteVersion(context, scaledDensity, true);
                }
                result.remoteVersion = remote;
                int local = result.localVersion;
                if (local == 0) {
                    if (remote == 0) {
                        result.selection = 0;
                        return result;
                    }
                } else {
                    baseline = local;
                }
                if (remote >= baseline) {
                    result.selection = 1;
                } else {
                    result.selection = -1;
                }
                return result;
            }
        }
    }

    @Override
    public final codec.CodecAdapter configureCodec(codec.CodecConfiguration configuration) throws IOException {
        // Starts null so the catch block can tell whether creation succeeded before releasing.
        MediaCodec mediaCodecCreateCodec = null;
        try {
            mediaCodecCreateCodec = createCodec(configuration);
            TraceUtil.beginSection("configureCodec");
            // MediaCodec must be configured before start; flags 0 configures it as a decoder
            // rather than an encoder.
            mediaCodecCreateCodec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0);
            TraceUtil.endSection();
            TraceUtil.beginSection("startCodec");
            mediaCodecCreateCodec.start();
            TraceUtil.endSection();
            return new codec.SyncCodecAdapter(mediaCodecCreateCodec);
        } catch (IOException | RuntimeException e) {
            // On any failure after creation the codec is released before the exception is
            // rethrown, so a partly set-up codec does not keep its resources.
            if (mediaCodecCreateCodec != null) {
                mediaCodecCreateCodec.release();
            }
            throw e;
        }
    }

    @Override
    public final AnnotatedItem getAnnotationCollector() {
        return null;
    }

    @Override
    public final void enableSend() {
    }

    @Override
    public final void disableSend() {
    }

    @Override
    public final void setAgentName(String str) {
    }

    public static final boolean isMainThread() {
        // True when the calling thread's looper is the main looper; a thread without a looper gets
        // false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public final settings.Settings parseSettings(common.Toolkit clock, JSONObject jSONObject) throws JSONException {
        jSONObject.optInt("settings_version", 0);
        // cache_duration is in seconds, defaults to 3600, and only matters when expires_at is
        // absent.
        int cacheDuration = jSONObject.optInt("cache_duration", 3600);
        double uploadRate = jSONObject.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double backoffBase = jSONObject.optDouble("on_demand_backoff_base", 1.2d);
        int backoffStep = jSONObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        // A missing session object is replaced by an empty one, so parseExceptionConfig falls back
        // to its defaults, whereas a missing features object makes getJSONObject throw
        // JSONException.
        SessionSettings sessionSettings = parseExceptionConfig(jSONObject.has("session") ? jSONObject.getJSONObject("session") : new JSONObject());
        JSONObject jSONObject2 = jSONObject.getJSONObject("features");
        // collect_reports defaults to true, while collect_anrs and collect_build_ids default to
        // false.
        reports.FeatureFlags featureFlags = new reports.FeatureFlags(jSONObject2.optBoolean("collect_reports", true), jSONObject2.optBoolean("collect_anrs", false), jSONObject2.optBoolean("collect_build_ids", false));
        // Example: with no expires_at and cache_duration 3600, expiry is the current time plus
        // 3,600,000 ms; an explicit expires_at is used as given.
        long expiresAt = jSONObject.has("expires_at") ? jSONObject.optLong("expires_at") : ((long) cacheDuration) * 1000L + System.currentTimeMillis();
        return new settings.Settings(expiresAt, sessionSettings, featureFlags, uploadRate, backoffBase, backoffStep);
    }
}
