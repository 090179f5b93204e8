/*
 * Maps a numeric service ID, a client type and a protocol version to a pair of serialiser classes.
 * The generic signatures of serialisersFor show the first class handles the service's request
 * value C and the second its response value R. Every pair is a static final constant built once
 * with Pair.of and handed out as the same instance wherever the table selects it. The private
 * serialisers method picks a pair through a switch on the ID and a descending chain of version
 * thresholds, some narrowed to listed client types. All three public methods delegate to it, so a
 * null result, meaning no mapping, reaches callers either directly or as false.
 */
package com.dortaria.diffusion.command.serialisers;

import static com.dortaria.diffusion.utils.tuple.Pair.of;

import com.dortaria.diffusion.client.details.ClientSummary;
import com.dortaria.diffusion.client.session.impl.SessionLockAcquisitionSerialiser;
import com.dortaria.diffusion.client.session.impl.SessionLockRequestCancellationSerialiser;
import com.dortaria.diffusion.client.session.impl.SessionLockRequestSerialiser;
import com.dortaria.diffusion.command.commands.GetTopicDetailsRequestSerialiser;
import com.dortaria.diffusion.command.commands.Protocol14UnsubscriptionNotificationSerialiser;
import com.dortaria.diffusion.command.commands.Protocol5UnsubscriptionNotificationSerialiser;
import com.dortaria.diffusion.command.commands.Protocol9UnsubscriptionNotificationSerialiser;
import com.dortaria.diffusion.command.commands.SetTopicDetailsLevelRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.authentication.AuthenticationRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.authentication.AuthenticationResponseSerialiser;
import com.dortaria.diffusion.command.commands.control.authentication.AuthenticatorRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.authentication.AuthenticatorResponseSerialiser;
import com.dortaria.diffusion.command.commands.control.client.ChangeAuthorisationRolesFilterRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.ChangeAuthorisationRolesRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.ClientFilterSendRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.ClientForwardSendRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.ClientSendRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.CloseClientRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.CountOrParserErrorsSerialiser;
import com.dortaria.diffusion.command.commands.control.client.CountOrParserErrorsSerialiser2;
import com.dortaria.diffusion.command.commands.control.client.FilterResponseSerialiser;
import com.dortaria.diffusion.command.commands.control.client.GetSessionDetailsRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.GetSessionPropertiesRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.GetSessionPropertiesResultSerialiser;
import com.dortaria.diffusion.command.commands.control.client.MessagingClientFilterSendRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.MessagingClientForwardSendRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.MessagingClientSendRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.MessagingResponseSerialiser;
import com.dortaria.diffusion.command.commands.control.client.Protocol15SessionPropertiesEventBatchSerialiser;
import com.dortaria.diffusion.command.commands.control.client.Protocol16SessionPropertiesEventBatchSerialiser;
import com.dortaria.diffusion.command.commands.control.client.Protocol5CloseClientRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.QueueEventRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.SecurityCommandScriptSerialiser;
import com.dortaria.diffusion.command.commands.control.client.SessionDetailsEventSerialiser;
import com.dortaria.diffusion.command.commands.control.client.SessionDetailsSerialiser;
import com.dortaria.diffusion.command.commands.control.client.SessionFilterAndTopicSelectorSerialiser;
import com.dortaria.diffusion.command.commands.control.client.SessionListenerRegistrationRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.SessionPropertiesEventSerialiser;
import com.dortaria.diffusion.command.commands.control.client.SessionPropertiesListenerRegistrationRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.SetClientQueueConflationRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.SetSessionPropertiesFilterRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.SetSessionPropertiesRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.SetSessionPropertiesResultSerialiser;
import com.dortaria.diffusion.command.commands.control.client.ThrottleClientQueueRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.subscription.RoutingSubscriptionControlRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.subscription.RoutingSubscriptionResponseSerialiser;
import com.dortaria.diffusion.command.commands.control.subscription.SubscriptionRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.topics.AddTopicResponseSerialiser;
import com.dortaria.diffusion.command.commands.control.topics.AddTopicResultSerialiser;
import com.dortaria.diffusion.command.commands.control.topics.MissingTopicPropagationRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.topics.MissingTopicRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.topics.Protocol12AddTopicRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.topics.Protocol12AddTopicResponseSerialiser;
import com.dortaria.diffusion.command.commands.control.topics.Protocol12TopicAddRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.topics.Protocol12TopicNotificationEventSerialiser;
import com.dortaria.diffusion.command.commands.control.topics.Protocol14AddTopicRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.topics.Protocol14TopicAddRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.topics.Protocol14TopicNotificationEventSerialiser;
import com.dortaria.diffusion.command.commands.control.topics.Protocol5AddTopicRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.topics.Protocol5AddTopicResponseSerialiser;
import com.dortaria.diffusion.command.commands.control.topics.RemoveTopicsRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.topics.TopicDescendantEventSerialiser;
import com.dortaria.diffusion.command.commands.control.topics.TopicEventRegistrationRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.topics.TopicEventRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.topics.TopicNotificationSelectionSerialiser;
import com.dortaria.diffusion.command.commands.fetch.FetchQueryResultSerialiser;
import com.dortaria.diffusion.command.commands.fetch.FetchRequestSerialiser;
import com.dortaria.diffusion.command.commands.fetch.Protocol15FetchQuerySerialiser;
import com.dortaria.diffusion.command.commands.fetch.Protocol16FetchQuerySerialiser;
import com.dortaria.diffusion.command.commands.log.EntriesFetchRequestSerialiser;
import com.dortaria.diffusion.command.commands.log.EntriesFetchResponseSerialiser;
import com.dortaria.diffusion.command.commands.ping.PingRequestSerialiser;
import com.dortaria.diffusion.command.commands.ping.PingResponseSerialiser;
import com.dortaria.diffusion.command.commands.routing.CheckTopicRemovalStatusRequestSerialiser;
import com.dortaria.diffusion.command.commands.routing.CheckTopicRemovalStatusResponseSerialiser;
import com.dortaria.diffusion.command.commands.routing.ForwardedCommandRequestSerialiser;
import com.dortaria.diffusion.command.commands.routing.IBytesSerialiser;
import com.dortaria.diffusion.command.commands.routing.RemoveOwnedTopicsRequestSerialiser;
import com.dortaria.diffusion.command.commands.routing.SerialisableKeySerialiser;
import com.dortaria.diffusion.command.commands.routing.SerialisableObjectSerialiser;
import com.dortaria.diffusion.command.commands.security.ChangePrincipalRequestSerialiser;
import com.dortaria.diffusion.command.commands.security.ListGlobalPermissionsResultSerialiser;
import com.dortaria.diffusion.command.commands.security.ListPathPermissionsResultSerialiser;
import com.dortaria.diffusion.command.commands.send.MessagingSendRequestSerialiser;
import com.dortaria.diffusion.command.commands.send.SendRequestSerialiser;
import com.dortaria.diffusion.command.services.ServiceDefinition;
import com.dortaria.diffusion.control.registration.AuthenticationControlRegistrationParametersSerialiser;
import com.dortaria.diffusion.control.registration.AuthenticationControlRegistrationRequestSerialiser;
import com.dortaria.diffusion.control.registration.AuthenticatorRegistrationParametersSerialiser;
import com.dortaria.diffusion.control.registration.AuthenticatorRegistrationRequestSerialiser;
import com.dortaria.diffusion.control.registration.ControlRegistrationParametersSerialiser;
import com.dortaria.diffusion.control.registration.ControlRegistrationRequestImplSerialiser;
import com.dortaria.diffusion.control.registration.MessageReceiverControlRegistrationParametersSerialiser;
import com.dortaria.diffusion.control.registration.MessageReceiverControlRegistrationRequestSerialiser;
import com.dortaria.diffusion.control.registration.TopicControlRegistrationParametersSerialiser;
import com.dortaria.diffusion.control.registration.TopicControlRegistrationRequestSerialiser;
import com.dortaria.diffusion.control.registration.TopicWillParametersSerialiser;
import com.dortaria.diffusion.control.registration.WillRegistrationResultSerialiser;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.common.BooleanSerialiser;
import com.dortaria.diffusion.io.serialisation.common.IntegerSerialiser;
import com.dortaria.diffusion.io.serialisation.common.NullSerialiser;
import com.dortaria.diffusion.io.serialisation.common.StringSerialiser;
import com.dortaria.diffusion.replication.topic.partitions.PartitionEventSerialiser;
import com.dortaria.diffusion.replication.topic.streams.TopicRemovedSerialiser;
import com.dortaria.diffusion.security.common.Protocol14SecurityConfigurationSerialiser;
import com.dortaria.diffusion.security.common.Protocol16SecurityConfigurationSerialiser;
import com.dortaria.diffusion.security.common.Protocol9SecurityConfigurationSerialiser;
import com.dortaria.diffusion.security.common.SystemAuthenticationConfigurationSerialiser;
import com.dortaria.diffusion.statistics.MeasuredEntityClassMetricsSerialiser;
import com.dortaria.diffusion.statistics.ServerMetricsSerialiser;
import com.dortaria.diffusion.statistics.metriccollectors.SessionMetricCollectorSerialiser;
import com.dortaria.diffusion.statistics.metriccollectors.TopicMetricCollectorSerialiser;
import com.dortaria.diffusion.statistics.metriccollectors.service.SessionMetricCollectorListSerialiser;
import com.dortaria.diffusion.statistics.metriccollectors.service.TopicMetricCollectorListSerialiser;
import com.dortaria.diffusion.timeseries.query.RangeQueryRequestSerialiser;
import com.dortaria.diffusion.timeseries.query.RangeQueryResultSerialiser;
import com.dortaria.diffusion.timeseries.update.TimeSeriesAppendRequestSerialiser;
import com.dortaria.diffusion.timeseries.update.TimeSeriesEditRequestSerialiser;
import com.dortaria.diffusion.timeseries.update.TimeSeriesUpdateResponseSerialiser;
import com.dortaria.diffusion.topics.details.serialisers.Protocol12TopicDetailsSerialiser;
import com.dortaria.diffusion.topics.details.serialisers.Protocol14TopicDetailsSerialiser;
import com.dortaria.diffusion.topics.details.serialisers.Protocol5TopicDetailsSerialiser;
import com.dortaria.diffusion.topics.info.Protocol12TopicDetailsInfoSerialiser;
import com.dortaria.diffusion.topics.info.Protocol12TopicSpecificationInfoSerialiser;
import com.dortaria.diffusion.topics.info.Protocol14TopicDetailsInfoSerialiser;
import com.dortaria.diffusion.topics.info.Protocol14TopicSpecificationInfoSerialiser;
import com.dortaria.diffusion.topics.info.Protocol5TopicDetailsInfoSerialiser;
import com.dortaria.diffusion.topics.update.Protocol12UpdateSourceUpdateResponseSerialiser;
import com.dortaria.diffusion.topics.update.Protocol12UpdateTopicResponseSerialiser;
import com.dortaria.diffusion.topics.update.Protocol13UpdateSourceUpdateResponseSerialiser;
import com.dortaria.diffusion.topics.update.Protocol13UpdateTopicResponseSerialiser;
import com.dortaria.diffusion.topics.update.Protocol5UpdateSourceUpdateResponseSerialiser;
import com.dortaria.diffusion.topics.update.Protocol5UpdateTopicResponseSerialiser;
import com.dortaria.diffusion.topics.update.UpdateSourceDeltaRequestSerialiser;
import com.dortaria.diffusion.topics.update.UpdateSourceDeltaRequestWithPartitionContextSerialiser;
import com.dortaria.diffusion.topics.update.UpdateSourceSetRequestSerialiser;
import com.dortaria.diffusion.topics.update.UpdateSourceStateSerialiser;
import com.dortaria.diffusion.topics.update.UpdateSourceUpdateRequestSerialiser;
import com.dortaria.diffusion.topics.update.UpdateTopicDeltaRequestSerialiser;
import com.dortaria.diffusion.topics.update.UpdateTopicRequestSerialiser;
import com.dortaria.diffusion.topics.update.UpdateTopicSetRequestSerialiser;
import com.dortaria.diffusion.topics.update.conditional.AddAndSetTopicRequestSerialiser;
import com.dortaria.diffusion.topics.update.conditional.SetTopicRequestSerialiser;
import com.dortaria.diffusion.topics.update.registration.UpdateSourceDeregistrationRequestSerialiser;
import com.dortaria.diffusion.topics.update.registration.UpdateSourceRegistrationRequestSerialiser;
import com.dortaria.diffusion.topics.update.registration.UpdateSourceStateRequestSerialiser;
import com.dortaria.diffusion.topics.update.update.stream.CreateUpdateStreamAndSetRequestSerialiser;
import com.dortaria.diffusion.topics.update.update.stream.CreateUpdateStreamRequestSerialiser;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamAddTopicRequestSerialiser;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamAddTopicResponseSerialiser;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamIdSerialiser;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamRequestSerialiser;
import com.dortaria.diffusion.topics.views.CreateTopicViewResultSerialiser;
import com.dortaria.diffusion.topics.views.ListTopicViewsResultSerialiser;
import com.dortaria.diffusion.topics.views.NamedTopicViewSpecificationSerialiser;
import com.dortaria.diffusion.types.ErrorReportListSerialiser;
import com.dortaria.diffusion.utils.tuple.Pair;

import net.jcip.annotations.Immutable;

/**
 * Default versioned serialisers.
 *
 */
@Immutable
public class VersionedSerialisers implements SerialiserVersionLookup {
    /**
     * Returned only for service 138, at version 16 or later, to the five client types listed
     * there. Any lower version gets null.
     */
    private static final Pair<Class<NamedTopicViewSpecificationSerialiser>
        , Class<CreateTopicViewResultSerialiser>> namedTopicViewCreateResult
            = of(NamedTopicViewSpecificationSerialiser.class
                , CreateTopicViewResultSerialiser.class);
    /**
     * Lowest tier of service 79. It is reached at versions 4 to 11 by any client, and at higher
     * versions by clients the gated tiers leave out. The request serialiser is the same as in
     * updateTopicSetV12Response and updateTopicSetV13Response; only the response class varies.
     */
    private static final Pair<Class<UpdateTopicSetRequestSerialiser>
        , Class<Protocol5UpdateTopicResponseSerialiser>> protocol5UpdateTopicSetResponse
            = of(UpdateTopicSetRequestSerialiser.class
                , Protocol5UpdateTopicResponseSerialiser.class);
    /**
     * Service 92 from version 14 for any client type, since that tier never reads the client type.
     */
    private static final Pair<Class<Protocol14TopicNotificationEventSerialiser>
        , Class<NullSerialiser>> protocol14TopicNotificationEvent
            = of(Protocol14TopicNotificationEventSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 15 only, from version 4, and only for DOTNET and JAVA clients; any other client type
     * gets null.
     */
    private static final Pair<Class<SetClientQueueConflationRequestSerialiser>
        , Class<NullSerialiser>> setClientQueueConflation
            = of(SetClientQueueConflationRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 24 from version 4, for DOTNET, JAVA, JAVASCRIPT_BROWSER and C; any other client
     * type, IOS included, gets null.
     */
    private static final Pair<Class<AuthenticationRequestSerialiser>
        , Class<AuthenticationResponseSerialiser>> authenticationExchange
            = of(AuthenticationRequestSerialiser.class
                , AuthenticationResponseSerialiser.class);
    /**
     * Service 2 from version 4. The client type is not consulted, so even a null client type gets
     * this pair.
     */
    private static final Pair<Class<FetchRequestSerialiser>
        , Class<NullSerialiser>> fetchRequest
            = of(FetchRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Fallback of service 111. Any client reaches it at versions 4 to 11. At version 12, only
     * clients outside JAVA, JAVASCRIPT_BROWSER and IOS reach it. From 13 the unconditional tier
     * above it always returns first.
     */
    private static final Pair<Class<UpdateSourceDeltaRequestWithPartitionContextSerialiser>
        , Class<Protocol5UpdateSourceUpdateResponseSerialiser>> protocol5UpdateSourceDeltaPartition
            = of(UpdateSourceDeltaRequestWithPartitionContextSerialiser.class
                , Protocol5UpdateSourceUpdateResponseSerialiser.class);
    /**
     * Service 19 from version 4 for DOTNET, JAVA and JAVASCRIPT_BROWSER; C and IOS get null.
     */
    private static final Pair<Class<ControlRegistrationParametersSerialiser>
        , Class<NullSerialiser>> controlRegistrationParameters
            = of(ControlRegistrationParametersSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 102. JAVA and JAVASCRIPT_BROWSER get it from 12, DOTNET and IOS from 13, and C from
     * 15. Its response class is also the response side of sessionFilterTopicSelectorExchange.
     */
    private static final Pair<Class<MessagingClientFilterSendRequestSerialiser>
        , Class<CountOrParserErrorsSerialiser2>> messagingClientFilterSendCount2
            = of(MessagingClientFilterSendRequestSerialiser.class
                , CountOrParserErrorsSerialiser2.class);
    /**
     * Service 32 from version 4 for any client; the client type is not read.
     */
    private static final Pair<Class<UpdateSourceStateRequestSerialiser>
        , Class<NullSerialiser>> updateSourceStateRequest
            = of(UpdateSourceStateRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Used by two services. Service 64 gives it to any client from version 4. Service 98 has
     * per-client start versions: 12 for JAVA, JAVASCRIPT_BROWSER and IOS, 13 for DOTNET, and 14
     * for C.
     */
    private static final Pair<Class<MessageReceiverControlRegistrationParametersSerialiser>
        , Class<NullSerialiser>> messageReceiverRegistrationParameters
            = of(MessageReceiverControlRegistrationParametersSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 20 from version 4 for any client; the client type is not read.
     */
    private static final Pair<Class<TopicControlRegistrationRequestSerialiser>
        , Class<NullSerialiser>> topicControlRegistrationRequest
            = of(TopicControlRegistrationRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Shared by services 47 and 83, both returning it to any client from version 4.
     */
    private static final Pair<Class<RemoveTopicsRequestSerialiser>
        , Class<NullSerialiser>> removeTopicsRequest
            = of(RemoveTopicsRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Middle tier of service 61. JAVA and IOS get it only at exactly version 12.
     * JAVASCRIPT_BROWSER keeps it at every version from 12, because the 13 tier does not list that
     * type.
     */
    private static final Pair<Class<UpdateTopicRequestSerialiser>
        , Class<Protocol12UpdateTopicResponseSerialiser>> protocol12UpdateTopicResponse
            = of(UpdateTopicRequestSerialiser.class
                , Protocol12UpdateTopicResponseSerialiser.class);
    /**
     * Service 118: DOTNET, JAVA, JAVASCRIPT_BROWSER and C from 15; IOS from 16.
     */
    private static final Pair<Class<SetTopicRequestSerialiser>
        , Class<NullSerialiser>> setTopicRequest
            = of(SetTopicRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 120: DOTNET, JAVA and C from 15; JAVASCRIPT_BROWSER from 16. IOS is never listed.
     */
    private static final Pair<Class<AuthenticatorRequestSerialiser>
        , Class<AuthenticatorResponseSerialiser>> authenticatorExchange
            = of(AuthenticatorRequestSerialiser.class
                , AuthenticatorResponseSerialiser.class);
    /**
     * Service 49, JAVA clients only, from version 4.
     */
    private static final Pair<Class<MissingTopicPropagationRequestSerialiser>
        , Class<BooleanSerialiser>> missingTopicPropagationResult
            = of(MissingTopicPropagationRequestSerialiser.class
                , BooleanSerialiser.class);
    /**
     * Middle tier of service 41. Any client at 12 or 13 gets it. From 14 it goes only to clients
     * the 14 list omits, such as C.
     */
    private static final Pair<Class<GetTopicDetailsRequestSerialiser>
        , Class<Protocol12TopicDetailsSerialiser>> getTopicDetailsV12
            = of(GetTopicDetailsRequestSerialiser.class
                , Protocol12TopicDetailsSerialiser.class);
    /**
     * Top tier of service 46 for DOTNET, JAVA, C and IOS from 14. Top tier of service 109 for
     * DOTNET, JAVA and IOS from 14.
     */
    private static final Pair<Class<Protocol14AddTopicRequestSerialiser>
        , Class<AddTopicResponseSerialiser>> protocol14AddTopicExchange
            = of(Protocol14AddTopicRequestSerialiser.class
                , AddTopicResponseSerialiser.class);
    /**
     * Service 117 from 16 for DOTNET, JAVA, JAVASCRIPT_BROWSER and C; IOS at 16 stays on
     * protocol15FetchQueryResult.
     */
    private static final Pair<Class<Protocol16FetchQuerySerialiser>
        , Class<FetchQueryResultSerialiser>> protocol16FetchQueryResult
            = of(Protocol16FetchQuerySerialiser.class
                , FetchQueryResultSerialiser.class);
    /**
     * Service 106: JAVA from 12, DOTNET and JAVASCRIPT_BROWSER from 13, C from 16; IOS never.
     */
    private static final Pair<Class<SetSessionPropertiesFilterRequestSerialiser>
        , Class<NullSerialiser>> setSessionPropertiesFilterRequest
            = of(SetSessionPropertiesFilterRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 148 from 16 for JAVA and JAVASCRIPT_BROWSER. NullSerialiser is on the request side
     * here, the reverse of most pairs.
     */
    private static final Pair<Class<NullSerialiser>
        , Class<TopicMetricCollectorListSerialiser>> topicMetricCollectorListResponse
            = of(NullSerialiser.class
                , TopicMetricCollectorListSerialiser.class);
    /**
     * Returned by both services 58 and 60 under identical rules: from version 4 for DOTNET, JAVA,
     * JAVASCRIPT_BROWSER and C.
     */
    private static final Pair<Class<SecurityCommandScriptSerialiser>
        , Class<ErrorReportListSerialiser>> securityCommandScriptErrors
            = of(SecurityCommandScriptSerialiser.class
                , ErrorReportListSerialiser.class);
    /**
     * Service 85 from version 12 for any client; the client type is not read.
     */
    private static final Pair<Class<MessagingSendRequestSerialiser>
        , Class<MessagingResponseSerialiser>> messagingSendExchange
            = of(MessagingSendRequestSerialiser.class
                , MessagingResponseSerialiser.class);
    /**
     * Service 110, JAVA only, from version 12; the response side uses the same IntegerSerialiser
     * class that integerValue uses for requests.
     */
    private static final Pair<Class<RemoveOwnedTopicsRequestSerialiser>
        , Class<IntegerSerialiser>> removeOwnedTopicsCount
            = of(RemoveOwnedTopicsRequestSerialiser.class
                , IntegerSerialiser.class);
    /**
     * Fallback of service 77. It is reached at 4 to 11 by any client. At exactly 12 it goes to
     * DOTNET and C, which the 12 list omits. From 13 it goes only to client types outside the five
     * in the 13 list.
     */
    private static final Pair<Class<UpdateSourceSetRequestSerialiser>
        , Class<Protocol5UpdateSourceUpdateResponseSerialiser>> updateSourceSetV5Response
            = of(UpdateSourceSetRequestSerialiser.class
                , Protocol5UpdateSourceUpdateResponseSerialiser.class);
    /**
     * Service 144 from 16 for the five listed client types; StringSerialiser is the request side.
     */
    private static final Pair<Class<StringSerialiser>
        , Class<ListPathPermissionsResultSerialiser>> listPathPermissionsResult
            = of(StringSerialiser.class
                , ListPathPermissionsResultSerialiser.class);
    /**
     * Service 115: JAVA from 14, DOTNET from 15, IOS from 16. JAVASCRIPT_BROWSER and C are not
     * listed, so they get null at every version.
     */
    private static final Pair<Class<SessionLockRequestCancellationSerialiser>
        , Class<NullSerialiser>> sessionLockCancellation
            = of(SessionLockRequestCancellationSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 53 from version 4 for any client. TopicWillParametersSerialiser is also the request
     * side of topicWillParameters, used by service 54.
     */
    private static final Pair<Class<TopicWillParametersSerialiser>
        , Class<WillRegistrationResultSerialiser>> topicWillRegistrationExchange
            = of(TopicWillParametersSerialiser.class
                , WillRegistrationResultSerialiser.class);
    /**
     * Service 13 from version 4 for DOTNET and JAVA only.
     */
    private static final Pair<Class<QueueEventRequestSerialiser>
        , Class<NullSerialiser>> queueEventRequest
            = of(QueueEventRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Shared by services 94 and 95, both from version 12 for any client.
     */
    private static final Pair<Class<TopicNotificationSelectionSerialiser>
        , Class<NullSerialiser>> topicNotificationSelection
            = of(TopicNotificationSelectionSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 111 from version 13 for every client type, because that tier returns before any
     * client check.
     */
    private static final Pair<Class<UpdateSourceDeltaRequestWithPartitionContextSerialiser>
        , Class<Protocol13UpdateSourceUpdateResponseSerialiser>> updateSourceDeltaV13Partition
            = of(UpdateSourceDeltaRequestWithPartitionContextSerialiser.class
                , Protocol13UpdateSourceUpdateResponseSerialiser.class);
    /**
     * Service 59 at versions 14 and 15 for DOTNET, JAVA and C. From 16 those types move to the
     * protocol 16 pair.
     */
    private static final Pair<Class<NullSerialiser>
        , Class<Protocol14SecurityConfigurationSerialiser>> protocol14SecurityConfiguration
            = of(NullSerialiser.class
                , Protocol14SecurityConfigurationSerialiser.class);
    /**
     * Service 142 from 16 for JAVA and JAVASCRIPT_BROWSER; NullSerialiser is the request side.
     */
    private static final Pair<Class<NullSerialiser>
        , Class<ServerMetricsSerialiser>> serverMetricsResponse
            = of(NullSerialiser.class
                , ServerMetricsSerialiser.class);
    /**
     * Service 26 from version 4 for DOTNET, JAVA and C.
     */
    private static final Pair<Class<SessionDetailsEventSerialiser>
        , Class<NullSerialiser>> sessionDetailsEvent
            = of(SessionDetailsEventSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 17 from version 4 for DOTNET, JAVA and C.
     */
    private static final Pair<Class<GetSessionDetailsRequestSerialiser>
        , Class<SessionDetailsSerialiser>> getSessionDetailsExchange
            = of(GetSessionDetailsRequestSerialiser.class
                , SessionDetailsSerialiser.class);
    /**
     * Service 14 from version 12 for DOTNET, JAVA and JAVASCRIPT_BROWSER; C at those versions
     * keeps protocol5CloseClientRequest.
     */
    private static final Pair<Class<CloseClientRequestSerialiser>
        , Class<NullSerialiser>> closeClientRequest
            = of(CloseClientRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Top tier of service 87 for DOTNET, JAVA, C and IOS from 14. It is also the only entry of
     * service 107, for JAVA from 14.
     */
    private static final Pair<Class<Protocol14TopicSpecificationInfoSerialiser>
        , Class<NullSerialiser>> protocol14TopicSpecificationInfo
            = of(Protocol14TopicSpecificationInfoSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 126: DOTNET, JAVA, JAVASCRIPT_BROWSER and C from 15; IOS from 16. The response class
     * is the same one used by createUpdateStreamExchange.
     */
    private static final Pair<Class<CreateUpdateStreamAndSetRequestSerialiser>
        , Class<UpdateStreamIdSerialiser>> createUpdateStreamAndSetExchange
            = of(CreateUpdateStreamAndSetRequestSerialiser.class
                , UpdateStreamIdSerialiser.class);
    /**
     * Service 112. DOTNET, JAVA and IOS get it at 13 only. JAVASCRIPT_BROWSER gets it at 13 to 15.
     * C gets it at 11 to 13 through the version 11 tier and the 13 tier.
     */
    private static final Pair<Class<Protocol12TopicAddRequestSerialiser>
        , Class<AddTopicResultSerialiser>> protocol12TopicAddResult
            = of(Protocol12TopicAddRequestSerialiser.class
                , AddTopicResultSerialiser.class);
    /**
     * Service 143 from 16 for the five listed client types, with NullSerialiser as the request
     * side.
     */
    private static final Pair<Class<NullSerialiser>
        , Class<ListGlobalPermissionsResultSerialiser>> listGlobalPermissionsResult
            = of(NullSerialiser.class
                , ListGlobalPermissionsResultSerialiser.class);
    /**
     * Service 16 from version 4 for DOTNET and JAVA only.
     */
    private static final Pair<Class<ThrottleClientQueueRequestSerialiser>
        , Class<NullSerialiser>> throttleClientQueueRequest
            = of(ThrottleClientQueueRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 92 at versions 12 and 13 for any client; 14 and up get
     * protocol14TopicNotificationEvent.
     */
    private static final Pair<Class<Protocol12TopicNotificationEventSerialiser>
        , Class<NullSerialiser>> protocol12TopicNotification
            = of(Protocol12TopicNotificationEventSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 51 from version 4 for DOTNET, JAVA, C and IOS; JAVASCRIPT_BROWSER gets null.
     */
    private static final Pair<Class<RoutingSubscriptionControlRequestSerialiser>
        , Class<NullSerialiser>> routingSubscriptionControlRequest
            = of(RoutingSubscriptionControlRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 88 from version 12 for any client; the response class matches messagingSendExchange
     * and messagingClientSendExchange.
     */
    private static final Pair<Class<MessagingClientForwardSendRequestSerialiser>
        , Class<MessagingResponseSerialiser>> messagingClientForwardExchange
            = of(MessagingClientForwardSendRequestSerialiser.class
                , MessagingResponseSerialiser.class);
    /**
     * Returned by services 128 and 129 under the same rules: DOTNET, JAVA, JAVASCRIPT_BROWSER and
     * C from 15, IOS from 16.
     */
    private static final Pair<Class<UpdateStreamRequestSerialiser>
        , Class<NullSerialiser>> updateStreamRequest
            = of(UpdateStreamRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 105: JAVA from 12, DOTNET and JAVASCRIPT_BROWSER from 13, C from 16; IOS is never
     * listed.
     */
    private static final Pair<Class<SetSessionPropertiesRequestSerialiser>
        , Class<SetSessionPropertiesResultSerialiser>> setSessionPropertiesExchange
            = of(SetSessionPropertiesRequestSerialiser.class
                , SetSessionPropertiesResultSerialiser.class);
    /**
     * The lower tiers of service 59 each name one client type. The result is C from 9, DOTNET from
     * 11, JAVASCRIPT_BROWSER from 12 and JAVA from 13. Each stays on this pair until its newer
     * pair's version.
     */
    private static final Pair<Class<NullSerialiser>
        , Class<Protocol9SecurityConfigurationSerialiser>> protocol9SecurityConfiguration
            = of(NullSerialiser.class
                , Protocol9SecurityConfigurationSerialiser.class);
    /**
     * Service 62 from version 4 for any client.
     */
    private static final Pair<Class<ClientForwardSendRequestSerialiser>
        , Class<NullSerialiser>> clientForwardSendRequest
            = of(ClientForwardSendRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 99 from version 12 for any client; shares TimeSeriesUpdateResponseSerialiser with
     * timeSeriesEditExchange.
     */
    private static final Pair<Class<TimeSeriesAppendRequestSerialiser>
        , Class<TimeSeriesUpdateResponseSerialiser>> timeSeriesAppendExchange
            = of(TimeSeriesAppendRequestSerialiser.class
                , TimeSeriesUpdateResponseSerialiser.class);
    /**
     * Fallback of services 46 and 109, reached from version 4 by clients that no gated tier of
     * that service lists at the given version.
     */
    private static final Pair<Class<Protocol5AddTopicRequestSerialiser>
        , Class<Protocol5AddTopicResponseSerialiser>> protocol5AddTopicExchange
            = of(Protocol5AddTopicRequestSerialiser.class
                , Protocol5AddTopicResponseSerialiser.class);
    /**
     * Service 87. Any client at 12 or 13 gets it, and from 14 any client the 14 list omits, such
     * as JAVASCRIPT_BROWSER. C also gets it at exactly version 11.
     */
    private static final Pair<Class<Protocol12TopicSpecificationInfoSerialiser>
        , Class<NullSerialiser>> protocol12TopicSpecificationInfo
            = of(Protocol12TopicSpecificationInfoSerialiser.class
                , NullSerialiser.class);
    /**
     * Top tier of service 35, from 13 for DOTNET, JAVA, JAVASCRIPT_BROWSER and IOS.
     */
    private static final Pair<Class<UpdateSourceUpdateRequestSerialiser>
        , Class<Protocol13UpdateSourceUpdateResponseSerialiser>> updateSourceUpdateV13Response
            = of(UpdateSourceUpdateRequestSerialiser.class
                , Protocol13UpdateSourceUpdateResponseSerialiser.class);
    /**
     * Fallback of service 42: any client at versions 4 to 8, and later versions for clients the
     * gated tiers skip.
     */
    private static final Pair<Class<Protocol5UnsubscriptionNotificationSerialiser>
        , Class<NullSerialiser>> protocol5UnsubscriptionNotification
            = of(Protocol5UnsubscriptionNotificationSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 127: DOTNET, JAVA, JAVASCRIPT_BROWSER and C from 15, IOS from 16. The same
     * UpdateStreamIdSerialiser class is the response side of the create-update-stream pairs.
     */
    private static final Pair<Class<UpdateStreamIdSerialiser>
        , Class<NullSerialiser>> updateStreamIdRequest
            = of(UpdateStreamIdSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 103, gated by the same client start versions as messagingClientFilterSendCount2 in
     * service 102.
     */
    private static final Pair<Class<FilterResponseSerialiser>
        , Class<NullSerialiser>> filterResponse
            = of(FilterResponseSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 78 at exactly version 12 for JAVA, JAVASCRIPT_BROWSER and IOS. Each of those is in
     * the 13 list, so it moves on from 13.
     */
    private static final Pair<Class<UpdateSourceDeltaRequestSerialiser>
        , Class<Protocol12UpdateSourceUpdateResponseSerialiser>> updateSourceDeltaV12Response
            = of(UpdateSourceDeltaRequestSerialiser.class
                , Protocol12UpdateSourceUpdateResponseSerialiser.class);
    /**
     * Service 86 from version 12 for any client.
     */
    private static final Pair<Class<MessagingClientSendRequestSerialiser>
        , Class<MessagingResponseSerialiser>> messagingClientSendExchange
            = of(MessagingClientSendRequestSerialiser.class
                , MessagingResponseSerialiser.class);
    /**
     * Service 121: DOTNET, JAVA and C from 15, JAVASCRIPT_BROWSER from 16.
     */
    private static final Pair<Class<AuthenticatorRegistrationParametersSerialiser>
        , Class<NullSerialiser>> authenticatorRegistrationParameters
            = of(AuthenticatorRegistrationParametersSerialiser.class
                , NullSerialiser.class);
    /**
     * Top tier of service 42, from 14 for DOTNET, JAVA, C and IOS.
     */
    private static final Pair<Class<Protocol14UnsubscriptionNotificationSerialiser>
        , Class<NullSerialiser>> protocol14UnsubscriptionNotification
            = of(Protocol14UnsubscriptionNotificationSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 52 from version 4 for DOTNET, JAVA, C and IOS.
     */
    private static final Pair<Class<RoutingSubscriptionResponseSerialiser>
        , Class<BooleanSerialiser>> routingSubscriptionResponse
            = of(RoutingSubscriptionResponseSerialiser.class
                , BooleanSerialiser.class);
    /**
     * Service 28 from version 4 for any client.
     */
    private static final Pair<Class<ClientSendRequestSerialiser>
        , Class<NullSerialiser>> clientSendRequest
            = of(ClientSendRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 80. JAVA gets it only at 12. JAVASCRIPT_BROWSER gets it from 12 on, because the 13
     * tier lists only DOTNET and JAVA.
     */
    private static final Pair<Class<UpdateTopicDeltaRequestSerialiser>
        , Class<Protocol12UpdateTopicResponseSerialiser>> updateTopicDeltaV12Response
            = of(UpdateTopicDeltaRequestSerialiser.class
                , Protocol12UpdateTopicResponseSerialiser.class);
    /**
     * Service 96, JAVA only, from version 12.
     */
    private static final Pair<Class<ForwardedCommandRequestSerialiser>
        , Class<IBytesSerialiser>> forwardedCommandExchange
            = of(ForwardedCommandRequestSerialiser.class
                , IBytesSerialiser.class);
    /**
     * Top tier of service 78, from 13 for all five client types in its list.
     */
    private static final Pair<Class<UpdateSourceDeltaRequestSerialiser>
        , Class<Protocol13UpdateSourceUpdateResponseSerialiser>> updateSourceDeltaV13Response
            = of(UpdateSourceDeltaRequestSerialiser.class
                , Protocol13UpdateSourceUpdateResponseSerialiser.class);
    /**
     * Service 30 from version 4 for any client.
     */
    private static final Pair<Class<UpdateSourceRegistrationRequestSerialiser>
        , Class<UpdateSourceStateSerialiser>> updateSourceRegistrationExchange
            = of(UpdateSourceRegistrationRequestSerialiser.class
                , UpdateSourceStateSerialiser.class);
    /**
     * Service 130: DOTNET, JAVA, JAVASCRIPT_BROWSER and C from 15, IOS from 16. The response class
     * is shared with addAndSetTopicStreamExchange.
     */
    private static final Pair<Class<UpdateStreamAddTopicRequestSerialiser>
        , Class<UpdateStreamAddTopicResponseSerialiser>> updateStreamAddTopicExchange
            = of(UpdateStreamAddTopicRequestSerialiser.class
                , UpdateStreamAddTopicResponseSerialiser.class);
    /**
     * Service 132 from 15 for JAVA and JAVASCRIPT_BROWSER only.
     */
    private static final Pair<Class<EntriesFetchRequestSerialiser>
        , Class<EntriesFetchResponseSerialiser>> entriesFetchExchange
            = of(EntriesFetchRequestSerialiser.class
                , EntriesFetchResponseSerialiser.class);
    /**
     * Service 113, JAVA only, from version 14.
     */
    private static final Pair<Class<CheckTopicRemovalStatusRequestSerialiser>
        , Class<CheckTopicRemovalStatusResponseSerialiser>> checkTopicRemovalStatusExchange
            = of(CheckTopicRemovalStatusRequestSerialiser.class
                , CheckTopicRemovalStatusResponseSerialiser.class);
    /**
     * Service 67 from version 4 for DOTNET, JAVA, JAVASCRIPT_BROWSER and C.
     */
    private static final Pair<Class<GetSessionPropertiesRequestSerialiser>
        , Class<GetSessionPropertiesResultSerialiser>> getSessionPropertiesExchange
            = of(GetSessionPropertiesRequestSerialiser.class
                , GetSessionPropertiesResultSerialiser.class);
    /**
     * Service 100 from version 12 for any client.
     */
    private static final Pair<Class<TimeSeriesEditRequestSerialiser>
        , Class<TimeSeriesUpdateResponseSerialiser>> timeSeriesEditExchange
            = of(TimeSeriesEditRequestSerialiser.class
                , TimeSeriesUpdateResponseSerialiser.class);
    /**
     * Service 108, JAVA only, from version 12.
     */
    private static final Pair<Class<TopicRemovedSerialiser>
        , Class<NullSerialiser>> topicRemovedEvent
            = of(TopicRemovedSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 111 at exactly version 12 for JAVA, JAVASCRIPT_BROWSER and IOS; the unconditional 13
     * tier supersedes it above that.
     */
    private static final Pair<Class<UpdateSourceDeltaRequestWithPartitionContextSerialiser>
        , Class<Protocol12UpdateSourceUpdateResponseSerialiser>> updateSourceDeltaV12Partition
            = of(UpdateSourceDeltaRequestWithPartitionContextSerialiser.class
                , Protocol12UpdateSourceUpdateResponseSerialiser.class);
    /**
     * Service 104, JAVA only, from version 12.
     */
    private static final Pair<Class<PartitionEventSerialiser>
        , Class<NullSerialiser>> partitionEvent
            = of(PartitionEventSerialiser.class
                , NullSerialiser.class);
    /**
     * Lowest tier of service 80, which lists DOTNET, JAVA, JAVASCRIPT_BROWSER and C but not IOS.
     * DOTNET gets it up to 12, JAVA and JAVASCRIPT_BROWSER up to 11, and C at every version from
     * 4.
     */
    private static final Pair<Class<UpdateTopicDeltaRequestSerialiser>
        , Class<Protocol5UpdateTopicResponseSerialiser>> updateTopicDeltaV5Response
            = of(UpdateTopicDeltaRequestSerialiser.class
                , Protocol5UpdateTopicResponseSerialiser.class);
    /**
     * Service 140, JAVA only, from version 16.
     */
    private static final Pair<Class<SerialisableKeySerialiser>
        , Class<NullSerialiser>> serialisableKey
            = of(SerialisableKeySerialiser.class
                , NullSerialiser.class);
    /**
     * Service 6 from version 4 for any client.
     */
    private static final Pair<Class<SendRequestSerialiser>
        , Class<NullSerialiser>> sendRequest
            = of(SendRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 18 from version 4 for DOTNET, JAVA and JAVASCRIPT_BROWSER.
     */
    private static final Pair<Class<ControlRegistrationRequestImplSerialiser>
        , Class<NullSerialiser>> controlRegistrationRequest
            = of(ControlRegistrationRequestImplSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 22 from version 4 for DOTNET, JAVA, JAVASCRIPT_BROWSER and C.
     */
    private static final Pair<Class<AuthenticationControlRegistrationRequestSerialiser>
        , Class<NullSerialiser>> authenticationControlRegistrationRequest
            = of(AuthenticationControlRegistrationRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Used by two services: service 72 from version 4 for DOTNET, JAVA and IOS, and service 91
     * from version 12 for any client.
     */
    private static final Pair<Class<ConversationIdSerialiser>
        , Class<NullSerialiser>> conversationId
            = of(ConversationIdSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 40. Any client at 12 or 13 gets it, and from 14 clients the 14 list omits, such as
     * JAVASCRIPT_BROWSER and IOS.
     */
    private static final Pair<Class<Protocol12TopicDetailsInfoSerialiser>
        , Class<NullSerialiser>> protocol12TopicDetailsInfo
            = of(Protocol12TopicDetailsInfoSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 141 from 16 for the five listed client types.
     */
    private static final Pair<Class<NullSerialiser>
        , Class<ListTopicViewsResultSerialiser>> listTopicViewsResult
            = of(NullSerialiser.class
                , ListTopicViewsResultSerialiser.class);
    /**
     * Service 57 from version 4 for DOTNET, JAVA, JAVASCRIPT_BROWSER and C.
     */
    private static final Pair<Class<NullSerialiser>
        , Class<SystemAuthenticationConfigurationSerialiser>> systemAuthenticationConfiguration
            = of(NullSerialiser.class
                , SystemAuthenticationConfigurationSerialiser.class);
    /**
     * Service 35 at exactly 12 for JAVA, JAVASCRIPT_BROWSER and IOS, which all move to the V13
     * pair at 13.
     */
    private static final Pair<Class<UpdateSourceUpdateRequestSerialiser>
        , Class<Protocol12UpdateSourceUpdateResponseSerialiser>> updateSourceUpdateV12Response
            = of(UpdateSourceUpdateRequestSerialiser.class
                , Protocol12UpdateSourceUpdateResponseSerialiser.class);
    /**
     * Service 79: JAVA and IOS at exactly 12, and JAVASCRIPT_BROWSER from 12 on, since the 13 list
     * omits it.
     */
    private static final Pair<Class<UpdateTopicSetRequestSerialiser>
        , Class<Protocol12UpdateTopicResponseSerialiser>> updateTopicSetV12Response
            = of(UpdateTopicSetRequestSerialiser.class
                , Protocol12UpdateTopicResponseSerialiser.class);
    /**
     * Service 124: DOTNET, JAVA and C from 15, JAVASCRIPT_BROWSER from 16. The response class is
     * shared with clientFilterSendExchange.
     */
    private static final Pair<Class<ChangeAuthorisationRolesFilterRequestSerialiser>
        , Class<CountOrParserErrorsSerialiser>> changeAuthorisationRolesFilterExchange
            = of(ChangeAuthorisationRolesFilterRequestSerialiser.class
                , CountOrParserErrorsSerialiser.class);
    /**
     * Service 131: DOTNET, JAVA, JAVASCRIPT_BROWSER and C from 15, IOS from 16. The request class
     * matches addAndSetTopicResult; only the response class differs.
     */
    private static final Pair<Class<AddAndSetTopicRequestSerialiser>
        , Class<UpdateStreamAddTopicResponseSerialiser>> addAndSetTopicStreamExchange
            = of(AddAndSetTopicRequestSerialiser.class
                , UpdateStreamAddTopicResponseSerialiser.class);
    /**
     * Top tier of service 61, from 13 for DOTNET, JAVA and IOS.
     */
    private static final Pair<Class<UpdateTopicRequestSerialiser>
        , Class<Protocol13UpdateTopicResponseSerialiser>> updateTopicV13Response
            = of(UpdateTopicRequestSerialiser.class
                , Protocol13UpdateTopicResponseSerialiser.class);
    /**
     * Service 137 from 16 for JAVA and JAVASCRIPT_BROWSER; NullSerialiser is the request side.
     */
    private static final Pair<Class<NullSerialiser>
        , Class<SessionMetricCollectorListSerialiser>> sessionMetricCollectorListResponse
            = of(NullSerialiser.class
                , SessionMetricCollectorListSerialiser.class);
    /**
     * Fallback of service 61. Any client gets it at 4 to 11, DOTNET also at 12, and C at every
     * version from 4.
     */
    private static final Pair<Class<UpdateTopicRequestSerialiser>
        , Class<Protocol5UpdateTopicResponseSerialiser>> updateTopicV5Response
            = of(UpdateTopicRequestSerialiser.class
                , Protocol5UpdateTopicResponseSerialiser.class);
    /**
     * Shared by services 10 and 11, both from version 4 for any client.
     */
    private static final Pair<Class<SubscriptionRequestSerialiser>
        , Class<NullSerialiser>> subscriptionRequest
            = of(SubscriptionRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Shared by services 55 and 56, both from version 4 for any client.
     */
    private static final Pair<Class<PingRequestSerialiser>
        , Class<PingResponseSerialiser>> pingExchange
            = of(PingRequestSerialiser.class
                , PingResponseSerialiser.class);
    /**
     * Service 23 from version 4 for DOTNET, JAVA, JAVASCRIPT_BROWSER and C.
     */
    private static final Pair<Class<AuthenticationControlRegistrationParametersSerialiser>
        , Class<NullSerialiser>> authenticationControlRegistrationParameters
            = of(AuthenticationControlRegistrationParametersSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 146 from 16 for JAVA and JAVASCRIPT_BROWSER.
     */
    private static final Pair<Class<TopicMetricCollectorSerialiser>
        , Class<NullSerialiser>> topicMetricCollector
            = of(TopicMetricCollectorSerialiser.class
                , NullSerialiser.class);
    /**
     * The most shared pair. Services 3 and 4 give it to any client from 4. Services 136 and 147
     * give it to JAVA and JAVASCRIPT_BROWSER from 16. Service 139 gives it to all five listed
     * types from 16.
     */
    private static final Pair<Class<StringSerialiser>
        , Class<NullSerialiser>> stringValue
            = of(StringSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 29 from version 4 for any client; the client type is not read.
     */
    private static final Pair<Class<ClientFilterSendRequestSerialiser>
        , Class<CountOrParserErrorsSerialiser>> clientFilterSendExchange
            = of(ClientFilterSendRequestSerialiser.class
                , CountOrParserErrorsSerialiser.class);
    /**
     * Service 14. DOTNET, JAVA and JAVASCRIPT_BROWSER get it at versions 4 to 11. C gets it at
     * every version from 4, since the 12 list omits C.
     */
    private static final Pair<Class<Protocol5CloseClientRequestSerialiser>
        , Class<NullSerialiser>> protocol5CloseClientRequest
            = of(Protocol5CloseClientRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 70 from version 4 for DOTNET, JAVA, JAVASCRIPT_BROWSER and C.
     */
    private static final Pair<Class<SessionPropertiesEventSerialiser>
        , Class<NullSerialiser>> sessionPropertiesEvent
            = of(SessionPropertiesEventSerialiser.class
                , NullSerialiser.class);
    /**
     * Used by two services: service 63 for any client from version 4, and service 97 with
     * per-client start versions.
     */
    private static final Pair<Class<MessageReceiverControlRegistrationRequestSerialiser>
        , Class<NullSerialiser>> messageReceiverRegistrationRequest
            = of(MessageReceiverControlRegistrationRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 145 from 16 for JAVA and JAVASCRIPT_BROWSER; StringSerialiser is the request side.
     */
    private static final Pair<Class<StringSerialiser>
        , Class<MeasuredEntityClassMetricsSerialiser>> measuredEntityClassMetricsResponse
            = of(StringSerialiser.class
                , MeasuredEntityClassMetricsSerialiser.class);
    /**
     * Service 5 from version 4 for any client.
     */
    private static final Pair<Class<ChangePrincipalRequestSerialiser>
        , Class<BooleanSerialiser>> changePrincipalExchange
            = of(ChangePrincipalRequestSerialiser.class
                , BooleanSerialiser.class);
    /**
     * Service 123: DOTNET, JAVA and C from 15, JAVASCRIPT_BROWSER from 16.
     */
    private static final Pair<Class<ChangeAuthorisationRolesRequestSerialiser>
        , Class<NullSerialiser>> changeAuthorisationRolesRequestExchange
            = of(ChangeAuthorisationRolesRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 125: DOTNET, JAVA, JAVASCRIPT_BROWSER and C from 15, IOS from 16.
     */
    private static final Pair<Class<CreateUpdateStreamRequestSerialiser>
        , Class<UpdateStreamIdSerialiser>> createUpdateStreamExchange
            = of(CreateUpdateStreamRequestSerialiser.class
                , UpdateStreamIdSerialiser.class);
    /**
     * Service 135 from 16 for JAVA and JAVASCRIPT_BROWSER. The response class is shared with
     * securityCommandScriptErrors.
     */
    private static final Pair<Class<SessionMetricCollectorSerialiser>
        , Class<ErrorReportListSerialiser>> sessionMetricCollectorErrors
            = of(SessionMetricCollectorSerialiser.class
                , ErrorReportListSerialiser.class);
    /**
     * Service 116. SessionLockAcquisitionSerialiser is the request side here and the response side
     * of sessionLockExchange.
     */
    private static final Pair<Class<SessionLockAcquisitionSerialiser>
        , Class<BooleanSerialiser>> sessionLockAcquisitionResult
            = of(SessionLockAcquisitionSerialiser.class
                , BooleanSerialiser.class);
    /**
     * Top tier of service 80, from 13 for DOTNET and JAVA only.
     */
    private static final Pair<Class<UpdateTopicDeltaRequestSerialiser>
        , Class<Protocol13UpdateTopicResponseSerialiser>> updateTopicDeltaV13Response
            = of(UpdateTopicDeltaRequestSerialiser.class
                , Protocol13UpdateTopicResponseSerialiser.class);
    /**
     * Service 119: DOTNET, JAVA and C from 15, JAVASCRIPT_BROWSER from 16.
     */
    private static final Pair<Class<AuthenticatorRegistrationRequestSerialiser>
        , Class<NullSerialiser>> authenticatorRegistrationRequest
            = of(AuthenticatorRegistrationRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Top tier of service 40, from 14 for DOTNET, JAVA and C.
     */
    private static final Pair<Class<Protocol14TopicDetailsInfoSerialiser>
        , Class<NullSerialiser>> protocol14TopicDetailsInfo
            = of(Protocol14TopicDetailsInfoSerialiser.class
                , NullSerialiser.class);
    /**
     * Services 46 and 109, but only at exactly version 12, because every type in their 12 lists
     * also appears in their 13 lists.
     */
    private static final Pair<Class<Protocol12AddTopicRequestSerialiser>
        , Class<Protocol12AddTopicResponseSerialiser>> protocol12AddTopicExchange
            = of(Protocol12AddTopicRequestSerialiser.class
                , Protocol12AddTopicResponseSerialiser.class);
    /**
     * Service 84 from version 12 for any client.
     */
    private static final Pair<Class<RangeQueryRequestSerialiser>
        , Class<RangeQueryResultSerialiser>> rangeQueryExchange
            = of(RangeQueryRequestSerialiser.class
                , RangeQueryResultSerialiser.class);
    /**
     * Top tier of service 41, from 14 for DOTNET, JAVA, JAVASCRIPT_BROWSER and IOS.
     */
    private static final Pair<Class<GetTopicDetailsRequestSerialiser>
        , Class<Protocol14TopicDetailsSerialiser>> getTopicDetailsV14
            = of(GetTopicDetailsRequestSerialiser.class
                , Protocol14TopicDetailsSerialiser.class);
    /**
     * Returned by services 69 and 81 under identical rules: from version 4 for DOTNET, JAVA,
     * JAVASCRIPT_BROWSER and C.
     */
    private static final Pair<Class<SessionPropertiesListenerRegistrationRequestSerialiser>
        , Class<NullSerialiser>> sessionPropertiesListenerRegistration
            = of(SessionPropertiesListenerRegistrationRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 114: JAVA from 14; DOTNET, JAVASCRIPT_BROWSER and C from 15; IOS from 16.
     */
    private static final Pair<Class<SessionLockRequestSerialiser>
        , Class<SessionLockAcquisitionSerialiser>> sessionLockExchange
            = of(SessionLockRequestSerialiser.class
                , SessionLockAcquisitionSerialiser.class);
    /**
     * This pair uses the protocol 12 request class with the AddTopicResponseSerialiser also used
     * by protocol14AddTopicExchange. It is the 13 tier of services 46 and 109. JAVASCRIPT_BROWSER
     * keeps it above 13 because the 14 lists skip it.
     */
    private static final Pair<Class<Protocol12AddTopicRequestSerialiser>
        , Class<AddTopicResponseSerialiser>> addTopicExchangeV12
            = of(Protocol12AddTopicRequestSerialiser.class
                , AddTopicResponseSerialiser.class);
    /**
     * Top tier of service 77, from 13 for all five client types in that list.
     */
    private static final Pair<Class<UpdateSourceSetRequestSerialiser>
        , Class<Protocol13UpdateSourceUpdateResponseSerialiser>> updateSourceSetV13Response
            = of(UpdateSourceSetRequestSerialiser.class
                , Protocol13UpdateSourceUpdateResponseSerialiser.class);
    /**
     * Service 134, JAVA only, from version 16.
     */
    private static final Pair<Class<SerialisableObjectSerialiser>
        , Class<NullSerialiser>> serialisableObject
            = of(SerialisableObjectSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 40 at versions 4 to 11 for any client, since the 12 tier below the gated 14 tier is
     * unconditional.
     */
    private static final Pair<Class<Protocol5TopicDetailsInfoSerialiser>
        , Class<NullSerialiser>> protocol5TopicDetailsInfo
            = of(Protocol5TopicDetailsInfoSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 82 from 16 for DOTNET, JAVA, JAVASCRIPT_BROWSER and C.
     */
    private static final Pair<Class<Protocol16SessionPropertiesEventBatchSerialiser>
        , Class<NullSerialiser>> protocol16SessionPropertiesBatch
            = of(Protocol16SessionPropertiesEventBatchSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 50 from version 4 for any client.
     */
    private static final Pair<Class<MissingTopicRequestSerialiser>
        , Class<BooleanSerialiser>> missingTopicResult
            = of(MissingTopicRequestSerialiser.class
                , BooleanSerialiser.class);
    /**
     * Fallback of service 78, reached at 4 to 11 by any client and at 12 by DOTNET and C.
     */
    private static final Pair<Class<UpdateSourceDeltaRequestSerialiser>
        , Class<Protocol5UpdateSourceUpdateResponseSerialiser>> updateSourceDeltaV5Response
            = of(UpdateSourceDeltaRequestSerialiser.class
                , Protocol5UpdateSourceUpdateResponseSerialiser.class);
    /**
     * Service 31 from version 4 for any client.
     */
    private static final Pair<Class<UpdateSourceDeregistrationRequestSerialiser>
        , Class<NullSerialiser>> updateSourceDeregistrationRequest
            = of(UpdateSourceDeregistrationRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Shared by services 65 and 66, both from version 4 for any client.
     */
    private static final Pair<Class<SessionFilterAndTopicSelectorSerialiser>
        , Class<CountOrParserErrorsSerialiser2>> sessionFilterTopicSelectorExchange
            = of(SessionFilterAndTopicSelectorSerialiser.class
                , CountOrParserErrorsSerialiser2.class);
    /**
     * Top entries of service 112. DOTNET, JAVA, C and IOS get it from 14, and JAVASCRIPT_BROWSER
     * from 16.
     */
    private static final Pair<Class<Protocol14TopicAddRequestSerialiser>
        , Class<AddTopicResultSerialiser>> protocol14TopicAddExchange
            = of(Protocol14TopicAddRequestSerialiser.class
                , AddTopicResultSerialiser.class);
    /**
     * Top tier of service 79, from 13 for DOTNET, JAVA and IOS.
     */
    private static final Pair<Class<UpdateTopicSetRequestSerialiser>
        , Class<Protocol13UpdateTopicResponseSerialiser>> updateTopicSetV13Response
            = of(UpdateTopicSetRequestSerialiser.class
                , Protocol13UpdateTopicResponseSerialiser.class);
    /**
     * Service 54 from version 4 for any client.
     */
    private static final Pair<Class<TopicWillParametersSerialiser>
        , Class<NullSerialiser>> topicWillParameters
            = of(TopicWillParametersSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 42. JAVA, C and IOS get it at 9 to 13, and DOTNET at 13 only. JAVASCRIPT_BROWSER
     * gets it at every version from 9, because the 14 list omits it.
     */
    private static final Pair<Class<Protocol9UnsubscriptionNotificationSerialiser>
        , Class<NullSerialiser>> protocol9UnsubscriptionNotification
            = of(Protocol9UnsubscriptionNotificationSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 82 at versions 4 to 15 for DOTNET, JAVA, JAVASCRIPT_BROWSER and C.
     */
    private static final Pair<Class<Protocol15SessionPropertiesEventBatchSerialiser>
        , Class<NullSerialiser>> protocol15SessionPropertiesBatch
            = of(Protocol15SessionPropertiesEventBatchSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 71 from version 4 for DOTNET, JAVA and IOS.
     */
    private static final Pair<Class<TopicEventRegistrationRequestSerialiser>
        , Class<NullSerialiser>> topicEventRegistrationRequest
            = of(TopicEventRegistrationRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 68 from version 4 for DOTNET, JAVA and C.
     */
    private static final Pair<Class<SetTopicDetailsLevelRequestSerialiser>
        , Class<NullSerialiser>> setTopicDetailsLevelRequest
            = of(SetTopicDetailsLevelRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 21 from version 4 for any client.
     */
    private static final Pair<Class<TopicControlRegistrationParametersSerialiser>
        , Class<NullSerialiser>> topicControlRegistrationParameters
            = of(TopicControlRegistrationParametersSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 77 at exactly version 12 for JAVA, JAVASCRIPT_BROWSER and IOS.
     */
    private static final Pair<Class<UpdateSourceSetRequestSerialiser>
        , Class<Protocol12UpdateSourceUpdateResponseSerialiser>> updateSourceSetV12Response
            = of(UpdateSourceSetRequestSerialiser.class
                , Protocol12UpdateSourceUpdateResponseSerialiser.class);
    /**
     * Service 93 from version 12 for any client.
     */
    private static final Pair<Class<TopicDescendantEventSerialiser>
        , Class<NullSerialiser>> topicDescendantEvent
            = of(TopicDescendantEventSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 122: DOTNET, JAVA, JAVASCRIPT_BROWSER and C from 15, IOS from 16.
     */
    private static final Pair<Class<AddAndSetTopicRequestSerialiser>
        , Class<AddTopicResultSerialiser>> addAndSetTopicResult
            = of(AddAndSetTopicRequestSerialiser.class
                , AddTopicResultSerialiser.class);
    /**
     * Service 117. The five listed types get it at 15. IOS also keeps it from 16, since the 16
     * list omits IOS.
     */
    private static final Pair<Class<Protocol15FetchQuerySerialiser>
        , Class<FetchQueryResultSerialiser>> protocol15FetchQueryResult
            = of(Protocol15FetchQuerySerialiser.class
                , FetchQueryResultSerialiser.class);
    /**
     * Fallback of service 35. Any client gets it at 4 to 11, DOTNET also at 12, and C at every
     * version from 4.
     */
    private static final Pair<Class<UpdateSourceUpdateRequestSerialiser>
        , Class<Protocol5UpdateSourceUpdateResponseSerialiser>> updateSourceUpdateV5Response
            = of(UpdateSourceUpdateRequestSerialiser.class
                , Protocol5UpdateSourceUpdateResponseSerialiser.class);
    /**
     * Service 41 at versions 4 to 11 for any client.
     */
    private static final Pair<Class<GetTopicDetailsRequestSerialiser>
        , Class<Protocol5TopicDetailsSerialiser>> getTopicDetailsV5
            = of(GetTopicDetailsRequestSerialiser.class
                , Protocol5TopicDetailsSerialiser.class);
    /**
     * Service 25 from version 4 for DOTNET, JAVA and C.
     */
    private static final Pair<Class<SessionListenerRegistrationRequestSerialiser>
        , Class<NullSerialiser>> sessionListenerRegistration
            = of(SessionListenerRegistrationRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Service 73 from version 4 for DOTNET, JAVA and IOS.
     */
    private static final Pair<Class<TopicEventRequestSerialiser>
        , Class<NullSerialiser>> topicEventRequest
            = of(TopicEventRequestSerialiser.class
                , NullSerialiser.class);
    /**
     * Top tier of service 59, from 16 for DOTNET, JAVA, JAVASCRIPT_BROWSER and C.
     */
    private static final Pair<Class<NullSerialiser>
        , Class<Protocol16SecurityConfigurationSerialiser>> protocol16SecurityConfiguration
            = of(NullSerialiser.class
                , Protocol16SecurityConfigurationSerialiser.class);
    /**
     * Service 133, JAVA only, from version 15.
     */
    private static final Pair<Class<IntegerSerialiser>
        , Class<NullSerialiser>> integerValue
            = of(IntegerSerialiser.class
                , NullSerialiser.class);

    // Versions are checked from the newest down; the first matching entry wins.
    private Pair serialisers(int serviceId, ClientSummary.ClientType clientType, int version) {
    // A version test either returns at once, or enters an inner switch on clientType that returns
    // only for the constants it lists. An unlisted type leaves the inner switch, which has no
    // default, and goes on to the next lower test. When every test fails, break leads to return
    // null. The inner switches read clientType, so a null client type throws NullPointerException
    // once the version passes a gated test. Unconditional tests never read it.
    switch (serviceId) {
        // Single unconditional tier, the simplest shape: any client at version 4 or above gets
        // fetchRequest; at 3 or below the case breaks and null is returned.
        case 2:
          if (version >= 4) return fetchRequest;
          break;
        // Services 3 and 4 resolve to the same stringValue instance for any client from version 4.
        case 3:
          if (version >= 4) return stringValue;
          break;
        case 4:
          if (version >= 4) return stringValue;
          break;
        case 5:
          if (version >= 4) return changePrincipalExchange;
          break;
        case 6:
          if (version >= 4) return sendRequest;
          break;
        // Services 10 and 11 both map to subscriptionRequest; callers cannot tell them apart by
        // the pair.
        case 10:
          if (version >= 4) return subscriptionRequest;
          break;
        case 11:
          if (version >= 4) return subscriptionRequest;
          break;
        // Example: a JAVASCRIPT_BROWSER client at version 16 passes the version test, is not
        // listed, leaves the inner switch, and gets null.
        case 13:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return queueEventRequest;
              case JAVA : return queueEventRequest;
          }}
          break;
        // Two gated tiers with a different list in each. JAVA at 12 returns closeClientRequest. C
        // at 16 is absent from the first list, drops to the version 4 test and returns
        // protocol5CloseClientRequest. IOS appears in neither list, so it gets null at every
        // version.
        case 14:
          if (version >= 12) { switch(clientType) {
              case DOTNET : return closeClientRequest;
              case JAVA : return closeClientRequest;
              case JAVASCRIPT_BROWSER : return closeClientRequest;
          }}
          if (version >= 4) { switch(clientType) {
              case DOTNET : return protocol5CloseClientRequest;
              case JAVA : return protocol5CloseClientRequest;
              case JAVASCRIPT_BROWSER : return protocol5CloseClientRequest;
              case C : return protocol5CloseClientRequest;
          }}
          break;
        case 15:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return setClientQueueConflation;
              case JAVA : return setClientQueueConflation;
          }}
          break;
        case 16:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return throttleClientQueueRequest;
              case JAVA : return throttleClientQueueRequest;
          }}
          break;
        // The three listed types get getSessionDetailsExchange from 4; JAVASCRIPT_BROWSER and IOS
        // get null here.
        case 17:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return getSessionDetailsExchange;
              case JAVA : return getSessionDetailsExchange;
              case C : return getSessionDetailsExchange;
          }}
          break;
        case 18:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return controlRegistrationRequest;
              case JAVA : return controlRegistrationRequest;
              case JAVASCRIPT_BROWSER : return controlRegistrationRequest;
          }}
          break;
        case 19:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return controlRegistrationParameters;
              case JAVA : return controlRegistrationParameters;
              case JAVASCRIPT_BROWSER : return controlRegistrationParameters;
          }}
          break;
        // Services 20 and 21 ignore the client type.
        case 20:
          if (version >= 4) return topicControlRegistrationRequest;
          break;
        case 21:
          if (version >= 4) return topicControlRegistrationParameters;
          break;
        // Cases 22, 23 and 24 share one list: DOTNET, JAVA, JAVASCRIPT_BROWSER and C. IOS gets
        // null for all three.
        case 22:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return authenticationControlRegistrationRequest;
              case JAVA : return authenticationControlRegistrationRequest;
              case JAVASCRIPT_BROWSER : return authenticationControlRegistrationRequest;
              case C : return authenticationControlRegistrationRequest;
          }}
          break;
        case 23:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return authenticationControlRegistrationParameters;
              case JAVA : return authenticationControlRegistrationParameters;
              case JAVASCRIPT_BROWSER : return authenticationControlRegistrationParameters;
              case C : return authenticationControlRegistrationParameters;
          }}
          break;
        case 24:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return authenticationExchange;
              case JAVA : return authenticationExchange;
              case JAVASCRIPT_BROWSER : return authenticationExchange;
              case C : return authenticationExchange;
          }}
          break;
        case 25:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return sessionListenerRegistration;
              case JAVA : return sessionListenerRegistration;
              case C : return sessionListenerRegistration;
          }}
          break;
        case 26:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return sessionDetailsEvent;
              case JAVA : return sessionDetailsEvent;
              case C : return sessionDetailsEvent;
          }}
          break;
        // Cases 28 to 32 are ungated from version 4.
        case 28:
          if (version >= 4) return clientSendRequest;
          break;
        case 29:
          if (version >= 4) return clientFilterSendExchange;
          break;
        case 30:
          if (version >= 4) return updateSourceRegistrationExchange;
          break;
        case 31:
          if (version >= 4) return updateSourceDeregistrationRequest;
          break;
        case 32:
          if (version >= 4) return updateSourceStateRequest;
          break;
        // Each lower tier lists fewer types than the one above. DOTNET at 12 fails the 13 test, is
        // not in the 12 list, and falls to updateSourceUpdateV5Response. C at 16 takes the same
        // path, because C appears in neither gated list. JAVA moves from V5 to V12 at 12 and to
        // V13 at 13.
        case 35:
          if (version >= 13) { switch(clientType) {
              case DOTNET : return updateSourceUpdateV13Response;
              case JAVA : return updateSourceUpdateV13Response;
              case JAVASCRIPT_BROWSER : return updateSourceUpdateV13Response;
              case IOS : return updateSourceUpdateV13Response;
          }}
          if (version >= 12) { switch(clientType) {
              case JAVA : return updateSourceUpdateV12Response;
              case JAVASCRIPT_BROWSER : return updateSourceUpdateV12Response;
              case IOS : return updateSourceUpdateV12Response;
          }}
          if (version >= 4) return updateSourceUpdateV5Response;
          break;
        // Only the top tier reads the client type. JAVASCRIPT_BROWSER at 16 fails it and takes the
        // unconditional 12 tier. Any client at 5 reaches protocol5TopicDetailsInfo.
        case 40:
          if (version >= 14) { switch(clientType) {
              case DOTNET : return protocol14TopicDetailsInfo;
              case JAVA : return protocol14TopicDetailsInfo;
              case C : return protocol14TopicDetailsInfo;
          }}
          if (version >= 12) return protocol12TopicDetailsInfo;
          if (version >= 4) return protocol5TopicDetailsInfo;
          break;
        // C is the one type missing from the 14 list, so C at 16 gets getTopicDetailsV12.
        case 41:
          if (version >= 14) { switch(clientType) {
              case DOTNET : return getTopicDetailsV14;
              case JAVA : return getTopicDetailsV14;
              case JAVASCRIPT_BROWSER : return getTopicDetailsV14;
              case IOS : return getTopicDetailsV14;
          }}
          if (version >= 12) return getTopicDetailsV12;
          if (version >= 4) return getTopicDetailsV5;
          break;
        // DOTNET is in the 13 list but absent from the 9 list. So DOTNET at 10 misses both gated
        // tiers and gets protocol5UnsubscriptionNotification. JAVASCRIPT_BROWSER is absent from
        // the 14 list, so at 16 it reaches the 9 tier and gets
        // protocol9UnsubscriptionNotification.
        case 42:
          if (version >= 14) { switch(clientType) {
              case DOTNET : return protocol14UnsubscriptionNotification;
              case JAVA : return protocol14UnsubscriptionNotification;
              case C : return protocol14UnsubscriptionNotification;
              case IOS : return protocol14UnsubscriptionNotification;
          }}
          if (version >= 13) { switch(clientType) {
              case DOTNET : return protocol9UnsubscriptionNotification;
          }}
          if (version >= 9) { switch(clientType) {
              case JAVA : return protocol9UnsubscriptionNotification;
              case JAVASCRIPT_BROWSER : return protocol9UnsubscriptionNotification;
              case C : return protocol9UnsubscriptionNotification;
              case IOS : return protocol9UnsubscriptionNotification;
          }}
          if (version >= 4) return protocol5UnsubscriptionNotification;
          break;
        // JAVASCRIPT_BROWSER is not in the 14 list, so at 16 it returns addTopicExchangeV12 from
        // the 13 tier. DOTNET is not in the 12 list, so DOTNET at exactly 12 falls to
        // protocol5AddTopicExchange.
        case 46:
          if (version >= 14) { switch(clientType) {
              case DOTNET : return protocol14AddTopicExchange;
              case JAVA : return protocol14AddTopicExchange;
              case C : return protocol14AddTopicExchange;
              case IOS : return protocol14AddTopicExchange;
          }}
          if (version >= 13) { switch(clientType) {
              case DOTNET : return addTopicExchangeV12;
              case JAVA : return addTopicExchangeV12;
              case JAVASCRIPT_BROWSER : return addTopicExchangeV12;
              case C : return addTopicExchangeV12;
              case IOS : return addTopicExchangeV12;
          }}
          if (version >= 12) { switch(clientType) {
              case JAVA : return protocol12AddTopicExchange;
              case JAVASCRIPT_BROWSER : return protocol12AddTopicExchange;
              case C : return protocol12AddTopicExchange;
              case IOS : return protocol12AddTopicExchange;
          }}
          if (version >= 4) return protocol5AddTopicExchange;
          break;
        case 47:
          if (version >= 4) return removeTopicsRequest;
          break;
        // Only JAVA is listed, so every other client type gets null at every version.
        case 49:
          if (version >= 4) { switch(clientType) {
              case JAVA : return missingTopicPropagationResult;
          }}
          break;
        case 50:
          if (version >= 4) return missingTopicResult;
          break;
        case 51:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return routingSubscriptionControlRequest;
              case JAVA : return routingSubscriptionControlRequest;
              case C : return routingSubscriptionControlRequest;
              case IOS : return routingSubscriptionControlRequest;
          }}
          break;
        // Services 51 and 52 share the same list of four types; JAVASCRIPT_BROWSER gets null for
        // both.
        case 52:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return routingSubscriptionResponse;
              case JAVA : return routingSubscriptionResponse;
              case C : return routingSubscriptionResponse;
              case IOS : return routingSubscriptionResponse;
          }}
          break;
        case 53:
          if (version >= 4) return topicWillRegistrationExchange;
          break;
        case 54:
          if (version >= 4) return topicWillParameters;
          break;
        // Services 55 and 56 return the same pingExchange pair to any client from version 4.
        case 55:
          if (version >= 4) return pingExchange;
          break;
        case 56:
          if (version >= 4) return pingExchange;
          break;
        case 57:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return systemAuthenticationConfiguration;
              case JAVA : return systemAuthenticationConfiguration;
              case JAVASCRIPT_BROWSER : return systemAuthenticationConfiguration;
              case C : return systemAuthenticationConfiguration;
          }}
          break;
        // Services 58 and 60 use identical tests and return the same pair.
        case 58:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return securityCommandScriptErrors;
              case JAVA : return securityCommandScriptErrors;
              case JAVASCRIPT_BROWSER : return securityCommandScriptErrors;
              case C : return securityCommandScriptErrors;
          }}
          break;
        // This case has no ungated fallback, and each lower tier names one client type. DOTNET
        // starts at 11, JAVASCRIPT_BROWSER at 12 (keeping protocol 9 through 15), JAVA at 13 and C
        // at 9. Example: JAVA at 12 fails the 13 test, is not the single type in the 12, 11 or 9
        // tiers, and gets null. IOS is in no list, so it always gets null.
        case 59:
          if (version >= 16) { switch(clientType) {
              case DOTNET : return protocol16SecurityConfiguration;
              case JAVA : return protocol16SecurityConfiguration;
              case JAVASCRIPT_BROWSER : return protocol16SecurityConfiguration;
              case C : return protocol16SecurityConfiguration;
          }}
          if (version >= 14) { switch(clientType) {
              case DOTNET : return protocol14SecurityConfiguration;
              case JAVA : return protocol14SecurityConfiguration;
              case C : return protocol14SecurityConfiguration;
          }}
          if (version >= 13) { switch(clientType) {
              case JAVA : return protocol9SecurityConfiguration;
          }}
          if (version >= 12) { switch(clientType) {
              case JAVASCRIPT_BROWSER : return protocol9SecurityConfiguration;
          }}
          if (version >= 11) { switch(clientType) {
              case DOTNET : return protocol9SecurityConfiguration;
          }}
          if (version >= 9) { switch(clientType) {
              case C : return protocol9SecurityConfiguration;
          }}
          break;
        case 60:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return securityCommandScriptErrors;
              case JAVA : return securityCommandScriptErrors;
              case JAVASCRIPT_BROWSER : return securityCommandScriptErrors;
              case C : return securityCommandScriptErrors;
          }}
          break;
        // JAVASCRIPT_BROWSER is missing from the 13 list, so at 16 it still returns
        // protocol12UpdateTopicResponse. DOTNET is missing from the 12 list, so DOTNET at 12
        // returns updateTopicV5Response. C appears in neither list, so it always reaches the
        // version 4 fallback.
        case 61:
          if (version >= 13) { switch(clientType) {
              case DOTNET : return updateTopicV13Response;
              case JAVA : return updateTopicV13Response;
              case IOS : return updateTopicV13Response;
          }}
          if (version >= 12) { switch(clientType) {
              case JAVA : return protocol12UpdateTopicResponse;
              case JAVASCRIPT_BROWSER : return protocol12UpdateTopicResponse;
              case IOS : return protocol12UpdateTopicResponse;
          }}
          if (version >= 4) return updateTopicV5Response;
          break;
        case 62:
          if (version >= 4) return clientForwardSendRequest;
          break;
        case 63:
          if (version >= 4) return messageReceiverRegistrationRequest;
          break;
        case 64:
          if (version >= 4) return messageReceiverRegistrationParameters;
          break;
        // Services 65 and 66 return one shared pair for any client from version 4.
        case 65:
          if (version >= 4) return sessionFilterTopicSelectorExchange;
          break;
        case 66:
          if (version >= 4) return sessionFilterTopicSelectorExchange;
          break;
        case 67:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return getSessionPropertiesExchange;
              case JAVA : return getSessionPropertiesExchange;
              case JAVASCRIPT_BROWSER : return getSessionPropertiesExchange;
              case C : return getSessionPropertiesExchange;
          }}
          break;
        case 68:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return setTopicDetailsLevelRequest;
              case JAVA : return setTopicDetailsLevelRequest;
              case C : return setTopicDetailsLevelRequest;
          }}
          break;
        // Service 81 repeats this list and returns the same pair.
        case 69:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return sessionPropertiesListenerRegistration;
              case JAVA : return sessionPropertiesListenerRegistration;
              case JAVASCRIPT_BROWSER : return sessionPropertiesListenerRegistration;
              case C : return sessionPropertiesListenerRegistration;
          }}
          break;
        case 70:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return sessionPropertiesEvent;
              case JAVA : return sessionPropertiesEvent;
              case JAVASCRIPT_BROWSER : return sessionPropertiesEvent;
              case C : return sessionPropertiesEvent;
          }}
          break;
        // Cases 71 to 73 share the list DOTNET, JAVA and IOS; C and JAVASCRIPT_BROWSER get null.
        case 71:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return topicEventRegistrationRequest;
              case JAVA : return topicEventRegistrationRequest;
              case IOS : return topicEventRegistrationRequest;
          }}
          break;
        case 72:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return conversationId;
              case JAVA : return conversationId;
              case IOS : return conversationId;
          }}
          break;
        case 73:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return topicEventRequest;
              case JAVA : return topicEventRequest;
              case IOS : return topicEventRequest;
          }}
          break;
        // All five types are in the 13 list, so the V12 entry matters only at exactly version 12.
        // There, DOTNET or C fall past it to updateSourceSetV5Response.
        case 77:
          if (version >= 13) { switch(clientType) {
              case DOTNET : return updateSourceSetV13Response;
              case JAVA : return updateSourceSetV13Response;
              case JAVASCRIPT_BROWSER : return updateSourceSetV13Response;
              case C : return updateSourceSetV13Response;
              case IOS : return updateSourceSetV13Response;
          }}
          if (version >= 12) { switch(clientType) {
              case JAVA : return updateSourceSetV12Response;
              case JAVASCRIPT_BROWSER : return updateSourceSetV12Response;
              case IOS : return updateSourceSetV12Response;
          }}
          if (version >= 4) return updateSourceSetV5Response;
          break;
        // Same tier lists as service 77, with the delta request class. Example: C gets
        // updateSourceDeltaV13Response at 13 and updateSourceDeltaV5Response at 12.
        case 78:
          if (version >= 13) { switch(clientType) {
              case DOTNET : return updateSourceDeltaV13Response;
              case JAVA : return updateSourceDeltaV13Response;
              case JAVASCRIPT_BROWSER : return updateSourceDeltaV13Response;
              case C : return updateSourceDeltaV13Response;
              case IOS : return updateSourceDeltaV13Response;
          }}
          if (version >= 12) { switch(clientType) {
              case JAVA : return updateSourceDeltaV12Response;
              case JAVASCRIPT_BROWSER : return updateSourceDeltaV12Response;
              case IOS : return updateSourceDeltaV12Response;
          }}
          if (version >= 4) return updateSourceDeltaV5Response;
          break;
        // Unlike service 77, the 13 list omits C and JAVASCRIPT_BROWSER. C therefore always falls
        // to protocol5UpdateTopicSetResponse, and JAVASCRIPT_BROWSER stays on
        // updateTopicSetV12Response from 12 upward.
        case 79:
          if (version >= 13) { switch(clientType) {
              case DOTNET : return updateTopicSetV13Response;
              case JAVA : return updateTopicSetV13Response;
              case IOS : return updateTopicSetV13Response;
          }}
          if (version >= 12) { switch(clientType) {
              case JAVA : return updateTopicSetV12Response;
              case JAVASCRIPT_BROWSER : return updateTopicSetV12Response;
              case IOS : return updateTopicSetV12Response;
          }}
          if (version >= 4) return protocol5UpdateTopicSetResponse;
          break;
        // No ungated tier here, and IOS appears in none of the three lists, so IOS gets null at
        // every version. DOTNET skips V12, going from V5 straight to V13 at version 13.
        // JAVASCRIPT_BROWSER tops out at V12, and C stays on V5.
        case 80:
          if (version >= 13) { switch(clientType) {
              case DOTNET : return updateTopicDeltaV13Response;
              case JAVA : return updateTopicDeltaV13Response;
          }}
          if (version >= 12) { switch(clientType) {
              case JAVA : return updateTopicDeltaV12Response;
              case JAVASCRIPT_BROWSER : return updateTopicDeltaV12Response;
          }}
          if (version >= 4) { switch(clientType) {
              case DOTNET : return updateTopicDeltaV5Response;
              case JAVA : return updateTopicDeltaV5Response;
              case JAVASCRIPT_BROWSER : return updateTopicDeltaV5Response;
              case C : return updateTopicDeltaV5Response;
          }}
          break;
        case 81:
          if (version >= 4) { switch(clientType) {
              case DOTNET : return sessionPropertiesListenerRegistration;
              case JAVA : return sessionPropertiesListenerRegistration;
              case JAVASCRIPT_BROWSER : return sessionPropertiesListenerRegistration;
              case C : return sessionPropertiesListenerRegistration;
          }}
          break;
        // IOS is unlisted in both tiers and gets null. The other four move from the protocol 15
        // batch pair to the protocol 16 pair at version 16.
        case 82:
          if (version >= 16) { switch(clientType) {
              case DOTNET : return protocol16SessionPropertiesBatch;
              case JAVA : return protocol16SessionPropertiesBatch;
              case JAVASCRIPT_BROWSER : return protocol16SessionPropertiesBatch;
              case C : return protocol16SessionPropertiesBatch;
          }}
          if (version >= 4) { switch(clientType) {
              case DOTNET : return protocol15SessionPropertiesBatch;
              case JAVA : return protocol15SessionPropertiesBatch;
              case JAVASCRIPT_BROWSER : return protocol15SessionPropertiesBatch;
              case C : return protocol15SessionPropertiesBatch;
          }}
          break;
        // Same pair as service 47, so the two IDs share serialisers.
        case 83:
          if (version >= 4) return removeTopicsRequest;
          break;
        // Cases 84 to 86 need version 12 but ignore the client type.
        case 84:
          if (version >= 12) return rangeQueryExchange;
          break;
        case 85:
          if (version >= 12) return messagingSendExchange;
          break;
        case 86:
          if (version >= 12) return messagingClientSendExchange;
          break;
        // The 12 tier is ungated, so the version 11 test can only decide the result at exactly 11.
        // There, C gets protocol12TopicSpecificationInfo and every other client gets null.
        case 87:
          if (version >= 14) { switch(clientType) {
              case DOTNET : return protocol14TopicSpecificationInfo;
              case JAVA : return protocol14TopicSpecificationInfo;
              case C : return protocol14TopicSpecificationInfo;
              case IOS : return protocol14TopicSpecificationInfo;
          }}
          if (version >= 12) return protocol12TopicSpecificationInfo;
          if (version >= 11) { switch(clientType) {
              case C : return protocol12TopicSpecificationInfo;
          }}
          break;
        case 88:
          if (version >= 12) return messagingClientForwardExchange;
          break;
        case 91:
          if (version >= 12) return conversationId;
          break;
        // Neither tier reads the client type. Versions below 12 give null, 12 and 13 give the
        // protocol 12 pair, and higher versions the protocol 14 pair.
        case 92:
          if (version >= 14) return protocol14TopicNotificationEvent;
          if (version >= 12) return protocol12TopicNotification;
          break;
        case 93:
          if (version >= 12) return topicDescendantEvent;
          break;
        case 94:
          if (version >= 12) return topicNotificationSelection;
          break;
        case 95:
          if (version >= 12) return topicNotificationSelection;
          break;
        // JAVA is the only listed type.
        case 96:
          if (version >= 12) { switch(clientType) {
              case JAVA : return forwardedCommandExchange;
          }}
          break;
        // Trace: C at 14 fails the 15 test, is not DOTNET, and is not in the 12 list, so the case
        // breaks and null is returned. DOTNET at 12 likewise gets null.
        case 97:
          if (version >= 15) { switch(clientType) {
              case C : return messageReceiverRegistrationRequest;
          }}
          if (version >= 13) { switch(clientType) {
              case DOTNET : return messageReceiverRegistrationRequest;
          }}
          if (version >= 12) { switch(clientType) {
              case JAVA : return messageReceiverRegistrationRequest;
              case JAVASCRIPT_BROWSER : return messageReceiverRegistrationRequest;
              case IOS : return messageReceiverRegistrationRequest;
          }}
          break;
        // Same shape as service 97, except that the C tier starts at 14 instead of 15.
        case 98:
          if (version >= 14) { switch(clientType) {
              case C : return messageReceiverRegistrationParameters;
          }}
          if (version >= 13) { switch(clientType) {
              case DOTNET : return messageReceiverRegistrationParameters;
          }}
          if (version >= 12) { switch(clientType) {
              case JAVA : return messageReceiverRegistrationParameters;
              case JAVASCRIPT_BROWSER : return messageReceiverRegistrationParameters;
              case IOS : return messageReceiverRegistrationParameters;
          }}
          break;
        case 99:
          if (version >= 12) return timeSeriesAppendExchange;
          break;
        case 100:
          if (version >= 12) return timeSeriesEditExchange;
          break;
        // C at 14 gets null: it fails the 15 test and is in neither lower list. IOS starts
        // alongside DOTNET at 13.
        case 102:
          if (version >= 15) { switch(clientType) {
              case C : return messagingClientFilterSendCount2;
          }}
          if (version >= 13) { switch(clientType) {
              case DOTNET : return messagingClientFilterSendCount2;
              case IOS : return messagingClientFilterSendCount2;
          }}
          if (version >= 12) { switch(clientType) {
              case JAVA : return messagingClientFilterSendCount2;
              case JAVASCRIPT_BROWSER : return messagingClientFilterSendCount2;
          }}
          break;
        // Identical tests to service 102, returning filterResponse instead.
        case 103:
          if (version >= 15) { switch(clientType) {
              case C : return filterResponse;
          }}
          if (version >= 13) { switch(clientType) {
              case DOTNET : return filterResponse;
              case IOS : return filterResponse;
          }}
          if (version >= 12) { switch(clientType) {
              case JAVA : return filterResponse;
              case JAVASCRIPT_BROWSER : return filterResponse;
          }}
          break;
        case 104:
          if (version >= 12) { switch(clientType) {
              case JAVA : return partitionEvent;
          }}
          break;
        // IOS is in no list and gets null at every version. For the other types, each start
        // version is the first tier whose list names that type.
        case 105:
          if (version >= 16) { switch(clientType) {
              case C : return setSessionPropertiesExchange;
          }}
          if (version >= 13) { switch(clientType) {
              case DOTNET : return setSessionPropertiesExchange;
              case JAVASCRIPT_BROWSER : return setSessionPropertiesExchange;
          }}
          if (version >= 12) { switch(clientType) {
              case JAVA : return setSessionPropertiesExchange;
          }}
          break;
        // Same tests as service 105.
        case 106:
          if (version >= 16) { switch(clientType) {
              case C : return setSessionPropertiesFilterRequest;
          }}
          if (version >= 13) { switch(clientType) {
              case DOTNET : return setSessionPropertiesFilterRequest;
              case JAVASCRIPT_BROWSER : return setSessionPropertiesFilterRequest;
          }}
          if (version >= 12) { switch(clientType) {
              case JAVA : return setSessionPropertiesFilterRequest;
          }}
          break;
        // Service 107 reuses protocol14TopicSpecificationInfo for JAVA only.
        case 107:
          if (version >= 14) { switch(clientType) {
              case JAVA : return protocol14TopicSpecificationInfo;
          }}
          break;
        case 108:
          if (version >= 12) { switch(clientType) {
              case JAVA : return topicRemovedEvent;
          }}
          break;
        // C is missing from every gated list here, unlike service 46. So C at 16 returns
        // protocol5AddTopicExchange. JAVASCRIPT_BROWSER at 16 returns addTopicExchangeV12.
        case 109:
          if (version >= 14) { switch(clientType) {
              case DOTNET : return protocol14AddTopicExchange;
              case JAVA : return protocol14AddTopicExchange;
              case IOS : return protocol14AddTopicExchange;
          }}
          if (version >= 13) { switch(clientType) {
              case DOTNET : return addTopicExchangeV12;
              case JAVA : return addTopicExchangeV12;
              case JAVASCRIPT_BROWSER : return addTopicExchangeV12;
              case IOS : return addTopicExchangeV12;
          }}
          if (version >= 12) { switch(clientType) {
              case JAVA : return protocol12AddTopicExchange;
              case JAVASCRIPT_BROWSER : return protocol12AddTopicExchange;
              case IOS : return protocol12AddTopicExchange;
          }}
          if (version >= 4) return protocol5AddTopicExchange;
          break;
        case 110:
          if (version >= 12) { switch(clientType) {
              case JAVA : return removeOwnedTopicsCount;
          }}
          break;
        // The 13 test returns before any client check, so from 13 the client type is never read.
        // At exactly 12, types outside the three listed fall to
        // protocol5UpdateSourceDeltaPartition.
        case 111:
          if (version >= 13) return updateSourceDeltaV13Partition;
          if (version >= 12) { switch(clientType) {
              case JAVA : return updateSourceDeltaV12Partition;
              case JAVASCRIPT_BROWSER : return updateSourceDeltaV12Partition;
              case IOS : return updateSourceDeltaV12Partition;
          }}
          if (version >= 4) return protocol5UpdateSourceDeltaPartition;
          break;
        // No ungated tier. JAVASCRIPT_BROWSER reaches the protocol 14 pair only at 16 and uses
        // protocol12TopicAddResult at 13 to 15. The version 11 tier names only C, so every other
        // client at 12 gets null. JAVA at 12, for example, fails every test and breaks out.
        case 112:
          if (version >= 16) { switch(clientType) {
              case JAVASCRIPT_BROWSER : return protocol14TopicAddExchange;
          }}
          if (version >= 14) { switch(clientType) {
              case DOTNET : return protocol14TopicAddExchange;
              case JAVA : return protocol14TopicAddExchange;
              case C : return protocol14TopicAddExchange;
              case IOS : return protocol14TopicAddExchange;
          }}
          if (version >= 13) { switch(clientType) {
              case DOTNET : return protocol12TopicAddResult;
              case JAVA : return protocol12TopicAddResult;
              case JAVASCRIPT_BROWSER : return protocol12TopicAddResult;
              case C : return protocol12TopicAddResult;
              case IOS : return protocol12TopicAddResult;
          }}
          if (version >= 11) { switch(clientType) {
              case C : return protocol12TopicAddResult;
          }}
          break;
        case 113:
          if (version >= 14) { switch(clientType) {
              case JAVA : return checkTopicRemovalStatusExchange;
          }}
          break;
        // Trace: JAVA at 16 is in neither the 16 nor the 15 list, reaches its own 14 test and gets
        // sessionLockExchange. IOS at 15 fails every test and gets null.
        case 114:
          if (version >= 16) { switch(clientType) {
              case IOS : return sessionLockExchange;
          }}
          if (version >= 15) { switch(clientType) {
              case DOTNET : return sessionLockExchange;
              case JAVASCRIPT_BROWSER : return sessionLockExchange;
              case C : return sessionLockExchange;
          }}
          if (version >= 14) { switch(clientType) {
              case JAVA : return sessionLockExchange;
          }}
          break;
        // Only DOTNET, JAVA and IOS are listed across the three tiers.
        case 115:
          if (version >= 16) { switch(clientType) {
              case IOS : return sessionLockCancellation;
          }}
          if (version >= 15) { switch(clientType) {
              case DOTNET : return sessionLockCancellation;
          }}
          if (version >= 14) { switch(clientType) {
              case JAVA : return sessionLockCancellation;
          }}
          break;
        // Same start versions as service 114, so one session-lock pair shares one gating.
        case 116:
          if (version >= 16) { switch(clientType) {
              case IOS : return sessionLockAcquisitionResult;
          }}
          if (version >= 15) { switch(clientType) {
              case DOTNET : return sessionLockAcquisitionResult;
              case JAVASCRIPT_BROWSER : return sessionLockAcquisitionResult;
              case C : return sessionLockAcquisitionResult;
          }}
          if (version >= 14) { switch(clientType) {
              case JAVA : return sessionLockAcquisitionResult;
          }}
          break;
        // IOS is absent from the 16 list, so IOS at 16 returns protocol15FetchQueryResult. Any
        // client below 15 gets null.
        case 117:
          if (version >= 16) { switch(clientType) {
              case DOTNET : return protocol16FetchQueryResult;
              case JAVA : return protocol16FetchQueryResult;
              case JAVASCRIPT_BROWSER : return protocol16FetchQueryResult;
              case C : return protocol16FetchQueryResult;
          }}
          if (version >= 15) { switch(clientType) {
              case DOTNET : return protocol15FetchQueryResult;
              case JAVA : return protocol15FetchQueryResult;
              case JAVASCRIPT_BROWSER : return protocol15FetchQueryResult;
              case C : return protocol15FetchQueryResult;
              case IOS : return protocol15FetchQueryResult;
          }}
          break;
        // Cases 118 and 122 and cases 125 to 131 share this shape: four types from 15, IOS from
        // 16.
        case 118:
          if (version >= 16) { switch(clientType) {
              case IOS : return setTopicRequest;
          }}
          if (version >= 15) { switch(clientType) {
              case DOTNET : return setTopicRequest;
              case JAVA : return setTopicRequest;
              case JAVASCRIPT_BROWSER : return setTopicRequest;
              case C : return setTopicRequest;
          }}
          break;
        // Cases 119 to 121, 123 and 124 share this shape: DOTNET, JAVA and C from 15,
        // JAVASCRIPT_BROWSER from 16. IOS gets null.
        case 119:
          if (version >= 16) { switch(clientType) {
              case JAVASCRIPT_BROWSER : return authenticatorRegistrationRequest;
          }}
          if (version >= 15) { switch(clientType) {
              case DOTNET : return authenticatorRegistrationRequest;
              case JAVA : return authenticatorRegistrationRequest;
              case C : return authenticatorRegistrationRequest;
          }}
          break;
        case 120:
          if (version >= 16) { switch(clientType) {
              case JAVASCRIPT_BROWSER : return authenticatorExchange;
          }}
          if (version >= 15) { switch(clientType) {
              case DOTNET : return authenticatorExchange;
              case JAVA : return authenticatorExchange;
              case C : return authenticatorExchange;
          }}
          break;
        case 121:
          if (version >= 16) { switch(clientType) {
              case JAVASCRIPT_BROWSER : return authenticatorRegistrationParameters;
          }}
          if (version >= 15) { switch(clientType) {
              case DOTNET : return authenticatorRegistrationParameters;
              case JAVA : return authenticatorRegistrationParameters;
              case C : return authenticatorRegistrationParameters;
          }}
          break;
        case 122:
          if (version >= 16) { switch(clientType) {
              case IOS : return addAndSetTopicResult;
          }}
          if (version >= 15) { switch(clientType) {
              case DOTNET : return addAndSetTopicResult;
              case JAVA : return addAndSetTopicResult;
              case JAVASCRIPT_BROWSER : return addAndSetTopicResult;
              case C : return addAndSetTopicResult;
          }}
          break;
        case 123:
          if (version >= 16) { switch(clientType) {
              case JAVASCRIPT_BROWSER : return changeAuthorisationRolesRequestExchange;
          }}
          if (version >= 15) { switch(clientType) {
              case DOTNET : return changeAuthorisationRolesRequestExchange;
              case JAVA : return changeAuthorisationRolesRequestExchange;
              case C : return changeAuthorisationRolesRequestExchange;
          }}
          break;
        case 124:
          if (version >= 16) { switch(clientType) {
              case JAVASCRIPT_BROWSER : return changeAuthorisationRolesFilterExchange;
          }}
          if (version >= 15) { switch(clientType) {
              case DOTNET : return changeAuthorisationRolesFilterExchange;
              case JAVA : return changeAuthorisationRolesFilterExchange;
              case C : return changeAuthorisationRolesFilterExchange;
          }}
          break;
        case 125:
          if (version >= 16) { switch(clientType) {
              case IOS : return createUpdateStreamExchange;
          }}
          if (version >= 15) { switch(clientType) {
              case DOTNET : return createUpdateStreamExchange;
              case JAVA : return createUpdateStreamExchange;
              case JAVASCRIPT_BROWSER : return createUpdateStreamExchange;
              case C : return createUpdateStreamExchange;
          }}
          break;
        case 126:
          if (version >= 16) { switch(clientType) {
              case IOS : return createUpdateStreamAndSetExchange;
          }}
          if (version >= 15) { switch(clientType) {
              case DOTNET : return createUpdateStreamAndSetExchange;
              case JAVA : return createUpdateStreamAndSetExchange;
              case JAVASCRIPT_BROWSER : return createUpdateStreamAndSetExchange;
              case C : return createUpdateStreamAndSetExchange;
          }}
          break;
        case 127:
          if (version >= 16) { switch(clientType) {
              case IOS : return updateStreamIdRequest;
          }}
          if (version >= 15) { switch(clientType) {
              case DOTNET : return updateStreamIdRequest;
              case JAVA : return updateStreamIdRequest;
              case JAVASCRIPT_BROWSER : return updateStreamIdRequest;
              case C : return updateStreamIdRequest;
          }}
          break;
        case 128:
          if (version >= 16) { switch(clientType) {
              case IOS : return updateStreamRequest;
          }}
          if (version >= 15) { switch(clientType) {
              case DOTNET : return updateStreamRequest;
              case JAVA : return updateStreamRequest;
              case JAVASCRIPT_BROWSER : return updateStreamRequest;
              case C : return updateStreamRequest;
          }}
          // Services 128 and 129 return the same updateStreamRequest pair.
          break;
        case 129:
          if (version >= 16) { switch(clientType) {
              case IOS : return updateStreamRequest;
          }}
          if (version >= 15) { switch(clientType) {
              case DOTNET : return updateStreamRequest;
              case JAVA : return updateStreamRequest;
              case JAVASCRIPT_BROWSER : return updateStreamRequest;
              case C : return updateStreamRequest;
          }}
          break;
        case 130:
          if (version >= 16) { switch(clientType) {
              case IOS : return updateStreamAddTopicExchange;
          }}
          if (version >= 15) { switch(clientType) {
              case DOTNET : return updateStreamAddTopicExchange;
              case JAVA : return updateStreamAddTopicExchange;
              case JAVASCRIPT_BROWSER : return updateStreamAddTopicExchange;
              case C : return updateStreamAddTopicExchange;
          }}
          break;
        case 131:
          if (version >= 16) { switch(clientType) {
              case IOS : return addAndSetTopicStreamExchange;
          }}
          if (version >= 15) { switch(clientType) {
              case DOTNET : return addAndSetTopicStreamExchange;
              case JAVA : return addAndSetTopicStreamExchange;
              case JAVASCRIPT_BROWSER : return addAndSetTopicStreamExchange;
              case C : return addAndSetTopicStreamExchange;
          }}
          break;
        // Only JAVA and JAVASCRIPT_BROWSER from 15; other types get null.
        case 132:
          if (version >= 15) { switch(clientType) {
              case JAVA : return entriesFetchExchange;
              case JAVASCRIPT_BROWSER : return entriesFetchExchange;
          }}
          break;
        case 133:
          if (version >= 15) { switch(clientType) {
              case JAVA : return integerValue;
          }}
          break;
        // Cases 134 and 140 admit only JAVA, and only from version 16.
        case 134:
          if (version >= 16) { switch(clientType) {
              case JAVA : return serialisableObject;
          }}
          break;
        case 135:
          if (version >= 16) { switch(clientType) {
              case JAVA : return sessionMetricCollectorErrors;
              case JAVASCRIPT_BROWSER : return sessionMetricCollectorErrors;
          }}
          break;
        // Services 136 and 147 both return stringValue to JAVA and JAVASCRIPT_BROWSER from 16.
        case 136:
          if (version >= 16) { switch(clientType) {
              case JAVA : return stringValue;
              case JAVASCRIPT_BROWSER : return stringValue;
          }}
          break;
        case 137:
          if (version >= 16) { switch(clientType) {
              case JAVA : return sessionMetricCollectorListResponse;
              case JAVASCRIPT_BROWSER : return sessionMetricCollectorListResponse;
          }}
          break;
        // Cases 138, 139, 141, 143 and 144 list all five client types and differ only by the pair
        // returned.
        case 138:
          if (version >= 16) { switch(clientType) {
              case DOTNET : return namedTopicViewCreateResult;
              case JAVA : return namedTopicViewCreateResult;
              case JAVASCRIPT_BROWSER : return namedTopicViewCreateResult;
              case C : return namedTopicViewCreateResult;
              case IOS : return namedTopicViewCreateResult;
          }}
          break;
        case 139:
          if (version >= 16) { switch(clientType) {
              case DOTNET : return stringValue;
              case JAVA : return stringValue;
              case JAVASCRIPT_BROWSER : return stringValue;
              case C : return stringValue;
              case IOS : return stringValue;
          }}
          break;
        case 140:
          if (version >= 16) { switch(clientType) {
              case JAVA : return serialisableKey;
          }}
          break;
        case 141:
          if (version >= 16) { switch(clientType) {
              case DOTNET : return listTopicViewsResult;
              case JAVA : return listTopicViewsResult;
              case JAVASCRIPT_BROWSER : return listTopicViewsResult;
              case C : return listTopicViewsResult;
              case IOS : return listTopicViewsResult;
          }}
          break;
        // Cases 142, 145, 146 and 148 admit only JAVA and JAVASCRIPT_BROWSER from 16.
        case 142:
          if (version >= 16) { switch(clientType) {
              case JAVA : return serverMetricsResponse;
              case JAVASCRIPT_BROWSER : return serverMetricsResponse;
          }}
          break;
        case 143:
          if (version >= 16) { switch(clientType) {
              case DOTNET : return listGlobalPermissionsResult;
              case JAVA : return listGlobalPermissionsResult;
              case JAVASCRIPT_BROWSER : return listGlobalPermissionsResult;
              case C : return listGlobalPermissionsResult;
              case IOS : return listGlobalPermissionsResult;
          }}
          break;
        case 144:
          if (version >= 16) { switch(clientType) {
              case DOTNET : return listPathPermissionsResult;
              case JAVA : return listPathPermissionsResult;
              case JAVASCRIPT_BROWSER : return listPathPermissionsResult;
              case C : return listPathPermissionsResult;
              case IOS : return listPathPermissionsResult;
          }}
          break;
        case 145:
          if (version >= 16) { switch(clientType) {
              case JAVA : return measuredEntityClassMetricsResponse;
              case JAVASCRIPT_BROWSER : return measuredEntityClassMetricsResponse;
          }}
          break;
        case 146:
          if (version >= 16) { switch(clientType) {
              case JAVA : return topicMetricCollector;
              case JAVASCRIPT_BROWSER : return topicMetricCollector;
          }}
          break;
        case 147:
          if (version >= 16) { switch(clientType) {
              case JAVA : return stringValue;
              case JAVASCRIPT_BROWSER : return stringValue;
          }}
          break;
        case 148:
          if (version >= 16) { switch(clientType) {
              case JAVA : return topicMetricCollectorListResponse;
              case JAVASCRIPT_BROWSER : return topicMetricCollectorListResponse;
          }}
          break;
        // IDs with no case, such as 1, 7, 27 or any negative number, end here and give null at
        // every version.
        default:
          break;
    }
      // Every break reaches this line. No test in any case accepts a version below 4, so versions
      // 0 to 3 and negative versions always give null.
      return null;
    }

    /**
     * Looks up by the definition's getID() alone, so definitions sharing an ID share a pair. The
     * raw Pair is returned through an unchecked conversion. That the classes handle C and R rests
     * on the table, and null comes back when no entry matches.
     */
    @Override
    public <C, R> Pair<Class<? extends Serialiser<C>>, Class<? extends Serialiser<R>>> serialisersFor(ServiceDefinition<C, R> definition, ClientSummary.ClientType type, int version) {
        return serialisers(definition.getID(), type, version);
    }

    /**
     * Same lookup keyed by a bare ID. C and R are inferred at the call site, so the caller chooses
     * what types the returned classes are taken to serialise.
     */
    @Override
    public <C, R> Pair<Class<? extends Serialiser<C>>, Class<? extends Serialiser<R>>> serialisersFor(int   serviceId, ClientSummary.ClientType clientType, int version) {
        return serialisers(serviceId, clientType, version);
    }

    /**
     * True exactly when serialisersFor with the same three arguments returns non-null. It runs the
     * full lookup, so a null client type on a gated path throws here too.
     */
    @Override
    public boolean hasSerialisersFor(int   serviceId, ClientSummary.ClientType clientType, int version) {
        return serialisers(serviceId, clientType, version) != null;
    }
}
