package com.dortaria.diffusion.command.services.definition;

import com.dortaria.diffusion.command.services.ServiceDefinition;

/**
 * Implementation of {@link ServiceDefinition}.
 *
 * @param <C> The type used for command objects sent to this service.
 * @param <R> The type used for response objects received from this service.
 */
public final class ServiceDefinitionImpl<C, R> implements ServiceDefinition<C, R> {

    private final int serviceID;
    private final String serviceName;
    private final Class<C> commandClass;
    private final Class<R> responseClass;

    /**
     * Constructor.
     *
     * @param serviceID The ID of the service and its serialisers.
     * @param serviceName The name of the service.
     * @param commandClass The type used for command objects sent to this service.
     * @param responseClass The type used for response objects received from this service.
     */
    public ServiceDefinitionImpl(int serviceID, String serviceName, Class<C> commandClass,
            Class<R> responseClass) {

        this.serviceID = serviceID;
        this.serviceName = serviceName;
        this.commandClass = commandClass;
        this.responseClass = responseClass;
    }

    @Override
    public int getID() {
        return serviceID;
    }

    @Override
    public String getName() {
        return serviceName;
    }

    @Override
    public Class<C> getCommandClass() {
        return commandClass;
    }

    @Override
    public Class<R> getResponseClass() {
        return responseClass;
    }

    @Override
    public int hashCode() {
        // Each component is scaled by 31 and added. Example: with ID 2, the value is 527 + 62 =
        // 589 before the name, command class and response class hashes are added.
        int hash = 31 * 17 + 31 * serviceID;
        hash += 31 * serviceName.hashCode();
        hash += 31 * commandClass.hashCode();
        hash += responseClass.hashCode();
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        else if (object == null || object.getClass() != ServiceDefinitionImpl.class) {
            return false;
        }
        else {
            final ServiceDefinitionImpl<?, ?> other = (ServiceDefinitionImpl<?, ?>) object;
            return other.serviceID == this.serviceID
                    && other.serviceName.equals(this.serviceName)
                    && other.commandClass.equals(this.commandClass)
                    && other.responseClass.equals(this.responseClass);
        }
    }

    @Override
    public String toString() {
        // For example, a service named "ping" with String commands and Integer responses prints as
        // ping<String, Integer>.
        return String.format("%s<%s, %s>", getName(), commandClass.getSimpleName(), responseClass.getSimpleName());
    }
}
