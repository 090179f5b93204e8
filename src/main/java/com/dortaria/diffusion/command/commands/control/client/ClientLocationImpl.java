/*
 * Holds the network location of a connected client as an immutable value: address, host name,
 * reverse-lookup name, address type, country details and coordinates. The constructor replaces
 * each missing optional part with a fallback, so every field is non-null once built. This matters
 * because equals, hashCode and toString call methods on the fields without null checks. The nested
 * CountryDetailsImpl and CoordinatesImpl are small value types for the country and coordinate
 * parts, and ClientLocationSerialiser builds all three when it decodes a location.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.details.ClientLocation;

import net.jcip.annotations.Immutable;

/**
 * Contains information about the client's location.
 */
@Immutable
public final class ClientLocationImpl implements ClientLocation {

    /**
     * Required: the constructor rejects null. It is also the start of the host-name fallback
     * chain.
     */
    private final String theAddress;
    /**
     * Holds theAddress when no host name was supplied.
     */
    private final String theHostName;
    /**
     * Falls back to theHostName, which may itself be the address. For example, ("a", null, null,
     * ...) leaves all three name fields holding "a".
     */
    private final String theResolvedName;
    private final ClientLocation.AddressType theAddressType;
    /**
     * Never null: a missing value is replaced by the interface's UNKNOWN_COUNTRY constant.
     */
    private final ClientLocation.CountryDetails theCountryDetails;
    /**
     * Never null: a missing value is replaced by the interface's UNKNOWN_COORDINATES constant.
     */
    private final ClientLocation.Coordinates theCoordinates;

    /**
     *
     * @param theAddress Address
     * @param hostname Hostname
     * @param reverseLookup Reverse lookup hostname
     * @param addressType Address Type
     * @param countryDetails The country details
     * @param coordinates The coordinates
     */
    public ClientLocationImpl(
            String theAddress,
            String hostname,
            String reverseLookup,
            ClientLocation.AddressType addressType,
        ClientLocation.CountryDetails countryDetails,
        ClientLocation.Coordinates coordinates) throws IllegalArgumentException {
        // Address and address type are the only mandatory arguments. Each null check throws
        // IllegalArgumentException instead of storing null, since equals and hashCode call methods
        // on every field.
        if (theAddress == null) {
            throw new IllegalArgumentException("Null address");
        }
        this.theAddress = theAddress;
        if (hostname == null) {
            this.theHostName = theAddress;
        } else {
            this.theHostName = hostname;
        }
        // Falls back to the already-chosen theHostName, not the raw hostname argument, so this
        // step must stay after the host-name assignment.
        if (reverseLookup == null) {
            this.theResolvedName = this.theHostName;
        } else {
            this.theResolvedName = reverseLookup;
        }
        if (addressType == null) {
            throw new IllegalArgumentException("Null address type");
        }
        this.theAddressType = addressType;
        if (countryDetails == null) {
            this.theCountryDetails = UNKNOWN_COUNTRY;
        } else {
            this.theCountryDetails = countryDetails;
        }
        if (coordinates == null) {
            this.theCoordinates = UNKNOWN_COORDINATES;
        } else {
            this.theCoordinates = coordinates;
        }
    }

    @Override
    public String getAddress() {
        return theAddress;
    }

    @Override
    public String getHostName() {
        return theHostName;
    }

    @Override
    public String getResolvedName() {
        return theResolvedName;
    }

    @Override
    public CountryDetails getCountryDetails() {
        return theCountryDetails;
    }

    @Override
    public AddressType getAddressType() {
        return theAddressType;
    }

    @Override
    public Coordinates getCoordinates() {
        return theCoordinates;
    }

    /**
     * Uses class equality rather than instanceof, so a different ClientLocation implementation
     * with the same values is never equal to this one. The address type is an enum and is compared
     * by identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final ClientLocationImpl that = (ClientLocationImpl) o;

        return theAddress.equals(that.theAddress)
            && theHostName.equals(that.theHostName)
            && theResolvedName.equals(that.theResolvedName)
            && theAddressType == that.theAddressType
            && theCoordinates.equals(that.theCoordinates)
            && theCountryDetails.equals(that.theCountryDetails);
    }

    @Override
    public int hashCode() {
        // Combines the same six fields that equals compares, multiplying by 31 at each step, so
        // equal locations produce equal hashes.
        int result = theAddress.hashCode();
        result = 31 * result + theHostName.hashCode();
        result = 31 * result + theResolvedName.hashCode();
        result = 31 * result + theAddressType.hashCode();
        result = 31 * result + theCoordinates.hashCode();
        result = 31 * result + theCountryDetails.hashCode();
        return result;
    }

    /**
     * Produces text such as Address=a, Host=a, Resolved=a, Type=LOCAL, Coordinates=[...], Country
     * Details=[...], with each nested value shown inside its brackets in its own toString form.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Address=");
        sb.append(theAddress);
        sb.append(", Host=");
        sb.append(theHostName);
        sb.append(", Resolved=");
        sb.append(theResolvedName);
        sb.append(", Type=");
        sb.append(theAddressType);
        sb.append(", Coordinates=[");
        sb.append(theCoordinates);
        sb.append("], Country Details=[");
        sb.append(theCountryDetails);
        sb.append(']');
        return sb.toString();
    }

    /**
     * Contains information about the client's country.
     */
    @Immutable
    public static final class CountryDetailsImpl implements CountryDetails {

        private final String theCountry;
        private final String theLanguage;

        /**
         * Constructor.
         *
         * @param country Country
         * @param language Language
         */
        public CountryDetailsImpl(String country, String language) {
            // Stored as given, without checks, while equals and hashCode call methods on both
            // strings.
            this.theCountry = country;
            this.theLanguage = language;
        }

        @Override
        public String getCountry() {
            return theCountry;
        }

        @Override
        public String getLanguage() {
            return theLanguage;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            final CountryDetailsImpl that = (CountryDetailsImpl) o;

            // Compares both country and language. hashCode below mixes the same two fields with a
            // 31 multiplier.
            return theCountry.equals(that.theCountry) && theLanguage.equals(that.theLanguage);
        }

        @Override
        public int hashCode() {
            int result = theCountry.hashCode();
            result = 31 * result + theLanguage.hashCode();
            return result;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder(100);
            sb.append("Country=");
            sb.append(theCountry);
            sb.append(", Language=");
            sb.append(theLanguage);
            return sb.toString();
        }
    }

    /**
     * Latitude and longitude of a client.
     */
    @Immutable
    public static final class CoordinatesImpl implements ClientLocation.Coordinates {

        private final float theLatitude;
        private final float theLongitude;

        /**
         * Constructor.
         *
         * @param latitude Latitude
         * @param longitude Longitude
         */
        public CoordinatesImpl(float latitude, float longitude) {
            this.theLatitude = latitude;
            this.theLongitude = longitude;
        }

        @Override
        public float getLatitude() {
            return theLatitude;
        }

        @Override
        public float getLongitude() {
            return theLongitude;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            final CoordinatesImpl that = (CoordinatesImpl) o;

            // Compares the bit patterns from floatToIntBits, which maps every NaN to one pattern.
            // So two NaN latitudes count as equal, while 0.0f and -0.0f do not, unlike with the ==
            // operator.
            return Float.floatToIntBits(theLatitude) == Float.floatToIntBits(that.theLatitude)
                && Float.floatToIntBits(theLongitude) == Float.floatToIntBits(that.theLongitude);
        }

        @Override
        public int hashCode() {
            // Sums the two floatToIntBits patterns, the same ones equals compares, so equal
            // coordinates produce equal hashes.
            int result = Float.floatToIntBits(theLatitude);
            result = result + Float.floatToIntBits(theLongitude);
            return result;
        }

        @Override
        public String toString() {
            // Produces text such as Latitude=1.5, Longitude=-0.25, using Float's decimal form.
            final StringBuilder sb = new StringBuilder(100);
            sb.append("Latitude=");
            sb.append(theLatitude);
            sb.append(", Longitude=");
            sb.append(theLongitude);
            return sb.toString();
        }
    }

}
