package com.dortaria.diffusion.client.details;

/**
 * Geographical information about a client.
 *
 */
@Deprecated
public interface ClientLocation {

    /**
     * Constant representing an unknown country.
     */
    CountryDetails UNKNOWN_COUNTRY = new CountryDetails() {
        @Override
        public String getCountry() {
            // An empty string marks an unknown country, so callers test for emptiness rather than
            // null.
            return "";
        }

        @Override
        public String getLanguage() {
            // The language is empty for the same reason as the country, keeping both getters
            // non-null.
            return "";
        }

        @Override
        public String toString() {
            // Only logs and diagnostics see this text; code should compare against the
            // UNKNOWN_COUNTRY constant itself.
            return "Unknown Country";
        }
    };

    /**
     * Constant representing unknown coordinates.
     */
    Coordinates UNKNOWN_COORDINATES = new Coordinates() {
        @Override
        public float getLatitude() {
            // NaN marks an unknown latitude. Every comparison with NaN is false, even NaN == NaN,
            // so callers must test with Float.isNaN.
            return Float.NaN;
        }

        @Override
        public float getLongitude() {
            // NaN marks an unknown longitude, so range checks such as lon >= -180 are false and
            // quietly reject it. Test with Float.isNaN first.
            return Float.NaN;
        }

        @Override
        public String toString() {
            // Only diagnostics see this text; identify unknown coordinates by the
            // UNKNOWN_COORDINATES constant or by NaN values.
            return "Unknown Coordinates";
        }
    };

    /**
     * Gets the type of IP address used to establish the session.
     *
     * @return the address type
     */
    AddressType getAddressType();

    /**
     * Gets the network address used to establish the session.
     *
     * @return the network address
     */
    String getAddress();

    /**
     * Gets the host name from reverse lookup of client IP address (if
     * available).
     *
     * @return the hostname
     */
    String getHostName();

    /**
     * Gets the resolved name of client.
     * <p>
     * If the transport only supports IP addresses then the resolved name will
     * be the IP address of the client as reported by the client. If the
     * transport supports host names then the resolved name will be the value
     * reported by the client when establishing the session.
     *
     *
     * @return the resolved name
     */
    String getResolvedName();

    /**
     * Gets the country of the client (if available).
     *
     * @return the country details, or {@link ClientLocation#UNKNOWN_COUNTRY}
     *         if unavailable.
     */
    CountryDetails getCountryDetails();

    /**
     * Gets the geographical coordinates of the client (if available).
     *
     * @return a {@link Coordinates} for this client, or
     *         {@link ClientLocation#UNKNOWN_COORDINATES} if unavailable.
     */
    Coordinates getCoordinates();

    /**
     * An enumeration representing the options for type of IP address
     * used to establish DiffusionSession connection.
     */
    enum AddressType {
        /** Global (Internet) IP address. */
        GLOBAL,
        /**
         * Local (private subnet)
         * IP address, e.g. 192.168.x.x, 10.x.x.x, 172.24.x.x.
         */
        LOCAL,
        /** Loopback IP address. */
        LOOPBACK,
        /** Unknown IP address. */
        UNKNOWN
    }

    /**
     * Represents the country details of a client. If the country or language
     * of the client is unknown, then an empty string will be the reported
     * value. Note that the language represents the language of the country
     * rather than the language of the client. This may not necessarily be the
     * client's preferred language.
     *
     */
    interface CountryDetails {

        /**
         * Gets the country of the client.
         *
         * @return the country, or empty string if unavailable.
         */
        String getCountry();

        /**
         * Gets the language of the country of the client.
         *
         * @return the language, or empty string if unavailable.
         */
        String getLanguage();

    }

    /**
     * Represents the geographical coordinates of a client.
     *
     */
    interface Coordinates {

        /**
         * Gets the geographical latitude of the client. This represents the
         * north south position of the client expressed as a floating point
         * number. The value will be empty if the latitude is unknown.
         *
         * @return the latitude of the client
         */
        float getLatitude();

        /**
         * Gets the geographical longitude of the client. This represents the
         * east west position of the client expressed as a floating point
         * number. The value will be empty if the longitude is unknown.
         *
         * @return the longitude of the client
         */
        float getLongitude();
    }
}
