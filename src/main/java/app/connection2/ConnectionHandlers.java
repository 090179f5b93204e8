/*
 * Creates, for one brand and session, the step objects of the connection flow and arranges them
 * into ordered lists of ConnectionTask. Every step placed in a list gets a StateEventBridge, so
 * its outcome reaches the given state machine as an event tagged with the step's simple class
 * name. The lists share step instances rather than copies, so any state kept inside a step carries
 * over from one list to another. Construction reads AppSingleton.instance for its domain and
 * configuration and needs session.data to be a BrandConnection.
 */
package app.connection2;

import controller.AppComponent;
import app.chat.dialog.BrandConnection;
import app.connection.AccdnConnectorsTask;
import app.connection.AuthStep;
import app.connection.CloseStep;
import app.connection.ConnectionTask;
import app.connection.DataStep;
import app.connection.LptagDomainTask;
import app.connection.OpenSocketTask;
import app.connection.RetryStep;
import app.connection.SiteSettingsFetcherTask;
import app.connection.SocketReadyTasks;
import app.connection.TimedStep;
import infra.AppSingleton;
import infra.SessionContext;
import com.evdedex.infra.statemachine.BaseStateMachine;
import java.util.ArrayList;

/**
 * Holds the connection steps and the 4 chains built from them:
 * connectChain,
 * reconnectChain,
 * closeChain,
 * idleChain.
 */
public final class ConnectionHandlers {

    /**
     * Created here but placed in no list and given no listener; pingStep, closeStep, authStep,
     * dataStep and refreshStep are the same.
     */
    public final LptagDomainTask keepAliveStep;

    public final TimedStep pingStep;

    public final SiteSettingsFetcherTask closeStep;

    public final RetryStep authStep;

    public final TimedStep dataStep;

    public final RetryStep refreshStep;

    /**
     * The one field that also sits in the lists: this single DataStep instance is in connectChain,
     * reconnectChain and closeChain.
     */
    public final DataStep tokenStep;

    public final ArrayList connectChain;

    public final ArrayList reconnectChain;

    public final ArrayList closeChain;

    public final ArrayList idleChain;

    /** The tasks due once the brand's socket is open (the connected state runs them). */
    public final SocketReadyTasks socketReadyTasks;

    public ConnectionHandlers(BaseStateMachine stateMachine, SessionContext session, String brandId) {
        AuthStep authStep2;
        AppSingleton appSingleton = AppSingleton.instance;
        String lpdomain = appSingleton.domain;

        authStep2 = new AuthStep(appSingleton.configuration, session.getDataSource(), brandId);
        authStep2.listener = new StateEventBridge(stateMachine, AuthStep.class.getSimpleName());

        keepAliveStep = new LptagDomainTask(session.getDataSource());

        pingStep = new TimedStep(1, session.getDataSource());

        closeStep = new SiteSettingsFetcherTask(session.getDataSource());


        final AccdnConnectorsTask accdnConnectorsTask;
        accdnConnectorsTask = new AccdnConnectorsTask(session.getDataSource());
        accdnConnectorsTask.listener = new StateEventBridge(stateMachine, AccdnConnectorsTask.class.getSimpleName());


        // Throws ClassCastException unless session.data is a BrandConnection; its context supplies
        // the queue, conversations, dialogs and connections passed to the steps below.
        final AppComponent appComponent = ((BrandConnection) session.data).context;


        this.authStep = new RetryStep(
                session.getDataSource(),
                appComponent.queue,
                lpdomain
        );

        final ConnectionTask keepAliveStep2 = new TimedStep(2, session.getDataSource());
        // The tag is only the simple class name, so this step and the idle TimedStep both report
        // as TimedStep and cannot be told apart by tag.
        keepAliveStep2.listener = new StateEventBridge(stateMachine, TimedStep.class.getSimpleName());

        dataStep = new TimedStep(3, brandId);

        final CloseStep closeStep2 = new CloseStep();
        closeStep2.listener = new StateEventBridge(stateMachine, CloseStep.class.getSimpleName());

        refreshStep = new RetryStep(
                appComponent.queue,
                appComponent.amsConversations,
                appComponent.dialogs
        );

        final OpenSocketTask openSocketTask2 = new OpenSocketTask(session.getDataSource(), appComponent.connections);
        openSocketTask2.listener = new StateEventBridge(stateMachine, OpenSocketTask.class.getSimpleName());

        //  Idle state
        TimedStep keepAliveStep3 = new TimedStep(0, session.getDataSource());
        keepAliveStep3.listener = new StateEventBridge(stateMachine, TimedStep.class.getSimpleName());

        tokenStep = new DataStep();
        tokenStep.listener = new StateEventBridge(stateMachine, DataStep.class.getSimpleName());

        // First-time order is AuthStep, TimedStep(2), AccdnConnectorsTask, DataStep, then
        // OpenSocketTask; the fields that hold the lists are raw ArrayList.
        var connectChain = new ArrayList<ConnectionTask>();
        connectChain.add(authStep2);
        connectChain.add(keepAliveStep2);
        connectChain.add(accdnConnectorsTask);
        connectChain.add(tokenStep);
        connectChain.add(openSocketTask2);
        this.connectChain = connectChain;

        // The connect order without AuthStep and AccdnConnectorsTask, with the same remaining
        // order and the same instances.
        var reconnectChain = new ArrayList<ConnectionTask>();
        reconnectChain.add(keepAliveStep2);
        reconnectChain.add(tokenStep);
        reconnectChain.add(openSocketTask2);
        this.reconnectChain = reconnectChain;

        // DataStep runs before AuthStep here, the reverse of their order in connectChain.
        var closeSocketChain = new ArrayList<ConnectionTask>();
        closeSocketChain.add(tokenStep);
        closeSocketChain.add(authStep2);
        this.closeChain = closeSocketChain;

        // Holds one TimedStep(0), a separate instance from the TimedStep(2) used in the connect
        // lists.
        var pingChain = new ArrayList<ConnectionTask>();
        pingChain.add(keepAliveStep3);
        this.idleChain = pingChain;

        this.socketReadyTasks = new SocketReadyTasks(appComponent, brandId);

    }
}
