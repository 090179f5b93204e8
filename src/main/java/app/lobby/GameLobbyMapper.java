package app.lobby;

import app.callbacks.CallbackItem;
import app.callbacks.CallbackRegistry;
import app.ui.support.Intrinsics;

import ads.AdGroup;
import ads.AdPlaybackState;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;


import bundles.BundleLists;

import check.Checks;

import codec.CodecInfo;
import codec.CodecSelector;
import codec.ScoreProvider;

import collect.ArrayFrozenList;
import collect.FrozenCollection;
import collect.FrozenIterator;
import collect.FrozenList;

import collections.CollectionExt;
import collections.CollectionUtils;

import com.v9.app.domain.entity.Member;
import com.v9.app.domain.entity.Promotion;
import com.v9.app.domain.entity.PromotionCategory;
import com.v9.app.domain.entity.message.InboxOutboxDraft;
import com.v9.app.domain.type.FilterMailMessageType;
import com.v9.app.domain.type.ProductGroupType;

import config.ConfigUtils;

import creator.BundleReader;

import drm.DrmEventListener;
import drm.DrmReference;

import extractor.ContainerExtractor;
import extractor.ExtractorFactory;
import extractor.ExtractorSource;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import mapper.ValueMapper;

import player.BundleCreator;
import player.Bundled;
import player.Format;
import player.HeartRating;
import player.LiveConfig;
import player.MediaEntry;
import player.PercentRating;
import player.Rating;
import player.StarRating;
import player.ThumbRating;
import player.TimelinePeriod;
import player.TimelineWindow;
import player.TrackGroupInfo;

import playerutil.EventConsumer;
import playerutil.EventFlags;
import playerutil.FinishedEvent;
import playerutil.ListenerEvent;
import playerutil.PlatformInfo;

import render.RenderCallback;

import session.LoadParams;

import source.PeriodHolder;
import source.TrackGroup;
import source.TrackGroupArray;

import text.Cue;
import text.CueGroup;

/**
 * One class serves many single-method interfaces, and kind picks the branch inside each method.
 * The same kind number means different things in different methods.
 */
public final class GameLobbyMapper implements ValueMapper, BundleCreator, ListenerEvent, EventConsumer, DrmReference, ExtractorSource, RenderCallback, ScoreProvider, FinishedEvent {
    public final int kind;

    public GameLobbyMapper(int i) {
        this.kind = i;
    }

    @Override
    public void accept(Object obj) {
        // Kinds 12 to 14 forward DRM key events to the listener. Every other kind treats obj as a
        // PeriodHolder.
        switch (this.kind) {
            case 12:
                ((DrmEventListener) obj).onKeysLoaded();
                return;
            case 13:
                ((DrmEventListener) obj).onKeysRestored();
                return;
            case 14:
                ((DrmEventListener) obj).onKeysRemoved();
                return;
            default:
                ((PeriodHolder) obj).target.notifyEvent();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // A group missing from the map yields null, not an empty list.
                return (List) ((Map) obj).get(ProductGroupType.Casino);
            case 1:
                return (List) ((Map) obj).get(ProductGroupType.More);
            case 2:
                Member member = (Member) obj;
                // A null member counts as a balance of 0.0.
                if (member != null) {
                    return member.getAccountBalance();
                }
                return 0.0;
            case 3:
                // Flattens all promotion categories into one list, then drops repeated promotion
                // ids and keeps the first one met. For example, categories with ids [1, 2] and [2,
                // 3] give [1, 2, 3], where 2 comes from the first category. A null input returns
                // null.
                Iterable iterable = (List) obj;
                if (iterable != null) {
                    ArrayList arrayList = new ArrayList();
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        Iterable promotionList = ((PromotionCategory.PromotionCategoryList) it2.next()).getPromotionList();
                        // Presized to the category's promotion count.
                        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSize(promotionList));
                        Iterator it3 = promotionList.iterator();
                        while (it3.hasNext()) {
                            arrayList2.add((Promotion) it3.next());
                        }
                        CollectionExt.addAllTo(arrayList2, arrayList);
                    }
                    // keep the first promotion for each id
                    HashSet hashSet = new HashSet();
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it4 = arrayList.iterator();
                    while (it4.hasNext()) {
                        Object next = it4.next();
                        // HashSet.add returns false for an id already seen. A null id is kept only
                        // once.
                        if (hashSet.add(((Promotion) next).getPromotionId())) {
                            arrayList3.add(next);
                        }
                    }
                    return arrayList3;
                }
                return null;
            case 4:
                Map map = (Map) obj;
                FilterMailMessageType[] values = FilterMailMessageType.values();
                // Produces one count per FilterMailMessageType, in values() order: unread inbox
                // messages, 0 for Sent, and the number of drafts. A missing list counts as 0.
                ArrayList arrayList4 = new ArrayList(values.length);
                for (FilterMailMessageType filterMailMessageType : values) {
                    int i = 0;
                    switch (filterMailMessageType) {
                        case Inbox:
                            // count unread inbox messages
                            List list = (List) map.get(FilterMailMessageType.Inbox);
                            if (list != null && !list.isEmpty()) {
                                Iterator it5 = list.iterator();
                                i = 0;
                                while (it5.hasNext()) {
                                    // Only messages whose isRead is exactly FALSE count, so a null
                                    // isRead is not unread. If the counter wraps past
                                    // Integer.MAX_VALUE, it throws instead of returning a negative
                                    // count.
                                    if (Intrinsics.areEqual(((InboxOutboxDraft) it5.next()).isRead(), Boolean.FALSE) && (i = i + 1) < 0) {
                                        Intrinsics.throwCountOverflow();
                                        throw null;
                                    }
                                }
                                break;
                            } else {
                                i = 0;
                                break;
                            }
                        case Sent:
                            break;
                        case Draft:
                            Collection collection = (List) map.get(FilterMailMessageType.Draft);
                            if (collection == null) {
                                break;
                            } else {
                                i = collection.size();
                                break;
                            }
                        default:
                            // A message type with no case here throws rather than producing a
                            // count.
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                    arrayList4.add(Integer.valueOf(i));
                }
                return arrayList4;
            default:
                // The draft count alone, or 0 when there is no draft list.
                List list2 = (List) ((Map) obj).get(FilterMailMessageType.Draft);
                if (list2 != null) {
                    return Integer.valueOf(list2.size());
                }
                return 0;
        }
    }

    // loads optional extractor extensions by reflection
    public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Kind 16 returns the FLAC extractor constructor only when the FLAC library reports it is
        // available, and null otherwise. Other kinds load the MIDI extractor. Both throw
        // ClassNotFoundException when the extension is not on the classpath.
        switch (this.kind) {
            case 16:
                {
                    int[] order = ExtractorFactory.DEFAULT_ORDER;
                    return Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                            .getMethod("isAvailable").invoke(null))
                            ? Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                            .asSubclass(ContainerExtractor.class).getConstructor(int.class) : null;
                }
            default:
                {
                    int[] order = ExtractorFactory.DEFAULT_ORDER;
                    return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                            .asSubclass(ContainerExtractor.class).getConstructor();
                }
        }
    }

    @Override
    public Bundled fromBundle(Bundle bundle) {
        LiveConfig noLiveConfig = null;
        boolean flag = true;
        switch (this.kind) {
            case 2:
                {
                    // A missing type reads as -1 and ends in the IllegalArgumentException. Types 0
                    // to 3 map to heart, percent, star and thumb ratings.
                    int type = bundle.getInt(Rating.FIELD_RATING_TYPE, -1);
                    Bundled rating;
                    BundleReader reader;
                    if (type != 0) {
                        if (type != 1) {
                            GameLobbyMapper creator;
                            if (type != 2) {
                                if (type != 3) {
                                    throw new IllegalArgumentException(ConfigUtils.concat("Unknown RatingType: ", type));
                                }
                                creator = ThumbRating.CREATOR;
                            } else {
                                creator = StarRating.CREATOR;
                            }
                            rating = creator.fromBundle(bundle);
                        } else {
                            reader = PercentRating.CREATOR;
                            rating = reader.fromBundle(bundle);
                        }
                    } else {
                        reader = HeartRating.CREATOR;
                        rating = reader.fromBundle(bundle);
                    }
                    return (Rating) rating;
                }
            case 3:
                {
                    String maxStarsKey = StarRating.FIELD_MAX_STARS;
                    // The bundle must carry rating type 2, or the check fails.
                    Checks.checkArgument(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) != 2 ? false : flag);
                    // Max stars defaults to 5. A star rating of -1, stored or defaulted, builds an
                    // unrated StarRating.
                    int maxStars = bundle.getInt(StarRating.FIELD_MAX_STARS, 5);
                    float starRating = bundle.getFloat(StarRating.FIELD_STAR_RATING, -1.0F);
                    return starRating == -1.0F ? new StarRating(maxStars) : new StarRating(starRating, maxStars);
                }
            case 4:
                {
                    String ratedKey = ThumbRating.FIELD_RATED;
                    // The bundle must carry rating type 3, or the check fails.
                    Checks.checkArgument(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) != 3 ? false : flag);
                    // Thumbs-up is read only when FIELD_RATED is true. Otherwise the result is
                    // unrated.
                    return bundle.getBoolean(ThumbRating.FIELD_RATED, false)
                            ? new ThumbRating(bundle.getBoolean(ThumbRating.FIELD_IS_THUMBS_UP, false)) : new ThumbRating();
                }
            case 6:
                {
                    int windowIndex = bundle.getInt(TimelinePeriod.FIELD_WINDOW_INDEX, 0);
                    // The fallback -9223372036854775807L equals Long.MIN_VALUE + 1, the same
                    // default used for every absent time field in this method.
                    long durationUs = bundle.getLong(TimelinePeriod.FIELD_DURATION_US, -9223372036854775807L);
                    long positionInWindowUs = bundle.getLong(TimelinePeriod.FIELD_POSITION_IN_WINDOW_US, 0L);
                    boolean placeholder = bundle.getBoolean(TimelinePeriod.FIELD_PLACEHOLDER, false);
                    Bundle adStateBundle = bundle.getBundle(TimelinePeriod.FIELD_AD_PLAYBACK_STATE);
                    // Without a nested ad-state bundle, AdPlaybackState.NONE is used.
                    AdPlaybackState adState = adStateBundle != null
                            ? (AdPlaybackState) AdPlaybackState.CREATOR.fromBundle(adStateBundle) : AdPlaybackState.NONE;
                    TimelinePeriod period = new TimelinePeriod();
                    period.set(null, null, windowIndex, durationUs, positionInWindowUs, adState, placeholder);
                    return period;
                }
            case 7:
                {
                    Bundle mediaItemBundle = bundle.getBundle(TimelineWindow.FIELD_MEDIA_ITEM);
                    MediaEntry mediaItem = mediaItemBundle != null
                            ? (MediaEntry) MediaEntry.CREATOR.fromBundle(mediaItemBundle) : MediaEntry.EMPTY;
                    long presentationStartTimeMs = bundle.getLong(TimelineWindow.FIELD_PRESENTATION_START_TIME_MS, -9223372036854775807L);
                    long windowStartTimeMs = bundle.getLong(TimelineWindow.FIELD_WINDOW_START_TIME_MS, -9223372036854775807L);
                    long elapsedRealtimeOffsetMs = bundle.getLong(TimelineWindow.FIELD_ELAPSED_REALTIME_OFFSET_MS, -9223372036854775807L);
                    boolean seekable = bundle.getBoolean(TimelineWindow.FIELD_IS_SEEKABLE, false);
                    boolean dynamic = bundle.getBoolean(TimelineWindow.FIELD_IS_DYNAMIC, false);
                    Bundle liveConfigBundle = bundle.getBundle(TimelineWindow.FIELD_LIVE_CONFIGURATION);
                    LiveConfig liveConfig = liveConfigBundle != null
                            ? (LiveConfig) LiveConfig.CREATOR.fromBundle(liveConfigBundle) : noLiveConfig;
                    boolean placeholder = bundle.getBoolean(TimelineWindow.FIELD_IS_PLACEHOLDER, false);
                    long defaultPositionUs = bundle.getLong(TimelineWindow.FIELD_DEFAULT_POSITION_US, 0L);
                    long durationUs = bundle.getLong(TimelineWindow.FIELD_DURATION_US, -9223372036854775807L);
                    int firstPeriodIndex = bundle.getInt(TimelineWindow.FIELD_FIRST_PERIOD_INDEX, 0);
                    int lastPeriodIndex = bundle.getInt(TimelineWindow.FIELD_LAST_PERIOD_INDEX, 0);
                    long positionInFirstPeriodUs = bundle.getLong(TimelineWindow.FIELD_POSITION_IN_FIRST_PERIOD_US, 0L);
                    TimelineWindow window = new TimelineWindow();
                    window.set(TimelineWindow.SINGLE_WINDOW_UID, mediaItem, null, presentationStartTimeMs, windowStartTimeMs,
                            elapsedRealtimeOffsetMs, seekable, dynamic, liveConfig, defaultPositionUs, durationUs,
                            firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
                    // set() takes no placeholder argument, so the flag is assigned afterwards.
                    window.isPlaceholder = placeholder;
                    return window;
                }
            case 9:
                {
                    String groupKey = TrackGroupInfo.FIELD_TRACK_GROUP;
                    GameLobbyMapper groupCreator = TrackGroup.CREATOR;
                    Bundle groupBundle = bundle.getBundle(TrackGroupInfo.FIELD_TRACK_GROUP);
                    // fails fast when the group is missing
                    groupBundle.getClass();
                    TrackGroup group = (TrackGroup) groupCreator.fromBundle(groupBundle);
                    int[] intArray = bundle.getIntArray(TrackGroupInfo.FIELD_TRACK_SUPPORT);
                    // Absent support and selection arrays default to all-zero and all-false, sized
                    // to the group. Supplied arrays are used as stored.
                    int[] emptySupport = new int[group.length];
                    int[] trackSupport = intArray == null ? emptySupport : intArray;
                    boolean[] booleanArray = bundle.getBooleanArray(TrackGroupInfo.FIELD_TRACK_SELECTED);
                    boolean[] emptySelected = new boolean[group.length];
                    boolean[] trackSelected = booleanArray == null ? emptySelected : booleanArray;
                    boolean adaptiveSupported = bundle.getBoolean(TrackGroupInfo.FIELD_ADAPTIVE_SUPPORTED, false);
                    return new TrackGroupInfo(group, adaptiveSupported, trackSupport, trackSelected);
                }
            case 23:
                {
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(TrackGroup.FIELD_FORMATS);
                    FrozenCollection formats;
                    if (parcelableArrayList == null) {
                        FrozenIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                        // Without a formats list the group is empty. The id defaults to "".
                        formats = ArrayFrozenList.EMPTY;
                    } else {
                        formats = BundleLists.fromBundleList(Format.CREATOR, parcelableArrayList);
                    }
                    String id = bundle.getString(TrackGroup.FIELD_ID, "");
                    return new TrackGroup(id, (Format[]) formats.toArray(new Format[0]));
                }
            case 24:
                {
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(TrackGroupArray.FIELD_TRACK_GROUPS);
                    // Without a track group list the result is an empty TrackGroupArray.
                    return parcelableArrayList == null ? new TrackGroupArray()
                            : new TrackGroupArray((TrackGroup[]) BundleLists.fromBundleList(TrackGroup.CREATOR, parcelableArrayList)
                            .toArray(new TrackGroup[0]));
                }
            case 25:
                {
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdPlaybackState.FIELD_AD_GROUPS);
                    AdGroup[] adGroups;
                    if (parcelableArrayList == null) {
                        adGroups = new AdGroup[0];
                    } else {
                        adGroups = new AdGroup[parcelableArrayList.size()];
                        for (int i = 0; i < parcelableArrayList.size(); i++) {
                            // Every list entry must be a Bundle, or the cast throws.
                            adGroups[i] = (AdGroup) AdGroup.CREATOR.fromBundle((Bundle) parcelableArrayList.get(i));
                        }
                    }
                    long adResumePositionUs = bundle.getLong(AdPlaybackState.FIELD_AD_RESUME_POSITION_US, 0L);
                    long contentDurationUs = bundle.getLong(AdPlaybackState.FIELD_CONTENT_DURATION_US, -9223372036854775807L);
                    int removedAdGroupCount = bundle.getInt(AdPlaybackState.FIELD_REMOVED_AD_GROUP_COUNT, 0);
                    return new AdPlaybackState(null, adGroups, adResumePositionUs, contentDurationUs, removedAdGroupCount);
                }
            case 26:
                {
                    // These getters have no explicit default, so absent numbers read as 0 and
                    // absent booleans as false. Absent arrays below become empty arrays.
                    long timeUs = bundle.getLong(AdGroup.FIELD_TIME_US);
                    int count = bundle.getInt(AdGroup.FIELD_COUNT);
                    int originalCount = bundle.getInt(AdGroup.FIELD_ORIGINAL_COUNT);
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdGroup.FIELD_URIS);
                    int[] intArray = bundle.getIntArray(AdGroup.FIELD_STATES);
                    long[] longArray = bundle.getLongArray(AdGroup.FIELD_DURATIONS_US);
                    long contentResumeOffsetUs = bundle.getLong(AdGroup.FIELD_CONTENT_RESUME_OFFSET_US);
                    boolean serverSideInserted = bundle.getBoolean(AdGroup.FIELD_IS_SERVER_SIDE_INSERTED);
                    return new AdGroup(timeUs, count, originalCount, intArray == null ? new int[0] : intArray,
                            parcelableArrayList == null ? new Uri[0] : (Uri[]) parcelableArrayList.toArray(new Uri[0]),
                            longArray == null ? new long[0] : longArray, contentResumeOffsetUs, serverSideInserted);
                }
            case 28:
                {
                    CharSequence charSequence = bundle.getCharSequence(Cue.FIELD_TEXT);
                    CharSequence text = charSequence != null ? charSequence : null;
                    Layout.Alignment serializable = (Layout.Alignment) bundle.getSerializable(Cue.FIELD_TEXT_ALIGNMENT);
                    Layout.Alignment textAlignment = serializable != null ? serializable : null;
                    Layout.Alignment serializable1 = (Layout.Alignment) bundle.getSerializable(Cue.FIELD_MULTI_ROW_ALIGNMENT);
                    Layout.Alignment multiRowAlignment = serializable1 != null ? serializable1 : null;
                    Bitmap parcelable = (Bitmap) bundle.getParcelable(Cue.FIELD_BITMAP);
                    Bitmap bitmap = parcelable != null ? parcelable : null;
                    String lineKey = Cue.FIELD_LINE;
                    float line;
                    int lineType;
                    // Line and line type are read only as a pair. If either is absent, both become
                    // unset: -3.4028235E38F, which is -Float.MAX_VALUE, and Integer.MIN_VALUE.
                    if (bundle.containsKey(lineKey)) {
                        String lineTypeKey = Cue.FIELD_LINE_TYPE;
                        if (bundle.containsKey(lineTypeKey)) {
                            line = bundle.getFloat(lineKey);
                            lineType = bundle.getInt(lineTypeKey);
                        } else {
                            line = -3.4028235E38F;
                            lineType = Integer.MIN_VALUE;
                        }
                    } else {
                        line = -3.4028235E38F;
                        lineType = Integer.MIN_VALUE;
                    }
                    String lineAnchorKey = Cue.FIELD_LINE_ANCHOR;
                    int lineAnchor = bundle.containsKey(lineAnchorKey) ? bundle.getInt(lineAnchorKey) : Integer.MIN_VALUE;
                    String positionKey = Cue.FIELD_POSITION;
                    float position = bundle.containsKey(positionKey) ? bundle.getFloat(positionKey) : -3.4028235E38F;
                    String positionAnchorKey = Cue.FIELD_POSITION_ANCHOR;
                    int positionAnchor = bundle.containsKey(positionAnchorKey) ? bundle.getInt(positionAnchorKey) : Integer.MIN_VALUE;
                    String textSizeKey = Cue.FIELD_TEXT_SIZE;
                    float textSize;
                    int textSizeType;
                    // Text size and its type follow the same pair rule as line and line type.
                    if (bundle.containsKey(textSizeKey)) {
                        String textSizeTypeKey = Cue.FIELD_TEXT_SIZE_TYPE;
                        if (bundle.containsKey(textSizeTypeKey)) {
                            textSize = bundle.getFloat(textSizeKey);
                            textSizeType = bundle.getInt(textSizeTypeKey);
                        } else {
                            textSizeType = Integer.MIN_VALUE;
                            textSize = -3.4028235E38F;
                        }
                    } else {
                        textSizeType = Integer.MIN_VALUE;
                        textSize = -3.4028235E38F;
                    }
                    String sizeKey = Cue.FIELD_SIZE;
                    float size = bundle.containsKey(sizeKey) ? bundle.getFloat(sizeKey) : -3.4028235E38F;
                    String bitmapHeightKey = Cue.FIELD_BITMAP_HEIGHT;
                    float bitmapHeight = bundle.containsKey(bitmapHeightKey) ? bundle.getFloat(bitmapHeightKey) : -3.4028235E38F;
                    String windowColorKey = Cue.FIELD_WINDOW_COLOR;
                    int windowColor;
                    if (bundle.containsKey(windowColorKey)) {
                        windowColor = bundle.getInt(windowColorKey);
                    } else {
                        // windowColorSet is true only when the color key is present and
                        // FIELD_WINDOW_COLOR_SET is true. A missing color defaults to -16777216,
                        // which is 0xFF000000, opaque black.
                        flag = false;
                        windowColor = -16777216;
                    }
                    boolean windowColorSet = !bundle.getBoolean(Cue.FIELD_WINDOW_COLOR_SET, false) ? false : flag;
                    String verticalTypeKey = Cue.FIELD_VERTICAL_TYPE;
                    int verticalType = bundle.containsKey(verticalTypeKey) ? bundle.getInt(verticalTypeKey) : Integer.MIN_VALUE;
                    String shearKey = Cue.FIELD_SHEAR_DEGREES;
                    // Shear defaults to 0 degrees when absent.
                    float shearDegrees = bundle.containsKey(shearKey) ? bundle.getFloat(shearKey) : 0.0F;
                    return new Cue(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position,
                            positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor,
                            verticalType, shearDegrees);
                }
            default:
                {
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(CueGroup.FIELD_CUES);
                    // A missing cue list gives an empty group. The presentation time defaults to
                    // 0.
                    ArrayFrozenList cues = parcelableArrayList == null ? ArrayFrozenList.EMPTY
                            : BundleLists.fromBundleList(Cue.CREATOR, parcelableArrayList);
                    long presentationTimeUs = bundle.getLong(CueGroup.FIELD_PRESENTATION_TIME_US);
                    return new CueGroup(presentationTimeUs, cues);
                }
        }
    }

    @Override
    public int getScore(Object obj) {
        switch (this.kind) {
            case 19:
                {
                    // prefers software decoders
                    CodecInfo codecInfo = (CodecInfo) obj;
                    Pattern pattern = CodecSelector.CODEC_PATTERN;
                    String name = codecInfo.name;
                    // Kind 19 scores names starting with "OMX.google" or "c2.android" as 1. Below
                    // SDK 26 the raw MTK audio decoder scores -1. Everything else scores 0.
                    return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                            ? PlatformInfo.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
                }
            default:
                {
                    CodecInfo codecInfo = (CodecInfo) obj;
                    Pattern pattern = CodecSelector.CODEC_PATTERN;
                    // Scores 1 only for names starting with "OMX.google", and 0 otherwise.
                    return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
                }
        }
    }

    @Override
    public void invoke(Object obj) {
        // Both branches only cast and dereference obj, so a null or non-CallbackItem argument
        // throws.
        switch (this.kind) {
            case 0:
                {
                    ((CallbackItem) obj).getClass();
                    return;
                }
            default:
                {
                    ((CallbackItem) obj).getClass();
                    return;
                }
        }
    }

    public GameLobbyMapper(CallbackRegistry callbackRegistry, Format format, LoadParams loadParams, int i) {
        this.kind = i;
    }

    @Override
    public void release() {}

    @Override
    public void onFinished(Object obj, EventFlags flags) {
        CallbackItem callbackItem = (CallbackItem) obj;
    }
}
