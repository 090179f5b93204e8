/*
 * Resolves a service definition into a ServiceReference bound to a session and a sender. It looks
 * up the request and response serialiser classes for a Java client at the session's protocol
 * version, takes instances of them from the serialisation context, and wraps them with the session
 * and sender. When the lookup finds nothing, it logs a warning and returns the shared
 * UNSUPPORTED_SERVICE reference instead.
 */
package com.dortaria.diffusion.command.client.v4;

import com.dortaria.diffusion.client.details.ClientSummary;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.command.sender.ServiceLocator;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.serialisers.SerialiserVersionLookup;
import com.dortaria.diffusion.command.services.ServiceDefinition;
import com.dortaria.diffusion.io.serialisation.SerialisationContext;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.message.Sender;
import com.dortaria.diffusion.utils.tuple.Pair;
import com.dortaria.diffusion.v4.services.ServiceReferenceImpl;

import net.jcip.annotations.ThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of {@link ServiceLocator} for v4 clients.
 */
@ThreadSafe
final class V4ServiceLocator implements ServiceLocator {

    private static final Logger LOG = LoggerFactory.getLogger(V4ServiceLocator.class);

    /**
     * Every reference this locator creates shares this sender; V4InternalSession supplies its own
     * send method here.
     */
    private final Sender sender;
    private final InternalSession session;
    private final SerialiserVersionLookup serialiserLookup;
    private final SerialisationContext commandSerialisers;

    /**
     * Constructor.
     *
     * @param session The session.
     * @param serialiserLookup The serialisers.
     * @param commandSerialisers The serialisation context.
     * @param sender The sender.
     */
    V4ServiceLocator(
        InternalSession session,
        SerialiserVersionLookup serialiserLookup,
        SerialisationContext commandSerialisers,
        Sender sender) {

        this.sender = sender;
        this.session = session;
        this.serialiserLookup = serialiserLookup;
        this.commandSerialisers = commandSerialisers;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <C, R> ServiceReference<C, R> obtainService(ServiceDefinition<C, R> serviceDefinition) {
        // Relies on the session already having a protocol version, which V4InternalSession sets in
        // connect, since the version byte selects which serialisers apply.
        final Pair<Class<? extends Serialiser<C>>, Class<? extends Serialiser<R>>> serialisers = serialiserLookup.serialisersFor(
            serviceDefinition,
            ClientSummary.ClientType.JAVA,
            session.getProtocolVersion().asByte());

        // A null pair means no serialisers exist for this definition, client type and version.
        if (serialisers == null) {
            LOG.warn("Session {} attempted to obtain unsupported service {}", session, serviceDefinition);
            // The shared reference is cast to the caller's type parameters; the method's
            // annotation suppresses the unchecked warning from this cast.
            return (ServiceReference<C, R>) UNSUPPORTED_SERVICE;
        }
        // The context turns each serialiser class into an instance; the first of the pair encodes
        // requests and the second responses.
        final Serialiser<C> requestSerialiser =
            commandSerialisers.getInstance(serialisers.getFirst());
        final Serialiser<R> responseSerialiser =
            commandSerialisers.getInstance(serialisers.getSecond());
        final ServiceReferenceImpl<C,R> serviceReference =
            new ServiceReferenceImpl<>(
                serviceDefinition,
                requestSerialiser,
                responseSerialiser,
                session,
                sender);
        LOG.trace("'{}' : Created {}", this, serviceReference);
        return serviceReference;
    }

    @Override
    public String toString() {
        // Includes the session's own string form, which for V4InternalSession shows its state and
        // connection.
        return "ServiceLocator<" + session + ">";
    }
}
