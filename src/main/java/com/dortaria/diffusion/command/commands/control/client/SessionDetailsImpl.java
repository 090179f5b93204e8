package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.details.ClientLocation;
import com.dortaria.diffusion.client.details.ClientSummary;
import com.dortaria.diffusion.client.details.SessionDetails;
import com.dortaria.diffusion.client.session.Session;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * An implementation of {@link SessionDetails}
 *
 *
 */
@Immutable
public final class SessionDetailsImpl implements SessionDetails {
    /**
     * The empty session details object
     */
    public static final SessionDetails EMPTY_DETAILS =
        new None("NONE");

    /**
     * The empty session details object used to signify that the session is no
     * longer available.
     */
    public static final SessionDetails NO_SESSION =
        new None("NO_SESSION");

    /**
     * The set of all possible {@link DetailType}s.
     */
    private static final Set<DetailType> ALL_DETAIL_TYPES =
        Collections.unmodifiableSet(EnumSet.allOf(DetailType.class));

    /** the underlying details */
    private final Map<DetailType, Object> details;

    /**
     * Build an immutable object with all details from the system properties
     * value object.
     *
     * @param systemProperties with versioned session properties
     * @return immutable session details
     */
    public static SessionDetails createSessionDetails(
            Map<String, String> systemProperties) {

        // Requests every DetailType.
        return createSessionDetails(systemProperties, ALL_DETAIL_TYPES);
    }

    /**
     * Build an immutable object from the system properties value object.
     *
     * @param systemProperties with versioned session properties
     * @param detailTypes requested details
     * @return immutable session details
     */
    public static SessionDetails createSessionDetails(
            Map<String, String> systemProperties,
            Set<DetailType> detailTypes) {
        // EnumMap keeps keys in enum declaration order, so keySet and toString follow that order
        // rather than insertion order.
        final Map<DetailType, Object> details =
            new EnumMap<>(DetailType.class);
        if (detailTypes.contains(DetailType.SERVER_NAME)) {
            // If "$ServerName" is absent, a null value is stored. EnumMap allows null values, so
            // SERVER_NAME still counts as available.
            details.put(
                DetailType.SERVER_NAME,
                systemProperties.get(Session.SERVER_NAME));
        }
        if (detailTypes.contains(DetailType.CONNECTOR_NAME)) {
            details.put(
                DetailType.CONNECTOR_NAME,
                systemProperties.get(Session.CONNECTOR));
        }
        // The summary and location are always built when requested, using defaults for any missing
        // properties.
        if (detailTypes.contains(DetailType.SUMMARY)) {
            details.put(
                DetailType.SUMMARY,
                createClientSummary(systemProperties));
        }
        if (detailTypes.contains(DetailType.LOCATION)) {
            details.put(
                DetailType.LOCATION,
                createClientLocation(systemProperties));
        }
        // The shared EMPTY_DETAILS is returned only when none of the four types was requested. A
        // requested type whose property is absent still makes the map non-empty.
        if (details.isEmpty()) {
            return EMPTY_DETAILS;
        }
        return new SessionDetailsImpl(details);
    }

    /**
     * Build an immutable object from another details object, but only
     * containing the specified set of details.
     *
     * @param sessionDetails the source session details
     * @param requestedDetails requested details
     * @return immutable session details
     */
    public static SessionDetails filterSessionDetails(
        SessionDetails sessionDetails,
        Set<DetailType> requestedDetails) {

        // The source instance is returned as is. This also happens for a source with no details,
        // such as EMPTY_DETAILS, because every set contains the empty set.
        if (requestedDetails.containsAll(sessionDetails.availableDetails())) {
            // Requested all available details
            return sessionDetails;
        }

        final Map<DetailType, Object> details =
            new EnumMap<>(DetailType.class);

        // Types the source lacks come back null and are skipped, so unlike createSessionDetails
        // this never stores a null value.
        for (DetailType type : requestedDetails) {
            final Object value = get(type, sessionDetails);
            if (value != null) {
                details.put(type, value);
            }
        }

        if (details.isEmpty()) {
            return EMPTY_DETAILS;
        }

        return new SessionDetailsImpl(details);
    }

    /**
     * Constructor.
     *
     * @param details
     *            The session details
     */
    SessionDetailsImpl(final Map<DetailType, Object> details) {
        // unmodifiableMap wraps rather than copies, so the caller must not change the map
        // afterwards. Both factory methods pass a freshly built map.
        this.details =
            Collections.unmodifiableMap(details);
    }

    @Override
    public Set<DetailType> availableDetails() {
        // This is a read-only view of the map's keys.
        return details.keySet();
    }
    @Override
    public ClientSummary getSummary() {
        // These casts hold only because every caller stores a value of the matching type under
        // each key.
        return (ClientSummary) details.get(DetailType.SUMMARY);
    }

    @Override
    public ClientLocation getLocation() {
        return (ClientLocation) details.get(DetailType.LOCATION);
    }

    @Override
    public String getConnectorName() {
        return (String) details.get(DetailType.CONNECTOR_NAME);
    }

    @Override
    public String getServerName() {
        return (String) details.get(DetailType.SERVER_NAME);
    }

    @Override
    public int hashCode() {
        // Equality and hashing depend only on the map. None is a different class, so it never
        // equals a SessionDetailsImpl.
        return details.hashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison, so no subclass or other SessionDetails implementation is ever
        // equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final SessionDetailsImpl that = (SessionDetailsImpl) obj;
        return details.equals(that.details);
    }

    @Override
    public String toString() {
        return details.toString();
    }

    /**
     * Get a detail item from a session details object.
     *
     * @param type the detail to return
     * @param sessionDetails the session details object
     * @return the detail item.
     */
    private static Object get(DetailType type, SessionDetails sessionDetails) {
        // Maps each type to its getter. A new DetailType must be added here, or get throws
        // IllegalArgumentException.
        switch(type) {
            case SUMMARY:
                return sessionDetails.getSummary();
            case LOCATION:
                return sessionDetails.getLocation();
            case SERVER_NAME:
                return sessionDetails.getServerName();
            case CONNECTOR_NAME:
                return sessionDetails.getConnectorName();

            default:
                throw new IllegalArgumentException("Unknown type: " + type);
        }
    }

    /**
     * Get the details which have changed between the old and the new
     * details.
     *
     * @param oldDetails the old session details
     * @param newDetails the new session details
     * @return the types of detail which have changed and now hold the value
     * from the new details.
     */
    public static Set<DetailType> changedTypes(
        SessionDetails oldDetails,
        SessionDetails newDetails) {
        // Only types available in oldDetails are compared, and a null old value is allowed.
        // For example, if old SERVER_NAME is "a" and new is "b", or new lacks it entirely,
        // SERVER_NAME is reported. A type present only in newDetails is not reported.
        EnumSet<DetailType> result  =
            EnumSet.noneOf(SessionDetails.DetailType.class);
        for (DetailType type : oldDetails.availableDetails()) {
            final Object oldValue = get(type, oldDetails);
            final Object newValue = get(type, newDetails);
            if (!Objects.equals(oldValue, newValue)) {
                result.add(type);
            }
        }
        return result;
    }

    /**
     * Create a client summary from system properties
     *
     * @param systemProperties
     *            the system properties
     * @return the client summary
     */
    public static ClientSummary createClientSummary(Map<String, String> systemProperties) {
        // A missing principal becomes the empty string.
        String principal = systemProperties.get(Session.PRINCIPAL);
        if (principal == null) {
            principal = "";
        }
        ClientSummary.ClientType clientType;
        try {
            // valueOf throws NullPointerException when the property is absent and
            // IllegalArgumentException for an unknown name. Both cases fall back to OTHER.
            clientType = ClientSummary.ClientType.valueOf(systemProperties.get(Session.CLIENT_TYPE));
        } catch (IllegalArgumentException | NullPointerException e) {
            clientType = ClientSummary.ClientType.OTHER;
        }
        ClientSummary.TransportType transportType;
        try {
            // Same fallback as client type: an absent or unknown transport becomes OTHER.
            transportType = ClientSummary.TransportType.valueOf(systemProperties.get(Session.TRANSPORT));
        } catch (IllegalArgumentException | NullPointerException e) {
            transportType = ClientSummary.TransportType.OTHER;
        }
        return new ClientSummaryImpl(
            principal,
            clientType,
            transportType);
    }

    /**
     * Create a client location from system properties
     *
     * @param systemProperties
     *            the system properties
     * @return the client location details
     */
    public static ClientLocation createClientLocation(Map<String, String> systemProperties) {
        final String clientIP = systemProperties.get(Session.CLIENT_IP);
        final String address = clientIP != null ? clientIP : "";
        final String hostName = clientIP != null ? clientIP : "";
        final String resolvedName = clientIP != null ? clientIP : "";
        // A missing country or language becomes the empty string.
        String country = systemProperties.get(Session.COUNTRY);
        country = country != null ? country : "";
        String language = systemProperties.get(Session.LANGUAGE);
        language = language != null ? language : "";
        final String latitudeStr = systemProperties.get(Session.LATITUDE);
        // A missing latitude becomes NaN. A present but non-numeric value throws
        // NumberFormatException, which is not caught here.
        final float latitude =
            latitudeStr != null ? Float.parseFloat(latitudeStr) : Float.NaN;
        final String longitudeStr = systemProperties.get(Session.LONGITUDE);
        // Same rule as latitude: a missing longitude becomes NaN, and a bad value throws.
        final float longitude =
            longitudeStr != null ? Float.parseFloat(longitudeStr) : Float.NaN;
        return new ClientLocationImpl(
            address,
            hostName,
            resolvedName,
            ClientLocation.AddressType.UNKNOWN,
            new ClientLocationImpl.CountryDetailsImpl(
                country,
                language),
            new ClientLocationImpl.CoordinatesImpl(
                latitude,
                longitude));
    }

    /**
     * Special constant empty session details value object.
     */
    @Immutable
    private static final class None implements SessionDetails {

        /**
         * Used only by toString, to tell EMPTY_DETAILS and NO_SESSION apart. equals is not
         * overridden, so each constant equals only itself.
         */
        private final String theReason;

        None(String theReason) {
            this.theReason = theReason;
        }

        @Override
        public Set<DetailType> availableDetails() {
            // No details are available, and every getter returns null.
            return Collections.emptySet();
        }

        @Override
        public String toString() {
            return theReason;
        }

        @Override
        public String getConnectorName() {
            return null;
        }

        @Override
        public ClientLocation getLocation() {
            return null;
        }

        @Override
        public String getServerName() {
            return null;
        }

        @Override
        public ClientSummary getSummary() {
            return null;
        }
    }
}
