/*
 * Reason mapping for protocol 5: only REQUESTED, CONTROL and REMOVAL map both ways, as 0, 1 and 2.
 * Other reasons are folded onto those codes or given none.
 */
package com.dortaria.diffusion.command.commands;

import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link UnsubscriptionNotification} on protocol version 5.
 *
 */
@CommandSerialiser(spec="protocol5-unsubscription-notification", valueType=UnsubscriptionNotification.class)
@Immutable
public final class Protocol5UnsubscriptionNotificationSerialiser extends AbstractUnsubscriptionNotificationSerialiser {

    /**
     * Constructor.
     */
    public Protocol5UnsubscriptionNotificationSerialiser() {
        // Code 3 maps one way, reading as CONTROL, and AUTHORIZATION and BACK_PRESSURE are written
        // as 1. A BACK_PRESSURE notification written here therefore reads back as CONTROL.
        // STREAM_CHANGE, SUBSCRIPTION_REFRESH and the unknown reason are given no code.
        super(
                new EnumConverter.Builder<>(Topics.UnsubscribeReason.class)
                    .bimap(0, Topics.UnsubscribeReason.REQUESTED)
                    .bimap(1, Topics.UnsubscribeReason.CONTROL)
                    .bimap(2, Topics.UnsubscribeReason.REMOVAL)
                    .map(3, Topics.UnsubscribeReason.CONTROL)
                    .map(Topics.UnsubscribeReason.AUTHORIZATION, 1)
                    .map(Topics.UnsubscribeReason.BACK_PRESSURE, 1)
                    .unmapped(Topics.UnsubscribeReason.STREAM_CHANGE)
                    .unmapped(Topics.UnsubscribeReason.SUBSCRIPTION_REFRESH)
                    .unmapped(Topics.UnsubscribeReason.UNKNOWN_UNSUBSCRIBE_REASON)
                    .build());
    }

}
