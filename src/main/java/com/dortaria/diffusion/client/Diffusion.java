package com.dortaria.diffusion.client;

import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.client.security.authentication.AuthenticationResultSource;
import com.dortaria.diffusion.client.session.SessionFactory;
import com.dortaria.diffusion.client.session.proxy.ProxyAuthenticationFactory;
import com.dortaria.diffusion.client.topics.TopicSelectors;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.datatype.DataTypes;

import java.util.Set;

/**
 * Provides access to the entry points for services.
 *
 * <p>This class is threadsafe.
 */
public enum Diffusion {

    /**
     * The globals.
     */
    GLOBALS;

    /**
     * The delegate.
     */
    private Implementation delegate;

    /**
     * Constructor.
     */
    private Diffusion() {
        // The delegate is loaded by name through this enum's own class loader. That class must be
        // visible to that loader and have an accessible no-argument constructor. This runs once,
        // during class initialisation of Diffusion. That initialisation is what makes the delegate
        // visible to all threads, although the field is not final.
        try {
            delegate = (Implementation) getClass().getClassLoader()
                .loadClass("com.dortaria.diffusion.client.impl.SessionGlobals")
                .newInstance();
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            // An exception thrown here aborts class initialisation. The first use of Diffusion
            // then fails with ExceptionInInitializerError, and every later use fails with
            // NoClassDefFoundError; no retry happens.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Provides access to an instance of {@link SessionFactory}.
     *
     * @return the instance of {@link SessionFactory}
     */
    public static SessionFactory sessions() {
        // Every static accessor reads GLOBALS, so the first call to any of them triggers the
        // delegate loading above. Each call returns whatever the delegate returns; nothing is
        // cached in this class.
        return GLOBALS.delegate.getSessionFactory();
    }

    /**
     * Provides access to an instance of {@link com.dortaria.diffusion.client.types.Credentials.Factory}.
     *
     * @return the instance of
     * {@link com.dortaria.diffusion.client.types.Credentials.Factory}
     */
    public static Credentials.Factory credentials() {
        return GLOBALS.delegate.getCredentialsFactory();
    }

    /**
     * Provides access to an instance of {@link TopicSelectors}.
     *
     * @return the instance of {@link TopicSelectors}
     */
    public static TopicSelectors topicSelectors() {
        return GLOBALS.delegate.getTopicSelectors();
    }

    /**
     * Provides access to an instance of {@link ProxyAuthenticationFactory}.
     *
     * @return the instance of {@link ProxyAuthenticationFactory}
     */
    public static ProxyAuthenticationFactory proxyAuthentication() {
        return GLOBALS.delegate.getProxyAuthenticationFactory();
    }

    /**
     * Provides access to an instance of {@link AuthenticationResultSource}.
     *
     * @return the instance of {@link AuthenticationResultSource}
     */
    @Deprecated
    public static AuthenticationResultSource authenticationResult() {
        // Kept only for compatibility. It still routes to the same delegate as the other
        // accessors.
        return GLOBALS.delegate.getAuthenticationResultSource();
    }

    /**
     * Provides access to an instance of {@link DataTypes}.
     *
     * @return the instance of {@link DataTypes}
     */
    public static DataTypes dataTypes() {
        return GLOBALS.delegate.getDataTypes();
    }

    /**
     * Escapes a string so that it can be used as a topic fragment.
     *
     * @param string to escape
     * @return the escaped string
     */
    public static String escape(String string) {
        // The escaping rules belong entirely to the loaded implementation.
        return GLOBALS.delegate.escape(string);
    }

    /**
     * Creates a new topic specification of the given type.
     *
     * @param type of topic
     * @return the topic specification
     */
    public static TopicSpecification newTopicSpecification(TopicType type) {
        return GLOBALS.delegate.newTopicSpecification(type);
    }

    /**
     * Provides access to an instance of
     * {@link UpdateConstraint.Factory}.
     *
     * @return the instance of {@link UpdateConstraint.Factory}
     */
    public static UpdateConstraint.Factory updateConstraints() {
        return GLOBALS.delegate.updateConstraints();
    }

    /**
     * Converts a String of role names to a Set of role names.
     *
     * @param roles String containing role name
     * @return Set<String> containing the role names contained in the input String
     */
    public static Set<String> stringToRoles(String roles) {
        // The string format and its handling of null or empty input are defined by the delegate;
        // no checking is added here.
        return GLOBALS.delegate.stringToRoles(roles);
    }

    /**
     * Converts a Set of role names to a String of role names.
     *
     * @param roles Set of role names
     * @return String containing the role names contained in the input Set
     */
    public static String rolesToString(Set<String> roles) {
        // This should be the inverse of stringToRoles, but only the delegate decides that.
        return GLOBALS.delegate.rolesToString(roles);
    }

    /**
     * Provides access to SessionFactories, etc.
     */
    public interface Implementation {

        /**
         * Provides access to an instance of {@link SessionFactory}.
         *
         * @return the instance of {@link SessionFactory}
         */
        public SessionFactory getSessionFactory();

        /**
         * Provides access to an instance of {@link Credentials.Factory}.
         *
         * @return the instance of {@link Credentials.Factory}
         */
        public Credentials.Factory getCredentialsFactory();

        /**
         * Provides access to an instance of {@link TopicSelectors}.
         *
         * @return the instance of {@link TopicSelectors}
         */
        public TopicSelectors getTopicSelectors();

        /**
         * Provides access to an instance of {@link ProxyAuthenticationFactory}.
         *
         * @return the instance of {@link ProxyAuthenticationFactory}
         */
         public ProxyAuthenticationFactory getProxyAuthenticationFactory();

        /**
         * Provides access to an instance of {@link AuthenticationResultSource}.
         *
         * @return the instance of {@link AuthenticationResultSource}
         */
        public AuthenticationResultSource getAuthenticationResultSource();

        /**
         * Provides access to an instance of {@link DataTypes}.
         *
         * @return the instance of {@link DataTypes}
         */
        public DataTypes getDataTypes();

        /**
         * Escapes a string so that it can be used as a topic fragment.
         *
         * @param string to escape
         * @return the escaped string
         */
        public String escape(String string);

        /**
         * Creates a new topic specification of the given type.
         *
         * @param type of topic
         * @return the topic specification
         */
        public TopicSpecification newTopicSpecification(TopicType type);

        /**
         * Provides access to an instance of
         * {@link UpdateConstraint.Factory}.
         *
         * @return the instance of {@link UpdateConstraint.Factory}
         */
        public UpdateConstraint.Factory updateConstraints();

        /**
         * Converts a String of role names to a Set of role names.
         *
         * @param roles String containing role name
         * @return Set<String> containing the role names contained in the input String
         */
        public Set<String> stringToRoles(String roles);

        /**
         * Converts a Set of role names to a String of role names.
         *
         * @param roles Set of role names
         * @return String containing the role names contained in the input Set
         */
        String rolesToString(Set<String> roles);
    }
}
