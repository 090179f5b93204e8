package app.sbk.util2;

import aitemsg.AitEmsgDecoder;

import amounts.AmountParser;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaDrmException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.c0_2;
import androidx.datastore.preferences.protobuf.n_2;
import androidx.datastore.preferences.protobuf.v_2;
import androidx.datastore.preferences.protobuf.y_2;
import androidx.datastore.preferences.protobuf.z_2;

import bounds.OffsetChecks;

import com.bumptech.glide.load.Option.CacheKeyUpdater;

import cct.AndroidClientInfo;
import cct.AndroidClientInfoEncoder;
import cct.AutoValueAndroidClientInfo;
import cct.AutoValueBatchedLogRequest;
import cct.AutoValueClientInfo;
import cct.AutoValueLogEvent;
import cct.AutoValueLogRequest;
import cct.AutoValueNetworkConnectionInfo;
import cct.BatchedLogRequest;
import cct.BatchedLogRequestEncoder;
import cct.ClientInfo;
import cct.ClientInfoEncoder;
import cct.LogEvent;
import cct.LogEventEncoder;
import cct.LogRequest;
import cct.LogRequestEncoder;
import cct.NetworkConnectionInfo;
import cct.NetworkConnectionInfoEncoder;

import kotlin.collections.ArraysKt;
import collections.CollectionSizes;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import collections.MapUtils;

import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.gson.Gson;
import com.n8.sbk.model.sbkmodel.GeneralBetMarketData;
import com.n8.sbk.model.sbkmodel.GeneralEvent;
import com.n8.sbk.model.sbkmodel.GeneralFavCount;
import com.n8.sbk.model.sbkmodel.GeneralScore;
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.selvenia.v9.R;

import compat.ContextColors;

import retrofit2.Converter;

import com.google.android.exoplayer2.upstream.HttpDataSource.CleartextNotPermittedException;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException;
import com.google.android.exoplayer2.upstream.Loader.UnexpectedLoaderException;

import datastore.CorruptionException;
import datastore.UncloseableOutputStream;

import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm.KeyRequest;
import com.google.android.exoplayer2.drm.ExoMediaDrm.ProvisionRequest;

import encoders.EncoderConfig;

import enums.IntEnums;



import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackOptions;


import com.google.android.exoplayer2.metadata.icy.IcyDecoder;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import jsonencoding.JsonDataEncoderBuilder;

import jsonreader.JsonReader;
import jsonreader.JsonReaderException;

import keys.PrefKeys;

import labels.BetTypeLabels;

import lifecycle.ActivityTracker;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo;
import loading.MessengerIds;

import measurement.FlagLists;

import mediacore.DispatchRunnable;
import com.google.android.exoplayer2.ParserException;

import com.google.android.exoplayer2.metadata.MetadataDecoder;

import com.google.android.exoplayer2.metadata.MetadataDecoderFactory;

import misc.KotlinHelpers;

import okbuf.Base64Alphabet;
import okio.Buffer;
import okio.ByteString;

import okhttp3.ResponseBody;


import com.google.android.exoplayer2.FormatHolder;

import com.google.android.exoplayer2.source.SampleStream;

import prefs.MutablePreferences;
import prefs.PreferenceKey;
import prefs.PreferencePair;
import prefs.PreferencesBase;
import prefs.ValueCaseMapping;

import prefsproto.FormatUtils;
import prefsproto.PreferenceMapProto;
import prefsproto.StringSetBuilder;
import prefsproto.StringSetProto;
import prefsproto.ValueProto;

import runnables.TaskRunnable;

import sbk.ActivityHolder;
import sbk.BetType;
import sbk.EventCategory;
import sbk.FavoritesStore;
import sbk.ImPeriod;
import sbk.ImPeriodLabel;
import sbk.ImSport;
import app.util.OddsFormat;
import app.util.SelectedParleyListToken;
import sbk.Period;
import app.util.PriceSpan;
import app.util.ProductCategory;
import sbk.SbkCodes;
import sbk.SbkSession;
import app.util.ScoreType;
import sbk.SportGroup;
import app.util.SportKind;
import app.util.SportType;
import app.util.UiHelper;
import app.util.VersusTitle;

import scopequal.ScopeQualifiers;

import scopes.Qualifier;

import com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection;

import com.google.android.exoplayer2.analytics.PlayerId;

import shapes.DefaultShapeState;


import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.Tasks;

import text.CharsetDefaults;
import kotlin.text.StringsKt;


import transfer.SizedBuffer;

import kotlin.Pair;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class OddsFormatter implements LoadErrorHandlingPolicy, SuccessContinuation, ExoMediaDrm, Converter, SampleStream, CacheKeyUpdater, MetadataDecoderFactory {
    /**
     * All roles share this one class; each constant is a separate instance serving a different
     * interface.
     */
    public static final OddsFormatter INSTANCE = new OddsFormatter();
    public static final OddsFormatter DUMMY_DRM = new OddsFormatter();
    public static final OddsFormatter METADATA_DECODER_FACTORY = new OddsFormatter();
    public static final OddsFormatter LOAD_ERROR_POLICY = new OddsFormatter();
    public static final OddsFormatter COLOR_PARSER = new OddsFormatter();
    public static final DefaultShapeState SHAPE_STATE = new DefaultShapeState(29);
    public static final OddsFormatter ENCODER_CONFIG = new OddsFormatter();
    public static final OddsFormatter CLOCK = new OddsFormatter();
    public static final OddsFormatter BUFFERING_CONVERTER = new OddsFormatter();
    public static final OddsFormatter PREFERENCES_SERIALIZER = new OddsFormatter();
    public static final OddsFormatter EMPTY_SAMPLE_STREAM = new OddsFormatter();
    public static final OddsFormatter EMPTY_CACHE_KEY_UPDATER = new OddsFormatter();
    public static final OddsFormatter MESSENGER_CONTINUATION = new OddsFormatter();

    public OddsFormatter() {}

    /**
     * Only ASCII 0-9 count, and the pattern is compiled on every call.
     */
    public static boolean containsDigit(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Pattern pattern = Pattern.compile("[0-9]");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        return pattern.matcher(text).find();
    }

    /* Checks that bytes[index, limit) form complete, well-formed UTF-8 sequences. */
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Java bytes are signed, so ASCII bytes are the non-negative ones. This loop skips the
        // plain-ASCII prefix before the per-sequence checks. An empty or all-ASCII range ends up
        // valid.
        for (; index < limit && bytes[index] >= 0; index++) {}
        int state;
        done: {
            if (index < limit) {
                while (index < limit) {
                    int next = index + 1;
                    state = bytes[index];
                    advance: {
                        if (state < 0) {
                            invalid: {
                                // Leads are tested as negative numbers: below -32 (0xE0) is a
                                // two-byte lead, -32 to -17 a three-byte lead, and -16 or above a
                                // four-byte lead.
                                if (state < -32) {
                                    if (next >= limit) {
                                        break done;
                                    }
                                    // Leads 0xC0 and 0xC1 (-64, -63) could only encode overlong
                                    // ASCII, so they fall through to the invalid path.
                                    if (state >= -62) {
                                        index = next + 1;
                                        // A continuation byte is 0x80..0xBF, which is -128..-65 as
                                        // a signed byte; that is the reason for every "<= -65"
                                        // test.
                                        if (bytes[next] <= -65) {
                                            continue;
                                        }
                                    }
                                } else {
                                    if (state < -16) {
                                        if (next < limit - 1) {
                                            int thirdIndex = next + 1;
                                            byte second = bytes[next];
                                            // After an 0xE0 lead the second byte must be at least
                                            // 0xA0, which rejects overlong forms. After 0xED it
                                            // must stay below 0xA0, which rejects the UTF-16
                                            // surrogate range.
                                            if (second <= -65 && (state != -32 || second >= -96) && (state != -19 || second < -96)) {
                                                index = thirdIndex + 1;
                                                if (bytes[thirdIndex] <= -65) {
                                                    continue;
                                                }
                                            }
                                            break invalid;
                                        }
                                    } else if (next < limit - 2) {
                                        int thirdIndex = next + 1;
                                        int second = bytes[next];
                                        if (second <= -65) {
                                            second += 112;
                                            // Checks the lead's low four bits and the second byte
                                            // in one test; the result is zero only for
                                            // U+10000..U+10FFFF. For lead 0xF0 (-16) the shift
                                            // adds 0, and a second byte 0x90 gives -112 + 112 = 0,
                                            // so it passes. A second byte 0x80 gives -16 and fails
                                            // as overlong. A lead of 0xF5 or more adds 5 << 28 and
                                            // fails as beyond U+10FFFF.
                                            if (second + (state << 28) >> 30 == 0) {
                                                int fourthIndex = thirdIndex + 1;
                                                if (bytes[thirdIndex] <= -65) {
                                                    next = fourthIndex + 1;
                                                    if (bytes[fourthIndex] <= -65) {
                                                        break advance;
                                                    }
                                                }
                                            }
                                        }
                                        break invalid;
                                    }
                                    // the sequence is cut off by the end of the input
                                    OddsFormatter sharedInstance = a7_2.a;
                                    // Every truncated tail leaves state non-zero: its low byte is
                                    // the lead byte. So a sequence that ends before its last
                                    // continuation byte always returns false.
                                    int remaining = limit - next;
                                    state = bytes[next - 1];
                                    if (remaining != 0) {
                                        if (remaining != 1) {
                                            if (remaining != 2) {
                                                // Only 0, 1 or 2 bytes can follow a lead that failed
                                                // the length check, so any larger remainder is
                                                // impossible.
                                                throw new AssertionError();
                                            }
                                            byte second = bytes[next];
                                            byte third = bytes[next + 1];
                                            if (state <= -12 && second <= -65 && third <= -65) {
                                                state = (third << 16) ^ (state ^ (second << 8));
                                                break done;
                                            }
                                        } else {
                                            byte second = bytes[next];
                                            if (state <= -12 && second <= -65) {
                                                state = (second << 8) ^ state;
                                                break done;
                                            }
                                        }
                                    } else if (state <= -12) {
                                        break done;
                                    }
                                }
                            }
                            state = -1;
                            break done;
                        }
                    }
                    index = next;
                }
            }
            // Reached only when the scan consumed the whole range without a failure.
            state = 0;
        }
        return state == 0;
    }

    /**
     * Reads the "currentOdds" id from the private "globalValue" preferences. With no current
     * activity, or a stored id that matches no OddsFormat, the result is HK.
     */
    public static OddsFormat getCurrentOddsFormat() {
        ActivityHolder holder = ActivityTracker.currentActivityHolder();
        if (holder != null) {
            Context context = holder.activity;
            if (context != null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("globalValue", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026UE, Context.MODE_PRIVATE)");
                OddsFormat found = null;
                for (OddsFormat oddsFormat : OddsFormat.values()) {
                    if (oddsFormat.id == sharedPreferences.getInt("currentOdds", 0)) {
                        found = oddsFormat;
                        break;
                    }
                }
                return found == null ? OddsFormat.HK : found;
            }
        }
        return OddsFormat.HK;
    }

    /* Decodes standard or URL-safe Base64; returns null for malformed input. */
    public static ByteString decodeBase64(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        byte[] alphabet = Base64Alphabet.BASE64;
        int limit;
        // Trailing '=' padding and whitespace are trimmed first. A '=' anywhere else reaches the
        // reject branch below and yields null.
        for (limit = text.length(); limit > 0; limit--) {
            char last = text.charAt(limit - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
        }
        // Upper bound at 6 bits per character; for example, 8 characters give 6 bytes. Whitespace
        // inside the text still counts here, so the array may be trimmed at the end.
        int capacity = (int) (limit * 6L / 8L);
        byte[] out = new byte[capacity];
        int inCount = 0;
        int word = 0;
        int outCount = 0;
        for (int pos = 0; pos < limit; pos++) {
            int c = text.charAt(pos);
            int bits;
            // Covers both alphabets at once: 'A'-'Z' map to 0-25, 'a'-'z' to 26-51 (97 - 71 = 26),
            // and '0'-'9' to 52-61 (48 + 4 = 52). '+' or '-' map to 62, and '/' or '_' to 63.
            if (65 <= c && c < 91) {
                bits = c - 65;
            } else if (97 <= c && c < 123) {
                bits = c - 71;
            } else if (48 <= c && c < 58) {
                bits = c + 4;
            } else if (c == 43 || c == 45) {
                bits = 62;
            } else if (c == 47 || c == 95) {
                bits = 63;
            } else if (c == 10 || c == 13 || c == 32 || c == 9) {
                continue;
            } else {
                return null;
            }
            // Only the low 24 bits of word matter; older bits shift out or are cut by the byte
            // casts.
            word = word << 6 | bits;
            inCount++;
            // Every fourth character completes 24 bits, which are written as three bytes, high
            // byte first.
            if (inCount % 4 == 0) {
                out[outCount++] = (byte) (word >> 16);
                out[outCount++] = (byte) (word >> 8);
                out[outCount++] = (byte) word;
            }
        }
        int tail = inCount % 4;
        // One leftover character holds only 6 bits, not enough for a byte, so the input is
        // rejected.
        if (tail == 1) {
            return null;
        }
        if (tail == 2) {
            // Two leftover characters carry 12 bits, and the top 8 form one byte; three carry 18
            // bits and give two bytes. For example, "TQ" is 19 and 16, word 0x4D0, which decodes
            // to the single byte 0x4D.
            out[outCount++] = (byte) (word << 12 >> 16);
        } else if (tail == 3) {
            int shifted = word << 6;
            out[outCount++] = (byte) (shifted >> 16);
            out[outCount++] = (byte) (shifted >> 8);
        }
        if (outCount != capacity) {
            out = Arrays.copyOf(out, outCount);
            Intrinsics.checkNotNullExpressionValue(out, "copyOf(this, newSize)");
        }
        return new ByteString(out);
    }

    /**
     * The source text is stored on the ByteString next to its UTF-8 bytes.
     */
    public static ByteString encodeUtf8(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Object empty = ByteString.EMPTY;
        byte[] bytes = text.getBytes(CharsetDefaults.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        ByteString byteString = new ByteString(bytes);
        return byteString;
    }

    /**
     * Only sport id 3 with bet type 1 or 2 is rewritten; every other combination returns text
     * unchanged.
     */
    public static String formatSelectionHandicap(int sportId, int betTypeId, String text, boolean isHome, Double handicap) {
        Intrinsics.checkNotNullParameter(text, "default");
        List allowedBetTypes = CollectionsKt.listOf(new Integer[]{1, 2});
        if (sportId == 3 && allowedBetTypes.contains(Integer.valueOf(betTypeId))) {
            List parts = StringsKt.split(text, new String[]{" "}, false, 0);
            int size = parts.size();
            boolean isNumber;
            try {
                Double.parseDouble(text);
                isNumber = true;
            } catch (Exception e) {
                isNumber = TextUtils.isDigitsOnly(text);
            }
            String value = "";
            String prefix;
            boolean hasNumber;
            // Non-numeric text keeps its first word as prefix. It counts as having a number only
            // if it has more than one word and the part after the last "/" of the last word
            // parses.
            if (!isNumber) {
                prefix = CollectionsKt.first(parts) + " ";
                if (size > 1) {
                    String lastPart = (String) CollectionsKt.last(StringsKt.split((CharSequence) CollectionsKt.last(parts), new String[]{"/"}, false, 0));
                    Intrinsics.checkNotNullParameter(lastPart, "<this>");
                    try {
                        Double.parseDouble(lastPart);
                        hasNumber = true;
                    } catch (Exception e) {
                        hasNumber = TextUtils.isDigitsOnly(lastPart);
                    }
                } else {
                    hasNumber = false;
                }
            } else {
                try {
                    Double.parseDouble(text);
                    hasNumber = true;
                } catch (Exception e) {
                    hasNumber = TextUtils.isDigitsOnly(text);
                }
                prefix = "";
            }
            double defaultValue = 0.0;
            // A signed line takes its sign from the side and the handicap. A positive handicap
            // gives the home side "-" and the away side "+"; zero or negative gives the reverse.
            // For example, handicap 0.75 for home gives "-0.5/1", and -0.5 for away gives "-0.5".
            if (hasNumber && (StringsKt.contains(text, "+", false) || StringsKt.contains(text, "-", false))) {
                // A null handicap counts as 0, which formats as "0".
                double amount = handicap != null ? handicap : 0.0;
                String negativePattern = (isHome ? "+" : "-").concat("%s");
                String positivePattern = (isHome ? "-" : "+").concat("%s");
                String pattern = !StringsKt.contains(formatHandicap(amount), "-", false) && amount > 0.0 ? positivePattern : negativePattern;
                value = FormatUtils.formatArgs(new Object[]{formatHandicap(amount)}, 1, pattern, "format(format, *args)");
            } else if (hasNumber) {
                value = formatHandicap(handicap != null ? handicap.doubleValue() : defaultValue);
            }
            // With no number, value stays empty, so a one-word text comes back with a trailing
            // space: "Home" becomes "Home ".
            text = Intrinsics.stringPlus(prefix, value);
        }
        return text;
    }

    /**
     * The sign goes before the currency symbol and the number is formatted from the absolute
     * value: -12.5 gives "-", then the symbol, then "12.50".
     */
    public static String formatCurrency(double amount) {
        String currency = UiHelper.INSTANCE.getCurrencySymbol();
        String sign = amount < 0.0 ? "-" : "";
        String formatted = String.format("%s%s", Arrays.copyOf(new Object[]{currency, formatAmountText(String.valueOf(Math.abs(amount)))}, 2));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
        return sign.concat(formatted);
    }

    /**
     * The result follows SportType declaration order, not this list, and ids with no SportType are
     * left out.
     */
    public static ArrayList getSupportedSportIds() {
        Integer[] ids = new Integer[7];
        ids[0] = 1;
        ids[1] = 2;
        ids[2] = 8;
        ids[3] = 3;
        ids[4] = 7;
        ids[5] = 11;
        ids[6] = 36;
        List supportedIds = CollectionsKt.listOf(ids);
        ArrayList matching = new ArrayList<>();
        for (SportType sportType : SportType.values()) {
            if (supportedIds.contains(sportType.id)) {
                matching.add(sportType);
            }
        }
        ArrayList sportIds = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(matching));
        for (SportType sportType : (ArrayList<SportType>) matching) {
            sportIds.add(Integer.valueOf(sportType.id));
        }
        return sportIds;
    }

    public static JalveDorSelectedDetails buildJalveDorDetails(Event event, MarketLine marketLine, Integer betTypeId, int marketType,
            String wagerPoint, boolean isSelected, boolean isParlay) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(marketLine, "marketLine");
        Intrinsics.checkNotNullParameter(wagerPoint, "wagerPoint");
        int marketlineId = marketLine.getMarketlineId();
        int periodId = marketLine.getPeriodId();
        String homeTeam = event.getHomeTeam();
        String awayTeam = event.getAwayTeam();
        int marketValue;
        // IM turns market type 1 into code 2, 2 into 1, and anything else into 3. Other providers
        // turn 1, 2 and 4 into 3, 4 and 5, and anything else into 2. A resulting market value of 3
        // adds the score as "(2-1)" for home 2, away 1; otherwise the score is empty.
        if (SbkSession.currentProvider == ProductCategory.IM) {
            int code;
            if (marketType == 1) {
                code = 2;
            } else if (marketType == 2) {
                code = 1;
            } else {
                code = 3;
            }
            marketValue = SbkCodes.imMarketCode(code);
        } else {
            int code;
            if (marketType == 1) {
                code = 3;
            } else if (marketType == 2) {
                code = 4;
            } else if (marketType == 4) {
                code = 5;
            } else {
                code = 2;
            }
            marketValue = KotlinHelpers.bbMarketCode(code);
        }
        // in-play selections carry the current score
        String score = marketValue == 3
                ? FormatUtils.formatArgs(new Object[]{Integer.valueOf(event.getHomeScore()), Integer.valueOf(event.getAwayScore())},
                2, "(%s-%s)", "format(format, *args)") : "";
        // Four bet types count as handicap; a null betTypeId never does.
        boolean isHandicap = CollectionsKt.listOf(new Integer[]{BetType.HANDICAP.id, BetType.HANDICAP_PAN.id, BetType.HANDICAP_JU.id,
                BetType.HANDICAP_FEN.id}).contains(betTypeId);
        String betTypeName = formatBetTypeName(marketLine.getBetTypeName(), marketLine.getBetTypeId(), event.getMarket(), false);
        String competitionName = event.getCompetition().getCompetitionName();
        return new JalveDorSelectedDetails(marketlineId, periodId, homeTeam, awayTeam, score, wagerPoint, isHandicap, betTypeName, isSelected,
                marketType, competitionName, isParlay, betTypeId);
    }

    /**
     * Market ids differ by provider. 0 is in-play, 1 today and 2 early for both. 3 means
     * favourites only for IM, and 4 outright only for the others. Null and any other id give
     * UNKNOWN.
     */
    public static EventCategory toEventCategory(Integer marketId) {
        if (SbkSession.currentProvider == ProductCategory.IM) {
            if (marketId == null || marketId.intValue() != 0) {
                if (marketId != null && marketId.intValue() == 1) {
                    return EventCategory.TODAY;
                }
                if (marketId != null && marketId.intValue() == 2) {
                    return EventCategory.EARLY;
                }
                if (marketId != null && marketId.intValue() == 3) {
                    return EventCategory.FAV;
                }
                return EventCategory.UNKNOWN;
            }
        } else if (marketId == null || marketId.intValue() != 0) {
            if (marketId != null && marketId.intValue() == 1) {
                return EventCategory.TODAY;
            }
            if (marketId != null && marketId.intValue() == 2) {
                return EventCategory.EARLY;
            }
            if (marketId != null && marketId.intValue() == 4) {
                return EventCategory.OUTRIGHT;
            }
            return EventCategory.UNKNOWN;
        }
        return EventCategory.IN_PLAY;
    }

    /**
     * Only HTTP 403, 404, 410, 416, 500 and 503 lead to an exclusion. Any other status, or a
     * non-HTTP error, returns null.
     */
    public FallbackSelection getFallbackSelectionFor(FallbackOptions fallbackOptions, LoadErrorInfo loadErrorInfo) {
        IOException exception = (IOException) loadErrorInfo.exception;
        boolean isExclusionCandidate = false;
        if (exception instanceof InvalidResponseCodeException) {
            int responseCode = ((InvalidResponseCodeException) exception).responseCode;
            isExclusionCandidate = responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416
                    || responseCode == 500 || responseCode == 503;
        }
        if (!isExclusionCandidate) {
            return null;
        }
        // A location is excluded (type 1, 300000 ms, five minutes) only while more than one is
        // still usable, so the last one is kept. Tracks follow the same rule with type 2 and 60000
        // ms, one minute.
        if (fallbackOptions.numberOfLocations - fallbackOptions.numberOfExcludedLocations > 1) {
            return new FallbackSelection(1, 300000L);
        }
        if (fallbackOptions.numberOfTracks - fallbackOptions.numberOfExcludedTracks > 1) {
            return new FallbackSelection(2, 60000L);
        }
        return null;
    }

    /**
     * The base key is "id-periodId", for example "12-1". Names containing ',' or '&' extend it
     * with a second "-" part taken from the name.
     */
    public static String buildMarketKey(GeneralBetMarketData marketDt) {
        Intrinsics.checkNotNullParameter(marketDt, "marketDt");
        String key = FormatUtils.formatArgs(new Object[]{marketDt.getId(), marketDt.getPeriodId()}, 2, "%s-%s", "format(format, *args)");
        String name = marketDt.getName();
        if (StringsKt.contains(name, ",", false) || StringsKt.contains(name, "&", false)) {
            Object[] args = new Object[2];
            args[0] = key;
            Pair match = StringsKt.findAnyOf(name, CollectionsKt.listOf(new String[]{",", "&"}), 0, false);
            String suffix = name.substring((match != null ? ((Number) match.getFirst()).intValue() : -1) - 1);
            Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String).substring(startIndex)");
            args[1] = suffix;
            key = FormatUtils.formatArgs(args, 2, "%s-%s", "format(format, *args)");
        }
        return key;
    }

    /**
     * Only sport kind ordinals 1 and 9 with period ordinals 3 to 5 return a score. These rules
     * depend on enum order, so reordering SportKind or Period changes the result.
     */
    public static GeneralScore getFirstHalfScore(int sportId, ArrayList scores, ProductCategory provider, Period period) {
        Intrinsics.checkNotNullParameter(period, "period");
        SportKind sportKind = toSportKind(sportId, provider);
        int ordinal = sportKind.ordinal();
        if (ordinal == 1 || ordinal == 9) {
            int periodOrdinal = period.ordinal();
            if (periodOrdinal == 3 || periodOrdinal == 4 || periodOrdinal == 5) {
                return findScore(scores, sportKind, Period.FIRST_HALF, ScoreType.SCORE_MATCH);
            }
        }
        return null;
    }

    public static Period toPeriod(int periodId, ProductCategory provider) {
        int ordinal = provider.ordinal();
        Period found = null;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            for (Period period : Period.values()) {
                if (period.bbId == periodId) {
                    found = period;
                    break;
                }
            }
            if (found != null) {
                return found;
            }
        } else {
            ImPeriod imPeriod = null;
            for (ImPeriod candidate : ImPeriod.values()) {
                candidate.getClass();
                if (-1 == periodId) {
                    imPeriod = candidate;
                    break;
                }
            }
            for (Period period : Period.values()) {
                if (period.imPeriods.containsValue(imPeriod)) {
                    found = period;
                    break;
                }
            }
            if (found != null) {
                return found;
            }
        }
        return Period.UNKNOWN;
    }

    /**
     * An empty string means no name. With provider ordinal 1, the period code is the one whose
     * ordinal equals periodType; a code of 0 means none matched.
     */
    public static String getPeriodName(int periodType, int periodId, ProductCategory sbkProvider) {
        Intrinsics.checkNotNullParameter(sbkProvider, "sbkProvider");
        int ordinal = sbkProvider.ordinal();
        String name = null;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            int kind = 0;
            for (int value : SbkCodes._values$1()) {
                if (IntEnums.ordinal(value) == periodType) {
                    kind = value;
                    break;
                }
            }
            if (kind != 0) {
                name = UiHelper.INSTANCE.getString(SbkCodes.labelRes(kind));
            }
        } else if (periodType == 0) {
            ImPeriodLabel label = null;
            for (ImPeriodLabel candidate : ImPeriodLabel.values()) {
                if (candidate.id == periodId) {
                    label = candidate;
                    break;
                }
            }
            if (label != null) {
                name = label.label;
            }
        } else {
            name = periodType + "\u4e321";
        }
        return name == null ? "" : name;
    }

    /**
     * The provider comes from SbkSession.currentProvider, not from the caller, so the expected
     * period id follows the session. Returns the first score with both the matching period id and
     * type, or null.
     */
    public static GeneralScore findScore(ArrayList scores, SportKind sportKind, Period period, ScoreType scoreType) {
        for (Object item : scores) {
            GeneralScore score = (GeneralScore) item;
            int periodId = score.getPeriodId();
            ProductCategory provider = SbkSession.currentProvider;
            Period matched = null;
            for (Period candidate : Period.values()) {
                if (candidate == period) {
                    matched = candidate;
                    break;
                }
            }
            int ordinal = provider.ordinal();
            Integer expectedId = null;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                if (matched != null) {
                    expectedId = matched.bbId;
                }
            } else if (matched != null) {
                Map imPeriods = matched.imPeriods;
                if (imPeriods != null && imPeriods.get(sportKind.imId) != null) {
                    expectedId = -1;
                }
            }
            int expected = expectedId != null ? expectedId : -1;
            if (periodId == expected && score.getType() == scoreType) {
                return score;
            }
        }
        return null;
    }

    /**
     * Returns the first group whose id list for this provider contains sportId, or null.
     */
    public static SportGroup findSportGroup(int sportId, ProductCategory provider) {
        for (SportGroup group : SportGroup.values()) {
            int ordinal = provider.ordinal();
            List ids;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                ids = group.bbIds;
            } else {
                ids = group.imIds;
            }
            if (ids.contains(sportId)) {
                return group;
            }
        }
        return null;
    }

    public static SpannableString buildVersusTitle(Activity activity, boolean isHighlighted, String homeTeam, String awayTeam) {
        Intrinsics.checkNotNullParameter(homeTeam, "homeTeam");
        Intrinsics.checkNotNullParameter(awayTeam, "awayTeam");
        return (SpannableString) new VersusTitle(activity, isHighlighted, homeTeam, awayTeam).invoke();
    }

    /**
     * Parlays are stored as JSON, one entry per provider, under PrefKeys.parlayKey. Without an
     * activity, or with a blank value, the result is the shared empty list.
     */
    public static List getSavedParlays(ProductCategory sbkProvider) {
        Intrinsics.checkNotNullParameter(sbkProvider, "sbkProvider");
        UiHelper uiHelper = UiHelper.INSTANCE;
        Context context = UiHelper.getCurrentActivity();
        List parlays = EmptyList.INSTANCE;
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("globalValue", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026UE, Context.MODE_PRIVATE)");
            Type type = new SelectedParleyListToken().getType();
            String string = sharedPreferences.getString(PrefKeys.parlayKey(sbkProvider), "");
            if (string != null && !StringsKt.isBlank(string)) {
                Object parsed = new Gson().fromJson(string, type);
                Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(parley, type)");
                parlays = (List) parsed;
            }
        }
        return parlays;
    }

    /**
     * Parser, file-not-found, cleartext and unexpected-loader failures return
     * -9223372036854775807L (Long.MIN_VALUE + 1) instead of a delay. So does any failure whose
     * cause chain holds a DataSourceException with reason 2008.
     */
    public long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
        // loadErrorInfo.exception must be an IOException; anything else fails this cast with
        // ClassCastException.
        Throwable exception = (IOException) loadErrorInfo.exception;
        if (!(exception instanceof ParserException) && !(exception instanceof FileNotFoundException)
                && !(exception instanceof CleartextNotPermittedException) && !(exception instanceof UnexpectedLoaderException)) {
            boolean positionOutOfRange = false;
            for (Throwable cause = exception; cause != null; cause = cause.getCause()) {
                if (cause instanceof DataSourceException && ((DataSourceException) cause).reason == 2008) {
                    positionOutOfRange = true;
                    break;
                }
            }
            if (!positionOutOfRange) {
                // Linear back-off capped at 5 s: error 1 retries at once, error 3 after 2000 ms,
                // and error 6 or later after 5000 ms.
                return Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000);
            }
        }
        return -9223372036854775807L;
    }

    /**
     * Collects per-period scores in period order and skips periods with no score. SportKind
     * ordinals pick the layout: 3, 4, 5, 7 and 8 use game periods (4 and 5 with game scores, the
     * rest with set scores). Ordinals 2 and 10 use quarters, and all others give an empty list.
     */
    public static List getPeriodScores(int sportId, ArrayList scores, ProductCategory provider) {
        SportKind sportKind = toSportKind(sportId, provider);
        int ordinal = sportKind.ordinal();
        List periodScores;
        if (ordinal == 3 || ordinal == 4 || ordinal == 5 || ordinal == 7 || ordinal == 8) {
            int kindOrdinal = sportKind.ordinal();
            ScoreType scoreType;
            if (kindOrdinal != 4 && kindOrdinal != 5) {
                scoreType = ScoreType.SCORE_SET;
            } else {
                scoreType = ScoreType.SCORE_GAME;
            }
            periodScores = ArraysKt.filterNotNull(new GeneralScore[]{findScore(scores, sportKind, Period.FIRST_GAME, scoreType),
                    findScore(scores, sportKind, Period.SECOND_GAME, scoreType), findScore(scores, sportKind, Period.THIRD_GAME, scoreType),
                    findScore(scores, sportKind, Period.FOURTH_GAME, scoreType), findScore(scores, sportKind, Period.FIFTH_GAME, scoreType),
                    findScore(scores, sportKind, Period.SIXTH_GAME, scoreType), findScore(scores, sportKind, Period.SEVENTH_GAME, scoreType),
                    findScore(scores, sportKind, Period.OVERTIME, scoreType)});
        } else if (ordinal == 2 || ordinal == 10) {
            ScoreType scoreType = ScoreType.SCORE_MATCH;
            periodScores = ArraysKt.filterNotNull(new GeneralScore[]{findScore(scores, sportKind, Period.FIRST_QUARTER, scoreType),
                    findScore(scores, sportKind, Period.SECOND_QUARTER, scoreType), findScore(scores, sportKind, Period.THIRD_QUARTER, scoreType),
                    findScore(scores, sportKind, Period.FOURTH_QUARTER, scoreType), findScore(scores, sportKind, Period.OVERTIME, scoreType)});
        } else {
            periodScores = EmptyList.INSTANCE;
        }
        // The flag is set on an element of the caller's scores list, because findScore returns
        // those objects. No other element's flag is cleared here.
        if (!periodScores.isEmpty() && ((GeneralScore) CollectionsKt.first(periodScores)).getType() != ScoreType.SCORE_UNKNOWN) {
            boolean hasUnknownPeriod = false;
            for (Object item : periodScores) {
                if (((GeneralScore) item).getPeriodId() == Period.UNKNOWN.bbId) {
                    hasUnknownPeriod = true;
                    break;
                }
            }
            // highlight the last period that has been reached
            int highlightIndex = -1;
            if (hasUnknownPeriod) {
                int index = 0;
                for (GeneralScore score : (List<GeneralScore>) periodScores) {
                    if (score.getPeriodId() == Period.UNKNOWN.bbId) {
                        highlightIndex = index;
                        break;
                    }
                    index++;
                }
                // The period before the first unknown one gets the highlight. When the first entry
                // itself is unknown, index 0 keeps it.
                if (highlightIndex > 0) {
                    highlightIndex--;
                }
            } else {
                // With no unknown period, the last collected period is highlighted.
                highlightIndex = periodScores.size() - 1;
            }
            ((GeneralScore) periodScores.get(highlightIndex)).setIsHighlighted(true);
        }
        return periodScores;
    }

    /**
     * Provider ordinal 0 compares imId, 1 compares bbId, and any other throws. No match gives
     * SportKind.UNKNOWN.
     */
    public static SportKind toSportKind(int sportId, ProductCategory provider) {
        for (SportKind sportKind : SportKind.values()) {
            int ordinal = provider.ordinal();
            int id;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                id = sportKind.bbId;
            } else {
                id = sportKind.imId;
            }
            if (id == sportId) {
                return sportKind;
            }
        }
        return SportKind.UNKNOWN;
    }

    /**
     * Moneyline gets its own label. Ids 78, 79 and 80 become "Home %s", "Away %s" and "Any %s";
     * any other id returns betTypeName unchanged.
     */
    public static String formatBetTypeLabel(String teamName, String periodName, String betTypeName, String typeName, Integer betTypeId) {
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(periodName, "periodName");
        Intrinsics.checkNotNullParameter(betTypeName, "betTypeName");
        Intrinsics.checkNotNullParameter(typeName, "typeName");
        int moneylineId = SbkCodes.betTypeId(BetType.MONEYLINE.kind);
        if (betTypeId != null && betTypeId.intValue() == moneylineId) {
            return BetTypeLabels.moneylineLabel(betTypeName);
        }
        String pattern;
        if (betTypeId != null && betTypeId.intValue() == 78) {
            pattern = "Home %s";
        } else if (betTypeId != null && betTypeId.intValue() == 79) {
            pattern = "Away %s";
        } else if (betTypeId != null && betTypeId.intValue() == 80) {
            pattern = "Any %s";
        } else {
            return betTypeName;
        }
        betTypeName = String.format(pattern, Arrays.copyOf(new Object[]{betTypeName}, 1));
        Intrinsics.checkNotNullExpressionValue(betTypeName, "format(format, *args)");
        return betTypeName;
    }

    /**
     * An unknown id shows the empty-string resource instead of failing.
     */
    public static String getSportName(int sportId, ProductCategory sbkProvider) {
        Intrinsics.checkNotNullParameter(sbkProvider, "sbkProvider");
        UiHelper uiHelper = UiHelper.INSTANCE;
        int ordinal = sbkProvider.ordinal();
        Integer nameRes = null;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            SportType found = null;
            for (SportType sportType : SportType.values()) {
                if (sportType.id == sportId) {
                    found = sportType;
                    break;
                }
            }
            if (found != null) {
                nameRes = found.nameRes;
            }
        } else {
            ImSport found = null;
            for (ImSport sport : ImSport.values()) {
                if (sport.id == sportId) {
                    found = sport;
                    break;
                }
            }
            if (found != null) {
                nameRes = found.nameRes;
            }
        }
        return uiHelper.getString(nameRes != null ? nameRes.intValue() : R.string.n8sbk_empty_string);
    }

    public static String getTotalScoreSuffix() {
        return FormatUtils.formatArgs(new Object[]{UiHelper.INSTANCE.getString(R.string.n8sbk_total_score)}, 1, " %s", "format(format, *args)");
    }

    /* Quarter lines such as 0.75 are shown as the split "0.5/1". */
    public static String formatHandicap(double handicap) {
        // Zero gets its own text so it never shows as "0.0". Only the absolute value is formatted
        // below, so callers add "+" or "-" themselves.
        if (handicap == 0.0) {
            return "0";
        }
        double abs = Math.abs(handicap);
        String text;
        // Two or more decimals mark a quarter line: 0.75 becomes "0.5/1" and 1.25 becomes "1/1.5".
        // One decimal, such as 0.5, stays "0.5".
        if (StringsKt.substringAfter(String.valueOf(abs), ".", String.valueOf(abs)).length() >= 2) {
            double lower = abs - 0.25;
            double upper = abs + 0.25;
            if (abs > 0.0) {
                text = String.format("%s/%s", Arrays.copyOf(new Object[]{formatNumber(lower), formatNumber(upper)}, 2));
            } else {
                formatNumber(lower);
                formatNumber(upper);
                text = String.format("-%s/%s", Arrays.copyOf(new Object[]{formatNumber(lower), formatNumber(upper)}, 2));
            }
            Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
        } else if (Math.ceil(abs) == Math.floor(abs)) {
            text = String.valueOf((int) abs);
        } else {
            text = String.valueOf(abs);
        }
        return text;
    }

    public static SpannableString buildPriceSpan(double price, boolean withAtSign) {
        String prefix = withAtSign ? "@ " : "";
        return (SpannableString) new PriceSpan(prefix, price).invoke();
    }

    public static ByteString toByteString(byte[] bytes) {
        ByteString empty = ByteString.EMPTY;
        int length = bytes.length;
        OffsetChecks.checkOffsetAndCount(bytes.length, 0, length);
        return new ByteString(ArraysKt.copyOfRange(bytes, 0, length));
    }

    /**
     * The prefix is added only when it occurs nowhere in text, not only at the start: ("Home",
     * "Team Home") stays unchanged and ("Home", "Goals") gives "Home Goals".
     */
    public static String prefixIfMissing(String prefix, String text) {
        if (StringsKt.indexOf(text, prefix, 0, false) == -1) {
            String pattern = prefix.concat(" %s");
            text = FormatUtils.formatArgs(new Object[]{text}, 1, pattern, "format(format, *args)");
        }
        return text;
    }

    /**
     * A market prefix is added only when withMarket is set and market is non-null: 1 early, 2
     * today, 3 in-play, each followed by ", ". Bet types 78, 79 and 80 get "Home", "Away" or "Any"
     * unless that word already appears in the name.
     */
    public static String formatBetTypeName(String betTypeName, Integer betTypeId, Integer market, boolean withMarket) {
        Intrinsics.checkNotNullParameter(betTypeName, "betTypeName");
        String marketPrefix;
        if (withMarket && market != null) {
            int marketValue = market;
            if (marketValue == 1) {
                marketPrefix = UiHelper.INSTANCE.getString(R.string.n8sbk_early).concat(", ");
            } else if (marketValue == 3) {
                marketPrefix = UiHelper.INSTANCE.getString(R.string.n8sbk_in_play).concat(", ");
            } else if (marketValue == 2) {
                marketPrefix = UiHelper.INSTANCE.getString(R.string.n8sbk_today).concat(", ");
            } else {
                marketPrefix = null;
            }
        } else {
            marketPrefix = "";
        }
        int moneylineId = SbkCodes.betTypeId(BetType.MONEYLINE.kind);
        if (betTypeId != null && betTypeId.intValue() == moneylineId) {
            betTypeName = BetTypeLabels.moneylineLabel(betTypeName);
        } else if (betTypeId != null && betTypeId.intValue() == 78) {
            betTypeName = prefixIfMissing("Home", betTypeName);
        } else if (betTypeId != null && betTypeId.intValue() == 79) {
            betTypeName = prefixIfMissing("Away", betTypeName);
        } else if (betTypeId != null && betTypeId.intValue() == 80) {
            betTypeName = prefixIfMissing("Any", betTypeName);
        }
        return Intrinsics.stringPlus(marketPrefix, betTypeName);
    }

    /**
     * Needs a current activity; without one checkNotNull throws. The background loops between the
     * color at full alpha and at 102/255 (about 40%), 500 ms each, and the text is forced to
     * white.
     */
    public static void flashBackground(TextView textView, int colorRes) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        ActivityHolder holder = ActivityTracker.currentActivityHolder();
        Activity activity;
        if (holder != null) {
            activity = holder.activity;
        } else {
            activity = null;
        }
        Intrinsics.checkNotNull(activity);
        int color = ContextColors.getColor(activity, colorRes);
        // Read before the text turns white, then handed to the runnable posted for 5000 ms later.
        int defaultColor = textView.getTextColors().getDefaultColor();
        AnimationDrawable drawable = new AnimationDrawable();
        ColorDrawable solidFrame = new ColorDrawable(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)));
        ColorDrawable fadedFrame = new ColorDrawable(Color.argb(102, Color.red(color), Color.green(color), Color.blue(color)));
        UiHelper uiHelper = UiHelper.INSTANCE;
        UiHelper.setTextColor(textView, R.color.n8sbk_text_white_1);
        drawable.addFrame(solidFrame, 500);
        drawable.addFrame(fadedFrame, 500);
        drawable.setOneShot(false);
        textView.setBackground(drawable);
        textView.post(new TaskRunnable(15, drawable));
        textView.postDelayed(new DispatchRunnable(drawable, textView, defaultColor, 5), 5000L);
    }

    /**
     * Serializes each preference by its runtime type: Boolean, Float, Double, Integer, Long,
     * String or Set, stored as a string set. Any other type throws IllegalStateException naming
     * the class.
     */
    public void writeTo(Object preferences, UncloseableOutputStream output) throws IOException {
        Map map = Collections.unmodifiableMap(((MutablePreferences) (PreferencesBase) preferences).preferencesMap);
        Intrinsics.checkNotNullExpressionValue(map, "unmodifiableMap(preferencesMap)");
        v_2 mapBuilder = PreferenceMapProto.newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            PreferenceKey key = (PreferenceKey) entry.getKey();
            Object value = entry.getValue();
            String name = key.name;
            v_2 valueBuilder;
            if (value instanceof Boolean) {
                valueBuilder = ValueProto.newBuilder();
                boolean booleanValue = (Boolean) value;
                valueBuilder.c();
                ValueProto.setBoolean((ValueProto) valueBuilder.b, booleanValue);
            } else if (value instanceof Float) {
                valueBuilder = ValueProto.newBuilder();
                float floatValue = ((Number) value).floatValue();
                valueBuilder.c();
                ValueProto.setFloat((ValueProto) valueBuilder.b, floatValue);
            } else if (value instanceof Double) {
                valueBuilder = ValueProto.newBuilder();
                double doubleValue = ((Number) value).doubleValue();
                valueBuilder.c();
                ValueProto.setDouble((ValueProto) valueBuilder.b, doubleValue);
            } else if (value instanceof Integer) {
                valueBuilder = ValueProto.newBuilder();
                int intValue = ((Number) value).intValue();
                valueBuilder.c();
                ValueProto.setInteger((ValueProto) valueBuilder.b, intValue);
            } else if (value instanceof Long) {
                valueBuilder = ValueProto.newBuilder();
                long longValue = ((Number) value).longValue();
                valueBuilder.c();
                ValueProto.setLong((ValueProto) valueBuilder.b, longValue);
            } else if (value instanceof String) {
                valueBuilder = ValueProto.newBuilder();
                String stringValue = (String) value;
                valueBuilder.c();
                ValueProto.setString((ValueProto) valueBuilder.b, stringValue);
            } else {
                if (!(value instanceof Set)) {
                    throw new IllegalStateException(Intrinsics.withPrefix(value.getClass().getName(),
                            "PreferencesSerializer does not support type: "));
                }
                valueBuilder = ValueProto.newBuilder();
                StringSetBuilder setBuilder = StringSetProto.newBuilder();
                Set set = (Set) value;
                setBuilder.c();
                StringSetProto.addAllStrings((StringSetProto) setBuilder.b, set);
                valueBuilder.c();
                ValueProto.setStringSet((ValueProto) valueBuilder.b, setBuilder);
            }
            ValueProto builtValue = (ValueProto) valueBuilder.a();
            mapBuilder.getClass();
            name.getClass();
            mapBuilder.c();
            PreferenceMapProto.mutablePreferences((PreferenceMapProto) mapBuilder.b).put(name, builtValue);
        }
        y_2 message = (PreferenceMapProto) mapBuilder.a();
        int serializedSize = message.a();
        Logger logger = n_2.d;
        // The write buffer is the message size capped at 4096 bytes: a 100-byte message gets 100,
        // a 10000-byte one gets 4096.
        int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
        androidx.datastore.preferences.protobuf.m_2 encoder = new androidx.datastore.preferences.protobuf.m_2(output, bufferSize);
        message.c(encoder);
        if (encoder.h > 0) {
            encoder.e0();
        }
    }

    /**
     * Accepts the same MIME types as supportsFormat; null or any other type throws
     * IllegalArgumentException. Emsg and AIT share AitEmsgDecoder, told apart by the arguments 1
     * and 0.
     */
    public MetadataDecoder createDecoder(com.google.android.exoplayer2.Format format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/vnd.dvb.ait":
                    return new AitEmsgDecoder(0);
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/id3":
                    return new Id3Decoder(null);
                case "application/x-emsg":
                    return new AitEmsgDecoder(1);
                case "application/x-scte35":
                    return new SpliceInfoDecoder();
                default:
                    break;
            }
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("Attempted to create decoder for unsupported MIME type: ", mimeType));
    }

    /**
     * Appends the unsigned handicap to the formatted name: "Home" with 0.25 gives "Home 0/0.5",
     * and a null handicap gives "Home 0".
     */
    public String formatSelectionWithHandicap(WagerSelection selection) {
        String pattern = formatSelectionNameDefault(this, selection.getSelectionName()).concat(" %s");
        Object[] args = new Object[1];
        Double handicap = selection.getHandicap();
        args[0] = formatHandicap(handicap != null ? handicap.doubleValue() : 0.0);
        return FormatUtils.formatArgs(args, 1, pattern, "format(format, *args)");
    }

    public String formatBetType(String teamName, String periodName, String betTypeName, Integer betTypeId) {
        KotlinHelpers.checkParametersNotNull(teamName, "teamName", periodName, "periodName", betTypeName, "betTypeName");
        return formatBetTypeLabelDefault(this, teamName, periodName, betTypeName, betTypeId, 8);
    }

    public Object get() {
        List flags = FlagLists.flags;
        ((j7_2) h7_2.b.d()).getClass();
        return ((Long) j7_2.L.b()).longValue();
    }

    @Override
    public Object convert(Object value) {
        // Reads the whole body into memory and returns a new body over that buffer with the same
        // type and length. The new body stays readable after the original is closed, and the
        // original is closed even when reading fails.
        ResponseBody body = (ResponseBody) value;
        try {
            Buffer buffer = new Buffer();
            body.source().readAll(buffer);
            return ResponseBody.create(body.contentType(), body.contentLength(), buffer);
        } finally {
            body.close();
        }
    }

    /**
     * Rebuilds preferences from the stored proto. A parse failure becomes CorruptionException, and
     * so does any entry without a value. The result holds a fresh copy of the decoded map and
     * shares no map with the working instance.
     */
    public MutablePreferences readFrom(FileInputStream stream) {
        try {
            PreferenceMapProto preferencesProto;
            try {
                preferencesProto = PreferenceMapProto.parseFrom(stream);
            } catch (c0_2 e) {
                throw new CorruptionException(e);
            }
            PreferencePair[] pairs = new PreferencePair[0];
            MutablePreferences preferences = new MutablePreferences(false);
            PreferencePair[] pairsCopy = Arrays.copyOf(pairs, 0);
            Intrinsics.checkNotNullParameter(pairsCopy, "pairs");
            preferences.checkNotFrozen();
            if (pairsCopy.length > 0) {
                PreferencePair pair = pairsCopy[0];
                throw null;
            }
            Map map = preferencesProto.getPreferencesMap();
            Intrinsics.checkNotNullExpressionValue(map, "preferencesProto.preferencesMap");
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String name = (String) entry.getKey();
                ValueProto value = (ValueProto) entry.getValue();
                Intrinsics.checkNotNullExpressionValue(name, "name");
                Intrinsics.checkNotNullExpressionValue(value, "value");
                int valueCase = value.getValueCase();
                PreferenceKey key;
                Object decoded;
                // Value case 0 means nothing is set and maps to -1 here. Other cases go through
                // ValueCaseMapping, whose result 8 also means "not set".
                switch (valueCase == 0 ? -1 : ValueCaseMapping.mapping[IntEnums.ordinal(valueCase)]) {
                    case -1:
                        throw new CorruptionException("Value case is null.");
                    case 1:
                        key = new PreferenceKey(name);
                        decoded = value.getBoolean();
                        break;
                    case 2:
                        key = new PreferenceKey(name);
                        decoded = value.getFloat();
                        break;
                    case 3:
                        key = new PreferenceKey(name);
                        decoded = value.getDouble();
                        break;
                    case 4:
                        key = new PreferenceKey(name);
                        decoded = value.getInteger();
                        break;
                    case 5:
                        key = new PreferenceKey(name);
                        decoded = value.getLong();
                        break;
                    case 6:
                        key = new PreferenceKey(name);
                        decoded = value.getString();
                        Intrinsics.checkNotNullExpressionValue(decoded, "value.string");
                        break;
                    case 7:
                        {
                            key = new PreferenceKey(name);
                            z_2 strings = value.getStringSet().getStringsList();
                            Intrinsics.checkNotNullExpressionValue(strings, "value.stringSet.stringsList");
                            decoded = CollectionsKt.toSet(strings);
                            break;
                        }
                    case 8:
                        throw new CorruptionException("Value not set.");
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                preferences.setUnchecked(key, decoded);
            }
            Map frozenMap = Collections.unmodifiableMap(preferences.preferencesMap);
            Intrinsics.checkNotNullExpressionValue(frozenMap, "unmodifiableMap(preferencesMap)");
            LinkedHashMap copy = MapUtils.toMutableMap(frozenMap);
            return new MutablePreferences(copy, true);
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A bundle holding the "google.messenger" key resolves to null; any other bundle, or null,
     * passes through.
     */
    @Override
    public Task then(Object result) {
        BaseBundle bundle = (Bundle) result;
        int nextId = MessengerIds.nextId;
        return Tasks.forResult(bundle != null && bundle.containsKey("google.messenger") ? null : bundle);
    }

    public OddsFormatter(int variant) {
        Object flags = s3_2.f;
    }

    /**
     * isFavorite is the state before the toggle: false adds eventId, true removes it. Favourites
     * are always stored under the BB provider. An event already listed is not added twice, and a
     * sport whose last event is removed is dropped. With an activity the list is saved even if
     * nothing changed. Without one, nothing is saved and an empty list comes back.
     */
    public static List toggleFavorite(int sportId, int eventId, boolean isFavorite) {
        UiHelper uiHelper = UiHelper.INSTANCE;
        Activity activity = UiHelper.getCurrentActivity();
        if (activity != null) {
            FavoritesStore store = new FavoritesStore(activity);
            ProductCategory provider = ProductCategory.BB;
            ArrayList favCounts = CollectionsKt.toMutableList(store.getFavCounts(provider));
            GeneralFavCount count = null;
            for (Object item : favCounts) {
                if (((GeneralFavCount) item).getSportId() == sportId) {
                    count = (GeneralFavCount) item;
                    break;
                }
            }
            if (!isFavorite) {
                if (count == null) {
                    favCounts.add(new GeneralFavCount(sportId, Intrinsics.mutableListOf(new Integer[]{Integer.valueOf(eventId)})));
                } else if (!count.getEventMatchIds().contains(eventId)) {
                    count.getEventMatchIds().add(Integer.valueOf(eventId));
                }
                UiHelper helper = UiHelper.INSTANCE;
                UiHelper.showToastDefault(helper, helper.getString(R.string.n8sbk_sport_event_fav_added), 1, 38);
            } else if (count != null) {
                count.getEventMatchIds().remove(Integer.valueOf(eventId));
                if (count.getEventMatchIds().isEmpty()) {
                    favCounts.remove(count);
                }
                UiHelper helper = UiHelper.INSTANCE;
                UiHelper.showToastDefault(helper, helper.getString(R.string.n8sbk_sport_event_fav_removed), 1, 38);
            }
            store.saveFavCounts(favCounts, provider);
            return favCounts;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Two characters per byte, high nibble first: "0aff" gives 0x0A then 0xFF. Odd length throws
     * IllegalArgumentException.
     */
    public static ByteString decodeHex(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: ".concat(hex));
        }
        int size = hex.length() / 2;
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            int index = i * 2;
            int high = com.bumptech.glide.f_2.c(hex.charAt(index)) << 4;
            bytes[i] = (byte) (com.bumptech.glide.f_2.c(hex.charAt(index + 1)) + high);
        }
        return new ByteString(bytes);
    }

    public static String formatAmount(double amount) {
        return formatAmountText(String.valueOf(amount));
    }

    /**
     * Always two decimals, cut toward zero, with English separators whatever the device locale. A
     * normalized value of 1234.567 gives "1,234.56", and -1.239 gives "-1.23". A
     * NumberFormatException gives "0.00".
     */
    public static String formatAmountText(String price) {
        Intrinsics.checkNotNullParameter(price, "price");
        Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
        String text;
        try {
            text = format.format(new BigDecimal(AmountParser.normalize(price)).setScale(2, RoundingMode.DOWN));
            Intrinsics.checkNotNullExpressionValue(text, "{\n            val amount\u2026.format(amount)\n        }");
        } catch (NumberFormatException e) {
            text = format.format(BigDecimal.ZERO);
            Intrinsics.checkNotNullExpressionValue(text, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
        }
        return text;
    }

    /**
     * Ids 439 and 634 show the localized any-other-score text unless the id is -1, which skips
     * that lookup. Name matching below ignores case through Locale.ROOT upper-casing.
     */
    public static String formatSelectionName(Integer selectionId, String selectionName) {
        Intrinsics.checkNotNullParameter(selectionName, "selectionName");
        if (selectionId == null || selectionId.intValue() != -1) {
            String anyOtherScore = null;
            if (selectionId != null && (selectionId.intValue() == 439 || selectionId.intValue() == 634)) {
                anyOtherScore = UiHelper.INSTANCE.getString(R.string.n8sbk_selectin_any_other_score);
            }
            if (anyOtherScore != null) {
                return anyOtherScore;
            }
        }
        Locale locale = Locale.ROOT;
        String upper = selectionName.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upper, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        boolean isHalfTimeFullTime;
        switch (upper) {
            case "A/D":
            case "A/H":
            case "D/A":
            case "D/D":
            case "D/H":
            case "H/A":
            case "H/D":
            case "H/H":
                isHalfTimeFullTime = true;
                break;
            default:
                isHalfTimeFullTime = Intrinsics.areEqual(upper, "A/A");
                break;
        }
        String from;
        String to;
        if (isHalfTimeFullTime) {
            // Half-time/full-time codes spell out both sides: "H/D" becomes "Home/Draw" and "A/A"
            // becomes "Away/Away". "Home" and "Draw" hold no capital A, so the final "A"
            // replacement leaves them intact.
            selectionName = StringsKt.replace(StringsKt.replace(selectionName, "H", "Home", false), "D", "Draw", false);
            from = "A";
            to = "Away";
        } else if (Intrinsics.areEqual(upper, "OVER")) {
            // "Over" is shortened to "O" and "Under" to "U".
            from = "Over";
            to = "O";
        } else if (!Intrinsics.areEqual(upper, "UNDER")) {
            String homeWinYes = "Home Win Yes".toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(homeWinYes, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            boolean isWinMarket = Intrinsics.areEqual(upper, homeWinYes);
            if (!isWinMarket) {
                String homeWinNo = "Home Win No".toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(homeWinNo, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                isWinMarket = Intrinsics.areEqual(upper, homeWinNo);
            }
            if (!isWinMarket) {
                String awayWinYes = "Away Win Yes".toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(awayWinYes, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                isWinMarket = Intrinsics.areEqual(upper, awayWinYes);
            }
            if (!isWinMarket) {
                String awayWinNo = "Away Win No".toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(awayWinNo, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                isWinMarket = Intrinsics.areEqual(upper, awayWinNo);
            }
            if (!isWinMarket) {
                String anyTeamWinYes = "Any Team Win Yes".toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(anyTeamWinYes, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                isWinMarket = Intrinsics.areEqual(upper, anyTeamWinYes);
            }
            if (!isWinMarket) {
                String anyTeamWinNo = "Any Team Win No".toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(anyTeamWinNo, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                isWinMarket = Intrinsics.areEqual(upper, anyTeamWinNo);
            }
            if (isWinMarket) {
                // keep only the trailing "Yes"/"No"
                selectionName = (String) CollectionsKt.lastOrNull(StringsKt.split(selectionName, new String[]{" "}, false, 0));
                if (selectionName == null) {
                    return "";
                }
            }
            return selectionName;
        } else {
            from = "Under";
            to = "U";
        }
        selectionName = StringsKt.replace(selectionName, from, to, false);
        return selectionName;
    }

    /**
     * Passes -1 so the any-other-score lookup is skipped.
     */
    public static String formatSelectionNameDefault(OddsFormatter formatter, String selectionName) {
        Integer selectionId = -1;
        formatter.getClass();
        return formatSelectionName(selectionId, selectionName);
    }

    /**
     * "!live" in any case becomes the localized live label; other values pass through.
     */
    public static String formatRbTime(String rbTime) {
        Intrinsics.checkNotNullParameter(rbTime, "rbTime");
        String lowerCase = rbTime.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return Intrinsics.areEqual(lowerCase, "!live") ? UiHelper.INSTANCE.getString(R.string.n8sbk_sport_game_type_eng_live) : rbTime;
    }

    /**
     * yyyyMMddHHmm gives a 12-digit number that sorts in time order; seconds are dropped.
     */
    public static long toDateNumber(Calendar cal) {
        Intrinsics.checkParameterIsNotNull(cal, "cal");
        String str = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(cal.getTime());
        Intrinsics.checkExpressionValueIsNotNull(str, "str");
        return Long.parseLong(str);
    }

    /**
     * Only sport kind ordinals 1 and 9 have a corner score. Provider ordinal 1 matches by period
     * id 2, ordinal 0 by the corner score type.
     */
    public static GeneralScore getCornerScore(int sportId, ArrayList scores, ProductCategory provider) {
        int ordinal = toSportKind(sportId, provider).ordinal();
        if (ordinal != 1 && ordinal != 9) {
            return null;
        }
        int providerOrdinal = provider.ordinal();
        if (providerOrdinal != 0) {
            if (providerOrdinal != 1) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            for (Object item : scores) {
                if (((GeneralScore) item).getPeriodId() == 2) {
                    return (GeneralScore) item;
                }
            }
        } else {
            for (Object item : scores) {
                if (((GeneralScore) item).getType() == ScoreType.SCORE_CORNER) {
                    return (GeneralScore) item;
                }
            }
        }
        return null;
    }

    /**
     * Sport ordinals pick the score: 4 and 5 take the last game score, 3, 7 and 8 the last set
     * score, and all others the first match score. Returns null when none matches. Provider
     * ordinals other than 0 and 1 throw.
     */
    public static GeneralScore getLatestScore(GeneralEvent generalEvent) {
        Intrinsics.checkNotNullParameter(generalEvent, "generalEvent");
        int ordinal = generalEvent.getProvider().ordinal();
        ScoreType setType = ScoreType.SCORE_SET;
        ScoreType matchType = ScoreType.SCORE_MATCH;
        ScoreType gameType = ScoreType.SCORE_GAME;
        if (ordinal != 0 && ordinal != 1) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        int sportOrdinal = generalEvent.getGeneralSport().ordinal();
        if (sportOrdinal == 4 || sportOrdinal == 5) {
            List<GeneralScore> scores = generalEvent.getScores();
            ListIterator<GeneralScore> iterator = scores.listIterator(scores.size());
            while (iterator.hasPrevious()) {
                GeneralScore score = iterator.previous();
                if (score.getType() == gameType) {
                    return score;
                }
            }
            return null;
        }
        if (sportOrdinal != 3 && sportOrdinal != 7 && sportOrdinal != 8) {
            for (GeneralScore score : generalEvent.getScores()) {
                if (score.getType() == matchType) {
                    return score;
                }
            }
            return null;
        }
        List<GeneralScore> scores = generalEvent.getScores();
        ListIterator<GeneralScore> iterator = scores.listIterator(scores.size());
        while (iterator.hasPrevious()) {
            GeneralScore score = iterator.previous();
            if (score.getType() == setType) {
                return score;
            }
        }
        return null;
    }

    public static GeneralScore getMatchScore(GeneralEvent generalEvent) {
        Intrinsics.checkNotNullParameter(generalEvent, "generalEvent");
        int ordinal = generalEvent.getProvider().ordinal();
        ScoreType matchType = ScoreType.SCORE_MATCH;
        if (ordinal != 0 && ordinal != 1) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        for (GeneralScore score : generalEvent.getScores()) {
            if (score.getType() == matchType) {
                return score;
            }
        }
        return null;
    }

    public static Qualifier getRootScopeQualifier() {
        return ScopeQualifiers.root;
    }

    /**
     * Always uses BB sport ids. Returns periodId only for sport kind ordinals 3, 4, 5, 7 and 8,
     * otherwise null.
     */
    public static Integer getSetPeriodId(int sportId, int periodId) {
        int ordinal = toSportKind(sportId, ProductCategory.BB).ordinal();
        return ordinal != 3 && ordinal != 4 && ordinal != 5 && ordinal != 7 && ordinal != 8 ? null : Integer.valueOf(periodId);
    }

    /**
     * Mask bits: 1 blanks the team, 2 blanks the period, and 8 passes " " as typeName instead of
     * null. formatBetType passes 8.
     */
    public static String formatBetTypeLabelDefault(OddsFormatter formatter, String teamName, String periodName, String betTypeName,
            Integer betTypeId, int mask) {
        String team = (mask & 1) != 0 ? "" : teamName;
        String period = (mask & 2) != 0 ? "" : periodName;
        String typeName = (mask & 8) != 0 ? " " : null;
        formatter.getClass();
        return formatBetTypeLabel(team, period, betTypeName, typeName, betTypeId);
    }

    public static String lastToken(String text) {
        try {
            Intrinsics.checkNotNullParameter(text, "<this>");
            String last = (String) CollectionsKt.lastOrNull(StringsKt.split(text, new String[]{" "}, false, 0));
            if (last != null) {
                int length = last.length();
                int start = 0;
                while (true) {
                    if (start >= length) {
                        start = -1;
                        break;
                    }
                    if (Character.isDigit(last.charAt(start))) {
                        break;
                    }
                    start++;
                }
                int end = -1;
                for (int index = last.length() - 1; index >= 0; index--) {
                    if (Character.isDigit(last.charAt(index))) {
                        end = index;
                        break;
                    }
                }
                String digits = last.substring(start, end + 1);
                Intrinsics.checkNotNullExpressionValue(digits, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                StringBuilder builder = new StringBuilder();
                int digitsLength = digits.length();
                for (int index = 0; index < digitsLength; index++) {
                    char c = digits.charAt(index);
                    if (Character.isDigit(c) || c == ':') {
                        ((Appendable) builder).append(c);
                    }
                }
                Intrinsics.checkNotNullExpressionValue(builder.toString(), "filterTo(StringBuilder(), predicate).toString()");
                text = last;
                return text;
            }
            return text;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Clamps the size to 4096..1048576: 100 gives 4096 and 2000000 gives 1048576.
     */
    public static SizedBuffer newSizedBuffer(int size) {
        int clamped = Math.min(1048576, Math.max(4096, size));
        return new SizedBuffer(clamped, new Buffer());
    }

    public static String formatNumber(double value) {
        // Whole values print without decimals, so 1.0 gives "1" and 1.5 gives "1.5". The int cast
        // truncates values outside the int range.
        return value % 1 != 0.0 ? String.valueOf(value) : String.valueOf((int) value);
    }

    /**
     * Each model type is registered together with its AutoValue class against the same encoder, so
     * instances of either class are encoded alike.
     */
    public void configure(EncoderConfig config) {
        BatchedLogRequestEncoder batchedLogRequestEncoder = BatchedLogRequestEncoder.INSTANCE;
        JsonDataEncoderBuilder builder = (JsonDataEncoderBuilder) config;
        builder.registerEncoder(BatchedLogRequest.class, batchedLogRequestEncoder);
        builder.registerEncoder(AutoValueBatchedLogRequest.class, batchedLogRequestEncoder);
        Class<LogRequest> logRequestClass = LogRequest.class;
        LogRequestEncoder logRequestEncoder = LogRequestEncoder.INSTANCE;
        builder.registerEncoder(logRequestClass, logRequestEncoder);
        builder.registerEncoder(AutoValueLogRequest.class, logRequestEncoder);
        Class<ClientInfo> clientInfoClass = ClientInfo.class;
        ClientInfoEncoder clientInfoEncoder = ClientInfoEncoder.INSTANCE;
        builder.registerEncoder(clientInfoClass, clientInfoEncoder);
        builder.registerEncoder(AutoValueClientInfo.class, clientInfoEncoder);
        Class<AndroidClientInfo> androidClientInfoClass = AndroidClientInfo.class;
        AndroidClientInfoEncoder androidClientInfoEncoder = AndroidClientInfoEncoder.INSTANCE;
        builder.registerEncoder(androidClientInfoClass, androidClientInfoEncoder);
        builder.registerEncoder(AutoValueAndroidClientInfo.class, androidClientInfoEncoder);
        Class<LogEvent> logEventClass = LogEvent.class;
        LogEventEncoder logEventEncoder = LogEventEncoder.INSTANCE;
        builder.registerEncoder(logEventClass, logEventEncoder);
        builder.registerEncoder(AutoValueLogEvent.class, logEventEncoder);
        Class<NetworkConnectionInfo> networkConnectionInfoClass = NetworkConnectionInfo.class;
        NetworkConnectionInfoEncoder networkConnectionInfoEncoder = NetworkConnectionInfoEncoder.INSTANCE;
        builder.registerEncoder(networkConnectionInfoClass, networkConnectionInfoEncoder);
        builder.registerEncoder(AutoValueNetworkConnectionInfo.class, networkConnectionInfoEncoder);
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Wall-clock milliseconds scaled up, so precision stays at 1 ms: 1500 ms gives 1500000000 ns.
     */
    public long currentTimeNanos() {
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }

    @Override
    public void release() {}

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void restoreKeys(byte[] sessionId, byte[] keySetId) {
        throw new IllegalStateException();
    }

    @Override
    public Map queryKeyStatus(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {}

    @Override
    public void closeSession(byte[] sessionId) {}

    @Override
    public void setOnEventListener(ExoMediaDrm.OnEventListener listener) {}

    /**
     * Data type 7 gets six attempts; every other type gets three.
     */
    public int getMinimumLoadableRetryCount(int dataType) {
        return dataType == 7 ? 6 : 3;
    }

    @Override
    public void setPlayerIdForSession(byte[] sessionId, PlayerId playerId) {}

    @Override
    public byte[] provideKeyResponse(byte[] scope, byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public ProvisionRequest getProvisionRequest() {
        throw new IllegalStateException();
    }

    @Override
    public void provideProvisionResponse(byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public KeyRequest getKeyRequest(byte[] scope, List schemeDatas, int keyType, HashMap optionalParameters) {
        throw new IllegalStateException();
    }

    @Override
    public int getCryptoType() {
        return 1;
    }

    @Override
    public void maybeThrowError() {}

    @Override
    public int skipData(long positionUs) {
        return 0;
    }

    /* Reads a color given as [r, g, b(, a)] with either 0..1 or 0..255 components. */
    public Object parse(JsonReader reader, float scale) throws JsonReaderException {
        boolean isArray = reader.peek() == 1;
        if (isArray) {
            reader.beginArray();
        }
        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();
        double alpha;
        if (reader.peek() == 7) {
            alpha = reader.nextDouble();
        } else {
            alpha = 1.0;
        }
        if (isArray) {
            reader.endArray();
        }
        // Components are read as 0..1 only when red, green and blue are all at most 1, so [1, 0,
        // 0] counts as full red. Each is then multiplied by 255 and truncated: [1, 0.5, 0] gives
        // (255, 127, 0).
        if (red <= 1.0 && green <= 1.0 && blue <= 1.0) {
            red *= 255.0;
            green *= 255.0;
            blue *= 255.0;
            // Alpha is scaled only together with the colors, and only when it is at most 1; a
            // fourth value of 200 is kept as is.
            if (alpha <= 1.0) {
                alpha *= 255.0;
            }
        }
        return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
    }

    @Override
    public CryptoConfig createCryptoConfig(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        buffer.setFlags(4);
        return -4;
    }

    @Override
    public boolean requiresSecureDecoder(byte[] sessionId, String mimeType) {
        throw new IllegalStateException();
    }

    /**
     * This instance never opens a DRM session. openSession always throws MediaDrmException, and
     * the key, provisioning and crypto calls throw IllegalStateException. Release, close and
     * listener calls do nothing.
     */
    @Override
    public byte[] openSession() throws MediaDrmException {
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    /**
     * Keep this list equal to the cases in createDecoder.
     */
    public boolean supportsFormat(com.google.android.exoplayer2.Format format) {
        String mimeType = format.sampleMimeType;
        return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType)
                || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
    }

    /**
     * The cast is unchecked under erasure, so any Throwable leaves unwrapped, checked ones
     * included. The return type only lets callers write "throw sneakyThrow(...)" to end a path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
