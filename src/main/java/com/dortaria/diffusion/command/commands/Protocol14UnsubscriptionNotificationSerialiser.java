/*
 * Reason mapping for protocol 14: codes 0 to 5 map both ways to REQUESTED, CONTROL, REMOVAL,
 * AUTHORIZATION, UNKNOWN_UNSUBSCRIBE_REASON and BACK_PRESSURE. Only STREAM_CHANGE and
 * SUBSCRIPTION_REFRESH are given no code.
 */
package com.dortaria.diffusion.command.commands;

import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link UnsubscriptionNotification} on protocol version 14.
 *
 */
@CommandSerialiser(spec="protocol14-unsubscription-notification", valueType=UnsubscriptionNotification.class)
@Immutable
public final class Protocol14UnsubscriptionNotificationSerialiser extends AbstractUnsubscriptionNotificationSerialiser {

    /**
     * Constructor.
     */
    public Protocol14UnsubscriptionNotificationSerialiser() {
        // Unlike versions 5 and 9, BACK_PRESSURE and the unknown reason have their own codes, so
        // they read back unchanged.
        super(
                new EnumConverter.Builder<>(Topics.UnsubscribeReason.class)
                    .bimap(0, Topics.UnsubscribeReason.REQUESTED)
                    .bimap(1, Topics.UnsubscribeReason.CONTROL)
                    .bimap(2, Topics.UnsubscribeReason.REMOVAL)
                    .bimap(3, Topics.UnsubscribeReason.AUTHORIZATION)
                    .bimap(4, Topics.UnsubscribeReason.UNKNOWN_UNSUBSCRIBE_REASON)
                    .bimap(5, Topics.UnsubscribeReason.BACK_PRESSURE)
                    .unmapped(Topics.UnsubscribeReason.STREAM_CHANGE)
                    .unmapped(Topics.UnsubscribeReason.SUBSCRIPTION_REFRESH)
                    .build());
    }

}
