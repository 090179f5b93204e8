/*
 * Holds a statement repository and a preferences store, and builds statement flows from them.
 * observeStatements nulls the optional arguments flagged in mask and wraps a
 * StatementAvailableDateFlow in a flow builder. flowOn then runs that upstream work on the IO
 * dispatcher.
 */
package app.cashout;

import app.popup.PreferencesStore;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Dispatchers;

import contracts.StatementRepository;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.Continuation;
import app.common.base.UseCase;

public final class StatementFlowViewModel extends UseCase {

    public final StatementRepository statementRepository;
    public final PreferencesStore sessionUtils;

    // mask 的位元標記改用預設值 (null) 的參數
    public static kotlinx.coroutines.flow.Flow observeStatements(StatementFlowViewModel viewModel, String keyword, Integer limit, List accountList, ArrayList account, int mask) {
        // Bit 1 is never tested, so keyword is always used as given. For example, mask 6 clears
        // limit and accountList but keeps account.
        if ((mask & 2) != 0) {
            limit = null;
        }
        if ((mask & 4) != 0) {
            accountList = null;
        }
        if ((mask & 8) != 0) {
            account = null;
        }
        // The argument order here differs from this method's parameters: account, limit,
        // accountList, viewModel, keyword.
        StatementAvailableDateFlow flow = new StatementAvailableDateFlow(account, limit, accountList, viewModel, keyword);
        // The flow builder runs nothing until collected, and each collection calls invoke again on
        // this one StatementAvailableDateFlow instance.
        return FlowKt.flowOn(FlowKt.flow((collector, continuation) -> flow.invoke((FlowCollector) collector, (Continuation) continuation)), Dispatchers.getIO());
    }

    public StatementFlowViewModel(StatementRepository statementRepository, PreferencesStore sessionUtils) {
        // A null repository or preferences store fails here, before either field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statementRepository, "statementRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionUtils, "sessionUtils");
        this.statementRepository = statementRepository;
        this.sessionUtils = sessionUtils;
    }
}
