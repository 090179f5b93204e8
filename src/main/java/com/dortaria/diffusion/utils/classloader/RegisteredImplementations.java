package com.dortaria.diffusion.utils.classloader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Loads the classes named in classpath resource lists. A list names one fully qualified class
 * per line; blank lines and text after {@code #} are ignored. Every resource of the name on the
 * class path contributes, in class path order, and a class named twice is loaded once.
 */
public final class RegisteredImplementations {

    /**
     * A list could not be read, or names a class that cannot be loaded or is of the wrong type.
     */
    public static final class RegistrationException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        /**
         * @param message the message
         * @param cause the cause
         */
        public RegistrationException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private RegisteredImplementations() {
    }

    /**
     * @param resource the resource name
     * @param type the type every class must have
     * @param classLoader loads the resources and classes
     * @param <T> the type
     * @return the classes, in the order listed
     * @throws RegistrationException if a list cannot be read or a class is wrong
     */
    public static <T> List<Class<?>> loadRegisteredImplementations(
        String resource, Class<T> type, ClassLoader classLoader) throws RegistrationException {
        final Set<String> names = new LinkedHashSet<>();
        try {
            final Enumeration<URL> urls = classLoader.getResources(resource);
            while (urls.hasMoreElements()) {
                readNames(urls.nextElement(), names);
            }
        }
        catch (IOException e) {
            throw new RegistrationException("Failed to read " + resource, e);
        }
        final List<Class<?>> result = new ArrayList<>(names.size());
        for (String name : names) {
            final Class<?> c;
            try {
                c = Class.forName(name, false, classLoader);
            }
            catch (ClassNotFoundException | LinkageError e) {
                throw new RegistrationException("Failed to load " + name + " listed in " + resource, e);
            }
            if (!type.isAssignableFrom(c)) {
                throw new RegistrationException(name + " listed in " + resource + " is not a " + type.getName(), null);
            }
            result.add(c);
        }
        return result;
    }

    private static void readNames(URL url, Set<String> names) throws IOException {
        try (InputStream in = url.openStream();
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                final int hash = line.indexOf('#');
                final String name = (hash < 0 ? line : line.substring(0, hash)).trim();
                if (!name.isEmpty()) {
                    names.add(name);
                }
            }
        }
    }
}
