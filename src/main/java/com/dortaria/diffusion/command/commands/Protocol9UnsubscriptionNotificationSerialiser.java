/*
 * Reason mapping for protocol 9: codes 0 to 3 map both ways to REQUESTED, CONTROL, REMOVAL and
 * AUTHORIZATION. BACK_PRESSURE is written as 1, and three other reasons are given no code.
 */
package com.dortaria.diffusion.command.commands;

import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link UnsubscriptionNotification} on protocol version 9.
 *
 */
@CommandSerialiser(spec="protocol9-unsubscription-notification", valueType=UnsubscriptionNotification.class)
@Immutable
public final class Protocol9UnsubscriptionNotificationSerialiser extends AbstractUnsubscriptionNotificationSerialiser {

    /**
     * Constructor.
     */
    public Protocol9UnsubscriptionNotificationSerialiser() {
        // Because BACK_PRESSURE is written as 1, which reads as CONTROL, it comes back as CONTROL.
        // Unlike protocol 14, the unknown reason has no code here.
        super(
                new EnumConverter.Builder<>(Topics.UnsubscribeReason.class)
                    .bimap(0, Topics.UnsubscribeReason.REQUESTED)
                    .bimap(1, Topics.UnsubscribeReason.CONTROL)
                    .bimap(2, Topics.UnsubscribeReason.REMOVAL)
                    .bimap(3, Topics.UnsubscribeReason.AUTHORIZATION)
                    .map(Topics.UnsubscribeReason.BACK_PRESSURE, 1)
                    .unmapped(Topics.UnsubscribeReason.STREAM_CHANGE)
                    .unmapped(Topics.UnsubscribeReason.SUBSCRIPTION_REFRESH)
                    .unmapped(Topics.UnsubscribeReason.UNKNOWN_UNSUBSCRIBE_REASON)
                    .build());
    }

}
