package com.dortaria.diffusion.command.sender;

/**
 * An exception thrown by {@link ServiceLocator#UNSUPPORTED_SERVICE}.
 */
public final class UnsupportedServiceRequestException extends ServiceException {
}
