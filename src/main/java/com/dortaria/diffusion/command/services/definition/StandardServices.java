/*
 * Builds a fixed table from integer ids to ServiceDefinition constants and answers lookups against
 * it. Each public constant is created once during class initialization from an id, a label string
 * equal to the field's own name, and two Class objects that match the constant's two type
 * parameters. The static block then puts every constant into the private map under the same id it
 * was built with. getService boxes its int argument and reads that map. Java runs static
 * initializers in source order: the map is created first, the constants next and the block last.
 * Each lookup after that sees the filled table, and any id without an entry gives null.
 */
package com.dortaria.diffusion.command.services.definition;

import com.dortaria.diffusion.client.details.SessionDetails;
import com.dortaria.diffusion.client.features.TimeSeries;
import com.dortaria.diffusion.client.features.control.clients.SecurityControl;
import com.dortaria.diffusion.client.features.control.clients.SystemAuthenticationControl;
import com.dortaria.diffusion.client.features.control.topics.TopicControl;
import com.dortaria.diffusion.client.session.impl.SessionLockAcquisition;
import com.dortaria.diffusion.client.session.impl.SessionLockRequest;
import com.dortaria.diffusion.client.session.impl.SessionLockRequestCancellation;
import com.dortaria.diffusion.command.commands.GetTopicDetailsRequest;
import com.dortaria.diffusion.command.commands.SetTopicDetailsLevelRequest;
import com.dortaria.diffusion.command.commands.UnsubscriptionNotification;
import com.dortaria.diffusion.command.commands.control.authentication.AuthenticationRequest;
import com.dortaria.diffusion.command.commands.control.authentication.AuthenticationResponse;
import com.dortaria.diffusion.command.commands.control.authentication.AuthenticatorRequest;
import com.dortaria.diffusion.command.commands.control.authentication.AuthenticatorResponse;
import com.dortaria.diffusion.command.commands.control.client.ChangeAuthorisationRolesFilterRequest;
import com.dortaria.diffusion.command.commands.control.client.ChangeAuthorisationRolesRequest;
import com.dortaria.diffusion.command.commands.control.client.ClientFilterSendRequest;
import com.dortaria.diffusion.command.commands.control.client.ClientForwardSendRequest;
import com.dortaria.diffusion.command.commands.control.client.ClientSendRequest;
import com.dortaria.diffusion.command.commands.control.client.CloseClientRequest;
import com.dortaria.diffusion.command.commands.control.client.CountOrParserErrors;
import com.dortaria.diffusion.command.commands.control.client.FilterResponse;
import com.dortaria.diffusion.command.commands.control.client.GetSessionDetailsRequest;
import com.dortaria.diffusion.command.commands.control.client.GetSessionPropertiesRequest;
import com.dortaria.diffusion.command.commands.control.client.GetSessionPropertiesResult;
import com.dortaria.diffusion.command.commands.control.client.MessagingClientFilterSendRequest;
import com.dortaria.diffusion.command.commands.control.client.MessagingClientForwardSendRequest;
import com.dortaria.diffusion.command.commands.control.client.MessagingClientSendRequest;
import com.dortaria.diffusion.command.commands.control.client.MessagingResponse;
import com.dortaria.diffusion.command.commands.control.client.QueueEventRequest;
import com.dortaria.diffusion.command.commands.control.client.SecurityCommandScript;
import com.dortaria.diffusion.command.commands.control.client.SessionDetailsEvent;
import com.dortaria.diffusion.command.commands.control.client.SessionFilterAndTopicSelector;
import com.dortaria.diffusion.command.commands.control.client.SessionListenerRegistrationRequest;
import com.dortaria.diffusion.command.commands.control.client.SessionPropertiesEvent;
import com.dortaria.diffusion.command.commands.control.client.SessionPropertiesEventBatch;
import com.dortaria.diffusion.command.commands.control.client.SessionPropertiesListenerRegistrationRequest;
import com.dortaria.diffusion.command.commands.control.client.SetClientQueueConflationRequest;
import com.dortaria.diffusion.command.commands.control.client.SetSessionPropertiesFilterRequest;
import com.dortaria.diffusion.command.commands.control.client.SetSessionPropertiesRequest;
import com.dortaria.diffusion.command.commands.control.client.SetSessionPropertiesResult;
import com.dortaria.diffusion.command.commands.control.client.ThrottleClientQueueRequest;
import com.dortaria.diffusion.command.commands.control.subscription.RoutingSubscriptionControlRequest;
import com.dortaria.diffusion.command.commands.control.subscription.RoutingSubscriptionResponse;
import com.dortaria.diffusion.command.commands.control.subscription.SubscriptionRequest;
import com.dortaria.diffusion.command.commands.control.topics.AddTopicRequest;
import com.dortaria.diffusion.command.commands.control.topics.AddTopicResponse;
import com.dortaria.diffusion.command.commands.control.topics.MissingTopicPropagationRequest;
import com.dortaria.diffusion.command.commands.control.topics.MissingTopicRequest;
import com.dortaria.diffusion.command.commands.control.topics.RemoveTopicsRequest;
import com.dortaria.diffusion.command.commands.control.topics.TopicAddRequest;
import com.dortaria.diffusion.command.commands.control.topics.TopicDescendantEvent;
import com.dortaria.diffusion.command.commands.control.topics.TopicEventRegistrationRequest;
import com.dortaria.diffusion.command.commands.control.topics.TopicEventRequest;
import com.dortaria.diffusion.command.commands.control.topics.TopicNotificationEvent;
import com.dortaria.diffusion.command.commands.control.topics.TopicNotificationSelection;
import com.dortaria.diffusion.command.commands.fetch.FetchQuery;
import com.dortaria.diffusion.command.commands.fetch.FetchQueryResult;
import com.dortaria.diffusion.command.commands.fetch.FetchRequest;
import com.dortaria.diffusion.command.commands.log.EntriesFetchRequest;
import com.dortaria.diffusion.command.commands.log.EntriesFetchResponse;
import com.dortaria.diffusion.command.commands.ping.PingRequest;
import com.dortaria.diffusion.command.commands.ping.PingResponse;
import com.dortaria.diffusion.command.commands.routing.CheckTopicRemovalStatusRequest;
import com.dortaria.diffusion.command.commands.routing.CheckTopicRemovalStatusResponse;
import com.dortaria.diffusion.command.commands.routing.ForwardedCommandRequest;
import com.dortaria.diffusion.command.commands.routing.RemoveOwnedTopicsRequest;
import com.dortaria.diffusion.command.commands.routing.SerialisableKey;
import com.dortaria.diffusion.command.commands.routing.SerialisableObject;
import com.dortaria.diffusion.command.commands.security.ChangePrincipalRequest;
import com.dortaria.diffusion.command.commands.security.ListGlobalPermissionsResult;
import com.dortaria.diffusion.command.commands.security.ListPathPermissionsResult;
import com.dortaria.diffusion.command.commands.send.MessagingSendRequest;
import com.dortaria.diffusion.command.commands.send.SendRequest;
import com.dortaria.diffusion.command.services.ServiceDefinition;
import com.dortaria.diffusion.command.services.ServiceDefinitionRegistry;
import com.dortaria.diffusion.control.registration.AuthenticationControlRegistrationParameters;
import com.dortaria.diffusion.control.registration.AuthenticationControlRegistrationRequest;
import com.dortaria.diffusion.control.registration.AuthenticatorRegistrationParameters;
import com.dortaria.diffusion.control.registration.AuthenticatorRegistrationRequest;
import com.dortaria.diffusion.control.registration.ControlRegistrationParameters;
import com.dortaria.diffusion.control.registration.ControlRegistrationRequestImpl;
import com.dortaria.diffusion.control.registration.MessageReceiverControlRegistrationParameters;
import com.dortaria.diffusion.control.registration.MessageReceiverControlRegistrationRequest;
import com.dortaria.diffusion.control.registration.TopicControlRegistrationParameters;
import com.dortaria.diffusion.control.registration.TopicControlRegistrationRequest;
import com.dortaria.diffusion.control.registration.TopicWillParameters;
import com.dortaria.diffusion.control.registration.WillRegistrationResult;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.replication.topic.partitions.PartitionEvent;
import com.dortaria.diffusion.replication.topic.streams.TopicRemoved;
import com.dortaria.diffusion.statistics.MeasuredEntityClassMetrics;
import com.dortaria.diffusion.statistics.ServerMetrics;
import com.dortaria.diffusion.statistics.metriccollectors.SessionMetricCollector;
import com.dortaria.diffusion.statistics.metriccollectors.TopicMetricCollector;
import com.dortaria.diffusion.statistics.metriccollectors.service.SessionMetricCollectorList;
import com.dortaria.diffusion.statistics.metriccollectors.service.TopicMetricCollectorList;
import com.dortaria.diffusion.timeseries.query.RangeQueryRequest;
import com.dortaria.diffusion.timeseries.query.RangeQueryResult;
import com.dortaria.diffusion.timeseries.update.TimeSeriesAppendRequest;
import com.dortaria.diffusion.timeseries.update.TimeSeriesEditRequest;
import com.dortaria.diffusion.topics.details.InternalTopicDetails;
import com.dortaria.diffusion.topics.info.TopicDetailsInfo;
import com.dortaria.diffusion.topics.info.TopicSpecificationInfo;
import com.dortaria.diffusion.topics.update.UpdateResult;
import com.dortaria.diffusion.topics.update.UpdateSourceDeltaRequest;
import com.dortaria.diffusion.topics.update.UpdateSourceDeltaRequestWithPartitionContext;
import com.dortaria.diffusion.topics.update.UpdateSourceSetRequest;
import com.dortaria.diffusion.topics.update.UpdateSourceState;
import com.dortaria.diffusion.topics.update.UpdateSourceUpdateRequest;
import com.dortaria.diffusion.topics.update.UpdateTopicDeltaRequest;
import com.dortaria.diffusion.topics.update.UpdateTopicRequest;
import com.dortaria.diffusion.topics.update.UpdateTopicResponse;
import com.dortaria.diffusion.topics.update.UpdateTopicSetRequest;
import com.dortaria.diffusion.topics.update.conditional.AddAndSetTopicRequest;
import com.dortaria.diffusion.topics.update.conditional.SetTopicRequest;
import com.dortaria.diffusion.topics.update.registration.UpdateSourceDeregistrationRequest;
import com.dortaria.diffusion.topics.update.registration.UpdateSourceRegistrationRequest;
import com.dortaria.diffusion.topics.update.registration.UpdateSourceStateRequest;
import com.dortaria.diffusion.topics.update.update.stream.CreateUpdateStreamAndSetRequest;
import com.dortaria.diffusion.topics.update.update.stream.CreateUpdateStreamRequest;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamAddTopicRequest;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamAddTopicResponse;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamId;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamRequest;
import com.dortaria.diffusion.topics.views.CreateTopicViewResult;
import com.dortaria.diffusion.topics.views.ListTopicViewsResult;
import com.dortaria.diffusion.topics.views.NamedTopicViewSpecification;
import com.dortaria.diffusion.types.ErrorReportList;

import java.util.HashMap;
import java.util.Map;

/**
 * A registry for standard Diffusion services, keyed by service id.
 */
public final class StandardServices implements ServiceDefinitionRegistry {

    /**
     * Values are the constants declared below, keyed by their boxed ids. In this class only the
     * static block writes to the map. It must stay declared above that block, because the block
     * refers to it by its simple name, and Java rejects that as an illegal forward reference if
     * the declaration moves below. A repeated key in the block would silently replace the earlier
     * entry, because HashMap.put keeps only the last value for a key.
     */
    private static final Map<Integer, ServiceDefinition<?, ?>> DEFINITIONS = new HashMap<>();

    /**
     * Id 2 is the lowest key in the table, so getService(0) and getService(1) return null. The
     * Void.class argument matches the Void type parameter. Void has no instances, so null is the
     * only value either side typed as Void can hold.
     */
    public static final ServiceDefinition<FetchRequest, Void> FETCH =
            new ServiceDefinitionImpl<>(
                    2,
                    "FETCH",
                    FetchRequest.class,
                    Void.class);

    /**
     * Id 3 takes a plain String as its first type. UNSUBSCRIBE (4),
     * REMOVE_SESSION_METRIC_COLLECTOR (136), REMOVE_TOPIC_VIEW (139) and
     * REMOVE_TOPIC_METRIC_COLLECTOR (147) use the same (String, Void) pair. The types alone cannot
     * tell these apart; only the id and label can.
     */
    public static final ServiceDefinition<String, Void> SUBSCRIBE =
            new ServiceDefinitionImpl<>(
                    3,
                    "SUBSCRIBE",
                    String.class,
                    Void.class);

    /**
     * Id 4 has exactly the same type pair as SUBSCRIBE. Swapping the two ids, here or in the
     * static block, would still compile and would silently exchange the two lookups.
     */
    public static final ServiceDefinition<String, Void> UNSUBSCRIBE =
            new ServiceDefinitionImpl<>(
                    4,
                    "UNSUBSCRIBE",
                    String.class,
                    Void.class);

    /**
     * Id 5 is the only one of ids 2 to 6 whose second type is not Void; it is Boolean.
     */
    public static final ServiceDefinition<ChangePrincipalRequest, Boolean> CHANGE_PRINCIPAL =
            new ServiceDefinitionImpl<>(
                    5,
                    "CHANGE_PRINCIPAL",
                    ChangePrincipalRequest.class,
                    Boolean.class);

    /**
     * Id 6 closes the first run of ids. No definition exists for 7, 8 or 9, so a lookup for any of
     * them returns null.
     */
    public static final ServiceDefinition<SendRequest, Void> SEND =
            new ServiceDefinitionImpl<>(
                    6,
                    "SEND",
                    SendRequest.class,
                    Void.class);

    /**
     * Id 10 shares SubscriptionRequest and Void with UNSUBSCRIBE_CONTROL at 11. The two differ
     * only in id and label.
     */
    public static final ServiceDefinition<SubscriptionRequest, Void> SUBSCRIBE_CONTROL =
            new ServiceDefinitionImpl<>(
                    10,
                    "SUBSCRIBE_CONTROL",
                    SubscriptionRequest.class,
                    Void.class);

    /**
     * Id 11 is followed by a gap: 12 has no definition and no entry in the map.
     */
    public static final ServiceDefinition<SubscriptionRequest, Void> UNSUBSCRIBE_CONTROL =
            new ServiceDefinitionImpl<>(
                    11,
                    "UNSUBSCRIBE_CONTROL",
                    SubscriptionRequest.class,
                    Void.class);

    /**
     * Id 13 resumes the numbering after the gap at 12 and starts an unbroken run of ids up to 26.
     */
    public static final ServiceDefinition<QueueEventRequest, Void> QUEUE_EVENT_HANDLER =
            new ServiceDefinitionImpl<>(
                    13,
                    "QUEUE_EVENT_HANDLER",
                    QueueEventRequest.class,
                    Void.class);

    /**
     * Id 14 has a Void second type. As with every constant here, the literal 14 must equal the key
     * used for this field in the static block, or a lookup by 14 returns another definition or
     * null.
     */
    public static final ServiceDefinition<CloseClientRequest, Void> CLOSE_CLIENT =
            new ServiceDefinitionImpl<>(
                    14,
                    "CLOSE_CLIENT",
                    CloseClientRequest.class,
                    Void.class);

    /**
     * Id 15. The label string matches the field name, as it does for each constant in this class;
     * keep that rule when adding a constant.
     */
    public static final ServiceDefinition<SetClientQueueConflationRequest, Void> SET_CLIENT_CONFLATION =
            new ServiceDefinitionImpl<>(
                    15,
                    "SET_CLIENT_CONFLATION",
                    SetClientQueueConflationRequest.class,
                    Void.class);

    /**
     * Id 16 has the same shape as SET_CLIENT_CONFLATION just above: a client queue request type
     * with a Void second type. Each still needs its own key to stay reachable.
     */
    public static final ServiceDefinition<ThrottleClientQueueRequest, Void> THROTTLE_CLIENT =
            new ServiceDefinitionImpl<>(
                    16,
                    "THROTTLE_CLIENT",
                    ThrottleClientQueueRequest.class,
                    Void.class);

    /**
     * Id 17 has SessionDetails as its second type. Unlike the Void of ids 13 to 16, that type can
     * hold a non-null value.
     */
    public static final ServiceDefinition<GetSessionDetailsRequest, SessionDetails> GET_SESSION_DETAILS =
            new ServiceDefinitionImpl<>(
                    17,
                    "GET_SESSION_DETAILS",
                    GetSessionDetailsRequest.class,
                    SessionDetails.class);

    /**
     * Id 18 takes ControlRegistrationRequestImpl, while its partner at 19 takes
     * ControlRegistrationParameters. Registration and deregistration use different first types, so
     * changing one leaves the other as it is.
     */
    public static final ServiceDefinition<ControlRegistrationRequestImpl, Void> SERVER_CONTROL_REGISTRATION =
            new ServiceDefinitionImpl<>(
                    18,
                    "SERVER_CONTROL_REGISTRATION",
                    ControlRegistrationRequestImpl.class,
                    Void.class);

    /**
     * Id 19 follows the pattern also seen at 20/21, 22/23, 63/64, 97/98 and 119/121: a
     * registration id takes a request type, and its deregistration partner takes the matching
     * parameters class.
     */
    public static final ServiceDefinition<ControlRegistrationParameters, Void> SERVER_CONTROL_DEREGISTRATION =
            new ServiceDefinitionImpl<>(
                    19,
                    "SERVER_CONTROL_DEREGISTRATION",
                    ControlRegistrationParameters.class,
                    Void.class);

    /**
     * Id 20. Its partner at 21 takes TopicControlRegistrationParameters instead of this request
     * type.
     */
    public static final ServiceDefinition<TopicControlRegistrationRequest, Void> TOPIC_CONTROL_REGISTRATION =
            new ServiceDefinitionImpl<>(
                    20,
                    "TOPIC_CONTROL_REGISTRATION",
                    TopicControlRegistrationRequest.class,
                    Void.class);

    /**
     * Id 21 ends the topic control pair. Both ids are separate keys, and each needs its own put in
     * the static block for its lookup to succeed.
     */
    public static final ServiceDefinition<TopicControlRegistrationParameters, Void> TOPIC_CONTROL_DEREGISTRATION =
            new ServiceDefinitionImpl<>(
                    21,
                    "TOPIC_CONTROL_DEREGISTRATION",
                    TopicControlRegistrationParameters.class,
                    Void.class);

    /**
     * Id 22 starts the authentication group that runs through 24. Ids 22 and 23 have Void as their
     * second type, while 24 has AuthenticationResponse.
     */
    public static final ServiceDefinition<AuthenticationControlRegistrationRequest, Void>
            AUTHENTICATION_CONTROL_REGISTRATION =
            new ServiceDefinitionImpl<>(
                    22,
                    "AUTHENTICATION_CONTROL_REGISTRATION",
                    AuthenticationControlRegistrationRequest.class,
                    Void.class);

    /**
     * Id 23 takes AuthenticationControlRegistrationParameters rather than the request type used at
     * 22. Its second type is Void.
     */
    public static final ServiceDefinition<AuthenticationControlRegistrationParameters, Void>
            AUTHENTICATION_CONTROL_DEREGISTRATION =
            new ServiceDefinitionImpl<>(
                    23,
                    "AUTHENTICATION_CONTROL_DEREGISTRATION",
                    AuthenticationControlRegistrationParameters.class,
                    Void.class);

    /**
     * Id 24 is the only definition among ids 18 to 26 whose second type is not Void.
     */
    public static final ServiceDefinition<AuthenticationRequest, AuthenticationResponse> AUTHENTICATION =
            new ServiceDefinitionImpl<>(
                    24,
                    "AUTHENTICATION",
                    AuthenticationRequest.class,
                    AuthenticationResponse.class);

    /**
     * Id 25 takes SessionListenerRegistrationRequest; the event definition whose name matches it
     * is at 26. Neither has a non-Void second type.
     */
    public static final ServiceDefinition<SessionListenerRegistrationRequest, Void> SESSION_DETAILS_REGISTRATION =
            new ServiceDefinitionImpl<>(
                    25,
                    "SESSION_DETAILS_REGISTRATION",
                    SessionListenerRegistrationRequest.class,
                    Void.class);

    /**
     * Id 26 ends the run that started at 13. No definition exists for 27, so getService(27)
     * returns null.
     */
    public static final ServiceDefinition<SessionDetailsEvent, Void> SESSION_DETAILS_EVENT =
            new ServiceDefinitionImpl<>(
                    26,
                    "SESSION_DETAILS_EVENT",
                    SessionDetailsEvent.class,
                    Void.class);

    /**
     * Id 28 takes ClientSendRequest. SEND_RECEIVER_CLIENT at 62 takes ClientForwardSendRequest, so
     * the two are not interchangeable despite the shared label prefix.
     */
    public static final ServiceDefinition<ClientSendRequest, Void> SEND_RECEIVER_SERVER =
            new ServiceDefinitionImpl<>(
                    28,
                    "SEND_RECEIVER_SERVER",
                    ClientSendRequest.class,
                    Void.class);

    /**
     * Id 29 has CountOrParserErrors as its second type. FILTER_SUBSCRIBE (65), FILTER_UNSUBSCRIBE
     * (66), MESSAGING_FILTER_SENDER (102) and CHANGE_AUTHORISATION_ROLES_FILTER (124) share it.
     */
    public static final ServiceDefinition<ClientFilterSendRequest, CountOrParserErrors> FILTER_SENDER =
            new ServiceDefinitionImpl<>(
                    29,
                    "FILTER_SENDER",
                    ClientFilterSendRequest.class,
                    CountOrParserErrors.class);

    /**
     * Id 30 begins the group of ids 30 to 32. Its second type, UpdateSourceState, is used by no
     * other definition in the table.
     */
    public static final ServiceDefinition<UpdateSourceRegistrationRequest, UpdateSourceState>
            UPDATE_SOURCE_REGISTRATION =
            new ServiceDefinitionImpl<>(
                    30,
                    "UPDATE_SOURCE_REGISTRATION",
                    UpdateSourceRegistrationRequest.class,
                    UpdateSourceState.class);

    /**
     * Id 31's first type, UpdateSourceDeregistrationRequest, differs from the registration type
     * used at 30.
     */
    public static final ServiceDefinition<UpdateSourceDeregistrationRequest, Void>
            UPDATE_SOURCE_DEREGISTRATION =
            new ServiceDefinitionImpl<>(
                    31,
                    "UPDATE_SOURCE_DEREGISTRATION",
                    UpdateSourceDeregistrationRequest.class,
                    Void.class);

    /**
     * Id 32 is followed by a gap: 33 and 34 have no definition.
     */
    public static final ServiceDefinition<UpdateSourceStateRequest, Void> UPDATE_SOURCE_STATE =
            new ServiceDefinitionImpl<>(
                    32,
                    "UPDATE_SOURCE_STATE",
                    UpdateSourceStateRequest.class,
                    Void.class);

    /**
     * Id 35 has UpdateResult as its second type, shared with ids 77, 78 and 111. No definition
     * exists for 36 to 39.
     */
    public static final ServiceDefinition<UpdateSourceUpdateRequest, UpdateResult> UPDATE_SOURCE_UPDATE =
            new ServiceDefinitionImpl<>(
                    35,
                    "UPDATE_SOURCE_UPDATE",
                    UpdateSourceUpdateRequest.class,
                    UpdateResult.class);

    /**
     * Id 40 takes TopicDetailsInfo. NOTIFY_SUBSCRIPTION at 87 has the same label stem but takes
     * TopicSpecificationInfo, so the two carry different types.
     */
    public static final ServiceDefinition<TopicDetailsInfo, Void> NOTIFY_SUBSCRIPTION_TOPIC_DETAILS =
            new ServiceDefinitionImpl<>(
                    40,
                    "NOTIFY_SUBSCRIPTION_TOPIC_DETAILS",
                    TopicDetailsInfo.class,
                    Void.class);

    /**
     * Id 41 sits in the short run 40 to 42. Its second type is InternalTopicDetails.
     */
    public static final ServiceDefinition<GetTopicDetailsRequest, InternalTopicDetails> GET_TOPIC_DETAILS =
            new ServiceDefinitionImpl<>(
                    41,
                    "GET_TOPIC_DETAILS",
                    GetTopicDetailsRequest.class,
                    InternalTopicDetails.class);

    /**
     * Id 42 ends that run. Ids 43 to 45 have no definition, and getService returns null for them.
     */
    public static final ServiceDefinition<UnsubscriptionNotification, Void> NOTIFY_UNSUBSCRIPTION =
            new ServiceDefinitionImpl<>(
                    42,
                    "NOTIFY_UNSUBSCRIPTION",
                    UnsubscriptionNotification.class,
                    Void.class);

    /**
     * Id 46 has the same AddTopicRequest/AddTopicResponse pair as ADD_TOPIC_WITHOUT_CACHING at
     * 109, so only the id and label tell the two apart.
     */
    public static final ServiceDefinition<AddTopicRequest, AddTopicResponse> ADD_TOPIC =
            new ServiceDefinitionImpl<>(
                    46,
                    "ADD_TOPIC",
                    AddTopicRequest.class,
                    AddTopicResponse.class);

    /**
     * Id 47 shares RemoveTopicsRequest and Void with TOPIC_REMOVAL at 83. Id 48 after it is
     * undefined.
     */
    public static final ServiceDefinition<RemoveTopicsRequest, Void> REMOVE_TOPICS =
            new ServiceDefinitionImpl<>(
                    47,
                    "REMOVE_TOPICS",
                    RemoveTopicsRequest.class,
                    Void.class);

    /**
     * Id 49 and MISSING_TOPIC at 50 both have Boolean as their second type but take different
     * first types.
     */
    public static final ServiceDefinition<MissingTopicPropagationRequest, Boolean> MISSING_TOPIC_PROPAGATION =
            new ServiceDefinitionImpl<>(
                    49,
                    "MISSING_TOPIC_PROPAGATION",
                    MissingTopicPropagationRequest.class,
                    Boolean.class);

    /**
     * Id 50 lies in the range 49 to 73, which has no gaps: every id in that range resolves to a
     * definition.
     */
    public static final ServiceDefinition<MissingTopicRequest, Boolean> MISSING_TOPIC =
            new ServiceDefinitionImpl<>(
                    50,
                    "MISSING_TOPIC",
                    MissingTopicRequest.class,
                    Boolean.class);

    /**
     * Id 51 takes RoutingSubscriptionControlRequest with a Void second type. Its partner at 52 has
     * the opposite shape: it takes a response class and has a Boolean second type.
     */
    public static final ServiceDefinition<RoutingSubscriptionControlRequest, Void> ROUTING_SUBSCRIBE_CONTROL =
            new ServiceDefinitionImpl<>(
                    51,
                    "ROUTING_SUBSCRIBE_CONTROL",
                    RoutingSubscriptionControlRequest.class,
                    Void.class);

    /**
     * Id 52 has RoutingSubscriptionResponse as its first type and Boolean as its second. The map
     * stores the classes passed, whatever their names suggest.
     */
    public static final ServiceDefinition<RoutingSubscriptionResponse, Boolean> ROUTING_SUBSCRIBE_CALLBACK =
            new ServiceDefinitionImpl<>(
                    52,
                    "ROUTING_SUBSCRIBE_CALLBACK",
                    RoutingSubscriptionResponse.class,
                    Boolean.class);

    /**
     * Id 53 and its partner at 54 both take TopicWillParameters. They differ in second type:
     * WillRegistrationResult here and Void at 54.
     */
    public static final ServiceDefinition<TopicWillParameters, WillRegistrationResult>
            TOPIC_SCOPED_WILL_REGISTRATION =
            new ServiceDefinitionImpl<>(
                    53,
                    "TOPIC_SCOPED_WILL_REGISTRATION",
                    TopicWillParameters.class,
                    WillRegistrationResult.class);

    /**
     * Id 54 is keyed separately from 53, although both take the same first type.
     */
    public static final ServiceDefinition<TopicWillParameters, Void> TOPIC_SCOPED_WILL_DEREGISTRATION =
            new ServiceDefinitionImpl<>(
                    54,
                    "TOPIC_SCOPED_WILL_DEREGISTRATION",
                    TopicWillParameters.class,
                    Void.class);

    /**
     * Id 55 and USER_PING at 56 have the same PingRequest/PingResponse pair. The types alone do
     * not separate them; only the id and label do.
     */
    public static final ServiceDefinition<PingRequest, PingResponse> SYSTEM_PING =
            new ServiceDefinitionImpl<>(
                    55,
                    "SYSTEM_PING",
                    PingRequest.class,
                    PingResponse.class);

    /**
     * Id 56 must stay distinct from 55. A duplicate key in the static block would leave one of the
     * two ping definitions unreachable through getService.
     */
    public static final ServiceDefinition<PingRequest, PingResponse> USER_PING =
            new ServiceDefinitionImpl<>(
                    56,
                    "USER_PING",
                    PingRequest.class,
                    PingResponse.class);

    /**
     * Id 57 has Void as its first type, so null is the only value of that type. Its second type is
     * the nested SystemAuthenticationConfiguration.
     */
    public static final ServiceDefinition<Void, SystemAuthenticationControl.SystemAuthenticationConfiguration>
            GET_SYSTEM_AUTHENTICATION =
            new ServiceDefinitionImpl<>(
                    57,
                    "GET_SYSTEM_AUTHENTICATION",
                    Void.class,
                    SystemAuthenticationControl.SystemAuthenticationConfiguration.class);

    /**
     * Id 58 takes SecurityCommandScript with ErrorReportList as its second type, exactly the pair
     * used by UPDATE_SECURITY at 60.
     */
    public static final ServiceDefinition<SecurityCommandScript, ErrorReportList> UPDATE_SYSTEM_AUTHENTICATION =
            new ServiceDefinitionImpl<>(
                    58,
                    "UPDATE_SYSTEM_AUTHENTICATION",
                    SecurityCommandScript.class,
                    ErrorReportList.class);

    /**
     * Id 59, like 57, has Void first. The get and update definitions alternate as 57/58 and 59/60.
     */
    public static final ServiceDefinition<Void, SecurityControl.SecurityConfiguration> GET_SECURITY =
            new ServiceDefinitionImpl<>(
                    59,
                    "GET_SECURITY",
                    Void.class,
                    SecurityControl.SecurityConfiguration.class);

    /**
     * Id 60 matches the types of 58 exactly, so the two are separated only by id and label.
     */
    public static final ServiceDefinition<SecurityCommandScript, ErrorReportList> UPDATE_SECURITY =
            new ServiceDefinitionImpl<>(
                    60,
                    "UPDATE_SECURITY",
                    SecurityCommandScript.class,
                    ErrorReportList.class);

    /**
     * Id 61 has UpdateTopicResponse as its second type, as do UPDATE_TOPIC_SET (79) and
     * UPDATE_TOPIC_DELTA (80).
     */
    public static final ServiceDefinition<UpdateTopicRequest, UpdateTopicResponse> UPDATE_TOPIC =
            new ServiceDefinitionImpl<>(
                    61,
                    "UPDATE_TOPIC",
                    UpdateTopicRequest.class,
                    UpdateTopicResponse.class);

    /**
     * Id 62 takes ClientForwardSendRequest. Compare SEND_RECEIVER_SERVER at 28, which takes
     * ClientSendRequest.
     */
    public static final ServiceDefinition<ClientForwardSendRequest, Void> SEND_RECEIVER_CLIENT =
            new ServiceDefinitionImpl<>(
                    62,
                    "SEND_RECEIVER_CLIENT",
                    ClientForwardSendRequest.class,
                    Void.class);

    /**
     * Id 63 has the same type pair as MESSAGING_RECEIVER_CONTROL_REGISTRATION at 97, so the two
     * differ only in id and label.
     */
    public static final ServiceDefinition<MessageReceiverControlRegistrationRequest, Void>
            MESSAGE_RECEIVER_CONTROL_REGISTRATION =
            new ServiceDefinitionImpl<>(
                    63,
                    "MESSAGE_RECEIVER_CONTROL_REGISTRATION",
                    MessageReceiverControlRegistrationRequest.class,
                    Void.class);

    /**
     * Id 64 has the same type pair as MESSAGING_RECEIVER_CONTROL_DEREGISTRATION at 98.
     */
    public static final ServiceDefinition<MessageReceiverControlRegistrationParameters, Void>
            MESSAGE_RECEIVER_CONTROL_DEREGISTRATION =
            new ServiceDefinitionImpl<>(
                    64,
                    "MESSAGE_RECEIVER_CONTROL_DEREGISTRATION",
                    MessageReceiverControlRegistrationParameters.class,
                    Void.class);

    /**
     * Id 65 and FILTER_UNSUBSCRIBE at 66 share SessionFilterAndTopicSelector and
     * CountOrParserErrors. Swapping their ids would still compile and would exchange the two
     * lookups.
     */
    public static final ServiceDefinition<SessionFilterAndTopicSelector, CountOrParserErrors> FILTER_SUBSCRIBE =
            new ServiceDefinitionImpl<>(
                    65,
                    "FILTER_SUBSCRIBE",
                    SessionFilterAndTopicSelector.class,
                    CountOrParserErrors.class);

    /**
     * Id 66. The static block keys entries by integer literals, so a wrong literal there would map
     * 66 to the wrong constant with no compile error.
     */
    public static final ServiceDefinition<SessionFilterAndTopicSelector, CountOrParserErrors> FILTER_UNSUBSCRIBE =
            new ServiceDefinitionImpl<>(
                    66,
                    "FILTER_UNSUBSCRIBE",
                    SessionFilterAndTopicSelector.class,
                    CountOrParserErrors.class);

    /**
     * Id 67 pairs GetSessionPropertiesRequest with GetSessionPropertiesResult.
     * SET_SESSION_PROPERTIES at 105 has its own, different result type.
     */
    public static final ServiceDefinition<GetSessionPropertiesRequest, GetSessionPropertiesResult> GET_SESSION_PROPERTIES =
            new ServiceDefinitionImpl<>(
                    67,
                    "GET_SESSION_PROPERTIES",
                    GetSessionPropertiesRequest.class,
                    GetSessionPropertiesResult.class);

    /**
     * Id 68 sits between the session property ids 67 and 69, so numeric order does not group
     * related definitions.
     */
    public static final ServiceDefinition<SetTopicDetailsLevelRequest, Void> SET_TOPIC_DETAILS_LEVEL =
            new ServiceDefinitionImpl<>(
                    68,
                    "SET_TOPIC_DETAILS_LEVEL",
                    SetTopicDetailsLevelRequest.class,
                    Void.class);

    /**
     * Id 69 has the same full type pair as SESSION_PROPERTIES_REGISTRATION_2 at 81: the same first
     * type and a Void second type.
     */
    public static final ServiceDefinition<SessionPropertiesListenerRegistrationRequest, Void>
            SESSION_PROPERTIES_REGISTRATION =
            new ServiceDefinitionImpl<>(
                    69,
                    "SESSION_PROPERTIES_REGISTRATION",
                    SessionPropertiesListenerRegistrationRequest.class,
                    Void.class);

    /**
     * Id 70 takes a single SessionPropertiesEvent, while SESSION_PROPERTIES_EVENT_2 at 82 takes a
     * SessionPropertiesEventBatch.
     */
    public static final ServiceDefinition<SessionPropertiesEvent, Void>
            SESSION_PROPERTIES_EVENT =
            new ServiceDefinitionImpl<>(
                    70,
                    "SESSION_PROPERTIES_EVENT",
                    SessionPropertiesEvent.class,
                    Void.class);

    /**
     * Id 71 starts the group of ids 71 to 73.
     */
    public static final ServiceDefinition<TopicEventRegistrationRequest, Void> TOPIC_EVENT_REGISTRATION =
            new ServiceDefinitionImpl<>(
                    71,
                    "TOPIC_EVENT_REGISTRATION",
                    TopicEventRegistrationRequest.class,
                    Void.class);

    /**
     * Id 72 takes a ConversationId with a Void second type, the same pair as
     * TOPIC_NOTIFICATION_DEREGISTRATION at 91.
     */
    public static final ServiceDefinition<ConversationId, Void> TOPIC_EVENT_DEREGISTRATION =
            new ServiceDefinitionImpl<>(
                    72,
                    "TOPIC_EVENT_DEREGISTRATION",
                    ConversationId.class,
                    Void.class);

    /**
     * Id 73 ends the gap-free run that started at 49. Ids 74 to 76 have no definition.
     */
    public static final ServiceDefinition<TopicEventRequest, Void> TOPIC_EVENTS =
            new ServiceDefinitionImpl<>(
                    73,
                    "TOPIC_EVENTS",
                    TopicEventRequest.class,
                    Void.class);

    /**
     * Id 77 and UPDATE_SOURCE_DELTA at 78 both have UpdateResult as their second type but take
     * different first types.
     */
    public static final ServiceDefinition<UpdateSourceSetRequest, UpdateResult> UPDATE_SOURCE_SET =
            new ServiceDefinitionImpl<>(
                    77,
                    "UPDATE_SOURCE_SET",
                    UpdateSourceSetRequest.class,
                    UpdateResult.class);

    /**
     * Id 78. The variant at 111 takes UpdateSourceDeltaRequestWithPartitionContext and has the
     * same second type.
     */
    public static final ServiceDefinition<UpdateSourceDeltaRequest, UpdateResult> UPDATE_SOURCE_DELTA =
            new ServiceDefinitionImpl<>(
                    78,
                    "UPDATE_SOURCE_DELTA",
                    UpdateSourceDeltaRequest.class,
                    UpdateResult.class);

    /**
     * Id 79 has UpdateTopicResponse as its second type, the same as 61 and 80.
     */
    public static final ServiceDefinition<UpdateTopicSetRequest, UpdateTopicResponse> UPDATE_TOPIC_SET =
            new ServiceDefinitionImpl<>(
                    79,
                    "UPDATE_TOPIC_SET",
                    UpdateTopicSetRequest.class,
                    UpdateTopicResponse.class);

    /**
     * Id 80 completes the set and delta pairs 77/78 and 79/80.
     */
    public static final ServiceDefinition<UpdateTopicDeltaRequest, UpdateTopicResponse> UPDATE_TOPIC_DELTA =
            new ServiceDefinitionImpl<>(
                    80,
                    "UPDATE_TOPIC_DELTA",
                    UpdateTopicDeltaRequest.class,
                    UpdateTopicResponse.class);

    /**
     * Id 81 has a type pair identical to SESSION_PROPERTIES_REGISTRATION at 69. The _2 suffix in
     * the label and the id are what separate them.
     */
    public static final ServiceDefinition<SessionPropertiesListenerRegistrationRequest, Void>
            SESSION_PROPERTIES_REGISTRATION_2 =
            new ServiceDefinitionImpl<>(
                    81,
                    "SESSION_PROPERTIES_REGISTRATION_2",
                    SessionPropertiesListenerRegistrationRequest.class,
                    Void.class);

    /**
     * Id 82 differs from 70 in its first type: SessionPropertiesEventBatch instead of
     * SessionPropertiesEvent.
     */
    public static final ServiceDefinition<SessionPropertiesEventBatch, Void>
            SESSION_PROPERTIES_EVENT_2 =
            new ServiceDefinitionImpl<>(
                    82,
                    "SESSION_PROPERTIES_EVENT_2",
                    SessionPropertiesEventBatch.class,
                    Void.class);

    /**
     * Id 83 repeats the type pair of REMOVE_TOPICS at 47 under another id.
     */
    public static final ServiceDefinition<RemoveTopicsRequest, Void> TOPIC_REMOVAL =
            new ServiceDefinitionImpl<>(
                    83,
                    "TOPIC_REMOVAL",
                    RemoveTopicsRequest.class,
                    Void.class);

    /**
     * Id 84 pairs RangeQueryRequest with RangeQueryResult, both from the timeseries query package.
     */
    public static final ServiceDefinition<RangeQueryRequest, RangeQueryResult> RANGE_QUERY =
            new ServiceDefinitionImpl<>(
                    84,
                    "RANGE_QUERY",
                    RangeQueryRequest.class,
                    RangeQueryResult.class);

    /**
     * Id 85 starts the group 85 to 88. In that group every second type is MessagingResponse except
     * at 87, which has Void.
     */
    public static final ServiceDefinition<MessagingSendRequest, MessagingResponse> MESSAGING_SEND =
            new ServiceDefinitionImpl<>(
                    85,
                    "MESSAGING_SEND",
                    MessagingSendRequest.class,
                    MessagingResponse.class);

    /**
     * Id 86 takes MessagingClientSendRequest. The variant at 88 takes
     * MessagingClientForwardSendRequest with the same second type.
     */
    public static final ServiceDefinition<MessagingClientSendRequest, MessagingResponse> MESSAGING_RECEIVER_SERVER =
            new ServiceDefinitionImpl<>(
                    86,
                    "MESSAGING_RECEIVER_SERVER",
                    MessagingClientSendRequest.class,
                    MessagingResponse.class);

    /**
     * Id 87 takes TopicSpecificationInfo with a Void second type, the same pair as
     * REPLICATION_STREAM_TOPIC_ADDED at 107.
     */
    public static final ServiceDefinition<TopicSpecificationInfo, Void> NOTIFY_SUBSCRIPTION =
            new ServiceDefinitionImpl<>(
                    87,
                    "NOTIFY_SUBSCRIPTION",
                    TopicSpecificationInfo.class,
                    Void.class);

    /**
     * Id 88 is followed by ids 89 and 90, which have no definition.
     */
    public static final ServiceDefinition<MessagingClientForwardSendRequest, MessagingResponse> MESSAGING_RECEIVER_CLIENT =
            new ServiceDefinitionImpl<>(
                    88,
                    "MESSAGING_RECEIVER_CLIENT",
                    MessagingClientForwardSendRequest.class,
                    MessagingResponse.class);

    /**
     * Id 91 starts the run 91 to 95 and takes ConversationId, as the definition at 72 does.
     */
    public static final ServiceDefinition<ConversationId, Void> TOPIC_NOTIFICATION_DEREGISTRATION =
            new ServiceDefinitionImpl<>(
                    91,
                    "TOPIC_NOTIFICATION_DEREGISTRATION",
                    ConversationId.class,
                    Void.class);

    /**
     * Id 92 takes TopicNotificationEvent. The descendant events at 93 use a separate type.
     */
    public static final ServiceDefinition<TopicNotificationEvent, Void> TOPIC_NOTIFICATION_EVENTS =
            new ServiceDefinitionImpl<>(
                    92,
                    "TOPIC_NOTIFICATION_EVENTS",
                    TopicNotificationEvent.class,
                    Void.class);

    /**
     * Id 93 takes TopicDescendantEvent with a Void second type. It is keyed between the event id
     * 92 and the selection ids 94 and 95.
     */
    public static final ServiceDefinition<TopicDescendantEvent, Void> TOPIC_DESCENDANT_EVENTS =
            new ServiceDefinitionImpl<>(
                    93,
                    "TOPIC_DESCENDANT_EVENTS",
                    TopicDescendantEvent.class,
                    Void.class);

    /**
     * Id 94 and the deselection at 95 share TopicNotificationSelection and Void.
     */
    public static final ServiceDefinition<TopicNotificationSelection, Void> TOPIC_NOTIFICATION_SELECTION =
            new ServiceDefinitionImpl<>(
                    94,
                    "TOPIC_NOTIFICATION_SELECTION",
                    TopicNotificationSelection.class,
                    Void.class);

    /**
     * Id 95 has the same pair as 94; only the id and label differ.
     */
    public static final ServiceDefinition<TopicNotificationSelection, Void> TOPIC_NOTIFICATION_DESELECTION =
            new ServiceDefinitionImpl<>(
                    95,
                    "TOPIC_NOTIFICATION_DESELECTION",
                    TopicNotificationSelection.class,
                    Void.class);

    /**
     * Id 96 is the only definition whose second type is IBytes.
     */
    public static final ServiceDefinition<ForwardedCommandRequest, IBytes> FORWARDING_COMMAND_SERVICE =
            new ServiceDefinitionImpl<>(
                    96,
                    "FORWARDING_COMMAND_SERVICE",
                    ForwardedCommandRequest.class,
                    IBytes.class);

    /**
     * Id 97 takes MessageReceiverControlRegistrationRequest. Apart from the id, only the
     * MESSAGING_ label prefix, instead of MESSAGE_, separates it from 63.
     */
    public static final ServiceDefinition<MessageReceiverControlRegistrationRequest, Void>
            MESSAGING_RECEIVER_CONTROL_REGISTRATION =
            new ServiceDefinitionImpl<>(
                    97,
                    "MESSAGING_RECEIVER_CONTROL_REGISTRATION",
                    MessageReceiverControlRegistrationRequest.class,
                    Void.class);

    /**
     * Id 98 likewise differs from 64 only by id and label prefix.
     */
    public static final ServiceDefinition<MessageReceiverControlRegistrationParameters, Void>
            MESSAGING_RECEIVER_CONTROL_DEREGISTRATION =
            new ServiceDefinitionImpl<>(
                    98,
                    "MESSAGING_RECEIVER_CONTROL_DEREGISTRATION",
                    MessageReceiverControlRegistrationParameters.class,
                    Void.class);

    /**
     * Id 99 and TIME_SERIES_EDIT at 100 both have TimeSeries.EventMetadata, a type nested in
     * TimeSeries, as their second type.
     */
    public static final ServiceDefinition<TimeSeriesAppendRequest, TimeSeries.EventMetadata> TIME_SERIES_APPEND =
            new ServiceDefinitionImpl<>(
                    99,
                    "TIME_SERIES_APPEND",
                    TimeSeriesAppendRequest.class,
                    TimeSeries.EventMetadata.class);

    /**
     * Id 100 is followed by a gap at 101, for which getService returns null.
     */
    public static final ServiceDefinition<TimeSeriesEditRequest, TimeSeries.EventMetadata> TIME_SERIES_EDIT =
            new ServiceDefinitionImpl<>(
                    100,
                    "TIME_SERIES_EDIT",
                    TimeSeriesEditRequest.class,
                    TimeSeries.EventMetadata.class);

    /**
     * Id 102 has CountOrParserErrors as its second type. From here to 148 every id has a
     * definition.
     */
    public static final ServiceDefinition<MessagingClientFilterSendRequest, CountOrParserErrors> MESSAGING_FILTER_SENDER =
            new ServiceDefinitionImpl<>(
                    102,
                    "MESSAGING_FILTER_SENDER",
                    MessagingClientFilterSendRequest.class,
                    CountOrParserErrors.class);

    /**
     * Id 103 has FilterResponse as its first type, so a class named as a response sits in the
     * first position here.
     */
    public static final ServiceDefinition<FilterResponse, Void> FILTER_RESPONSE =
            new ServiceDefinitionImpl<>(
                    103,
                    "FILTER_RESPONSE",
                    FilterResponse.class,
                    Void.class);

    /**
     * Id 104 takes PartitionEvent from the replication partitions package, with a Void second
     * type.
     */
    public static final ServiceDefinition<PartitionEvent, Void> PARTITION_EVENT =
            new ServiceDefinitionImpl<>(
                    104,
                    "PARTITION_EVENT",
                    PartitionEvent.class,
                    Void.class);

    /**
     * Id 105 and the filter variant at 106 take different first types. Only 105 has a non-Void
     * second type, SetSessionPropertiesResult.
     */
    public static final ServiceDefinition<SetSessionPropertiesRequest, SetSessionPropertiesResult> SET_SESSION_PROPERTIES =
            new ServiceDefinitionImpl<>(
                    105,
                    "SET_SESSION_PROPERTIES",
                    SetSessionPropertiesRequest.class,
                    SetSessionPropertiesResult.class);

    /**
     * Id 106 has a Void second type, unlike CHANGE_AUTHORISATION_ROLES_FILTER at 124, which has
     * CountOrParserErrors.
     */
    public static final ServiceDefinition<SetSessionPropertiesFilterRequest, Void> SET_SESSION_PROPERTIES_FILTER =
            new ServiceDefinitionImpl<>(
                    106,
                    "SET_SESSION_PROPERTIES_FILTER",
                    SetSessionPropertiesFilterRequest.class,
                    Void.class);

    /**
     * Id 107 and 108 form an added/removed pair with different first types: TopicSpecificationInfo
     * here and TopicRemoved at 108.
     */
    public static final ServiceDefinition<TopicSpecificationInfo, Void> REPLICATION_STREAM_TOPIC_ADDED =
            new ServiceDefinitionImpl<>(
                    107,
                    "REPLICATION_STREAM_TOPIC_ADDED",
                    TopicSpecificationInfo.class,
                    Void.class);

    /**
     * Id 108 takes TopicRemoved from the replication topic streams package.
     */
    public static final ServiceDefinition<TopicRemoved, Void> REPLICATION_STREAM_TOPIC_REMOVED =
            new ServiceDefinitionImpl<>(
                    108,
                    "REPLICATION_STREAM_TOPIC_REMOVED",
                    TopicRemoved.class,
                    Void.class);

    /**
     * Id 109 shares the AddTopicRequest/AddTopicResponse pair with ADD_TOPIC at 46.
     */
    public static final ServiceDefinition<AddTopicRequest, AddTopicResponse> ADD_TOPIC_WITHOUT_CACHING =
            new ServiceDefinitionImpl<>(
                    109,
                    "ADD_TOPIC_WITHOUT_CACHING",
                    AddTopicRequest.class,
                    AddTopicResponse.class);

    /**
     * Id 110 is the only definition whose second type is Integer. ENSURE_PARTITION_REPLICATED at
     * 133 has Integer as its first type instead.
     */
    public static final ServiceDefinition<RemoveOwnedTopicsRequest, Integer> OWNED_TOPIC_REMOVAL =
            new ServiceDefinitionImpl<>(
                    110,
                    "OWNED_TOPIC_REMOVAL",
                    RemoveOwnedTopicsRequest.class,
                    Integer.class);

    /**
     * Id 111 takes UpdateSourceDeltaRequestWithPartitionContext, a separate class from
     * UpdateSourceDeltaRequest at 78. Its second type is the same UpdateResult.
     */
    public static final ServiceDefinition<UpdateSourceDeltaRequestWithPartitionContext, UpdateResult> UPDATE_SOURCE_DELTA_WITH_PARTITION_CONTEXT =
            new ServiceDefinitionImpl<>(
                    111,
                    "UPDATE_SOURCE_DELTA_WITH_PARTITION_CONTEXT",
                    UpdateSourceDeltaRequestWithPartitionContext.class,
                    UpdateResult.class);

    /**
     * Id 112 has TopicControl.AddTopicResult as its second type, as ADD_AND_SET_TOPIC at 122 does.
     */
    public static final ServiceDefinition<TopicAddRequest, TopicControl.AddTopicResult> TOPIC_ADD =
            new ServiceDefinitionImpl<>(
                    112,
                    "TOPIC_ADD",
                    TopicAddRequest.class,
                    TopicControl.AddTopicResult.class);

    /**
     * Id 113 pairs CheckTopicRemovalStatusRequest with CheckTopicRemovalStatusResponse, both from
     * the routing package.
     */
    public static final ServiceDefinition<CheckTopicRemovalStatusRequest, CheckTopicRemovalStatusResponse> CHECK_TOPIC_REMOVAL_STATUS =
            new ServiceDefinitionImpl<>(
                    113,
                    "CHECK_TOPIC_REMOVAL_STATUS",
                    CheckTopicRemovalStatusRequest.class,
                    CheckTopicRemovalStatusResponse.class);

    /**
     * Id 114 has SessionLockAcquisition as its second type. RELEASE_SESSION_LOCK at 116 takes that
     * same class as its first type, so one definition's second type is another's first.
     */
    public static final ServiceDefinition<SessionLockRequest, SessionLockAcquisition> ACQUIRE_SESSION_LOCK =
            new ServiceDefinitionImpl<>(
                    114,
                    "ACQUIRE_SESSION_LOCK",
                    SessionLockRequest.class,
                    SessionLockAcquisition.class);

    /**
     * Id 115 takes SessionLockRequestCancellation with a Void second type. It sits between acquire
     * at 114 and release at 116.
     */
    public static final ServiceDefinition<SessionLockRequestCancellation, Void> CANCEL_ACQUIRE_SESSION_LOCK =
            new ServiceDefinitionImpl<>(
                    115,
                    "CANCEL_ACQUIRE_SESSION_LOCK",
                    SessionLockRequestCancellation.class,
                    Void.class);

    /**
     * Id 116 takes SessionLockAcquisition, the second type of 114, and has Boolean as its own
     * second type.
     */
    public static final ServiceDefinition<SessionLockAcquisition, Boolean> RELEASE_SESSION_LOCK =
            new ServiceDefinitionImpl<>(
                    116,
                    "RELEASE_SESSION_LOCK",
                    SessionLockAcquisition.class,
                    Boolean.class);

    /**
     * Id 117 pairs FetchQuery with FetchQueryResult. FETCH at 2 takes FetchRequest and has a Void
     * second type.
     */
    public static final ServiceDefinition<FetchQuery, FetchQueryResult> FETCH_QUERY =
            new ServiceDefinitionImpl<>(
                    117,
                    "FETCH_QUERY",
                    FetchQuery.class,
                    FetchQueryResult.class);

    /**
     * Id 118 takes SetTopicRequest from the conditional update package, with a Void second type.
     */
    public static final ServiceDefinition<SetTopicRequest, Void> SET_TOPIC =
            new ServiceDefinitionImpl<>(
                    118,
                    "SET_TOPIC",
                    SetTopicRequest.class,
                    Void.class);

    /**
     * Id 119 is a registration whose deregistration partner is at 121, with AUTHENTICATOR placed
     * between them at 120.
     */
    public static final ServiceDefinition<AuthenticatorRegistrationRequest, Void> AUTHENTICATOR_REGISTRATION =
            new ServiceDefinitionImpl<>(
                    119,
                    "AUTHENTICATOR_REGISTRATION",
                    AuthenticatorRegistrationRequest.class,
                    Void.class);

    /**
     * Id 120 pairs AuthenticatorRequest with AuthenticatorResponse. These are distinct from
     * AUTHENTICATION at 24, whose types are AuthenticationRequest and AuthenticationResponse.
     */
    public static final ServiceDefinition<AuthenticatorRequest, AuthenticatorResponse> AUTHENTICATOR =
            new ServiceDefinitionImpl<>(
                    120,
                    "AUTHENTICATOR",
                    AuthenticatorRequest.class,
                    AuthenticatorResponse.class);

    /**
     * Id 121 takes AuthenticatorRegistrationParameters rather than the request type used at 119.
     */
    public static final ServiceDefinition<AuthenticatorRegistrationParameters, Void> AUTHENTICATOR_DEREGISTRATION =
            new ServiceDefinitionImpl<>(
                    121,
                    "AUTHENTICATOR_DEREGISTRATION",
                    AuthenticatorRegistrationParameters.class,
                    Void.class);

    /**
     * Id 122 takes AddAndSetTopicRequest. STREAM_ADD_AND_SET_TOPIC at 131 also takes it, but with
     * a different second type.
     */
    public static final ServiceDefinition<AddAndSetTopicRequest, TopicControl.AddTopicResult> ADD_AND_SET_TOPIC =
            new ServiceDefinitionImpl<>(
                    122,
                    "ADD_AND_SET_TOPIC",
                    AddAndSetTopicRequest.class,
                    TopicControl.AddTopicResult.class);

    /**
     * Id 123 has a Void second type, while the filter form at 124 has CountOrParserErrors.
     */
    public static final ServiceDefinition<ChangeAuthorisationRolesRequest, Void> CHANGE_AUTHORISATION_ROLES =
            new ServiceDefinitionImpl<>(
                    123,
                    "CHANGE_AUTHORISATION_ROLES",
                    ChangeAuthorisationRolesRequest.class,
                    Void.class);

    /**
     * Id 124 takes ChangeAuthorisationRolesFilterRequest. Its CountOrParserErrors second type is
     * the same as the other filter definitions at 29, 65, 66 and 102.
     */
    public static final ServiceDefinition<ChangeAuthorisationRolesFilterRequest, CountOrParserErrors> CHANGE_AUTHORISATION_ROLES_FILTER =
            new ServiceDefinitionImpl<>(
                    124,
                    "CHANGE_AUTHORISATION_ROLES_FILTER",
                    ChangeAuthorisationRolesFilterRequest.class,
                    CountOrParserErrors.class);

    /**
     * Id 125 and 126 both have UpdateStreamId as their second type. CHECK_UPDATE_STREAM at 127
     * takes that class as its first type.
     */
    public static final ServiceDefinition<CreateUpdateStreamRequest, UpdateStreamId> CREATE_UPDATE_STREAM =
            new ServiceDefinitionImpl<>(
                    125,
                    "CREATE_UPDATE_STREAM",
                    CreateUpdateStreamRequest.class,
                    UpdateStreamId.class);

    /**
     * Id 126 takes CreateUpdateStreamAndSetRequest, a different first type from the one at 125,
     * with the same second type.
     */
    public static final ServiceDefinition<CreateUpdateStreamAndSetRequest, UpdateStreamId> CREATE_UPDATE_STREAM_AND_SET =
            new ServiceDefinitionImpl<>(
                    126,
                    "CREATE_UPDATE_STREAM_AND_SET",
                    CreateUpdateStreamAndSetRequest.class,
                    UpdateStreamId.class);

    /**
     * Id 127 has UpdateStreamId as its first type and Void as its second.
     */
    public static final ServiceDefinition<UpdateStreamId, Void> CHECK_UPDATE_STREAM =
            new ServiceDefinitionImpl<>(
                    127,
                    "CHECK_UPDATE_STREAM",
                    UpdateStreamId.class,
                    Void.class);

    /**
     * Id 128 and STREAM_APPLY_DELTA at 129 have the same UpdateStreamRequest/Void pair.
     */
    public static final ServiceDefinition<UpdateStreamRequest, Void> STREAM_SET_TOPIC =
            new ServiceDefinitionImpl<>(
                    128,
                    "STREAM_SET_TOPIC",
                    UpdateStreamRequest.class,
                    Void.class);

    /**
     * Id 129 is told apart from 128 by id and label only. Swapping the two literals would still
     * compile.
     */
    public static final ServiceDefinition<UpdateStreamRequest, Void> STREAM_APPLY_DELTA =
            new ServiceDefinitionImpl<>(
                    129,
                    "STREAM_APPLY_DELTA",
                    UpdateStreamRequest.class,
                    Void.class);

    /**
     * Id 130 has UpdateStreamAddTopicResponse as its second type, which it shares with 131.
     */
    public static final ServiceDefinition<UpdateStreamAddTopicRequest, UpdateStreamAddTopicResponse> STREAM_ADD_TOPIC =
            new ServiceDefinitionImpl<>(
                    130,
                    "STREAM_ADD_TOPIC",
                    UpdateStreamAddTopicRequest.class,
                    UpdateStreamAddTopicResponse.class);

    /**
     * Id 131 takes AddAndSetTopicRequest, like 122, but its second type is
     * UpdateStreamAddTopicResponse instead of TopicControl.AddTopicResult.
     */
    public static final ServiceDefinition<AddAndSetTopicRequest, UpdateStreamAddTopicResponse> STREAM_ADD_AND_SET_TOPIC =
            new ServiceDefinitionImpl<>(
                    131,
                    "STREAM_ADD_AND_SET_TOPIC",
                    AddAndSetTopicRequest.class,
                    UpdateStreamAddTopicResponse.class);

    /**
     * Id 132 pairs EntriesFetchRequest with EntriesFetchResponse, both from the log package.
     */
    public static final ServiceDefinition<EntriesFetchRequest, EntriesFetchResponse> FETCH_LOG_ENTRIES =
            new ServiceDefinitionImpl<>(
                    132,
                    "FETCH_LOG_ENTRIES",
                    EntriesFetchRequest.class,
                    EntriesFetchResponse.class);

    /**
     * Id 133 is the only definition whose first type is Integer.
     */
    public static final ServiceDefinition<Integer, Void> ENSURE_PARTITION_REPLICATED =
            new ServiceDefinitionImpl<>(
                    133,
                    "ENSURE_PARTITION_REPLICATED",
                    Integer.class,
                    Void.class);

    /**
     * Id 134 takes SerialisableObject. The removal at 140 takes SerialisableKey rather than the
     * object type.
     */
    public static final ServiceDefinition<SerialisableObject, Void> SEND_SERIALISABLE_OBJECT =
            new ServiceDefinitionImpl<>(
                    134,
                    "SEND_SERIALISABLE_OBJECT",
                    SerialisableObject.class,
                    Void.class);

    /**
     * Id 135 starts the group 135 to 137 and has ErrorReportList as its second type.
     * PUT_TOPIC_METRIC_COLLECTOR at 146 has Void instead.
     */
    public static final ServiceDefinition<SessionMetricCollector, ErrorReportList> PUT_SESSION_METRIC_COLLECTOR =
            new ServiceDefinitionImpl<>(
                    135,
                    "PUT_SESSION_METRIC_COLLECTOR",
                    SessionMetricCollector.class,
                    ErrorReportList.class);

    /**
     * Id 136 takes a String, as REMOVE_TOPIC_METRIC_COLLECTOR at 147 does.
     */
    public static final ServiceDefinition<String, Void> REMOVE_SESSION_METRIC_COLLECTOR =
            new ServiceDefinitionImpl<>(
                    136,
                    "REMOVE_SESSION_METRIC_COLLECTOR",
                    String.class,
                    Void.class);

    /**
     * Id 137 has Void as its first type, so null is the only value of that type.
     */
    public static final ServiceDefinition<Void, SessionMetricCollectorList> FETCH_SESSION_METRIC_COLLECTORS =
            new ServiceDefinitionImpl<>(
                    137,
                    "FETCH_SESSION_METRIC_COLLECTORS",
                    Void.class,
                    SessionMetricCollectorList.class);

    /**
     * Id 138 pairs NamedTopicViewSpecification with CreateTopicViewResult. The removal at 139
     * takes a String.
     */
    public static final ServiceDefinition<NamedTopicViewSpecification, CreateTopicViewResult> CREATE_TOPIC_VIEW =
            new ServiceDefinitionImpl<>(
                    138,
                    "CREATE_TOPIC_VIEW",
                    NamedTopicViewSpecification.class,
                    CreateTopicViewResult.class);

    /**
     * Id 139 has the (String, Void) pair shared with ids 3, 4, 136 and 147.
     */
    public static final ServiceDefinition<String, Void> REMOVE_TOPIC_VIEW =
            new ServiceDefinitionImpl<>(
                    139,
                    "REMOVE_TOPIC_VIEW",
                    String.class,
                    Void.class);

    /**
     * Id 140 sits between the topic view ids 139 and 141, another place where numeric order does
     * not follow grouping.
     */
    public static final ServiceDefinition<SerialisableKey, Void> REMOVE_SERIALISABLE_OBJECT =
            new ServiceDefinitionImpl<>(
                    140,
                    "REMOVE_SERIALISABLE_OBJECT",
                    SerialisableKey.class,
                    Void.class);

    /**
     * Id 141 takes Void and has ListTopicViewsResult as its second type.
     */
    public static final ServiceDefinition<Void, ListTopicViewsResult> LIST_TOPIC_VIEWS =
            new ServiceDefinitionImpl<>(
                    141,
                    "LIST_TOPIC_VIEWS",
                    Void.class,
                    ListTopicViewsResult.class);

    /**
     * Id 142 takes Void and has ServerMetrics as its second type.
     */
    public static final ServiceDefinition<Void, ServerMetrics> GET_SERVER_METRICS =
            new ServiceDefinitionImpl<>(
                    142,
                    "GET_SERVER_METRICS",
                    Void.class,
                    ServerMetrics.class);

    /**
     * Id 143 takes Void. The next id, 144, takes a String and has a separate
     * ListPathPermissionsResult second type.
     */
    public static final ServiceDefinition<Void, ListGlobalPermissionsResult> LIST_GLOBAL_PERMISSIONS =
            new ServiceDefinitionImpl<>(
                    143,
                    "LIST_GLOBAL_PERMISSIONS",
                    Void.class,
                    ListGlobalPermissionsResult.class);

    /**
     * Id 144 takes a String as its first type.
     */
    public static final ServiceDefinition<String, ListPathPermissionsResult> LIST_PATH_PERMISSIONS =
            new ServiceDefinitionImpl<>(
                    144,
                    "LIST_PATH_PERMISSIONS",
                    String.class,
                    ListPathPermissionsResult.class);

    /**
     * Id 145 takes a String and has MeasuredEntityClassMetrics as its second type.
     */
    public static final ServiceDefinition<String, MeasuredEntityClassMetrics> GET_MEASURED_ENTITY_CLASS_METRICS =
            new ServiceDefinitionImpl<>(
                    145,
                    "GET_MEASURED_ENTITY_CLASS_METRICS",
                    String.class,
                    MeasuredEntityClassMetrics.class);

    /**
     * Id 146 has a Void second type, unlike the session metric counterpart at 135.
     */
    public static final ServiceDefinition<TopicMetricCollector, Void> PUT_TOPIC_METRIC_COLLECTOR =
            new ServiceDefinitionImpl<>(
                    146,
                    "PUT_TOPIC_METRIC_COLLECTOR",
                    TopicMetricCollector.class,
                    Void.class);

    /**
     * Id 147 has the same (String, Void) pair as 136.
     */
    public static final ServiceDefinition<String, Void> REMOVE_TOPIC_METRIC_COLLECTOR =
            new ServiceDefinitionImpl<>(
                    147,
                    "REMOVE_TOPIC_METRIC_COLLECTOR",
                    String.class,
                    Void.class);

    /**
     * Id 148 is the highest id. Its put is the last statement of the static block, and getService
     * returns null for any id above it.
     */
    public static final ServiceDefinition<Void, TopicMetricCollectorList> FETCH_TOPIC_METRIC_COLLECTORS =
            new ServiceDefinitionImpl<>(
                    148,
                    "FETCH_TOPIC_METRIC_COLLECTORS",
                    Void.class,
                    TopicMetricCollectorList.class);

    static {
        // Runs once, after every constant above has been assigned, because Java executes static
        // initializers in source order. The constants are named with the class qualifier, and Java
        // allows such qualified forward references. Moving this block above a declaration would
        // therefore compile, yet store null for that constant. Each literal key equals the id
        // passed to the matching constructor, for example 2 for FETCH; keeping the two equal is
        // what makes getService(id) return a definition built with that same id.
        DEFINITIONS.put(2, StandardServices.FETCH);
        DEFINITIONS.put(3, StandardServices.SUBSCRIBE);
        DEFINITIONS.put(4, StandardServices.UNSUBSCRIBE);
        DEFINITIONS.put(5, StandardServices.CHANGE_PRINCIPAL);
        DEFINITIONS.put(6, StandardServices.SEND);

        // Keys jump from 6 to 10; nothing is put for 7, 8 or 9.
        DEFINITIONS.put(10, StandardServices.SUBSCRIBE_CONTROL);
        DEFINITIONS.put(11, StandardServices.UNSUBSCRIBE_CONTROL);
        // Nothing is put for 12.
        DEFINITIONS.put(13, StandardServices.QUEUE_EVENT_HANDLER);
        DEFINITIONS.put(14, StandardServices.CLOSE_CLIENT);
        DEFINITIONS.put(15, StandardServices.SET_CLIENT_CONFLATION);
        DEFINITIONS.put(16, StandardServices.THROTTLE_CLIENT);
        DEFINITIONS.put(17, StandardServices.GET_SESSION_DETAILS);

        // Many puts from here on are wrapped over several lines. The layout has no effect on the
        // map contents.
        DEFINITIONS.put(
                18,
                StandardServices.SERVER_CONTROL_REGISTRATION);
        DEFINITIONS.put(
                19,
                StandardServices.SERVER_CONTROL_DEREGISTRATION);

        DEFINITIONS.put(
                20,
                StandardServices.TOPIC_CONTROL_REGISTRATION);
        DEFINITIONS.put(
                21,
                StandardServices.TOPIC_CONTROL_DEREGISTRATION);

        DEFINITIONS.put(
                22,
                StandardServices.AUTHENTICATION_CONTROL_REGISTRATION);
        DEFINITIONS.put(
                23,
                StandardServices.AUTHENTICATION_CONTROL_DEREGISTRATION);
        DEFINITIONS.put(24, StandardServices.AUTHENTICATION);

        DEFINITIONS.put(
                25,
                StandardServices.SESSION_DETAILS_REGISTRATION);
        DEFINITIONS.put(
                26,
                StandardServices.SESSION_DETAILS_EVENT);
        // Nothing is put for 27, so the key sequence goes 26, 28.
        DEFINITIONS.put(28, StandardServices.SEND_RECEIVER_SERVER);
        DEFINITIONS.put(29, StandardServices.FILTER_SENDER);

        DEFINITIONS.put(
                30,
                StandardServices.UPDATE_SOURCE_REGISTRATION);

        DEFINITIONS.put(
                31,
                StandardServices.UPDATE_SOURCE_DEREGISTRATION);

        DEFINITIONS.put(32, StandardServices.UPDATE_SOURCE_STATE);

        // Nothing is put for 33 or 34, and after 35 the next key is 40.
        DEFINITIONS.put(35, StandardServices.UPDATE_SOURCE_UPDATE);

        DEFINITIONS.put(
                40,
                StandardServices.NOTIFY_SUBSCRIPTION_TOPIC_DETAILS);

        DEFINITIONS.put(41, StandardServices.GET_TOPIC_DETAILS);

        DEFINITIONS.put(42, StandardServices.NOTIFY_UNSUBSCRIPTION);

        // Keys 43 to 45 are skipped.
        DEFINITIONS.put(46, StandardServices.ADD_TOPIC);

        DEFINITIONS.put(47, StandardServices.REMOVE_TOPICS);

        // Key 48 is skipped.
        DEFINITIONS.put(
                49,
                StandardServices.MISSING_TOPIC_PROPAGATION);

        DEFINITIONS.put(50, StandardServices.MISSING_TOPIC);

        DEFINITIONS.put(
                51,
                StandardServices.ROUTING_SUBSCRIBE_CONTROL);

        DEFINITIONS.put(
                52,
                StandardServices.ROUTING_SUBSCRIBE_CALLBACK);

        DEFINITIONS.put(
                53,
                StandardServices.TOPIC_SCOPED_WILL_REGISTRATION);

        DEFINITIONS.put(
                54,
                StandardServices.TOPIC_SCOPED_WILL_DEREGISTRATION);

        // Keys 55 and 56 hold constants with equal type pairs, so the compiler would not catch a
        // wrong literal here.
        DEFINITIONS.put(55, StandardServices.SYSTEM_PING);

        DEFINITIONS.put(56, StandardServices.USER_PING);

        DEFINITIONS.put(
                57,
                StandardServices.GET_SYSTEM_AUTHENTICATION);
        DEFINITIONS.put(
                58,
                StandardServices.UPDATE_SYSTEM_AUTHENTICATION);
        DEFINITIONS.put(59, StandardServices.GET_SECURITY);
        DEFINITIONS.put(60, StandardServices.UPDATE_SECURITY);

        DEFINITIONS.put(61, StandardServices.UPDATE_TOPIC);

        DEFINITIONS.put(62, StandardServices.SEND_RECEIVER_CLIENT);

        DEFINITIONS.put(
                63,
                StandardServices.MESSAGE_RECEIVER_CONTROL_REGISTRATION);
        DEFINITIONS.put(
                64,
                StandardServices.MESSAGE_RECEIVER_CONTROL_DEREGISTRATION);

        DEFINITIONS.put(65, StandardServices.FILTER_SUBSCRIBE);
        DEFINITIONS.put(66, StandardServices.FILTER_UNSUBSCRIBE);

        DEFINITIONS.put(67, StandardServices.GET_SESSION_PROPERTIES);
        DEFINITIONS.put(68, StandardServices.SET_TOPIC_DETAILS_LEVEL);

        DEFINITIONS.put(
                69,
                StandardServices.SESSION_PROPERTIES_REGISTRATION);
        DEFINITIONS.put(
                70,
                StandardServices.SESSION_PROPERTIES_EVENT);

        DEFINITIONS.put(
                71,
                StandardServices.TOPIC_EVENT_REGISTRATION);
        DEFINITIONS.put(
                72,
                StandardServices.TOPIC_EVENT_DEREGISTRATION);
        DEFINITIONS.put(73, StandardServices.TOPIC_EVENTS);

        // Keys 74 to 76 are skipped.
        DEFINITIONS.put(77, StandardServices.UPDATE_SOURCE_SET);
        DEFINITIONS.put(78, StandardServices.UPDATE_SOURCE_DELTA);
        DEFINITIONS.put(79, StandardServices.UPDATE_TOPIC_SET);
        DEFINITIONS.put(80, StandardServices.UPDATE_TOPIC_DELTA);

        DEFINITIONS.put(
                81,
                StandardServices.SESSION_PROPERTIES_REGISTRATION_2);
        DEFINITIONS.put(
                82,
                StandardServices.SESSION_PROPERTIES_EVENT_2);

        DEFINITIONS.put(83, StandardServices.TOPIC_REMOVAL);

        DEFINITIONS.put(84, StandardServices.RANGE_QUERY);

        DEFINITIONS.put(85, StandardServices.MESSAGING_SEND);
        DEFINITIONS.put(
                86,
                StandardServices.MESSAGING_RECEIVER_SERVER);
        DEFINITIONS.put(
                87,
                StandardServices.NOTIFY_SUBSCRIPTION);
        DEFINITIONS.put(
                88,
                StandardServices.MESSAGING_RECEIVER_CLIENT);

        // Keys 89 and 90 are skipped.
        DEFINITIONS.put(
                91,
                StandardServices.TOPIC_NOTIFICATION_DEREGISTRATION);
        DEFINITIONS.put(
                92,
                StandardServices.TOPIC_NOTIFICATION_EVENTS);
        DEFINITIONS.put(
                93,
                StandardServices.TOPIC_DESCENDANT_EVENTS);
        DEFINITIONS.put(
                94,
                StandardServices.TOPIC_NOTIFICATION_SELECTION);
        DEFINITIONS.put(
                95,
                StandardServices.TOPIC_NOTIFICATION_DESELECTION);

        DEFINITIONS.put(
                96,
                StandardServices.FORWARDING_COMMAND_SERVICE);

        DEFINITIONS.put(
                97,
                StandardServices.MESSAGING_RECEIVER_CONTROL_REGISTRATION);
        DEFINITIONS.put(
                98,
                StandardServices.MESSAGING_RECEIVER_CONTROL_DEREGISTRATION);

        DEFINITIONS.put(99, StandardServices.TIME_SERIES_APPEND);
        DEFINITIONS.put(100, StandardServices.TIME_SERIES_EDIT);

        // Key 101 is skipped. From 102 up to 148 each key has an entry.
        DEFINITIONS.put(
                102,
                StandardServices.MESSAGING_FILTER_SENDER);

        DEFINITIONS.put(
                103,
                StandardServices.FILTER_RESPONSE);

        DEFINITIONS.put(
                104,
                StandardServices.PARTITION_EVENT);

        DEFINITIONS.put(
                105,
                StandardServices.SET_SESSION_PROPERTIES);

        DEFINITIONS.put(
                106,
                StandardServices.SET_SESSION_PROPERTIES_FILTER);
        DEFINITIONS.put(
                107,
                StandardServices.REPLICATION_STREAM_TOPIC_ADDED);
        DEFINITIONS.put(
                108,
                StandardServices.REPLICATION_STREAM_TOPIC_REMOVED);
        DEFINITIONS.put(
                109,
                StandardServices.ADD_TOPIC_WITHOUT_CACHING);
        DEFINITIONS.put(
                110,
                StandardServices.OWNED_TOPIC_REMOVAL);
        DEFINITIONS.put(
                111,
                StandardServices.UPDATE_SOURCE_DELTA_WITH_PARTITION_CONTEXT);
        DEFINITIONS.put(
                112,
                StandardServices.TOPIC_ADD);
        DEFINITIONS.put(
                113,
                StandardServices.CHECK_TOPIC_REMOVAL_STATUS);
        DEFINITIONS.put(
                114,
                StandardServices.ACQUIRE_SESSION_LOCK);
        DEFINITIONS.put(115, StandardServices.CANCEL_ACQUIRE_SESSION_LOCK
        );
        DEFINITIONS.put(
                116,
                StandardServices.RELEASE_SESSION_LOCK);
        DEFINITIONS.put(
                117,
                StandardServices.FETCH_QUERY);
        DEFINITIONS.put(
                118,
                StandardServices.SET_TOPIC);
        DEFINITIONS.put(
                119,
                StandardServices.AUTHENTICATOR_REGISTRATION);
        DEFINITIONS.put(
                120,
                StandardServices.AUTHENTICATOR);
        DEFINITIONS.put(
                121,
                StandardServices.AUTHENTICATOR_DEREGISTRATION);
        DEFINITIONS.put(
                122,
                StandardServices.ADD_AND_SET_TOPIC);
        DEFINITIONS.put(
                123,
                StandardServices.CHANGE_AUTHORISATION_ROLES);
        DEFINITIONS.put(
                124,
                StandardServices.CHANGE_AUTHORISATION_ROLES_FILTER);
        DEFINITIONS.put(
                125,
                StandardServices.CREATE_UPDATE_STREAM);
        DEFINITIONS.put(
                126,
                StandardServices.CREATE_UPDATE_STREAM_AND_SET);
        DEFINITIONS.put(
                127,
                StandardServices.CHECK_UPDATE_STREAM);
        DEFINITIONS.put(
                128,
                StandardServices.STREAM_SET_TOPIC);
        DEFINITIONS.put(
                129,
                StandardServices.STREAM_APPLY_DELTA);
        DEFINITIONS.put(
                130,
                StandardServices.STREAM_ADD_TOPIC);
        DEFINITIONS.put(131, StandardServices.STREAM_ADD_AND_SET_TOPIC
        );
        DEFINITIONS.put(
                132,
                StandardServices.FETCH_LOG_ENTRIES);
        DEFINITIONS.put(
                133,
                StandardServices.ENSURE_PARTITION_REPLICATED);
        DEFINITIONS.put(
                134,
                StandardServices.SEND_SERIALISABLE_OBJECT);
        DEFINITIONS.put(
                135,
                StandardServices.PUT_SESSION_METRIC_COLLECTOR);
        DEFINITIONS.put(
                136,
                StandardServices.REMOVE_SESSION_METRIC_COLLECTOR);
        DEFINITIONS.put(
                137,
                StandardServices.FETCH_SESSION_METRIC_COLLECTORS);
        DEFINITIONS.put(
                138,
                StandardServices.CREATE_TOPIC_VIEW);
        DEFINITIONS.put(
                139,
                StandardServices.REMOVE_TOPIC_VIEW);
        DEFINITIONS.put(
                140,
                StandardServices.REMOVE_SERIALISABLE_OBJECT);
        DEFINITIONS.put(
                141,
                StandardServices.LIST_TOPIC_VIEWS);
        DEFINITIONS.put(
                142,
                StandardServices.GET_SERVER_METRICS);
        DEFINITIONS.put(
                143,
                StandardServices.LIST_GLOBAL_PERMISSIONS);
        DEFINITIONS.put(
                144,
                StandardServices.LIST_PATH_PERMISSIONS);
        DEFINITIONS.put(
                145,
                StandardServices.GET_MEASURED_ENTITY_CLASS_METRICS);
        DEFINITIONS.put(
                146,
                StandardServices.PUT_TOPIC_METRIC_COLLECTOR);
        DEFINITIONS.put(
                147,
                StandardServices.REMOVE_TOPIC_METRIC_COLLECTOR);
        DEFINITIONS.put(
                148,
                StandardServices.FETCH_TOPIC_METRIC_COLLECTORS);
    }

    /**
     * Boxes id to an Integer and looks it up in the shared static map, so every instance returns
     * the same definitions. An id with no entry gets null rather than an exception. Examples are
     * 1, 7, 101, any negative value and any value above 148. Callers must check for null. Example:
     * getService(55) returns SYSTEM_PING, while getService(101) returns null.
     */
    @Override
    public ServiceDefinition<?, ?> getService(int id) {
        return DEFINITIONS.get(id);
    }
}
