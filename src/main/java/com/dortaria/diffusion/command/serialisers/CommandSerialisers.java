/*
 * Builds one serialisation context for commands by giving a builder a DataTypes object and a long
 * list of serialiser classes, then keeping the built context as its only state. Every method after
 * construction forwards straight to that built context, so lookups, enumeration and the string
 * form all come from it. The constructor must finish before any lookup. The set of registrations
 * is fixed once it does, because the builder is a local variable that nothing else can reach.
 * Supporting a new command type therefore means adding its serialiser class to the chain in the
 * constructor.
 */
package com.dortaria.diffusion.command.serialisers;

import com.dortaria.diffusion.client.session.impl.SessionLockAcquisitionSerialiser;
import com.dortaria.diffusion.client.session.impl.SessionLockRequestCancellationSerialiser;
import com.dortaria.diffusion.client.session.impl.SessionLockRequestSerialiser;
import com.dortaria.diffusion.client.types.impl.CredentialsSerialiser;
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
import com.dortaria.diffusion.command.commands.control.client.ClientLocationSerialiser;
import com.dortaria.diffusion.command.commands.control.client.ClientSendRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.ClientSummarySerialiser;
import com.dortaria.diffusion.command.commands.control.client.CloseClientRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.CountOrParserErrorsSerialiser;
import com.dortaria.diffusion.command.commands.control.client.CountOrParserErrorsSerialiser2;
import com.dortaria.diffusion.command.commands.control.client.FilterResponseSerialiser;
import com.dortaria.diffusion.command.commands.control.client.GetSessionDetailsRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.GetSessionPropertiesRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.GetSessionPropertiesResultSerialiser;
import com.dortaria.diffusion.command.commands.control.client.MessageQueuePolicySerialiser;
import com.dortaria.diffusion.command.commands.control.client.MessagingClientFilterSendRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.MessagingClientForwardSendRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.MessagingClientSendRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.MessagingResponseSerialiser;
import com.dortaria.diffusion.command.commands.control.client.Protocol15SessionPropertiesEventBatchSerialiser;
import com.dortaria.diffusion.command.commands.control.client.Protocol16SessionPropertiesEventBatchSerialiser;
import com.dortaria.diffusion.command.commands.control.client.Protocol5CloseClientRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.QueueEventRequestSerialiser;
import com.dortaria.diffusion.command.commands.control.client.QueueEventSerialiser;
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
import com.dortaria.diffusion.command.commands.routing.SessionDescriptionSerialiser;
import com.dortaria.diffusion.command.commands.security.ChangePrincipalRequestSerialiser;
import com.dortaria.diffusion.command.commands.security.ListGlobalPermissionsResultSerialiser;
import com.dortaria.diffusion.command.commands.security.ListPathPermissionsResultSerialiser;
import com.dortaria.diffusion.command.commands.send.MessagingSendRequestSerialiser;
import com.dortaria.diffusion.command.commands.send.SendRequestSerialiser;
import com.dortaria.diffusion.constraints.UpdateConstraintSerialiser;
import com.dortaria.diffusion.content.ContentSerialiser;
import com.dortaria.diffusion.content.update.UpdateSerialiser;
import com.dortaria.diffusion.control.ControlGroupSerialiser;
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
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.io.serialisation.SerialisationContext;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.common.BooleanSerialiser;
import com.dortaria.diffusion.io.serialisation.common.IntegerSerialiser;
import com.dortaria.diffusion.io.serialisation.common.NullSerialiser;
import com.dortaria.diffusion.io.serialisation.common.StringSerialiser;
import com.dortaria.diffusion.io.serialisation.impl.PicoSerialisationContextBuilder;
import com.dortaria.diffusion.replication.topic.partitions.PartitionEventSerialiser;
import com.dortaria.diffusion.replication.topic.partitions.PartitionGenerationSerialiser;
import com.dortaria.diffusion.replication.topic.streams.TopicRemovedSerialiser;
import com.dortaria.diffusion.security.common.Protocol14SecurityConfigurationSerialiser;
import com.dortaria.diffusion.security.common.Protocol16SecurityConfigurationSerialiser;
import com.dortaria.diffusion.security.common.Protocol9SecurityConfigurationSerialiser;
import com.dortaria.diffusion.security.common.SystemAuthenticationConfigurationSerialiser;
import com.dortaria.diffusion.security.common.SystemPrincipalSerialiser;
import com.dortaria.diffusion.server.security.authorisation.model.AuthenticatedPrincipalSerialiser;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;
import com.dortaria.diffusion.statistics.MeasuredEntityClassMetricsSerialiser;
import com.dortaria.diffusion.statistics.ServerMetricsSerialiser;
import com.dortaria.diffusion.statistics.metriccollectors.SessionMetricCollectorSerialiser;
import com.dortaria.diffusion.statistics.metriccollectors.TopicMetricCollectorSerialiser;
import com.dortaria.diffusion.statistics.metriccollectors.service.SessionMetricCollectorListSerialiser;
import com.dortaria.diffusion.statistics.metriccollectors.service.TopicMetricCollectorListSerialiser;
import com.dortaria.diffusion.timeseries.query.RangeQueryParametersSerialiser;
import com.dortaria.diffusion.timeseries.query.RangeQueryRequestSerialiser;
import com.dortaria.diffusion.timeseries.query.RangeQueryResultSerialiser;
import com.dortaria.diffusion.timeseries.update.TimeSeriesAppendRequestSerialiser;
import com.dortaria.diffusion.timeseries.update.TimeSeriesEditRequestSerialiser;
import com.dortaria.diffusion.timeseries.update.TimeSeriesUpdateResponseSerialiser;
import com.dortaria.diffusion.topics.details.Protocol12TopicSpecificationSerialiser;
import com.dortaria.diffusion.topics.details.Protocol14TopicSpecificationSerialiser;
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
import com.dortaria.diffusion.types.ErrorReasonSerialiser;
import com.dortaria.diffusion.types.ErrorReportListSerialiser;
import com.dortaria.diffusion.types.ErrorReportSerialiser;
import com.dortaria.diffusion.types.SendOptionsSerialiser;

import java.util.Collection;

import net.jcip.annotations.Immutable;

/**
 * {@link SerialisationContext} implementation for Commands.
 */
@Immutable
public class CommandSerialisers implements SerialisationContext {

    private final SerialisationContext delegate;

    /**
     * Constructor.
     *
     * @param stlSerialisers
     *            the data types
     */
    public CommandSerialisers(DataTypes stlSerialisers) {
        // The builder is local to the constructor, so no caller can add to it before or after
        // build(). The registrations below are therefore the complete set this context is built
        // from, and later code cannot extend an existing instance.
        final PicoSerialisationContextBuilder builder = new PicoSerialisationContextBuilder();
        // The DataTypes argument is passed as an object, while every other entry is a class
        // literal. This constructor creates no serialiser instances itself, so any instance handed
        // out later comes from the built context. The entries follow no package or protocol
        // grouping, so finding one means searching the whole chain. Protocol-numbered variants,
        // such as the Protocol5, Protocol12 and Protocol14 topic details serialisers, are each
        // registered as their own class. To make a new serialiser available, add another .add call
        // anywhere in this chain before build().
        builder
            .add(stlSerialisers)
            .add(Protocol14UnsubscriptionNotificationSerialiser.class)
            .add(UpdateSourceDeltaRequestWithPartitionContextSerialiser.class)
            .add(TopicControlRegistrationParametersSerialiser.class)
            .add(Protocol5UpdateTopicResponseSerialiser.class)
            .add(QueueEventRequestSerialiser.class)
            .add(SessionPropertiesEventSerialiser.class)
            .add(GetSessionPropertiesRequestSerialiser.class)
            .add(UpdateSourceUpdateRequestSerialiser.class)
            .add(UpdateTopicRequestSerialiser.class)
            .add(ClientForwardSendRequestSerialiser.class)
            .add(CheckTopicRemovalStatusResponseSerialiser.class)
            .add(EntriesFetchRequestSerialiser.class)
            .add(MessagingSendRequestSerialiser.class)
            .add(ListPathPermissionsResultSerialiser.class)
            .add(SendRequestSerialiser.class)
            .add(MissingTopicPropagationRequestSerialiser.class)
            .add(UpdateSourceDeregistrationRequestSerialiser.class)
            .add(SystemPrincipalSerialiser.class)
            .add(UpdateSerialiser.class)
            .add(Protocol12TopicDetailsSerialiser.class)
            .add(UpdateSourceSetRequestSerialiser.class)
            .add(MessagingResponseSerialiser.class)
            .add(Protocol9UnsubscriptionNotificationSerialiser.class)
            .add(UpdateSourceRegistrationRequestSerialiser.class)
            .add(Protocol14TopicDetailsSerialiser.class)
            .add(UpdateConstraintSerialiser.class)
            .add(Protocol12AddTopicRequestSerialiser.class)
            .add(SerialisableObjectSerialiser.class)
            .add(Protocol12TopicSpecificationSerialiser.class)
            .add(RoutingSubscriptionControlRequestSerialiser.class)
            .add(PartitionGenerationSerialiser.class)
            .add(SetSessionPropertiesFilterRequestSerialiser.class)
            .add(UpdateTopicSetRequestSerialiser.class)
            .add(ControlGroupSerialiser.class)
            .add(CreateUpdateStreamAndSetRequestSerialiser.class)
            .add(MessagingClientFilterSendRequestSerialiser.class)
            .add(ClientLocationSerialiser.class)
            .add(Protocol12TopicNotificationEventSerialiser.class)
            .add(TopicNotificationSelectionSerialiser.class)
            .add(SessionLockAcquisitionSerialiser.class)
            .add(SessionPropertiesListenerRegistrationRequestSerialiser.class)
            .add(Protocol14TopicSpecificationSerialiser.class)
            .add(ClientSendRequestSerialiser.class)
            .add(AuthenticatorRegistrationParametersSerialiser.class)
            .add(PingRequestSerialiser.class)
            .add(Protocol12TopicSpecificationInfoSerialiser.class)
            .add(RoutingSubscriptionResponseSerialiser.class)
            .add(AuthenticatorRegistrationRequestSerialiser.class)
            .add(SendOptionsSerialiser.class)
            .add(UpdateStreamAddTopicResponseSerialiser.class)
            .add(AuthenticatorResponseSerialiser.class)
            .add(SetSessionPropertiesResultSerialiser.class)
            .add(Protocol16SecurityConfigurationSerialiser.class)
            .add(Protocol9SecurityConfigurationSerialiser.class)
            .add(Protocol16FetchQuerySerialiser.class)
            .add(SessionFilterAndTopicSelectorSerialiser.class)
            .add(TimeSeriesUpdateResponseSerialiser.class)
            .add(CountOrParserErrorsSerialiser2.class)
            .add(TopicEventRequestSerialiser.class)
            .add(SessionDetailsEventSerialiser.class)
            .add(MessageReceiverControlRegistrationParametersSerialiser.class)
            .add(StringSerialiser.class)
            .add(Protocol14TopicSpecificationInfoSerialiser.class)
            .add(SubscriptionRequestSerialiser.class)
            .add(Protocol5TopicDetailsInfoSerialiser.class)
            .add(Protocol14TopicAddRequestSerialiser.class)
            .add(IBytesSerialiser.class)
            .add(MissingTopicRequestSerialiser.class)
            .add(Protocol12AddTopicResponseSerialiser.class)
            .add(SetTopicDetailsLevelRequestSerialiser.class)
            .add(UpdateSourceDeltaRequestSerialiser.class)
            .add(Protocol5CloseClientRequestSerialiser.class)
            .add(AddTopicResultSerialiser.class)
            .add(RangeQueryResultSerialiser.class)
            .add(NamedTopicViewSpecificationSerialiser.class)
            .add(SystemAuthenticationConfigurationSerialiser.class)
            .add(AuthenticationRequestSerialiser.class)
            .add(SessionListenerRegistrationRequestSerialiser.class)
            .add(TopicRemovedSerialiser.class)
            .add(ErrorReasonSerialiser.class)
            .add(TopicControlRegistrationRequestSerialiser.class)
            .add(RangeQueryParametersSerialiser.class)
            .add(AuthenticatedPrincipalSerialiser.class)
            .add(MessagingClientForwardSendRequestSerialiser.class)
            .add(Protocol5AddTopicRequestSerialiser.class)
            .add(ForwardedCommandRequestSerialiser.class)
            .add(Protocol14TopicNotificationEventSerialiser.class)
            .add(ControlRegistrationParametersSerialiser.class)
            .add(GetTopicDetailsRequestSerialiser.class)
            .add(MessageReceiverControlRegistrationRequestSerialiser.class)
            .add(Protocol5TopicDetailsSerialiser.class)
            .add(WillRegistrationResultSerialiser.class)
            .add(CreateTopicViewResultSerialiser.class)
            .add(CreateUpdateStreamRequestSerialiser.class)
            .add(TopicMetricCollectorSerialiser.class)
            .add(ClientSummarySerialiser.class)
            .add(ErrorReportListSerialiser.class)
            .add(SessionMetricCollectorSerialiser.class)
            .add(UpdateStreamAddTopicRequestSerialiser.class)
            .add(SessionLockRequestSerialiser.class)
            .add(TopicMetricCollectorListSerialiser.class)
            .add(Protocol13UpdateSourceUpdateResponseSerialiser.class)
            .add(GetSessionPropertiesResultSerialiser.class)
            .add(Protocol14TopicDetailsInfoSerialiser.class)
            .add(Protocol14SecurityConfigurationSerialiser.class)
            .add(Protocol15SessionPropertiesEventBatchSerialiser.class)
            .add(SessionDetailsSerialiser.class)
            .add(ErrorReportSerialiser.class)
            .add(Protocol16SessionPropertiesEventBatchSerialiser.class)
            .add(SerialisableKeySerialiser.class)
            .add(RemoveTopicsRequestSerialiser.class)
            .add(TopicWillParametersSerialiser.class)
            .add(QueueEventSerialiser.class)
            .add(ChangePrincipalRequestSerialiser.class)
            .add(PartitionEventSerialiser.class)
            .add(AuthenticatorRequestSerialiser.class)
            .add(SetClientQueueConflationRequestSerialiser.class)
            .add(EntriesFetchResponseSerialiser.class)
            .add(Protocol5UpdateSourceUpdateResponseSerialiser.class)
            .add(ThrottleClientQueueRequestSerialiser.class)
            .add(NullSerialiser.class)
            .add(MeasuredEntityClassMetricsSerialiser.class)
            .add(SessionLockRequestCancellationSerialiser.class)
            .add(UpdateStreamIdSerialiser.class)
            .add(Protocol5UnsubscriptionNotificationSerialiser.class)
            .add(CredentialsSerialiser.class)
            .add(BooleanSerialiser.class)
            .add(Protocol12UpdateTopicResponseSerialiser.class)
            .add(ChangeAuthorisationRolesRequestSerialiser.class)
            .add(UpdateTopicDeltaRequestSerialiser.class)
            .add(PingResponseSerialiser.class)
            .add(FetchRequestSerialiser.class)
            .add(Protocol12TopicAddRequestSerialiser.class)
            .add(UpdateStreamRequestSerialiser.class)
            .add(UpdateSourceStateSerialiser.class)
            .add(MessageQueuePolicySerialiser.class)
            .add(IntegerSerialiser.class)
            .add(CheckTopicRemovalStatusRequestSerialiser.class)
            .add(Protocol13UpdateTopicResponseSerialiser.class)
            .add(AddTopicResponseSerialiser.class)
            .add(GetSessionDetailsRequestSerialiser.class)
            .add(AuthenticationResponseSerialiser.class)
            .add(FilterResponseSerialiser.class)
            .add(FetchQueryResultSerialiser.class)
            .add(Protocol5AddTopicResponseSerialiser.class)
            .add(Protocol12UpdateSourceUpdateResponseSerialiser.class)
            .add(TopicDescendantEventSerialiser.class)
            .add(
                AuthenticationControlRegistrationRequestSerialiser.class)
            .add(ChangeAuthorisationRolesFilterRequestSerialiser.class)
            .add(Protocol12TopicDetailsInfoSerialiser.class)
            .add(ClientFilterSendRequestSerialiser.class)
            .add(AddAndSetTopicRequestSerialiser.class)
            .add(
                AuthenticationControlRegistrationParametersSerialiser.class)
            .add(ContentSerialiser.class)
            .add(ListTopicViewsResultSerialiser.class)
            .add(ControlRegistrationRequestImplSerialiser.class)
            .add(Protocol14AddTopicRequestSerialiser.class)
            .add(CloseClientRequestSerialiser.class)
            .add(TimeSeriesAppendRequestSerialiser.class)
            .add(TimeSeriesEditRequestSerialiser.class)
            .add(ListGlobalPermissionsResultSerialiser.class)
            .add(SessionMetricCollectorListSerialiser.class)
            .add(SetTopicRequestSerialiser.class)
            .add(Protocol15FetchQuerySerialiser.class)
            .add(ServerMetricsSerialiser.class)
            .add(TopicEventRegistrationRequestSerialiser.class)
            .add(SecurityCommandScriptSerialiser.class)
            .add(UpdateSourceStateRequestSerialiser.class)
            .add(RangeQueryRequestSerialiser.class)
            .add(CountOrParserErrorsSerialiser.class)
            .add(SessionDescriptionSerialiser.class)
            .add(RemoveOwnedTopicsRequestSerialiser.class)
            .add(SetSessionPropertiesRequestSerialiser.class)
            .add(ConversationIdSerialiser.class)
            .add(SessionIdSerialiser.class)
            .add(MessagingClientSendRequestSerialiser.class);
        // build() runs only after every add call, so the context is built from the full list.
        // Assigning the final field is the last step of construction. If build() throws, the
        // exception leaves the constructor, and no CommandSerialisers instance is ever returned to
        // the caller.
        delegate = builder.build();
    }

    /**
     * Looks up a serialiser by its class. The signature ties the result to the value type the
     * class declares, so a caller passing a class that implements Serialiser<X> gets back a
     * Serialiser<X> without a cast.
     */
    @Override
    public <V> Serialiser<V> getInstance(
        Class<? extends Serialiser<V>> klass) {
        // This is pure delegation. What happens for a class that was never registered in the
        // constructor, or for a null argument, is decided by the built context and not here.
        return delegate.getInstance(klass);
    }

    /**
     * Exposes the serialisers held by the built context, for callers that need to go over all of
     * them rather than look one up by class.
     */
    @Override
    public Collection<Serialiser<?>> serialisers() {
        // Returns the delegate's collection exactly as it comes back. This class neither filters,
        // adds nor wraps entries, so any copying or read-only behaviour of the result belongs to
        // the delegate.
        return delegate.serialisers();
    }

    /**
     * Gives the string form of the built context instead of Object's default class-name-and-hash
     * form. Logging this object therefore shows whatever the delegate chooses to describe.
     */
    @Override
    public String toString() {
        // Forwarded unchanged, so this wrapper adds no text of its own around the delegate's
        // description.
        return delegate.toString();
    }

}
